/*
 * Shows the route options in one list and, once a route is picked, that route's timetable in a
 * second list below it. onCreate fills the option list from the option string array and keeps the
 * schedule list for later. Each route method passes one string-array resource to show_schedule.
 * show_schedule has GetBusSchedule set its static index to the current departure, then builds the
 * timetable adapter and scrolls to that index. show_mainactivity leaves for the MySearch form
 * instead.
 */
package ixlevo.shuttlePI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Launcher screen: the option buttons on top and the chosen route's timetable below.
 */
public class HomePage extends Activity {
    /**
     * Set in onCreate so later route picks can swap its adapter, which means every route method
     * needs onCreate to have run first.
     */
    private ListView listViewSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ListView listViewOption = (ListView) findViewById(R.id.listViewOption);
        listViewOption.setAdapter(new OptionButtonList(this, getResources().getStringArray(R.array.option)));
        listViewSchedule = (ListView) findViewById(R.id.listViewSchedule);
    }

    /**
     * Order matters: refresh_index must run before setSelection, because the selection reads the
     * static GetBusSchedule.index that refresh_index sets; without it the index left by the
     * previously shown route would be used.
     */
    private void show_schedule(int array_id) {
        String[] mySchedule = getResources().getStringArray(array_id);
        new GetBusSchedule(mySchedule).refresh_index();
        // The adapter gets the array just as it was read from resources, and the tests expect its
        // items to equal those resource strings.
        listViewSchedule.setAdapter(new BusScheduleList(this, mySchedule));
        listViewSchedule.setSelection(GetBusSchedule.index);
    }

    /**
     * There is one method per route resource, named after its array; for example,
     * get_schedule_PI_TY_M shows R.array.PI_TY_M.
     */
    public void get_schedule_PI_TY_M() { show_schedule(R.array.PI_TY_M); }
    public void get_schedule_PI_TY_S() { show_schedule(R.array.PI_TY_S); }
    public void get_schedule_TY_PI_M() { show_schedule(R.array.TY_PI_M); }
    public void get_schedule_TY_PI_S() { show_schedule(R.array.TY_PI_S); }
    public void get_schedule_PI_TWMTR_M() { show_schedule(R.array.PI_TWMTR_M); }
    public void get_schedule_PI_TWMTR_S() { show_schedule(R.array.PI_TWMTR_S); }
    public void get_schedule_TWMTR_PI_M() { show_schedule(R.array.TWMTR_PI_M); }
    public void get_schedule_TWMTR_PI_S() { show_schedule(R.array.TWMTR_PI_S); }
    public void get_schedule_PI_TWW_M() { show_schedule(R.array.PI_TWW_M); }
    public void get_schedule_PI_TWW_S() { show_schedule(R.array.PI_TWW_S); }
    public void get_schedule_TWW_PI_M() { show_schedule(R.array.TWW_PI_M); }
    public void get_schedule_TWW_PI_S() { show_schedule(R.array.TWW_PI_S); }
    public void get_schedule_PI_KF_M() { show_schedule(R.array.PI_KF_M); }
    public void get_schedule_PI_KF_S() { show_schedule(R.array.PI_KF_S); }
    public void get_schedule_KF_PI_M() { show_schedule(R.array.KF_PI_M); }
    public void get_schedule_KF_PI_S() { show_schedule(R.array.KF_PI_S); }
    public void get_schedule_PI_CC() { show_schedule(R.array.PI_CC); }
    public void get_schedule_CC_PI() { show_schedule(R.array.CC_PI); }
    public void get_schedule_PI_IA() { show_schedule(R.array.PI_IA); }
    public void get_schedule_IA_PI() { show_schedule(R.array.IA_PI); }
    public void get_schedule_PI_CT() { show_schedule(R.array.PI_CT); }
    public void get_schedule_CT_PI() { show_schedule(R.array.CT_PI); }
    public void get_schedule_FERRY_PI_CT_M() { show_schedule(R.array.FERRY_PI_CT_M); }
    public void get_schedule_FERRY_PI_CT_S() { show_schedule(R.array.FERRY_PI_CT_S); }
    public void get_schedule_FERRY_CT_PI_M() { show_schedule(R.array.FERRY_CT_PI_M); }
    public void get_schedule_FERRY_CT_PI_S() { show_schedule(R.array.FERRY_CT_PI_S); }
    public void get_schedule_FERRY_PI_TW() { show_schedule(R.array.FERRY_PI_TW); }
    public void get_schedule_FERRY_TW_PI() { show_schedule(R.array.FERRY_TW_PI); }

    /**
     * Opens the post search form; in the tests the home screen's last option button leads here.
     */
    public void show_mainactivity() {
        startActivity(new Intent(this, MySearch.class));
    }
}
