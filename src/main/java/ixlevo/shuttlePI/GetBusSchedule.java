/*
 * Turns a list of departure strings that start with HHmm into display labels and per-departure
 * countdowns. These are kept in static arrays that the schedule list adapter reads by position.
 * The constructor sizes those arrays to the input and must run before refresh_index. refresh_index
 * recomputes every entry against the current clock and picks the current, next and next-after
 * departures.
 */
package ixlevo.shuttlePI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetBusSchedule {
    public static String[] sysnow;
    public static String[] schedule;

    public static long[] diffHours;
    public static long[] diffMinutes;

    /**
     * Index of the first departure not yet passed; the two after it wrap round to 0.
     */
    public static int index=0;
    public static int index_next=0;
    public static int index_next_next=0;

    public static String[] myschedule;

    public GetBusSchedule(String[] mySchedule) {
        myschedule = mySchedule;
        int k = myschedule.length;
        schedule = new String[k];
        sysnow = new String[k];
        diffHours = new long[k];
        diffMinutes = new long[k];
    }

    public void refresh_index(){
        index=0;
        for(int i=0;i<schedule.length;i++) {
            SimpleDateFormat sformat = new SimpleDateFormat("HHmm");
            String now = sformat.format(new Date());
            // Each entry must start with four digits HHmm. Both times are parsed on the same day,
            // so their difference is the wait in milliseconds.
            String sch = myschedule[i].substring(0,4);
            long diff = 0;
            try {
                Date dnow = sformat.parse(now);
                diff = sformat.parse(sch).getTime() - dnow.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A departure already passed today counts towards tomorrow
            if (diff < 0) {
                diff = diff + 86400000;
                // index ends one past the last passed entry. With departures 0800, 1200 and 1800
                // in ascending order and the time now 1300, it ends at 2, giving next 0 and
                // next-after 1. A departure at exactly the current minute does not count as
                // passed.
                index =i+1;
                if(index==schedule.length){
                index=0;
                }
            }
            index_next = index + 1;
            if (index_next == schedule.length) {
                index_next = 0;
            }
            index_next_next =index_next + 1;
            if (index_next_next == schedule.length) {
                index_next_next = 0;
            }

            int schHH = Integer.parseInt(sch.substring(0,2));
            String noon;
            if(schHH<12) {
                noon = "上午";
            } else{
                noon = "下午";
            }
            // Hour 12 keeps its value with the afternoon prefix, and hour 0 stays 0 with the
            // morning prefix.
            if(schHH>12) {
                schHH = schHH - 12;
            }
            schedule[i] = noon +""+schHH+":"+ myschedule[i].substring(2,myschedule[i].length());
            sysnow[i] = now;
            // A 0800 departure seen at 1300 gives -5 hours plus 24, so the wait is 19 hours and 0
            // minutes.
            diffMinutes[i] = (diff / (60 * 1000) % 60);
            diffHours[i] = (diff / (60 * 60 * 1000) % 24);
        }
    }


}
