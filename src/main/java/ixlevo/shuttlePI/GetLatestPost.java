/*
 * Parses a JSON reply whose result array lists posts into the static SmallInfo array that list
 * rows read. The constructor only extracts the array, printing and swallowing parse errors.
 * getAllImages then builds one SmallInfo per element, so it needs the constructor to have received
 * non-null JSON with a result array.
 */
package ixlevo.shuttlePI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLatestPost {
    private JSONArray jSONArray;
    public static SmallInfo[] smallInfos;

    public GetLatestPost(String json) {
        try {
            System.out.println("trace jsonObject json="+json);
            if(json!=null) {
                JSONObject jsonObject = new JSONObject(json);
                jSONArray = jsonObject.getJSONArray("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All SmallInfo objects are created before any field is copied. If getString throws for a
     * missing key, the exception reaches the caller with the array fully allocated but later
     * entries holding only defaults.
     */
    public void getAllImages() throws JSONException {
            smallInfos = new SmallInfo[jSONArray.length()];
            for(int i=0;i<smallInfos.length;i++) {
                smallInfos[i] = new SmallInfo();
            }
            for(int i=0;i< jSONArray.length();i++) {
                smallInfos[i].image_path1 = jSONArray.getJSONObject(i).getString("image_path1");
                smallInfos[i].device_id = jSONArray.getJSONObject(i).getString("device_id");
                smallInfos[i].last_update_date = jSONArray.getJSONObject(i).getString("last_update_date");
                smallInfos[i].comp_name = jSONArray.getJSONObject(i).getString("comp_name");
                smallInfos[i].item_name = jSONArray.getJSONObject(i).getString("item_name");
                smallInfos[i].item_description = jSONArray.getJSONObject(i).getString("item_description");
                smallInfos[i].new_percentage = jSONArray.getJSONObject(i).getString("new_percentage");
                smallInfos[i].working_percentage = jSONArray.getJSONObject(i).getString("working_percentage");
                smallInfos[i].location_group1 = jSONArray.getJSONObject(i).getString("location_group1");
                smallInfos[i].location_group1_other = jSONArray.getJSONObject(i).getString("location_group1_other");
                smallInfos[i].location_group2 = jSONArray.getJSONObject(i).getString("location_group2");
                smallInfos[i].location_group2_other = jSONArray.getJSONObject(i).getString("location_group2_other");
                smallInfos[i].user_seq = jSONArray.getJSONObject(i).getString("user_seq");
                smallInfos[i].post_seq = jSONArray.getJSONObject(i).getString("post_seq");
                smallInfos[i].post_date = jSONArray.getJSONObject(i).getString("post_date");
                // The bitmap starts empty; CustomList shows an image only once it is set.
                smallInfos[i].image_bitmap=null;
            }
    }
}
