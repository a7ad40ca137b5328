/*
 * Checks the search form's three buttons: search starts LatestPost with the filled fields as
 * extras, clear restarts the form, and home closes it. It also checks that the home screen's last
 * option opens the form.
 */
package ixlevo.shuttlePI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySearchTest {
    /**
     * A new form for each test, since JUnit creates a new instance for each test method.
     */
    private final MySearch search = Robolectric.buildActivity(MySearch.class).setup().get();

    @Test
    public void last_option_opens_the_form_and_home_leaves_it() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        ListView options = home.findViewById(R.id.listViewOption);
        // Position 28 is the 29th and last option, after the 28 routes.
        options.getAdapter().getView(28, null, options).findViewById(R.id.buttonOption).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MySearch.class.getName(), started.getComponent().getClassName());
        MySearch form = Robolectric.buildActivity(MySearch.class, started).setup().get();
        form.findViewById(R.id.buttonHome).performClick();
        // Home is checked only by the form finishing.
        assertTrue(form.isFinishing());
    }

    @Test
    public void search_passes_filled_fields_as_typed_and_leaves_blank_ones_out() {
        ((EditText) search.findViewById(R.id.EditTextitem_name)).setText(" lamp ");
        ((EditText) search.findViewById(R.id.EditTextuser_email)).setText("chan@example.com");
        ((EditText) search.findViewById(R.id.EditTextuser_seq)).setText("   ");
        // The item name has spaces on both sides to show that nothing is trimmed, and user_seq
        // holds only spaces, so it counts as blank.
        search.findViewById(R.id.buttonMySearch).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(LatestPost.class.getName(), started.getComponent().getClassName());
        assertEquals(" lamp ", started.getStringExtra("item_name"));
        assertEquals("chan@example.com", started.getStringExtra("user_email"));
        // Only the two filled fields arrive; blank fields add no empty extras.
        assertEquals(2, started.getExtras().size());
        // The form stays open behind LatestPost.
        assertFalse(search.isFinishing());
    }

    @Test
    public void clear_replaces_the_form_with_a_fresh_one() {
        search.findViewById(R.id.buttonClear).performClick();
        // Clear finishes this form and starts a new MySearch in its place.
        assertTrue(search.isFinishing());
        assertEquals(MySearch.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
