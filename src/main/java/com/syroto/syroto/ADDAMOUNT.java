/*
 * Records a deposit or a debit against an account. The search button fills the name, stored amount
 * and mobile number from the database helper. The save button checks the amount, computes a new
 * running total from the account's stored installment and debit totals, and inserts one row
 * through Hapta. The second radio button being checked selects the debit branch. After a save, the
 * activity offers a prefilled SMS receipt when a mobile number was loaded, then closes itself.
 */
package com.syroto.syroto;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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

public class ADDAMOUNT extends AppCompatActivity {

    /**
     * Opened once in onCreate and shared by the search, save and SMS code, each of which keys its
     * queries on the account number text.
     */
    Databasehelper myDB;
    EditText editaccno, editname, edithapta,editdate;
    /**
     * Filled only by the search button; whether its text is empty decides if sendsms runs after a
     * save.
     */
    TextView mobile;
    Button updateath,saveath,viewath,search;
    private AdView mAdView;
    RadioButton rb1 , rb2;
    TextView selection;
    RadioGroup crdr;
    /**
     * total shows the computed running balance and is then read back as text for the insert;
     * debit's text is passed to Hapta unchanged.
     */
    TextView total,debit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addamount);
        myDB = new Databasehelper(this);

        // The completion callback is empty, so the ad request below is made without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        editaccno = findViewById(R.id.edt_accnoataa3);
        editname = findViewById(R.id.edt_nameataa3);
        edithapta = findViewById(R.id.edt_amtataa3);
        editdate = findViewById(R.id.edt_dateataa3);

        final Calendar calendar=Calendar.getInstance();
        // Formatted in the default locale's date style and stored as plain text, so the row gets
        // whatever the field holds when Save is pressed, edited or not.
        final String currentDate= DateFormat.getDateInstance().format(calendar.getTime());

        editdate.setText(currentDate);

        mobile = findViewById(R.id.txtmobile3);

        search = findViewById(R.id.btn_searchataa3);
        saveath = findViewById(R.id.btn_saveata3);
        viewath = findViewById(R.id.btn_viewataa3);
        updateath = findViewById(R.id.btn_updateath);
        crdr=findViewById(R.id.rg1);

        total=findViewById(R.id.txt_total);
        rb1=findViewById(R.id.radio1);
        rb2=findViewById(R.id.radio2);
        selection=findViewById(R.id.txtforradio);
        debit=findViewById(R.id.txt_debitataa);

        viewAll1();
        onclicksearch();
        AddData1();

    }

    /**
     * Takes a View parameter, the signature an XML onClick handler needs. It rebinds rb1 to the
     * checked button and copies that button's label into selection, while saving still tests rb2
     * directly.
     */
    public void radioclick(View view)
    {
        rb1=findViewById(crdr.getCheckedRadioButtonId());
        selection.setText(rb1.getText());
    }

    public void AddData1() {

        saveath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Amounts are whole numbers; any other text is refused before anything is saved.
                try {
                    Integer.parseInt(edithapta.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(ADDAMOUNT.this, "ENTER THE AMOUNT AS A WHOLE NUMBER.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: stored installments of 500 and debits of 200 give a balance of 300, and
                // debiting 50 shows 250. With a zero balance, debiting 50 shows -50.
                if(rb2.isChecked()) {
                    // The running total is this account's own balance, as in sendsms.
                    int data1 = myDB.installmenttotaldetails(editaccno.getText().toString());
                    int data2 = myDB.debitdetails(editaccno.getText().toString());
                    int totalk = data1 - data2;
                    if (totalk == 0) {
                        // Cannot throw here, since the same text already parsed above.
                        int totalis = Integer.parseInt(edithapta.getText().toString());
                        total.setText(Integer.toString(-totalis));
                    } else {
                        totalk -= Integer.parseInt(edithapta.getText().toString());
                        total.setText(Integer.toString(totalk));
                    }
                    // In this branch the debit label's text is the fourth argument and the entered
                    // amount the fifth; the credit branch below swaps them.
                    boolean isInserted = myDB.Hapta(editaccno.getText().toString(),
                            editname.getText().toString(),
                            editdate.getText().toString(),
                            debit.getText().toString(),
                            edithapta.getText().toString(),
                            total.getText().toString());
                    if (isInserted == true)
                        Toast.makeText(ADDAMOUNT.this, "AMOUNT DEBITED SUCCESSFULLY.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(ADDAMOUNT.this, "AMOUNT NOT DEBITED.", Toast.LENGTH_LONG).show();
                    // sendsms runs whenever a number is present, even if the insert returned
                    // false, and it reads the balance from the database again. finish() follows at
                    // once, so the SMS app opens as this screen closes.
                    if (mobile.getText().toString().equals("")) {
                        if (isInserted) Toast.makeText(ADDAMOUNT.this, "AMOUNT DEBITED SUCCESSFULLY.ADD MOBILE TO NUMBER SEND SMS.",  Toast.LENGTH_LONG).show();
                    } else
                        sendsms();
                    finish();
                }else{
                    // Same balance as the debit branch, but the amount is added: a balance of 300
                    // plus 50 shows 350, and a zero balance shows the amount text as typed.
                    int data1 = myDB.installmenttotaldetails(editaccno.getText().toString());
                    System.out.println(data1);
                    int data2 = myDB.debitdetails(editaccno.getText().toString());
                    System.out.println(data2);
                    int totalk = data1 - data2;
                    if (totalk == 0) {
                        total.setText(edithapta.getText().toString());
                    } else {
                        totalk += Integer.parseInt(edithapta.getText().toString());
                        total.setText(Integer.toString(totalk));
                    }
                    boolean isInserted = myDB.Hapta(editaccno.getText().toString(),
                            editname.getText().toString(),
                            editdate.getText().toString(),
                            edithapta.getText().toString(),
                            debit.getText().toString(),
                            total.getText().toString());
                    if (isInserted == true)
                        Toast.makeText(ADDAMOUNT.this, "AMOUNT ADDED SUCCESSFULLY.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(ADDAMOUNT.this, "AMOUNT NOT ADDED.", Toast.LENGTH_LONG).show();
                    if (mobile.getText().toString().equals("")) {
                        if (isInserted) Toast.makeText(ADDAMOUNT.this, "AMOUNT ADDED SUCCESSFULLY.ADD MOBILE TO NUMBER SEND SMS.", Toast.LENGTH_LONG).show();
                    } else
                        sendsms();
                    finish();
                }

        }});
    }

    public void viewAll1() {

        viewath.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {

                                           // Uses a custom action string, so startActivity throws
                                           // ActivityNotFoundException unless some activity
                                           // declares this action in its intent filter.
                                           Intent intent = new Intent(".listview");
                                           startActivity(intent);
                                       }
                                   }
        );
    }

    /**
     * Builds a message with the date, the amount, the balance recomputed from stored totals and
     * the group name, then opens an SMS app for the user to send it; nothing is sent
     * automatically.
     */
    private void sendsms() {
        String phoneno = mobile.getText().toString().trim();
        String amount = edithapta.getText().toString().trim();
        String date = editdate.getText().toString().trim();
        int data1 = myDB.installmenttotaldetails(editaccno.getText().toString());
        int data2 = myDB.debitdetails(editaccno.getText().toString());
        int bal = data1 - data2;
        String name = myDB.getgroupname();

        // The warning needs both fields empty. From the save handler the amount has already parsed
        // as a number, so this branch is not reached there.
        if (edithapta.getText().toString().equals("") && editdate.getText().toString().equals(""))
        {
            Toast.makeText(ADDAMOUNT.this, "Please Enter Number or Amount or Date", Toast.LENGTH_SHORT).show();
        } else {
            // On KitKat and later the intent is pinned to the default SMS app; if none is set, no
            // activity starts and no toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:"));
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.putExtra("address", phoneno);
                if(rb2.isChecked()) {
                    sendIntent.putExtra("sms_body", "Date: " + date + "\nAmount:" + amount + " is debited from  PIGMY.\nBalance: " + bal + "\nThank You!\n" + name);
                }else {
                    sendIntent.putExtra("sms_body", "Date: " + date + "\nInstallment:" + amount + " is Deposited for PIGMY.\nBalance: " + bal
                            + "\nThank You!\n" + name);
                }

                if (defaultSmsPackageName != null) {
                    sendIntent.setPackage(defaultSmsPackageName);
                    startActivity(sendIntent);
                    Toast.makeText(ADDAMOUNT.this, "INSTALLMENT ADDED. SEND SMS IF YOU WISH", Toast.LENGTH_LONG).show();
                }

            } else {
                // Older versions have no default SMS package, so the intent is left to resolve.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.putExtra("address", phoneno);
                if(rb2.isChecked()) {
                    sendIntent.putExtra("sms_body", "Date: " + date + "\nAmount:" + amount + " is debited from  PIGMY.\nBalance: " + bal + "\nThank You!\n" + name);
                }else {
                    sendIntent.putExtra("sms_body", "Date: " + date + "\nInstallment:" + amount + " is Deposited for PIGMY.\nBalance: " + bal
                            + "\nThank You!\n" + name);
                }
                startActivity(sendIntent);
                Toast.makeText(ADDAMOUNT.this, "INSTALLMENT ADDED.SEND SMS IF YOU WISH", Toast.LENGTH_LONG).show();

            }
        }}
    public void showMessage(String title, String Message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.show();
    }

    /**
     * Looks up the name, stored amount and mobile for the typed account number and overwrites all
     * three fields, replacing any amount already typed.
     */
    public void onclicksearch()
    {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String data=editaccno.getText().toString();
                String data0 = myDB.getNamedetails(data);
                editname.setText(data0);
                String data1 = myDB.getHapta(data);
                edithapta.setText(data1);
                String data2 = myDB.getMobile(data);
                mobile.setText(data2);

            }
        });
    }}
