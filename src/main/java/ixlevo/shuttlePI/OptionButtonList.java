/*
 * Supplies the rows of a list of option buttons on HomePage, one button per string in the array
 * given to the constructor. getView inflates a new row on every call, labels its button with the
 * string at that position, and attaches a listener that calls back into the same HomePage. The
 * callback is chosen by position alone, not by the label, so the order of the strings must match
 * the switch. Positions 0 to 27 each load one schedule, position 28 returns to the main screen,
 * and any higher position does nothing.
 */
package ixlevo.shuttlePI;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

public class OptionButtonList extends ArrayAdapter<String> {
    /**
     * Static so it can be passed in the super constructor call, where instance fields cannot yet
     * be referenced.
     */
    private static int layout_int = R.layout.option_button_list_row;
    private String[] option;
    /**
     * The HomePage serves both as the adapter's Context and as the target of every click callback.
     */
    private HomePage homePage;
    public OptionButtonList(HomePage homePage, String[] option) {
        super(homePage, layout_int, option);
        this.option = option;
        this.homePage = homePage;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row instead of reusing a recycled
        // one.
        LayoutInflater inflater = homePage.getLayoutInflater();
        // With a null root the attach flag has no effect; the row is returned unattached and the
        // list adds it itself.
        View listViewItem = inflater.inflate(layout_int, null, true);
        Button buttonOption = (Button) listViewItem.findViewById(R.id.buttonOption);
        LinearLayout layout = (LinearLayout) listViewItem.findViewById(R.id.layout);
        buttonOption.setText(option[position]);
        // The listener captures this call's position, so each row keeps the callback for the index
        // it was built for. For example, the fifth string (position 4) calls
        // get_schedule_PI_TWMTR_M.
        buttonOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btn) {
                // Each row position maps to one schedule (or back to the main screen)
                switch (position) {
                    case 0:
                        homePage.get_schedule_PI_TY_M();
                        break;
                    case 1:
                        homePage.get_schedule_PI_TY_S();
                        break;
                    case 2:
                        homePage.get_schedule_TY_PI_M();
                        break;
                    case 3:
                        homePage.get_schedule_TY_PI_S();
                        break;
                    case 4:
                        homePage.get_schedule_PI_TWMTR_M();
                        break;
                    case 5:
                        homePage.get_schedule_PI_TWMTR_S();
                        break;
                    case 6:
                        homePage.get_schedule_TWMTR_PI_M();
                        break;
                    case 7:
                        homePage.get_schedule_TWMTR_PI_S();
                        break;
                    case 8:
                        homePage.get_schedule_PI_TWW_M();
                        break;
                    case 9:
                        homePage.get_schedule_PI_TWW_S();
                        break;
                    case 10:
                        homePage.get_schedule_TWW_PI_M();
                        break;
                    case 11:
                        homePage.get_schedule_TWW_PI_S();
                        break;
                    case 12:
                        homePage.get_schedule_PI_KF_M();
                        break;
                    case 13:
                        homePage.get_schedule_PI_KF_S();
                        break;
                    case 14:
                        homePage.get_schedule_KF_PI_M();
                        break;
                    case 15:
                        homePage.get_schedule_KF_PI_S();
                        break;
                    case 16:
                        homePage.get_schedule_PI_CC();
                        break;
                    case 17:
                        homePage.get_schedule_CC_PI();
                        break;
                    case 18:
                        homePage.get_schedule_PI_IA();
                        break;
                    case 19:
                        homePage.get_schedule_IA_PI();
                        break;
                    case 20:
                        homePage.get_schedule_PI_CT();
                        break;
                    case 21:
                        homePage.get_schedule_CT_PI();
                        break;
                    case 22:
                        homePage.get_schedule_FERRY_PI_CT_M();
                        break;
                    case 23:
                        homePage.get_schedule_FERRY_PI_CT_S();
                        break;
                    case 24:
                        homePage.get_schedule_FERRY_CT_PI_M();
                        break;
                    case 25:
                        homePage.get_schedule_FERRY_CT_PI_S();
                        break;
                    case 26:
                        homePage.get_schedule_FERRY_PI_TW();
                        break;
                    case 27:
                        homePage.get_schedule_FERRY_TW_PI();
                        break;
                    case 28:
                        homePage.show_mainactivity();
                        break;
                    // Positions past 28 have no callback, so such a button is shown but clicking
                    // it does nothing.
                    default:
                        break;
                }
            }
        });
        return listViewItem;
    }
}
