/*
 * Lets the user set a new password by typing it twice. The button stores it through the database
 * helper only when both fields match exactly and are not empty, and a toast reports each outcome.
 */
package com.syroto.syroto;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Changepass extends AppCompatActivity {

    Databasehelper myDB;
    EditText e1,e2;
    Button b2;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);

        myDB=new Databasehelper(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView41);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        e1=findViewById(R.id.edtpassnew);
        e2=findViewById(R.id.edtpassnew1);
        b2=findViewById(R.id.btn_resetpass);

        onclickreset();

    }

    /**
     * Called once from onCreate after the fields are bound; each click reads e1 and e2 afresh.
     */
    private void onclickreset() {

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comparison is exact and case-sensitive; two empty fields match but are not
                // saved.
                if(e1.getText().toString().equals(e2.getText().toString())) {

                    // Short-circuits: an empty password gives false without calling the database,
                    // so it reports not updated. Otherwise the result of updateBANKINSERT with the
                    // fixed key "1" picks the message.
                    boolean isUpdate1 = !e1.getText().toString().equals("") && myDB.updateBANKINSERT("1", e1.getText().toString());
                    if (isUpdate1 == true)
                        Toast.makeText(Changepass.this, "PASSWORD UPDATED SUCCESSFULLY.USE NEW PASSWORD ON NEW LOGIN", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(Changepass.this, "PASSWORD NOT UPDATED.", Toast.LENGTH_LONG).show();
                }else{
                    // Shown for any mismatch, including one field empty and the other filled.
                    Toast.makeText(Changepass.this, "TYPE SAME PASSWORD IN BOTH FIELDS.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

}
