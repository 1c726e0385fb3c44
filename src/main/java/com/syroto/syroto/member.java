/*
 * Member maintenance screen that adds, updates and lists member records through Databasehelper and
 * opens the group-name screen. onCreate binds every field and button first; then AddData, viewAll,
 * UpdateData and onclickonam each attach one click handler. The handlers read the text fields only
 * when clicked. Adding clears the form, while updating leaves it filled.
 */
package com.syroto.syroto;

import android.content.Intent;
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

public class member extends AppCompatActivity {
 EditText  editaccno,editmobile,editname,editid;
 EditText editHapta,editlocation;
 Button btnupdatemember;
 Button btnAddmember;
 Button btngpname;
 Button btnViewmember;
 Databasehelper myDB;
 private AdView mAdView;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_member);
  myDB = new Databasehelper(this);

  // Starts the Mobile Ads SDK; the completion callback is empty, so the banner load below does not
  // wait for it.
  MobileAds.initialize(this, new OnInitializationCompleteListener() {
   @Override
   public void onInitializationComplete(InitializationStatus initializationStatus) {
   }
  });

  mAdView = findViewById(R.id.adView44);
  AdRequest adRequest = new AdRequest.Builder().build();
  mAdView.loadAd(adRequest);



  editid = findViewById(R.id.edt_idatm);
  editaccno = findViewById(R.id.edt_accnoatm);
  editname = findViewById(R.id.edt_nameatm);
  editHapta = findViewById(R.id.edt_amtatm);
  editmobile = findViewById(R.id.edt_mobatm);
  btnAddmember = findViewById(R.id.btn_saveatm);
  btnViewmember = findViewById(R.id.btn_viewatm2);
  btnupdatemember = findViewById(R.id.btn_updateatm);
 btngpname =findViewById(R.id.bon);



  AddData();
  viewAll();
  UpdateData();
  onclickonam();
 }

 private void onclickonam() {
  btngpname.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent;
    // Opens the name screen through its action string with startActivity, so no result comes back
    // to this screen.
    intent=new Intent(".Groupname");
    startActivity(intent);

   }
  });
 }

 public void AddData() {
  btnAddmember.setOnClickListener(

                new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                  // Arguments are account number, name, hapta and mobile, in that order; the id
                  // field is not part of an insert.
                  boolean isInserted = myDB.insertData(editaccno.getText().toString(),
                          editname.getText().toString(),
                          editHapta.getText().toString(),
                          editmobile.getText().toString()
                         );

                  if (isInserted)
                   Toast.makeText(member.this,"Data Entry Inserted", Toast.LENGTH_LONG).show();
                  else
                   Toast.makeText(member.this,"Data Entry Not Inserted", Toast.LENGTH_LONG).show();
                  // The form is cleared whether or not the insert succeeded, so after a failure
                  // the values must be typed again; the id field is left unchanged.
                  editaccno.setText(null);
                  editname.setText(null);
                  editHapta.setText(null);

                  editmobile.setText(null);
                 }
                }
  );
 }

 public void UpdateData() {
  btnupdatemember.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            // Update takes the typed id first, followed by the same four fields as insert, all
            // passed as raw text, including empty strings.
            boolean isUpdated = myDB.updateMember(editid.getText().toString(),
                    editaccno.getText().toString(),
                    editname.getText().toString(),
                    editHapta.getText().toString(),
                    editmobile.getText().toString());
            if (isUpdated)
             Toast.makeText(member.this,"Data Entry Updated Successfully.", Toast.LENGTH_LONG).show();
            else
             Toast.makeText(member.this,"Data Entry Not Updated.", Toast.LENGTH_LONG).show();
           }
          }
  );
 }


 public void viewAll() {
  btnViewmember.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {

            // The cursor is closed before the early return and after the loop, so both paths
            // release it.
            Cursor res = myDB.getAllData();

            if(res.getCount() == 0) {
             // show message
             showMessage("MEMBERS","No Data Found");
             res.close();
             return;
            }

            StringBuffer buffer = new StringBuffer();
            while (res.moveToNext()) {
             // Columns are read by position, 0 to 4, as id, account number, name, hapta and
             // mobile, so getAllData must return them in that order.
             buffer.append("Id :"+ res.getString(0)+"\n");
             buffer.append("Account No :"+ res.getString(1)+"\n");
             buffer.append("Name :"+ res.getString(2)+"\n");
             buffer.append("Hapta :"+ res.getString(3)+"\n");
             buffer.append("Mobile :"+ res.getString(4)+"\n\n");

            }
            res.close();

            // Show all data
            showMessage("MEMBERS",buffer.toString());
           }
          }
  );
 }

 /**
  * The dialog has no buttons and is cancelable, so a back press closes it.
  */
 public void showMessage(String title, String Message){
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setCancelable(true);
  builder.setTitle(title);
  builder.setMessage(Message);
  builder.show();
 }

}
