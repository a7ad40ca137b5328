/*
 * Checks the marks BusScheduleList puts on rows near the current time, and the 12-hour form
 * refresh_index leaves in GetBusSchedule.schedule. Departures are built relative to the real
 * clock. The helper marks therefore retries until the minute holds still, then reads each row's
 * small text.
 */
package ixlevo.shuttlePI;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BusScheduleListTest {
    /**
     * A fresh activity for each test, used only as the context of BusScheduleList.
     */
    private final HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

    /**
     * Wraps into one day before formatting; for example, -20 becomes 1420, printed as "2340". Zero
     * padding makes string order equal time order.
     */
    private static String hhmm(int minutes) {
        minutes = (minutes + 1440) % 1440;
        return String.format("%02d%02d", minutes / 60, minutes % 60);
    }

    private static int now() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /** Shows departures at these minutes from now, sorted by time of day; returns each one's mark. */
    private String[] marks(int... offsets) {
        int now;
        String[] times = new String[offsets.length];
        // Repeats if the minute changed while the times were built and indexed, so refresh_index
        // and the expected marks share one "now".
        do {
            now = now();
            for (int i = 0; i < offsets.length; i++) times[i] = hhmm(now + offsets[i]);
            // Sorting can move wrapped times: at 00:10, offset -30 gives "2340", which sorts last.
            Arrays.sort(times);
            new GetBusSchedule(times).refresh_index();
        } while (now != now());
        BusScheduleList list = new BusScheduleList(home, times);
        String[] marks = new String[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            // Rows are found by their time rather than by offset position, since sorting may have
            // reordered them.
            TextView small = list.getView(Arrays.asList(times).indexOf(hhmm(now + offsets[i])), null, null)
                    .findViewById(R.id.textViewSmall);
            marks[i] = small.getVisibility() == View.VISIBLE ? small.getText().toString().trim() : "";
        }
        return marks;
    }

    @Test
    public void marks_the_next_three_departures_with_the_time_left() {
        assertArrayEquals(new String[]{"", "現一班 還有(30分鐘)", "下一班 還有(1小時30分鐘)", "下下一班 還有(3小時20分鐘)"},
                marks(-60, 30, 90, 200));
    }

    @Test
    public void marks_wrap_at_the_end_of_the_day() {
        // Three departures have already passed today, so the one ten minutes ahead is current and
        // the next two roll over to tomorrow: -30 is 23 hours 30 minutes away.
        assertArrayEquals(new String[]{"下一班 還有(23小時30分鐘)", "下下一班 還有(23小時40分鐘)", "", "現一班 還有(10分鐘)"},
                marks(-30, -20, -10, 10));
    }

    @Test
    public void a_route_with_no_departure_passed_marks_its_first() {
        // The first call leaves the index of a route with one passed departure. The second route
        // must still mark its first row as current.
        marks(-60, 30, 90);
        assertArrayEquals(new String[]{"現一班 還有(30分鐘)", "下一班 還有(1小時30分鐘)", "下下一班 還有(2小時30分鐘)"},
                marks(30, 90, 150));
    }

    @Test
    public void times_read_as_morning_or_afternoon() {
        // refresh_index leaves the 12-hour morning/afternoon form in the static schedule; for
        // example, "1305" becomes afternoon 1:05.
        new GetBusSchedule(new String[]{"0005", "1230", "1305"}).refresh_index();
        assertArrayEquals(new String[]{"上午0:05", "下午12:30", "下午1:05"}, GetBusSchedule.schedule);
    }
}
