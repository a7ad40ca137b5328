/*
 * Plain holder for one post's fields, all kept as strings except the image, which is carried both
 * as a decoded Bitmap and as a path.
 */
package ixlevo.shuttlePI;

import android.graphics.Bitmap;

public class SmallInfo {
    public String post_seq;
    public String item_name;
    public String item_description;
    public String user_seq;
    public String comp_name;
    public String location_group1;
    public String location_group1_other;
    public String location_group2;
    public String location_group2_other;
    public String working_percentage;
    public String new_percentage;
    public String post_date;
    public String last_update_date;
    public String device_id;
    public Bitmap image_bitmap;
    public String image_path1;
}
