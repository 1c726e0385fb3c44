package com.syroto.syroto;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class setpassword extends AppCompatActivity {

    EditText e1;
    Button setpass;

    int clickcount = 0;
    Databasehelper myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword);
        myDB = new Databasehelper(this);
        setpass = findViewById(R.id.btn_set);
        e1 = findViewById(R.id.edt_password);
        AddData1();

    }

    public void AddData1() {
        setpass.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {

                                           // BANKINSERT runs only when ispasswordset() is not
                                           // true. Otherwise the stored password is kept and the
                                           // user is told to log in to change it. The field text
                                           // is passed exactly as typed; an empty one is not set.
                                           if (!(myDB.ispasswordset() == true)) {
                                               boolean isInserted1 = !e1.getText().toString().equals("") && myDB.BANKINSERT(
                                                       e1.getText().toString()
                                              );
                                               if (isInserted1 == true) {
                                                   Toast.makeText(setpassword.this, "PASSWORD SET SUCCESSFULLY.", Toast.LENGTH_LONG).show();
                                                   finish();
                                               } else {
                                                   Toast.makeText(setpassword.this, "PASSWORD NOT SET.", Toast.LENGTH_LONG).show();
                                                   return;
                                               }
                                           } else
                                               Toast.makeText(setpassword.this, "PASSWORD ALLREADY SET.PLEASE LOGIN TO CHANGE PASSWORD", Toast.LENGTH_LONG).show();
                                           // The screen closes after every click but a failed
                                           // insert, which the user may retry.
                                           finish();
                                       }

                                   }
        );
    }
}
