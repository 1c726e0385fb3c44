/*
 * Records ledger entries, each with a date, a credit amount and a debit amount, and lists all
 * stored entries in an alert dialog. onCreate fills in the date and binds the fields, then AddData
 * and viewAll1 attach the save and report handlers. Both handlers use the shared Databasehelper:
 * leadgerinsert for writes and getAllDatale for reads.
 */
package com.syroto.syroto;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DateFormat;
import java.util.Calendar;

public class leadger extends AppCompatActivity {
    EditText e1,e2,e3,e4;
    Button b1,b2,b3;
    Databasehelper myDB;
    private AdView mAdView;
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_leadger);
  myDB = new Databasehelper(this);
  e1=findViewById(R.id.edt_dratlea);
  e2=findViewById(R.id.edt_cratlea);
  e3=findViewById(R.id.edt_dateatlea);
  Calendar calendar = Calendar.getInstance();
  // Default-style date in the device locale, so the stored text format depends on the locale; the
  // user can overwrite it before saving.
  String CurrentDate2 = DateFormat.getDateInstance().format(calendar.getTime());
  e3.setText(CurrentDate2);

  b1=findViewById(R.id.btn_saveatlea);
  b2=findViewById(R.id.btn_reportatlea);




  MobileAds.initialize(this, new OnInitializationCompleteListener() {
   @Override
   public void onInitializationComplete(InitializationStatus initializationStatus) {
   }
  });

  mAdView = findViewById(R.id.adView43);
  AdRequest adRequest = new AdRequest.Builder().build();
  mAdView.loadAd(adRequest);



  AddData();viewAll1();

 }
 private void viewAll1() {
  b2.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {

            // The cursor is closed both on the empty path and after the loop, so no path leaves it
            // open.
            Cursor res = myDB.getAllDatale();

            if(res.getCount() == 0) {
             // show message
             showMessage("LADGER","No Data Found");
             res.close();
             return;
            }

            StringBuffer buffer = new StringBuffer();
            while (res.moveToNext()) {
             // Columns are read by position: 0 is the id, followed by date, credit and debit, so
             // the report depends on that column order in the result of getAllDatale.
             buffer.append("Id :"+ res.getString(0)+"\n");
             buffer.append("DATE :"+ res.getString(1)+"\n");
             buffer.append("CREDIT :"+ res.getString(2)+"\n");
             buffer.append("DEBIT :"+ res.getString(3)+"\n\n");

            }
            res.close();

            // Show all data
            showMessage("LADGER",buffer.toString());
           }
          }
  );
 }

 public void showMessage(String title, String Message){
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setCancelable(true);
  builder.setTitle(title);
  builder.setMessage(Message);
  builder.show();
 }

 public void AddData() {
  b1.setOnClickListener(

          new View.OnClickListener() {
           @Override
           public void onClick(View v) {

            // Arguments are passed as date, credit, debit: e2 is the credit field and e1 the debit
            // field. The fields are not cleared after saving, so pressing the button again stores
            // the same entry a second time.
            boolean isInserted = myDB.leadgerinsert(e3.getText().toString(),
                    e2.getText().toString(),
                    e1.getText().toString());
            if (isInserted)
             Toast.makeText(leadger.this,"Data Entry Inserted", Toast.LENGTH_LONG).show();
            else
             Toast.makeText(leadger.this,"Data Entry Not Inserted", Toast.LENGTH_LONG).show();
           }
          }
  );
 }
}
