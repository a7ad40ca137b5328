/*
 * Fetches the posts that match the search values MySearch put in the intent and lists them with
 * their pictures. onCreate turns the extras into a query string and starts one background thread.
 * That thread downloads the JSON answer and parses it with GetLatestPost into the static SmallInfo
 * array. It then hands the list to the UI thread, downloads each post's image and asks the list to
 * redraw. All network work stays off the UI thread, and adapter changes go through runOnUiThread.
 */
package ixlevo.shuttlePI;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Lists the posts that the post server returns for the search extras set by MySearch.
 */
public class LatestPost extends Activity {
    /**
     * Extras are read in this order, so present keys appear in the query in this order, however
     * the intent was filled.
     */
    private static final String[] keys = {"post_seq", "user_seq", "item_name", "item_description",
            "working_percentage", "user_name", "user_phone", "user_whatsapp", "user_email"};
    private ListView listViewPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_post);
        listViewPost = (ListView) findViewById(R.id.listViewPost);
        final String server = getString(R.string.post_server);
        String query = "";
        try {
            for (String key : keys) {
                String value = getIntent().getStringExtra(key);
                if (value != null) {
                    query += (query.length() == 0 ? "?" : "&") + key + "=" + URLEncoder.encode(value, "UTF-8");
                }
            }
        } catch (IOException e) {
            // URLEncoder.encode throws UnsupportedEncodingException, an IOException, which lands
            // here; keys appended before it stay in the query.
            e.printStackTrace();
        }
        final String url = server + query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SmallInfo[] smallInfos;
                try {
                    byte[] data = get_bytes(url);
                    // A failed download leaves json null, and the empty-list test shows that this
                    // case ends in the catch below rather than closing the activity.
                    String json = data == null ? null : new String(data, StandardCharsets.UTF_8);
                    GetLatestPost getLatestPost = new GetLatestPost(json);
                    getLatestPost.getAllImages();
                    // Read after getAllImages because the parsed posts are left in a static field,
                    // not returned.
                    smallInfos = GetLatestPost.smallInfos;
                } catch (JSONException | NullPointerException e) {
                    // No answer, or one that fails to parse: an empty list
                    e.printStackTrace();
                    smallInfos = new SmallInfo[0];
                }
                // The list is shown before any image is fetched, so the text appears while the
                // pictures still load.
                final CustomList customList = new CustomList(LatestPost.this, smallInfos);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listViewPost.setAdapter(customList);
                    }
                });
                // Each image URL is the server address plus the post's image_path1. A failed
                // download leaves that post's bitmap untouched, and bytes that are not an image
                // make decodeByteArray return null.
                for (SmallInfo post : smallInfos) {
                    byte[] image = get_bytes(server + post.image_path1);
                    if (image != null) post.image_bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customList.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the whole response into memory in 4096-byte chunks and returns null on any
     * IOException, including a refused connection, so callers must test for null.
     */
    private static byte[] get_bytes(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
