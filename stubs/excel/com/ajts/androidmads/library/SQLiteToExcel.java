/*
 * Stand-in for the SQLiteToExcel library (not served by any registry here), written from the app's
 * calls: it writes every table of the app's database into one .xls workbook through Apache POI.
 */
package com.ajts.androidmads.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SQLiteToExcel {
    private final File database;
    private final String exportPath;

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }

    public SQLiteToExcel(Context context, String databaseName, String exportPath) {
        this.database = context.getDatabasePath(databaseName);
        this.exportPath = exportPath;
    }

    /** Writes each table but android_metadata and sqlite_sequence to its own sheet: column names, then rows. */
    public void exportAllTables(String fileName, ExportListener listener) {
        // All of the work runs on the calling thread, and the listener is called before this
        // method returns. A null listener throws here. The library instead exports on a background
        // thread, posts the callbacks through a main-thread Handler and skips a null listener.
        listener.onStart();
        File file = new File(exportPath, fileName);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             HSSFWorkbook workbook = new HSSFWorkbook();
             Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                     new String[]{"table", "android_metadata", "sqlite_sequence"})) {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                Sheet sheet = workbook.createSheet(table);
                try (Cursor rows = db.query("\"" + table + "\"", null, null, null, null, null, null)) {
                    Row header = sheet.createRow(0);
                    for (int c = 0; c < rows.getColumnCount(); c++) {
                        header.createCell(c).setCellValue(rows.getColumnName(c));
                    }
                    while (rows.moveToNext()) {
                        Row row = sheet.createRow(rows.getPosition() + 1);
                        for (int c = 0; c < rows.getColumnCount(); c++) {
                            row.createCell(c).setCellValue(rows.getString(c));
                        }
                    }
                }
            }
            try (OutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(file.getPath());
    }
}
