/*
 * The login and set-password buttons are both gated by an interstitial ad. A click shows the ad if
 * one is loaded and otherwise navigates at once; when the ad is closed, its listener reloads it
 * and performs the same navigation, so both paths reach the same screen. The permission request
 * made in onCreate is answered in onRequestPermissionsResult under request code 0. All fields are
 * bound in onCreate before onclicksetpassword and onclicklogin attach the handlers that use them.
 */
package com.syroto.syroto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Login screen. It checks the typed password through getpasswordid, asks for storage permissions
 * and links to the set-password screen.
 */
public class MainActivity extends AppCompatActivity {

      Button login;
      Button setpassword;

      Databasehelper myDB;
      EditText e5;
      TextView txt,txt2;

    private AdView mAdView;
    private InterstitialAd adatlogin;
    private InterstitialAd adatsetpass;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            myDB= new Databasehelper(this);
e5=findViewById(R.id.edt_enterpassatl);
txt=findViewById(R.id.textView25);
txt2=findViewById(R.id.textView35);
// Copies the password field's content once, at creation; the label does not change as the user
// types.
txt.setText(e5.getText().toString());



        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){}
        // Only the write permission decides the branch. If it is granted, a welcome toast is
        // shown; otherwise read and write are requested together, with request code 0 matching the
        // case handled below.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this,"WELCOME TO PIGMI COLLECTION APP!!", Toast.LENGTH_SHORT).show();
        }
        else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }









            // Starts the Mobile Ads SDK; the completion callback is empty, so the ad loads below
            // do not wait for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            adatlogin = new InterstitialAd(this);
            adatlogin.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
            adatlogin.loadAd(new AdRequest.Builder().build());
            adatlogin.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // The ad is reloaded first so one is ready for a later click, because a shown
                    // interstitial must be loaded again before it can be shown again.
                    adatlogin.loadAd(new AdRequest.Builder().build());
                    // ".Home" is an action string, so the target is whichever activity declares
                    // that action in an intent filter.
                    Intent i=new Intent(".Home");
                    startActivity(i);


                }
            });
            adatsetpass = new InterstitialAd(this);
            adatsetpass.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
            adatsetpass.loadAd(new AdRequest.Builder().build());
            adatsetpass.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    adatsetpass.loadAd(new AdRequest.Builder().build());
                    Intent i=new Intent(".setpassword");
                    startActivity(i);


                }
            });

            mAdView = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            login= findViewById(R.id.btn_login);
            setpassword=findViewById(R.id.btn_setpassword);

onclicksetpassword();

            onclicklogin();
        }


        public void onclicksetpassword(){
            setpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adatsetpass.isLoaded()){
                        adatsetpass.show();
                    }
                    else{
                    Intent i;
                    i=new Intent(".setpassword");
                    startActivity(i);
                }}
            });
        }


public void onclicklogin(){
    login.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The lookup runs on every click, before the empty check, and its result must be
            // exactly the string "1" for login to proceed. Example: if getpasswordid returns any
            // other value for the typed text, the wrong-password toast appears; if the field is
            // empty, nothing is shown and the screen stays as it is.
            String i1 = e5.getText().toString();
            String passwordid=myDB.getpasswordid(i1);
            if(!i1.equals("")) {
                if(passwordid.equals("1")) {
                    if(adatlogin.isLoaded()){
                        adatlogin.show();
                    }
                    else{
                    Intent i;
                    i = new Intent(".Home");
                    startActivity(i);
                    }
                }
                else{
                    Toast.makeText(MainActivity.this, "WRONG PASSWORD ENTERED!", Toast.LENGTH_SHORT).show();
                }
            }

        }
    });
}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch(requestCode){
            case 0:
                // Only the first grant result is checked, which belongs to READ_EXTERNAL_STORAGE,
                // the first entry in the request array. A cancelled request yields an empty array
                // and falls through to the warning toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this,"WELCOME TO PIGMI COLLECTION APP!!", Toast.LENGTH_SHORT).show();
                }
                else{Toast.makeText(this,"NO PERMISSION GIVEN THIS MIGHT RESULT IN CRASH!!", Toast.LENGTH_SHORT).show();}
                break;
        }
    }


}
