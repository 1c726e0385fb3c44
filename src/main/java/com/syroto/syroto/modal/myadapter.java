/*
 * Turns a list of members records into list rows. getCount and getItem read the shared arrayList,
 * and getView builds a fresh row from mycustomelayout for each position and fills its seven text
 * fields from the record there.
 */
package com.syroto.syroto.modal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syroto.syroto.R;

import java.util.ArrayList;

public class myadapter extends BaseAdapter {

    Context context;
    ArrayList<members> arrayList;

    /**
     * The list is stored by reference, so later changes to it are what the adapter reports.
     */
    public myadapter(Context context, ArrayList<members> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when records are inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a new row and none is reused.
        View view=inflater.inflate(R.layout.mycustomelayout,null);

        TextView id=view.findViewById(R.id.id_txt);
        TextView an=view.findViewById(R.id.an_txt);
        TextView name=view.findViewById(R.id.name_txt);
        TextView date=view.findViewById(R.id.date_txt);
        TextView cr=view.findViewById(R.id.cr_txt);
        TextView dr=view.findViewById(R.id.dr_txt);
        TextView total=view.findViewById(R.id.total_txt);
        members obj= arrayList.get(position);

        // id, an, credit, debit and total pass through String.valueOf, while name and date are set
        // as returned.
        id.setText(String.valueOf(obj.getId()));
        an.setText(String.valueOf(obj.getAn()));
        name.setText(obj.getName());
        date.setText(obj.getDate());
        cr.setText(String.valueOf(obj.getCredit()));
        dr.setText(String.valueOf(obj.getDebit()));
        total.setText(String.valueOf(obj.getTotal()));
        return view;
    }
}
