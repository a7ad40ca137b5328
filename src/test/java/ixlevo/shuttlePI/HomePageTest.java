/*
 * Clicks every route button on the home screen. After each click it checks that the timetable list
 * holds exactly that route's resource array and that the current departure is selected.
 */
package ixlevo.shuttlePI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    // The routes in the order of OptionButtonList's switch
    private static final String[] routes = {"PI_TY_M", "PI_TY_S", "TY_PI_M", "TY_PI_S", "PI_TWMTR_M",
            "PI_TWMTR_S", "TWMTR_PI_M", "TWMTR_PI_S", "PI_TWW_M", "PI_TWW_S", "TWW_PI_M", "TWW_PI_S",
            "PI_KF_M", "PI_KF_S", "KF_PI_M", "KF_PI_S", "PI_CC", "CC_PI", "PI_IA", "IA_PI", "PI_CT",
            "CT_PI", "FERRY_PI_CT_M", "FERRY_PI_CT_S", "FERRY_CT_PI_M", "FERRY_CT_PI_S", "FERRY_PI_TW",
            "FERRY_TW_PI"};

    @Test
    public void each_route_button_shows_its_own_timetable() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        ListView options = home.findViewById(R.id.listViewOption);
        ListView schedule = home.findViewById(R.id.listViewSchedule);
        // 28 routes plus the one button that opens the search form.
        assertEquals(29, options.getAdapter().getCount());
        for (int i = 0; i < routes.length; i++) {
            Button button = options.getAdapter().getView(i, null, options).findViewById(R.id.buttonOption);
            // Turns a label back into its array name; for example, a label "PI → TY (M)" becomes
            // "PI_TY_M". A label that does not follow this pattern fails here.
            assertEquals(routes[i], button.getText().toString().replace(" → ", "_").replace(" (", "_")
                    .replace(")", "").replace(' ', '_'));
            button.performClick();
            // Runs anything the click posted to the main thread before the list is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Looks the array up by name, so the check does not rest on HomePage's own mapping
            // from route to resource.
            String[] expected = home.getResources().getStringArray(
                    home.getResources().getIdentifier(routes[i], "array", home.getPackageName()));
            ListAdapter shown = schedule.getAdapter();
            String[] items = new String[shown.getCount()];
            for (int j = 0; j < items.length; j++) items[j] = (String) shown.getItem(j);
            assertArrayEquals(routes[i], expected, items);
            // The shown selection must match the static index that refresh_index set for this
            // route.
            assertEquals(GetBusSchedule.index, schedule.getSelectedItemPosition());
        }
    }
}
