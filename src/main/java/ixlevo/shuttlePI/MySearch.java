/*
 * Turns a search form into a launch of LatestPost. On search, each of nine text fields is read,
 * and only fields holding non-blank text become string extras on the intent, so the receiver finds
 * the key absent rather than empty. The activity listens for clicks on its own three buttons: home
 * closes it, and clear closes it and starts a fresh copy, which resets every field to its layout
 * default.
 */
package ixlevo.shuttlePI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MySearch extends Activity implements View.OnClickListener{
    /**
     * Button references are kept so onClick can tell which button was pressed by comparing v
     * against them by identity.
     */
    private Button buttonMySearch;
    private Button buttonHome;
    private Button buttonClear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_search);
        buttonMySearch=(Button)findViewById(R.id.buttonMySearch);
        buttonMySearch.setOnClickListener(this);
        buttonHome=(Button)findViewById(R.id.buttonHome);
        buttonHome.setOnClickListener(this);
        buttonClear=(Button)findViewById(R.id.buttonClear);
        buttonClear.setOnClickListener(this);

    }
    /**
     * The checks are separate ifs rather than else-if, but v matches at most one button, so only
     * one branch acts.
     */
    public void onClick(View v){
        if(v==buttonMySearch){
            getData();
        }
        if(v==buttonHome){
            finish();
        }
        if(v==buttonClear){
            // Finishing before starting a new instance of this class swaps the screen for a blank
            // form rather than leaving the filled one beneath it.
            finish();
            Intent intent = new Intent(this, MySearch.class);
            startActivity(intent);
        }
    }
    public void getData(){
        final Intent intent = new Intent(MySearch.this,LatestPost.class);
        EditText EditTextpost_seq = (EditText) findViewById(R.id.EditTextpost_seq);
        String post_seq = EditTextpost_seq.getText().toString();
        // Trim is used only for the emptiness test, and the extra keeps the text as typed. So " 5
        // " is sent with its spaces, while "   " is not sent at all.
        if(post_seq.trim().length()>0) intent.putExtra("post_seq", post_seq);
        EditText EditTextuser_seq = (EditText) findViewById(R.id.EditTextuser_seq);
        String user_seq = EditTextuser_seq.getText().toString();
        if(user_seq.trim().length()>0) intent.putExtra("user_seq", user_seq);
        EditText EditTextitem_name = (EditText) findViewById(R.id.EditTextitem_name);
        String item_name = EditTextitem_name.getText().toString();
        if(item_name.trim().length()>0) intent.putExtra("item_name", item_name);
        EditText EditTextitem_description = (EditText) findViewById(R.id.EditTextitem_description);
        String item_description = EditTextitem_description.getText().toString();
        if(item_description.trim().length()>0) intent.putExtra("item_description", item_description);
        EditText EditTextworking_percentage = (EditText) findViewById(R.id.EditTextworking_percentage);
        String working_percentage = EditTextworking_percentage.getText().toString();
        if(working_percentage.trim().length()>0) intent.putExtra("working_percentage", working_percentage);
        EditText EditTextuser_name = (EditText) findViewById(R.id.EditTextuser_name);
        String user_name = EditTextuser_name.getText().toString();
        if(user_name.trim().length()>0) intent.putExtra("user_name", user_name);
        EditText EditTextuser_phone= (EditText) findViewById(R.id.EditTextuser_phone);
        String user_phone = EditTextuser_phone.getText().toString();
        if(user_phone.trim().length()>0) intent.putExtra("user_phone", user_phone);
        EditText EditTextuser_whatsapp = (EditText) findViewById(R.id.EditTextuser_whatsapp);
        String user_whatsapp = EditTextuser_whatsapp.getText().toString();
        if(user_whatsapp.trim().length()>0) intent.putExtra("user_whatsapp", user_whatsapp);
        EditText EditTextuser_email = (EditText) findViewById(R.id.EditTextuser_email);
        String user_email = EditTextuser_email.getText().toString();
        if(user_email.trim().length()>0) intent.putExtra("user_email", user_email);


        // The intent is started even when every field is blank, and then it carries no extras.
        startActivity(intent);

    }
}
