/*
 * Runs the search-to-list path end to end: MySearch builds the intent, LatestPost fetches and
 * fills its list, and the helper open waits for the background thread. One test serves posts from
 * a local stub server, and one runs with no server. A third feeds GetLatestPost a malformed record
 * directly.
 */
package ixlevo.shuttlePI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class LatestPostTest {
    /** Searches by item name; waits until LatestPost's list shows and every post has its bitmap. */
    private static LatestPost open(String item_name) throws Exception {
        MySearch search = Robolectric.buildActivity(MySearch.class).setup().get();
        ((EditText) search.findViewById(R.id.EditTextitem_name)).setText(item_name);
        search.findViewById(R.id.buttonMySearch).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        LatestPost latestPost = Robolectric.buildActivity(LatestPost.class, intent).setup().get();
        ListView list = latestPost.findViewById(R.id.listViewPost);
        // Polls for about ten seconds (200 rounds of 50 ms), idling the main looper each round so
        // runOnUiThread posts run. An empty list counts as loaded at once. When time runs out it
        // returns anyway, and the assertions report what is missing.
        for (int wait = 0; wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter adapter = list.getAdapter();
            boolean loaded = adapter != null;
            for (int i = 0; loaded && i < adapter.getCount(); i++) {
                loaded = ((SmallInfo) adapter.getItem(i)).image_bitmap != null;
            }
            if (loaded) return latestPost;
            Thread.sleep(50);
        }
        return latestPost;
    }

    @Test
    public void lists_the_posts_that_match_with_their_images() throws Exception {
        // The stub is a Python script found relative to the working directory, and its output goes
        // to the test's console.
        Process server = new ProcessBuilder("python3", "stubs/post_server.py").inheritIO().start();
        try {
            // Waits until port 8457 accepts a connection, trying 101 times 100 ms apart, and
            // rethrows the last failure.
            for (int wait = 0; ; wait++) {
                try (Socket socket = new Socket("127.0.0.1", 8457)) {
                    break;
                } catch (java.io.IOException e) {
                    if (wait == 100) throw e;
                    Thread.sleep(100);
                }
            }
            // The leading space is kept because MySearch passes fields as typed; the test expects
            // exactly two lamp posts back.
            ListView list = open(" lamp").findViewById(R.id.listViewPost);
            assertEquals(2, list.getAdapter().getCount());
            String[] names = {"Desk lamp", "Floor lamp"};
            for (int i = 0; i < 2; i++) {
                android.view.View row = list.getAdapter().getView(i, null, list);
                assertTrue(((TextView) row.findViewById(R.id.textViewMain)).getText().toString().contains(names[i]));
                ImageView image = row.findViewById(R.id.imageDownloaded);
                // A width of 16 shows that the downloaded image was decoded and placed in the row.
                assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            }
        } finally {
            // Stops the stub even when an assertion fails, so later runs find the port free.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void no_answer_gives_an_empty_list() throws Exception {
        // No stub runs here, so the fetch fails; the list must be empty and the activity still
        // open.
        LatestPost latestPost = open("lamp");
        assertEquals(0, ((ListView) latestPost.findViewById(R.id.listViewPost)).getAdapter().getCount());
        assertFalse(latestPost.isFinishing());
    }

    @Test
    public void a_post_missing_a_key_aborts_the_fill() {
        // The single record has only post_seq, so reading any other key fails.
        GetLatestPost getLatestPost = new GetLatestPost("{\"result\":[{\"post_seq\":\"1\"}]}");
        try {
            getLatestPost.getAllImages();
            fail();
        } catch (JSONException e) {
            // Even post_seq, which the record does have, is still null: the array entry exists,
            // but nothing from the record was assigned before the failure.
            assertNull(GetLatestPost.smallInfos[0].post_seq);
        }
    }
}
