/*
 * Builds a dialog titled for adding an amount, using the layout_amount view, with cancel and OK
 * buttons whose handlers are empty, so either button only dismisses the dialog. Nothing typed into
 * the inflated view is read or saved.
 */
package com.syroto.syroto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class layout extends AppCompatDialogFragment {
    EditText  editaccno,editname,editdate;

    TextView mobile;
    EditText edithapta;
    Button saveath;
    Databasehelper myDB;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The root is null because AlertDialog supplies the container, so any layout parameters on
        // the root element of layout_amount are not applied.
        View view =inflater.inflate(R.layout.layout_amount,null);
        builder.setView(view)
                .setTitle("ADD AMOUNT")
                .setNegativeButton("cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
  // create() builds the dialog without showing it; the dialog fragment shows it when the fragment
  // itself is shown.
  return builder.create();
    }
}
