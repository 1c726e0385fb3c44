/*
 * Provides the report screen: on create it asks for storage permission, loads a banner ad, looks
 * up its views and attaches a handler to each button. The handlers export all database tables to a
 * spreadsheet, copy the database file to and from a dump file under the PIGMI folder of external
 * storage, or draw PDF reports with PdfDocument into that same folder. Each PDF builder reads the
 * account or date fields at click time and queries the shared database helper. All builders but
 * the commission one draw rows 20 points apart and start a new page when a row would come within
 * 40 points of the bottom. The click handlers first ask the helper whether the typed account or
 * dates have data, and call a builder only when that check does not return "0".
 */
package com.syroto.syroto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ajts.androidmads.library.SQLiteToExcel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Holds every report action in one activity; each listener is an anonymous class that reads the
 * view fields when clicked, so those fields must be assigned in onCreate before any listener is
 * attached.
 */
public class report extends AppCompatActivity {

    /**
     * Input fields: account number for the statement, one date for the day report, and from/to
     * dates shared by the range, totals, commission and ledger reports.
     */
    EditText accountNoEdit , dateEdit ,extraEdit,fromDateEdit, toDateEdit ,dateFormatEdit;
    /**
     * Assigned in onCreate and bound there, or by one of the wiring methods onCreate calls at its
     * end.
     */
    Button exportButton , backupButton, spareButton,restoreButton,changePasswordButton;
    Button pdfButton1 , pdfButton , pdfButton2,pandhButton,commissionButton,ledgerPdfButton;
    /**
     * Created in onCreate from the application context and shared by every listener and PDF
     * builder; every query in this class goes through it.
     */
    Databasehelper myDB;
    /**
     * Banner shown on this screen, loaded once in onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Built before any listener is attached, because every handler below calls into it.
        myDB = new Databasehelper(getApplicationContext());

        int writePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // The welcome toast appears only when both permissions are already granted; otherwise both
        // are requested together under request code 0, which onRequestPermissionsResult matches.
        if (writePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Welcome to Reports!!",
                    Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }

        // Starts the Mobile Ads SDK with an empty completion callback; the banner request below is
        // sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // adView5 must exist in activity_report, otherwise findViewById returns null and loadAd
        // throws.
        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Ids and field names do not match one to one: btn_importr feeds the backup button,
        // btn_leadger the commission button and btnleadger the ledger PDF, so check the id when
        // moving a handler.
        exportButton = findViewById(R.id.btn_exportr);
        backupButton=findViewById(R.id.btn_importr);
        pdfButton =findViewById(R.id.btn_pdf);
        pdfButton1 =findViewById(R.id.btn_pdf2);
        pandhButton=findViewById(R.id.btn_pandh);
        pdfButton2 =findViewById(R.id.btn_fromtopdf);
        commissionButton=findViewById(R.id.btn_leadger);
        ledgerPdfButton=findViewById(R.id.btnleadger);
        restoreButton=findViewById(R.id.btn_restore);
        changePasswordButton=findViewById(R.id.btn_reset1);

        accountNoEdit = findViewById(R.id.edT_accnorpdf);
        dateEdit = findViewById(R.id.edT_daterpdf2);
        fromDateEdit= findViewById(R.id.edt_fromdate);
        toDateEdit= findViewById(R.id.edt_todate);
        dateFormatEdit= findViewById(R.id.dtformat);

        Calendar calendar = Calendar.getInstance();
        // Fills the field with today's date in the default locale's date format; no handler in
        // this class reads it back.
        dateFormatEdit.setText(DateFormat.getDateInstance().format(calendar.getTime()));


        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is created before the export so the library has a place to write; the
                // path is built from the external storage root.
                String filepath   = Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
                File folder = new File(filepath);
                if(!folder.exists())
                    folder.mkdirs();

                // Exports every table of the helper's database file into one workbook,
                // Details.xls, in that folder, replacing any earlier one.
                SQLiteToExcel sqliteToExcel = new SQLiteToExcel(getApplicationContext(),
                        Databasehelper.DATABASE_NAME, filepath);

                sqliteToExcel.exportAllTables("Details.xls", new SQLiteToExcel.ExportListener() {
                    @Override
                    public void onStart() {}
                    @Override
                    public void onCompleted(String filePath) {

                        Toast.makeText(report.this, "Export successful!",
                                Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(Exception e) {
                        // Export errors are shown as the exception text rather than logged.
                        Toast.makeText(report.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        backupButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try
                {
                    // This toast comes on top of the one writetosd shows itself on success; on
                    // failure writetosd reports the error and returns false, so nothing more is
                    // shown here.
                    if (writetosd())
                        Toast.makeText(report.this, "BACKUP CREATED!!", Toast.LENGTH_SHORT).show();
                } catch (IOException e)
                {
                    // Reached only if an IOException escapes writetosd; it goes to the log without
                    // telling the user.
                    e.printStackTrace();
                }
            }
        });

        // These run last because each attaches a listener to a button field assigned above; called
        // earlier, they would hit null fields.
        onclickrestore();
        pdf();
        pdf1();
        pdf2();
        pandh();
        commission();
        pdfleadger();
        onclickchange();
    }

    /**
     * Wires the restore button, which copies PIGMI/dump.db from external storage over the live
     * database file, the reverse of writetosd.
     */
    public void onclickrestore()
    {
        restoreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    File sd = Environment.getExternalStorageDirectory();
                    File data = Environment.getDataDirectory();
                    // When external storage is not writable nothing happens, not even a toast.
                    if (sd.canWrite())
                    {
                        String currentDBPath = "//data//com.syroto.syroto//databases//PIGMI.DB";
                        File currentDB = new File(data, currentDBPath);
                        System.out.print(currentDB.toURI());
                        File backupDB = new File(sd, "//PIGMI//dump.db");
                        // The copy runs only when the live database file exists; it writes
                        // src.size() bytes from position 0, and try-with-resources closes both
                        // channels even when the transfer throws.
                        if ( currentDB.exists())
                        {
                            try (FileChannel src = new FileInputStream(backupDB).getChannel();
                                 FileChannel dst = new FileOutputStream(currentDB).getChannel())
                            {
                                dst.transferFrom(src, 0, src.size());
                            }
                            Toast.makeText(getBaseContext(), backupDB.toString() + " is Restored at " +
                                    currentDB.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e)
                {
                    // Any failure ends here, including a missing dump.db, which makes the input
                    // stream throw on opening; the exception text is shown to the user.
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Wires the ledger button: reads the from/to fields when clicked and builds LEADGER.pdf unless
     * the date check fails.
     */
    private void pdfleadger()
    {
        ledgerPdfButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String fromdate=fromDateEdit.getText().toString();
                String todate=toDateEdit.getText().toString();
                String result2 = myDB.datepresentdetails(fromdate);
                String result3=myDB.datepresentdetails(todate);
                // The report is skipped only when both dates give "0"; if either has data, e.g.
                // from gives "0" and to gives "2", the builder runs over the whole range. The
                // single & evaluates both sides, which are already computed strings here.
                if (result2.equals(String.valueOf(0))&result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"No Data found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createleadgerpdf();
                }
            }
        });
    }

    /**
     * Same both-dates check as the ledger button, then builds Pandhrvada.pdf with one range total
     * per account.
     */
    private void pandh()
    {
        pandhButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String fromdate=fromDateEdit.getText().toString();
                String todate=toDateEdit.getText().toString();

                String result2 = myDB.datepresentdetails(fromdate);
                String result3=myDB.datepresentdetails(todate);
                if (result2.equals(String.valueOf(0))&result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"No Data found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createpandhpdf();
                }
            }
        });
    }

    /**
     * Same both-dates check, then builds the one-page commission summary for the range.
     */
    private void commission()
    {
        commissionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String fromdate=fromDateEdit.getText().toString();
                String todate=toDateEdit.getText().toString();

                String result2 = myDB.datepresentdetails(fromdate);
                String result3=myDB.datepresentdetails(todate);
                if (result2.equals(String.valueOf(0))&result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"No Data found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createcommissionpdf();
                }
            }
        });
    }

    /**
     * getNamedetails15 returning "0" is read as an unknown account; any other value lets
     * createaccountpdf run, which reads the same field again.
     */
    public void pdf()
    {
        pdfButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String accNop = accountNoEdit.getText().toString();
                String result3 =myDB.getNamedetails15(accNop);
                if (result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"Account No not found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createaccountpdf();
                }
            }
        });
    }

    /**
     * Single-date check: datepresentdetails returning "0" stops with a toast, otherwise
     * createdatepdf builds the day report named after the typed date.
     */
    public void pdf1()
    {
        pdfButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String adate = dateEdit.getText().toString();
                String result3 =myDB.datepresentdetails(adate);
                if (result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"No Data found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createdatepdf();
                }
            }
        });
    }

    /**
     * Builds Datewise.pdf for the typed range under the same both-dates check as the other range
     * buttons.
     */
    public void pdf2()
    {
        pdfButton2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String fromdate=fromDateEdit.getText().toString();
                String todate=toDateEdit.getText().toString();

                String result2 = myDB.datepresentdetails(fromdate);
                String result3=myDB.datepresentdetails(todate);
                if (result2.equals(String.valueOf(0))&result3.equals(String.valueOf(0)))
                {
                    Toast.makeText(report.this,"No Data found." , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    createrangepdf();
                }
            }
        });
    }

    /**
     * Shows a cancelable dialog with only a title and a message; it has no buttons, so the user
     * closes it with the back key.
     */
    public void showMessage(String title, String message)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setCancelable(true);
        builder1.setTitle(title);
        builder1.setMessage(message);
        builder1.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the one sent from onCreate; only the first result, the write
        // permission, picks the toast, and length >= 1 covers the empty arrays given when the
        // request is interrupted.
        switch (requestCode) {
            case 0:
                if (grantResults.length >= 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Ready to export files now!!",
                            Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(this, "NO PERMISSION!!", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Draws an account statement: a header with name and account number, a table of the account's
     * entries with a running balance, and a closing balance from two helper totals. It writes
     * PIGMI/<account number>.pdf, replacing any earlier file of that name.
     */
    public  void  createaccountpdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        // Page is 300 by 2100; with rows 20 apart from y=65 and the 40-point bottom check, the
        // first page takes 100 rows (y 65 to 2045) and each later page, starting at y=15, takes
        // 103.
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(300, 2100, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        // The file name is the raw text of the account field, e.g. "1021" gives PIGMI/1021.pdf.
        File file = new File(filepath, accountNoEdit.getText().toString() + ".pdf");
        // Creates PIGMI even if export or backup has never run, since FileOutputStream does not
        // create missing folders.
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText("Name:", 10, 15, mypaint);
        String st1 = accountNoEdit.getText().toString();
        String pdfData = myDB.getNamedetails(st1);
        page.getCanvas().drawText(pdfData, 60, 15, mypaint);

        page.getCanvas().drawText("Acc No", 180, 15, mypaint);
        String st = accountNoEdit.getText().toString();
        page.getCanvas().drawText(st, 240, 15, mypaint);

        page.getCanvas().drawText("--------------------------------------------------------------------------------------------", 10, 25, mypaint);
        page.getCanvas().drawText("Date", 20, 40, mypaint);
        page.getCanvas().drawText("Credit(+)", 100, 40, mypaint);
        page.getCanvas().drawText("Debit(-)", 170, 40, mypaint);
        page.getCanvas().drawText("Balance", 240, 40, mypaint);
        page.getCanvas().drawText("---------------------------------------------------------------------------------------------", 10, 50, mypaint);

        StringBuffer buffer1 = new StringBuffer();
        int y = 65;
        int sum=0;
        String accno = accountNoEdit.getText().toString();
        Cursor res = myDB.gethaptadetailsp1(accno);
        // A null cursor gives zero rows, so only the headers are drawn and no BALANCE line
        // appears.
        int i = (res == null) ? 0 : res.getCount();
        for (int x = 0; x<i; x++) {
            // lines that would not fit on this page go on to a new one
            if (y + 40 > pageinfo.getPageHeight()) {
                pdfdocument.finishPage(page);
                page = pdfdocument.startPage(pageinfo);
                y = 15;
            }
            // Columns 3, 4 and 5 go under Date, Credit(+) and Debit(-); the cursor moves only
            // through moveToNext at the end of each pass, so each row is read where the previous
            // pass left it.
            page.getCanvas().drawText(res.getString(3) , 10, y, mypaint);
            page.getCanvas().drawText(res.getString(4), 110, y, mypaint);
            page.getCanvas().drawText(res.getString(5), 180, y, mypaint);

            // running balance: credit minus debit, empty cells count as zero
            String t1=res.getString(4);
            String t2=res.getString(5);
            int temp1=(t1.equals(""))?0:Integer.parseInt(t1);
            int temp2=(t2.equals(""))?0:Integer.parseInt(t2);
            // Example: rows ("500", "") then ("", "200") give sums 500 then 300; a cell must be
            // empty or a plain integer, or parseInt throws.
            sum=sum+temp1-temp2;
            page.getCanvas().drawText(Integer.toString(sum), 250, y, mypaint);
            page.getCanvas().drawText("----------------------------------------------------------------------------------------------", 10, y + 10, mypaint);
            // Rows are 20 apart and the separator sits 10 below the text, between one row and the
            // next.
            y = y + 20;
            res.moveToNext();
            page.getCanvas().drawText(String.valueOf(buffer1), 10, y, mypaint);
            // After the last row, a BALANCE line goes 20 below the next row position; its figure
            // is installmenttotaldetails minus debitdetails from the helper, worked out apart from
            // the running sum.
            if(x==i-1) {
                page.getCanvas().drawText("BALANCE", 160, y + 20, mypaint);
                int result1 = myDB.installmenttotaldetails(accno);
                int result2 = myDB.debitdetails(accno);
                int result = result1 - result2;
                page.getCanvas().drawText(Integer.toString(result), 250, y + 20, mypaint);
            }
        }
        // The last page is finished here even when no rows were drawn; PdfDocument needs every
        // started page finished before writeTo.
        pdfdocument.finishPage(page);
        // The stream is closed by try-with-resources on success or failure, and the document is
        // closed after the catch either way.
        try (FileOutputStream out = new FileOutputStream(file))
        {
            pdfdocument.writeTo(out);
            Toast.makeText(this, "PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * Lists each entry for the typed date, five cursor columns per row under AN, Name, DATE, CR
     * and DR, then a BALANCE of the date's two helper totals; the file is named after the date
     * text.
     */
    public  void  createdatepdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        // Page is 500 by 1400: 66 rows fit on the first page from y=45, and 68 on each later page
        // from y=15.
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(500, 1400, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        // Date text containing "/" becomes nested folders under PIGMI, which the mkdirs on the
        // next line creates.
        File file = new File(filepath, dateEdit.getText().toString()  + ".pdf");
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText("  AN                           Name                                                           DATE               CR          DR ", 10, 15, mypaint);
        page.getCanvas().drawText("-------------------------------------------------------------------------------------------------------------------------------------------------------------", 10, 25, mypaint);

        StringBuffer buffer1 = new StringBuffer();
        int y = 45;
        String date = dateEdit.getText().toString();
        Cursor res = myDB.datewise(date);
        // This builder has no null check on the cursor, so datewise must return one.
        int i = res.getCount();
        for (int x = 0; x < i; x++) {
            // lines that would not fit on this page go on to a new one
            if (y + 40 > pageinfo.getPageHeight()) {
                pdfdocument.finishPage(page);
                page = pdfdocument.startPage(pageinfo);
                y = 15;
            }
            page.getCanvas().drawText(res.getString(1), 10, y, mypaint);
            page.getCanvas().drawText(res.getString(2), 60, y, mypaint);
            page.getCanvas().drawText(res.getString(3), 320, y, mypaint);
            page.getCanvas().drawText(res.getString(4), 400, y, mypaint);
            page.getCanvas().drawText(res.getString(5), 450, y, mypaint);

            page.getCanvas().drawText("----------------------------------------------------------------------------------------------------------------------------------------------------------", 10, y + 10, mypaint);
            y = y + 20;
            res.moveToNext();
            page.getCanvas().drawText(String.valueOf(buffer1), 10, y, mypaint);
            // BALANCE is drawn at the row position after the last entry: installmenttotaldate
            // minus installmenttotaldated for the same date.
            if (x == i - 1) {
                page.getCanvas().drawText("BALANCE", 310, y, mypaint);
                int result1 = myDB.installmenttotaldate(date);
                int result2 = myDB.installmenttotaldated(date);
                int result = result1 - result2;
                page.getCanvas().drawText(Integer.toString(result), 400, y, mypaint);
            }
        }
        pdfdocument.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdfdocument.writeTo(out);
            Toast.makeText(this, "PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * Same layout as the day report on a 300-wide page, over datewise1's rows between the two
     * typed dates, written to the fixed name Datewise.pdf, so each run replaces the last.
     */
    public void createrangepdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        // Page height 5000 holds 247 rows from y=35 before the first page break.
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(300, 5000, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        File file = new File(filepath, "Datewise.pdf");
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText(" AN      Name                  DATE             CR        DR ", 10, 15, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 25, mypaint);

        StringBuffer buffer1 = new StringBuffer();
        int y = 35;
        String fromdate = fromDateEdit.getText().toString();
        String todate = toDateEdit.getText().toString();
        Cursor res = myDB.datewise1(fromdate ,todate);
        // A null cursor gives zero rows: headers only, and no BALANCE line.
        int i = (res == null) ? 0 : res.getCount();
        for (int x = 0; x<i; x++) {
            // lines that would not fit on this page go on to a new one
            if (y + 40 > pageinfo.getPageHeight()) {
                pdfdocument.finishPage(page);
                page = pdfdocument.startPage(pageinfo);
                y = 15;
            }
            page.getCanvas().drawText(res.getString(1) , 10, y, mypaint);
            page.getCanvas().drawText(res.getString(2), 30, y, mypaint);
            page.getCanvas().drawText(res.getString(3), 130, y, mypaint);
            page.getCanvas().drawText(res.getString(4), 210, y, mypaint);
            page.getCanvas().drawText(res.getString(5), 250, y, mypaint);
            page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, y + 10, mypaint);
            y = y + 20;
            res.moveToNext();
            page.getCanvas().drawText(String.valueOf(buffer1), 10, y, mypaint);
            // Closing figure is installmenttotaldatebet minus installmenttotaldatedbet over the
            // same range, drawn at the position after the last row.
            if(x==i-1) {
                page.getCanvas().drawText("BALANCE", 160, y, mypaint);
                int result1 = myDB.installmenttotaldatebet(fromdate,todate);
                int result2 = myDB.installmenttotaldatedbet(fromdate,todate);
                int result = result1 - result2;
                page.getCanvas().drawText(Integer.toString(result), 250, y, mypaint);
            }
        }
        pdfdocument.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            pdfdocument.writeTo(out);
            Toast.makeText(this, "PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * One line per account: columns 1 and 2 of getAllData as number and name, plus haptatotalacc
     * for that account over the typed range.
     */
    public void createpandhpdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        // Page height 2000 holds 97 drawn accounts from y=35 before a new page starts.
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(300, 2000, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        File file = new File(filepath, "Pandhrvada.pdf");
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText(" AN      Name                     TOTAL ", 10, 15, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 25, mypaint);

        int y = 35;
        String fromdate = fromDateEdit.getText().toString();
        String todate = toDateEdit.getText().toString();
        // every member, in the order they were added
        Cursor accounts = myDB.getAllData();
        while (accounts.moveToNext())
        {
            // lines that would not fit on this page go on to a new one
            if (y + 40 > pageinfo.getPageHeight()) {
                pdfdocument.finishPage(page);
                page = pdfdocument.startPage(pageinfo);
                y = 15;
            }
            String accno=accounts.getString(1);
            String name=accounts.getString(2);
            // Accounts with a null name are left out of the report.
            if(name==null)
            {
                continue;
            }
            page.getCanvas().drawText(accno, 10, y, mypaint);
            page.getCanvas().drawText(name , 30, y, mypaint);
            int res1=myDB.haptatotalacc(fromdate,todate,accno);
            System.out.println(res1);
            page.getCanvas().drawText(Integer.toString(res1), 170, y, mypaint);
            page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, y + 10, mypaint);
            y = y + 20;
        }
        // The cursor is closed once every account has been drawn.
        accounts.close();
        pdfdocument.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            pdfdocument.writeTo(out);
            Toast.makeText(this, "PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * Single-page summary for the typed range: the dates at the top, then datewise2's total and
     * the commission worked from it; it has no page breaks because only two data lines are drawn.
     */
    public void createcommissionpdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(300, 700, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        File file = new File(filepath, "Commision.pdf");
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText("TOTAL               COMMISSION ", 10, 35, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 40, mypaint);

        String frmdate = fromDateEdit.getText().toString();
        String todate  = toDateEdit.getText().toString();
        int res=myDB.datewise2(frmdate , todate);
        // The FROM/TO line at y=15 is drawn after the heading at y=35; coordinates, not draw
        // order, set the layout.
        page.getCanvas().drawText(" FROM " , 10, 15, mypaint);
        page.getCanvas().drawText(frmdate , 80, 15, mypaint);
        page.getCanvas().drawText("TO:" , 120, 15, mypaint);
        page.getCanvas().drawText(todate , 180, 15, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 25, mypaint);
        // The commission product is a double, so nothing is truncated: a total of 4000 prints 4000
        // and 100.0, and a total of 3 gives 0.075.
        page.getCanvas().drawText(String.valueOf(res), 10, 45, mypaint);
        // commission is 2.5% of the total
        page.getCanvas().drawText(String.valueOf(res*2.5/100), 110, 45, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 55, mypaint);
        pdfdocument.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            pdfdocument.writeTo(out);
            Toast.makeText(this, "PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * Ledger for the typed range: one row per datewise9 entry, with columns 1 to 3 under DATE, CR
     * and DR plus a TOTAL column, written to LEADGER.pdf.
     */
    public void createleadgerpdf()
    {
        PdfDocument pdfdocument = new PdfDocument();
        // Page height 1500 holds 72 rows from y=35 before the first page break.
        PdfDocument.PageInfo pageinfo = new PdfDocument.PageInfo.Builder(300, 1500, 1).create();
        PdfDocument.Page page = pdfdocument.startPage(pageinfo);

        String filepath = android.os.Environment.getExternalStorageDirectory().getPath() + "/PIGMI/";
        File file = new File(filepath, "LEADGER.pdf");
        file.getParentFile().mkdirs();
        Paint mypaint = new Paint();
        page.getCanvas().drawText("DATE                        CR          DR              TOTAL", 10, 15, mypaint);
        page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, 25, mypaint);

        StringBuffer buffer1 = new StringBuffer();
        int y = 35;
        String fromdate = fromDateEdit.getText().toString();
        String todate = toDateEdit.getText().toString();
        Cursor res = myDB.datewise9(fromdate, todate);
        // A null cursor only adds a toast; the header-only file is still written and the success
        // toast still follows.
        if(res == null)
        {
            Toast.makeText(this, "No DATA to make PDF Report", Toast.LENGTH_SHORT).show();
        }
        else {
            int i = res.getCount();
            for (int x = 0; x < i; x++)
            {
                // lines that would not fit on this page go on to a new one
                if (y + 40 > pageinfo.getPageHeight()) {
                    pdfdocument.finishPage(page);
                    page = pdfdocument.startPage(pageinfo);
                    y = 15;
                }
                page.getCanvas().drawText(res.getString(1), 10, y, mypaint);
                page.getCanvas().drawText(res.getString(2), 110, y, mypaint);
                page.getCanvas().drawText(res.getString(3), 160, y, mypaint);
                // TOTAL is leadgercdatebet minus leadgerddatedbet over the whole range; both are
                // queried again on every row with the same arguments, so every row shows the same
                // number.
                int result1 = myDB.leadgercdatebet(fromdate, todate);
                int result2 = myDB.leadgerddatedbet(fromdate, todate);
                int result = result1 - result2;
                page.getCanvas().drawText(Integer.toString(result), 240, y, mypaint);
                page.getCanvas().drawText("-----------------------------------------------------------------------------------------------", 10, y + 10, mypaint);
                y = y + 20;
                res.moveToNext();
            }
        }
        pdfdocument.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            pdfdocument.writeTo(out);
            Toast.makeText(this, " LEADGER PDF Generated", Toast.LENGTH_SHORT).show();
        } catch (IOException e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        pdfdocument.close();
    }

    /**
     * Copies the database file from the app's data directory to PIGMI/dump.db on external storage.
     * It returns true only after the copy finishes, and false when storage is not writable or an
     * exception is caught; a caught exception is also shown as a toast.
     */
    public boolean writetosd() throws IOException
    {
        try
        {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            if (sd.canWrite())
            {
                String currentDBPath = "//data//com.syroto.syroto//databases//PIGMI.DB";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, "//PIGMI//dump.db");
                // The folder must exist before the output stream opens, since FileOutputStream
                // does not create parents.
                backupDB.getParentFile().mkdirs();
                // Overwrites any earlier dump.db; the restore handler reads this same path, so
                // both must change together if it moves.
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(backupDB).getChannel())
                {
                    dst.transferFrom(src, 0, src.size());
                }
                Toast.makeText(getBaseContext(), backupDB.toString() +
                        "BACKUP SUCCESSFULL", Toast.LENGTH_LONG).show();
                return true;
            }
        } catch (Exception e)
        {
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Starts an activity by the implicit action ".Changepass"; an activity must declare that
     * action in its intent filter, otherwise startActivity throws ActivityNotFoundException.
     */
    public void onclickchange()
    {
        changePasswordButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(".Changepass");
                startActivity(intent);
            }
        });
    }
}
