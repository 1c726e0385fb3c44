/*
 * Screen for changing or removing one ALL_TABLE entry: it fills its fields from intent extras,
 * then attaches the update and delete handlers. On update it checks that the amount is a whole
 * number, then recomputes the entry's TOTAL from the account's other entries plus or minus the
 * typed amount. It writes the amount as an installment or a debit, depending on the checked radio
 * button, and closes. Delete removes the entry by the ID shown and closes either way.
 */
package com.syroto.syroto;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Editamt extends AppCompatActivity {
    Databasehelper myDB;
    EditText id,editaccno,editname,edithapta,editdate;
    Button updateath,deleteath,search;
    TextView selection,debit,mobile,total;
    RadioGroup crdr;
    RadioButton rb1,rb2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editamt);

        myDB=new Databasehelper(this);
        // Starts the Mobile Ads SDK; the completion callback is empty, so the screen does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        editaccno = findViewById(R.id.edt_accnoataa33);
        editname = findViewById(R.id.edt_nameataa3);
        edithapta = findViewById(R.id.edt_amtataa33);
        editdate = findViewById(R.id.edt_dateataa3);
        updateath = findViewById(R.id.btn_updateath);
        deleteath = findViewById(R.id.btn_deleteath);
        crdr = findViewById(R.id.rg1);
        total=findViewById(R.id.txt_total) ;
        rb1 = findViewById(R.id.radio1);
        rb2 = findViewById(R.id.radio2);
        selection = findViewById(R.id.txtforradio);
        debit= findViewById(R.id.txt_debitataa);
        id=findViewById(R.id.edt_idat33);
        myDB=new Databasehelper(this);
        // A missing "an", "total" or "id" extra shows as the text "null", because String.valueOf
        // turns a null String into that text. The other fields just stay empty. An id of "null"
        // then matches no entry.
        editaccno.setText(String.valueOf(getIntent().getStringExtra("an")));
        editname.setText(getIntent().getStringExtra("nam"));
        editdate.setText(getIntent().getStringExtra("date"));
        edithapta.setText(getIntent().getStringExtra("amt"));
        total.setText(String.valueOf(getIntent().getStringExtra("total")));
        id.setText(String.valueOf(getIntent().getStringExtra("id")));

        // Both calls only attach click listeners; nothing is saved until a button is pressed.
        updatedata();
        Deletedata();
    }
//---------------------------------------DATA DELETE FROM INDIVIDUAL ENTRY----------------------------------------------------

    public void Deletedata() {
        deleteath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id field's text picks the ALL_TABLE row to remove; the screen closes whether
                // or not a row was removed.
                Integer deletedrows = myDB.deletehaptadata(id.getText().toString());
                if(deletedrows>0)
                    Toast.makeText(Editamt.this,"Data Entry Deleted.",Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(Editamt.this,"Data Entry Not Deleted.",Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
    //----------------------DATAUPDATION IN INDIVIDUAL HAPTA ENTRY-------------------------------------------------------------
    public void updatedata() {
        updateath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amounts are whole numbers; any other text is refused and the entry is kept.
                try {
                    // The parsed value is discarded. Passing this check means the later parseInt
                    // calls in either branch run on the same text without throwing; empty text
                    // fails here too.
                    Integer.parseInt(edithapta.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(Editamt.this, "ENTER THE AMOUNT AS A WHOLE NUMBER.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only rb2 leads to the debit path; rb1 checked, or neither checked, stores the
                // amount as an installment.
                if (rb2.isChecked())
                {
                    // Balance is this account's HAPTA1 minus its DEBIT over every other entry, so
                    // this entry's old values are left out. Example: installments 500, debits 200,
                    // balance 300.
                    int total1 = myDB.installmenttotaldetails(editaccno.getText().toString(), id.getText().toString());
                    int total2 = myDB.debitdetails(editaccno.getText().toString(), id.getText().toString());
                    int total4=total1-total2;
                    // A zero balance gives the negated amount, the same value the else branch
                    // would compute: 0 - 150 = -150.
                    if(total4==0){
                        int total3 = Integer.parseInt(edithapta.getText().toString());
                        total.setText(Integer.toString(-total3));

                    }
                    else{               //subtract from total amount
                        // With that balance of 300 and 100 typed, TOTAL becomes 200.
                        int total3 = Integer.parseInt(edithapta.getText().toString());
                        int total5 = total4 - total3;
                        total.setText(Integer.toString(total5));
                    }
                    // Here the typed amount goes to the entry's DEBIT and the debit label's text
                    // to its HAPTA1; the argument order is the reverse of the installment branch.
                    boolean isupdate = myDB.updatehapta(id.getText().toString(), editaccno.getText().toString(), editname.getText().toString(), editdate.getText().toString(), debit.getText().toString(), edithapta.getText().toString(), total.getText().toString());
                    // updatehapta returns false when no entry has this id.
                    if (isupdate == true)
                        Toast.makeText(Editamt.this,"HAPTA ENTRY UPDATED SUCCESSFULLY.",Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(Editamt.this,"HAPTA ENTRY NOT UPDATED.",Toast.LENGTH_LONG).show();
                    finish();
                } else {

                    // Installment path: the same balance over the account's other entries, with
                    // the typed amount then added.
                    int total1 = myDB.installmenttotaldetails(editaccno.getText().toString(), id.getText().toString());
                    System.out.println(total1);
                    int total2 = myDB.debitdetails(editaccno.getText().toString(), id.getText().toString());
                    System.out.println(total2);
                    int total4 = total1 - total2;
                    if(total4==0){
                        // With a zero balance, the amount text is copied unchanged into TOTAL.
                        total.setText( edithapta.getText().toString());
                    }
                    else{
                        // Balance 300 plus 100 typed gives 400.
                        int total3 = Integer.parseInt(edithapta.getText().toString());
                        int total5 = total4 + total3;   //add total amount in database and installment
                        total.setText(Integer.toString(total5));
                    }
                    // The typed amount becomes HAPTA1 and the debit label's text becomes DEBIT.
                    boolean isupdate = myDB.updatehapta(id.getText().toString(), editaccno.getText().toString(), editname.getText().toString(), editdate.getText().toString(), edithapta.getText().toString(), debit.getText().toString(), total.getText().toString());
                    if (isupdate == true)
                        Toast.makeText(Editamt.this,"HAPTA ENTRY UPDATED SUCCESSFULLY.",Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(Editamt.this,"HAPTA ENTRY NOT UPDATED.",Toast.LENGTH_LONG).show();
                    finish();}
            }
        });

    }
    /**
     * Copies the checked button's label into the selection text. rb1 is reassigned to that button,
     * so after picking the second one, rb1 and rb2 refer to the same view. The update handler
     * reads only rb2, which keeps its own view.
     */
    public void radioclick(View view) {
        int radioId = crdr.getCheckedRadioButtonId();
        rb1 = findViewById(radioId);
        selection.setText(rb1.getText());
    }

}
