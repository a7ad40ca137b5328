/*
 * Parses a JSON reply whose result array lists message summaries into parallel static arrays,
 * where index i of every array describes the same element. The constructor parses and fills the
 * arrays at once. A null reply skips parsing and leaves the arrays from any earlier call
 * untouched, and a JSON error is printed and swallowed.
 */
package ixlevo.shuttlePI;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMessageLast {
    private JSONArray jSONArray;
    private String json;

    public static String[] target;
    public static String[] party;
    public static String[] sender;
    public static String[] receiver;
    public static String[] time;
    public static String[] content;
    public static String[] party_image_path;
    public static String[] unread_num;
    public static Bitmap[] bitmap;


    public GetMessageLast(String json) {
        this.json = json;
        try {
            System.out.println("trace jsonObject json="+json);
            if(json!=null) {
                JSONObject jsonObject = new JSONObject(json);
                jSONArray = jsonObject.getJSONArray("result");
                System.out.println("trace jsonObject urls.length()="+jSONArray.length());
                post_data();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void post_data() throws JSONException {
        int arrayLength = jSONArray.length();
        // Every array is reallocated to the new length before filling, so a failing getString
        // leaves the remaining entries null.
        target = new String[arrayLength];
        party = new String[arrayLength];
        sender = new String[arrayLength];
        receiver = new String[arrayLength];
        time = new String[arrayLength];
        content = new String[arrayLength];
        party_image_path = new String[arrayLength];
        unread_num = new String[arrayLength];
        // Bitmaps are only allocated here, all null; this class fills none of them.
        bitmap = new Bitmap[arrayLength];

            for(int i=0;i< jSONArray.length();i++) {
                target[i] = jSONArray.getJSONObject(i).getString("target");
                party[i] = jSONArray.getJSONObject(i).getString("party");
                sender[i] = jSONArray.getJSONObject(i).getString("sender");
                receiver[i] = jSONArray.getJSONObject(i).getString("receiver");
                time[i] = jSONArray.getJSONObject(i).getString("time");
                content[i] = jSONArray.getJSONObject(i).getString("content");
                party_image_path[i] = jSONArray.getJSONObject(i).getString("party_image_path");
                // unread_num stays a string, so callers must parse it themselves.
                unread_num[i] = jSONArray.getJSONObject(i).getString("unread_num");
            }
    }
}
