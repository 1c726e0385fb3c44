/*
 * Lists members from getalldatalist through myadapter and, when a row is tapped, sends that row's
 * values to Editamt as string extras. The tap handler indexes arrayList by position, so arrayList
 * and the list given to the adapter must remain the same object.
 */
package com.syroto.syroto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syroto.syroto.modal.members;
import com.syroto.syroto.modal.myadapter;

import java.util.ArrayList;

public class listview extends AppCompatActivity {
    ListView li;
    ArrayList<members> arrayList;
    Databasehelper myDB;
    myadapter mad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        li=findViewById(R.id.listview);
        myDB=new Databasehelper(this);
       // This list is replaced by the result of getalldatalist in loaddatainlistview; the empty
       // list exists only until that call.
       arrayList=new ArrayList<>();
        loaddatainlistview();

li.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            members m=arrayList.get(position);
            String nam=m.getName();
            String date=m.getDate();
            int credit = m.getCredit();
           int debit = m.getDebit();
            int id1=m.getId();
            int total=m.getTotal();
            int an=m.getAn();

            Bundle b1=new Bundle();
            b1.putString("an",String.valueOf(an));
            // Only one amount is sent: the credit if it is non-zero, otherwise the debit. Example:
            // credit 0 and debit 150 send "150"; credit 200 sends "200" whatever the debit is.
            b1.putString("amt",String.valueOf(credit ==0? debit : credit));
            b1.putString("total",String.valueOf(total));
            b1.putString("id",String.valueOf(id1));
            b1.putString("nam",nam);
            b1.putString("date",date);
Intent i=new Intent(listview.this,Editamt.class);
i.putExtras(b1);
startActivity(i);

    }
});
    }
    private void loaddatainlistview(){
         arrayList= myDB.getalldatalist();
         mad=new myadapter(this,arrayList);
         li.setAdapter(mad);
         mad.notifyDataSetChanged();
    }
}
