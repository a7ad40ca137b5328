/*
 * Renders posted items from a SmallInfo array as list rows. getView inflates a new row for each
 * position and alternates the background colour by position. It builds two HTML strings from the
 * item's name, price, post number and post date, and shows the item's bitmap only when one has
 * been loaded.
 */
package ixlevo.shuttlePI;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<SmallInfo> {
    private Activity context;
    private SmallInfo[] smallInfos;

    public CustomList(Activity context, SmallInfo[] smallInfos) {
        super(context, R.layout.image_list_view, smallInfos);
        this.context = context;
        this.smallInfos = smallInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        View listViewItem = inflater.inflate(R.layout.image_list_view, null, true);

        TextView textViewURL = (TextView) listViewItem.findViewById(R.id.textViewURL);
        TextView textViewMain = (TextView) listViewItem.findViewById(R.id.textViewMain);
        ImageView image = (ImageView) listViewItem.findViewById(R.id.imageDownloaded);

        LinearLayout layout = (LinearLayout) listViewItem.findViewById(R.id.layout);
        LinearLayout layout1 = (LinearLayout) listViewItem.findViewById(R.id.imageLinearLayout);
        // Odd positions take the first colour and even positions the second, so neighbouring rows
        // always differ.
        if (position%2==1)
            layout.setBackgroundColor(Color.rgb(255,255,224));
        else
            layout.setBackgroundColor(Color.rgb(240,248,255));
        String text="";
        String text_main="";

        text_main +="物品名稱:<b>"+smallInfos[position].item_name+"</b>";
        // The price line shows working_percentage with a dollar sign, not new_percentage.
        text_main +="<br>要求價格:<b><font color='#cd9b1d'>"+"$"+smallInfos[position].working_percentage+"</font></b>";
        text_main +="<br>刊登編號:"+smallInfos[position].post_seq;
        text +="刊登時間:"+smallInfos[position].post_date;


        textViewURL.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        textViewMain.setText(Html.fromHtml(text_main), TextView.BufferType.SPANNABLE);
        // When image_bitmap is still null, the image view keeps whatever the layout gives it; no
        // bitmap is fetched here.
        if(smallInfos[position].image_bitmap!=null)
            image.setImageBitmap(smallInfos[position].image_bitmap);

        return listViewItem;
    }
}
