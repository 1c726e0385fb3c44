/*
 * Main menu that shows credit, debit and balance totals and opens the member, amount, ledger and
 * report screens. Three interstitial ads are loaded up front, one for each gated button. A click
 * shows that button's ad if it is loaded and otherwise starts the target screen at once. When a
 * shown ad is closed, its listener reloads the ad and starts the same screen, so both paths lead
 * to the same place. The member button opens its screen directly, with no ad.
 */
package com.syroto.syroto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Home extends AppCompatActivity  {
    Button member,amount,report,leadger;
    TextView t1,t2;
    Databasehelper myDB;
TextView debit,credit,balance;
    private AdView mAdView;
    private InterstitialAd adatamount;
    private InterstitialAd adatleadger;
    private InterstitialAd adatrep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
// The helper must exist before the totals are read further down in onCreate.
myDB = new Databasehelper(this);

        adatamount = new InterstitialAd(this);
        adatamount.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adatamount.loadAd(new AdRequest.Builder().build());
        // Reloading before navigating keeps an ad ready for the next click on this button, because
        // an interstitial of this type can be shown only once per load.
        adatamount.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                adatamount.loadAd(new AdRequest.Builder().build());
                // An action-string intent is matched against declared intent filters; if no
                // activity matches, startActivity throws ActivityNotFoundException.
                Intent i=new Intent(".ADDAMOUNT");
                startActivity(i);


            }
        });
        adatleadger = new InterstitialAd(this);
        adatleadger.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adatleadger.loadAd(new AdRequest.Builder().build());
        adatleadger.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                adatleadger.loadAd(new AdRequest.Builder().build());
                Intent i=new Intent(".leadger");
                startActivity(i);


            }
        });
        adatrep = new InterstitialAd(this);
        adatrep.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adatrep.loadAd(new AdRequest.Builder().build());
        adatrep.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                adatrep.loadAd(new AdRequest.Builder().build());
                Intent i=new Intent(".report");
                startActivity(i);


            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Banner ad request, separate from the three interstitials.
        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



member=findViewById(R.id.btn_member);
        amount=findViewById(R.id.btn_amt);
report=findViewById(R.id.btn_report);
leadger=findViewById(R.id.btn_led);
debit=findViewById(R.id.txt_debit);
        credit=findViewById(R.id.txt_credit);
        balance=findViewById(R.id.txt_balance);
        // The totals are read only here, so they show the data as it was when this activity was
        // created. Example: a credit total of 500 and a debit total of 200 show a balance of 300;
        // the balance is negative when debits exceed credits.
        int s1=myDB.installmenttotal();
        int s1d=myDB.installmenttotald();

        credit.setText(Integer.toString(s1));
        debit.setText(Integer.toString(s1d));
        balance.setText(Integer.toString(s1-s1d));


        // Listeners are attached only after every button field has been bound above, since each of
        // these calls uses its button.
        onclicamount();
        onclickmember();
        onclickreport();
        onclickled();
 }

    private void onclickled() {
        leadger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false while a request is still loading or after a load has failed,
                // so the else branch keeps the button working without an ad.
                if(adatleadger.isLoaded()){
                    adatleadger.show();
                }
                else{
                Intent intent;
                intent=new Intent(".leadger");
                startActivity(intent);}
            }
        });
    }

    public void onclickmember(){
        member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                i=new Intent(".member");
                startActivity(i);
            }


        });
    }
    public void onclicamount(){
        amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adatamount.isLoaded()){
                    adatamount.show();
                }
                else{
                Intent i;
                i=new Intent(".ADDAMOUNT");
                startActivity(i);
            }}
        });
    }
    public void onclickreport(){
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adatrep.isLoaded()){
                    adatrep.show();
                }
                else{
                Intent i;
                i=new Intent(".report");
                startActivity(i);
            }}
        });
    }


}
