/*
 * Lets the user type a name and store it through BANKINSERT1, then closes the screen. onCreate
 * binds the field, button and database helper before AddData1 attaches the click handler, because
 * the handler uses all three.
 */
package com.syroto.syroto;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Groupname extends AppCompatActivity {
    EditText E1;
    Button B1;

    Databasehelper myDB;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupname);

        E1=findViewById(R.id.edtoname);
        B1=findViewById(R.id.btn_oName);
        myDB = new Databasehelper(this);


        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AddData1();
    }
    public void AddData1() {
        B1.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The text is read when the button is clicked, so whatever the field
                        // holds, including an empty string, is passed on; finish() then returns to
                        // the activity that launched this one.
                        myDB.BANKINSERT1(E1.getText().toString());
                        Toast.makeText(Groupname.this,"Organization Name Set!.", Toast.LENGTH_LONG).show();
                        finish();


                    }
                }
        );
    }
}
