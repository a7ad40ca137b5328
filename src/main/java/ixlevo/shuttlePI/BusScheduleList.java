/*
 * Renders each shuttle departure as a list row, taking the display text and countdowns from the
 * static arrays that GetBusSchedule.refresh_index fills. That method must run before the list is
 * shown, and the adapter's array must be as long as GetBusSchedule.schedule. getView writes the
 * formatted time as HTML and adds a countdown line only for the current departure and the two
 * after it.
 */
package ixlevo.shuttlePI;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BusScheduleList extends ArrayAdapter<String> {
    private static int layout_int = R.layout.bus_schedule_list_row;
    private Activity context;
    public BusScheduleList(Activity context, String[] mySchedule) {
        super(context, layout_int , mySchedule);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no state carries over between positions.
        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(layout_int, null, true);
        TextView textViewURL = (TextView) listViewItem.findViewById(R.id.textViewURL);
        TextView textViewSmall = (TextView) listViewItem.findViewById(R.id.textViewSmall);
        LinearLayout layout = (LinearLayout) listViewItem.findViewById(R.id.layout);

        layout.setBackgroundColor(Color.rgb(240,248,255));
        
        
        String text="";
        
        text += ""+GetBusSchedule.schedule[position]+"";
        
        
        String small_text = "";
        // Show the remaining time only for the current and the next two departures
        if(position==GetBusSchedule.index||position==GetBusSchedule.index_next||position==GetBusSchedule.index_next_next)
        {
        	// The branches are checked in order, so when indexes coincide the earlier label wins:
        	// with two departures, index 0, index_next 1 and index_next_next 0, position 0 is
        	// labelled as the current one.
        	if(position==GetBusSchedule.index){
                small_text +=" 現一班 "+"還有("; 	
        	}else if(position==GetBusSchedule.index_next){
                small_text +=" 下一班 "+"還有("; 	
        	} else {
                small_text +=" 下下一班 "+"還有("; 	
        	}


        	// Hours are left out when zero but minutes always appear, so a 65 minute wait gives
        	// 1小時5分鐘 and a 5 minute wait gives 5分鐘.
        	if(GetBusSchedule.diffHours[position]>0){
        		small_text +=GetBusSchedule.diffHours[position]+"小時";	
        	}
        	small_text +=GetBusSchedule.diffMinutes[position]+"分鐘";

        	small_text +=")";
        	textViewSmall.setVisibility(View.VISIBLE);    
        }
        
        
        textViewURL.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        textViewSmall.setText(Html.fromHtml(small_text), TextView.BufferType.SPANNABLE);
        return listViewItem;
    }
}
