/*
 * Parses a JSON reply of messages into parallel static arrays and a static null flag. The
 * constructor records whether the reply was null before parsing, then fills the arrays through
 * post_data. A JSON error is printed and swallowed, so the flag can read false while the arrays
 * hold stale or partial data.
 */
package ixlevo.shuttlePI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMessageParty {
    private JSONArray jSONArray;
    public static String[] seq;
    public static String[] sender;
    public static String[] receiver;
    public static String[] content;
    public static String[] time;
    public static Boolean[] unread;

    public static Boolean GetMessageParty_isNull;

    public GetMessageParty(String json) {

        try {
            System.out.println("trace jsonObject json="+json);
            if(json==null){
                // Null input leaves the arrays from any earlier reply in place, so this flag is
                // the only sign that no new data arrived.
                GetMessageParty_isNull = true;
            }else{
                GetMessageParty_isNull = false;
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
            seq = new String[arrayLength];
            sender = new String[arrayLength];
            receiver = new String[arrayLength];
            content = new String[arrayLength];
            time = new String[arrayLength];
            unread = new Boolean[arrayLength];

            for(int i=0;i< jSONArray.length();i++) {
                seq[i] = jSONArray.getJSONObject(i).getString("seq");
                sender[i] = jSONArray.getJSONObject(i).getString("sender");
                receiver[i] = jSONArray.getJSONObject(i).getString("receiver");
                content[i] = jSONArray.getJSONObject(i).getString("content");
                time[i] = jSONArray.getJSONObject(i).getString("time");
                // Only the value 1, compared ignoring case, marks a message unread; 0, an empty
                // string or anything else becomes false.
                if(jSONArray.getJSONObject(i).getString("unread").equalsIgnoreCase("1")){
                    unread[i]=true;
                }else{
                    unread[i]=false;
                }
        }
    }
}
