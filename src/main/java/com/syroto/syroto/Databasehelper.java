/*
 * Keeps the app's SQLite database of five tables: members keyed by a unique account number, dated
 * entries holding an installment and a debit per account, a ledger of dated credits and debits,
 * and two one-column text tables. Insert methods turn their string arguments into a row and report
 * whether SQLite accepted it. Update and delete methods address a row by its autoincrement ID.
 * Read methods run one query and return either a cursor for the caller to walk or one value from
 * the first result row, such as a SUM over an account or an inclusive date range. Every method
 * opens the database through the helper, so onCreate builds all tables the first time any of them
 * runs.
 */
package com.syroto.syroto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syroto.syroto.modal.members;

import java.util.ArrayList;
import java.util.Date;

/**
 * SQLiteOpenHelper keeps the opened database, so the repeated getWritableDatabase and
 * getReadableDatabase calls in each method reuse one connection rather than opening a new one.
 */
public class Databasehelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "PIGMI.DB";//name of database---------------------------------
    public static final  String TABLE_NAME = "MEMBER_TABLE";//name of table----------------------------------
    /**
     * Primary key column names for bank_TABLE (IDB), bank1_TABLE (IDP) and leadger_TABLE (IDL);
     * their value columns are E1, PK, and DATEL, CREDITL and DEBITL.
     */
    public static final String col_b = "IDB";
    public static final String col_p = "IDP";
    public static final String col_70 = "IDL";
    /**
     * MEMBER_TABLE columns. ACCOUNTNO is UNIQUE, and it, not ID, is what the lookup methods search
     * by; HAPTA is read back by getHapta and getHaptaint.
     */
    public static final String COL_1 = "ID";
    public static final String COL_2 = "ACCOUNTNO";
    public static final String COL_3 = "NAME";
    public static final String COL_4 = "HAPTA";
    public static final String COL_5 = "MOBILE";
    public static final String COL_61 = "PK";
    public static final String COL_51 = "E1";
    public static final String COL_71 = "DATEL";
    public static final String COL_72 = "CREDITL";
    public static final String COL_73 = "DEBITL";


    public static final  String TABLE_ALL = "ALL_TABLE";       //name of table_all----------------------------------
    /**
     * ALL_TABLE columns, one row per entry. ACCOUNTNO1 ties an entry to a member's ACCOUNTNO by
     * value only, with no foreign key, so deleting a member leaves its entries in place; TOTAL
     * holds the balance the editing screen computes for the entry.
     */
    public static final String COL_21 = "ID1";
    public static final String COL_22 = "ACCOUNTNO1";
    public static final String COL_23 = "NAME1";
    public static final String COL_24 = "DATE1";
    public static final String COL_25 = "HAPTA1";
    public static final String COL_26 = "DEBIT";
    public static final String COL_27 = "TOTAL";
    //--------------------------------TABLE_NAMECREAT------------------------------------------------------
    public static final  String TABLE_NAMECREAT = "create table MEMBER_TABLE ( ID INTEGER PRIMARY KEY AUTOINCREMENT,ACCOUNTNO INTEGER UNIQUE,NAME TEXT,HAPTA INTEGER,MOBILE TEXT)";
    /**
     * HAPTA1 and DEBIT are declared TEXT yet summed by the methods below; SQLite's SUM reads text
     * that looks like a number as that number.
     */
    public static final  String TABLE_ALLCREAT = "create table ALL_TABLE ( ID1 INTEGER PRIMARY KEY AUTOINCREMENT,ACCOUNTNO1 INTEGER ,NAME1 TEXT,DATE1 INTEGER,HAPTA1 TEXT,DEBIT TEXT,TOTAL INTEGER)";
    /**
     * bank_TABLE and bank1_TABLE each hold one text column; the code below tests whether they have
     * any rows and looks up a row's ID by its text.
     */
    public static final  String TABLE_BANKCREAT = "create table bank_TABLE(IDB INTEGER PRIMARY KEY AUTOINCREMENT,E1 TEXT)";
    /**
     * DATEL is TEXT, so the ledger range queries compare dates as text, character by character.
     */
    public static final  String TABLE_LEADGERCREAT = "create table leadger_TABLE(IDL INTEGER PRIMARY KEY AUTOINCREMENT,DATEL TEXT,CREDITL INTEGER,DEBITL INTEGER)";
    public static final  String TABLE_BANK1CREAT = "create table bank1_TABLE(IDP INTEGER PRIMARY KEY AUTOINCREMENT,PK TEXT)";
    /**
     * Names of the three small tables; MEMBER_TABLE and ALL_TABLE are named above.
     */
    public static final  String TABLE_bank1 = "bank1_TABLE";
    public static final  String TABLE_bank = "bank_TABLE";
    public static final  String TABLE_leadger = "leadger_TABLE";

    public Databasehelper(Context context){
        // Version 1 with no cursor factory; raising the number makes the helper call onUpgrade,
        // which wipes every table.
        super(context,DATABASE_NAME,null,1);
    }//constructor of databasehelper
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database is first created, i.e. the first time a getReadableDatabase or
        // getWritableDatabase call opens a new file; no table refers to another, so the order of
        // the five statements does not matter.
        db.execSQL(TABLE_NAMECREAT);//creating table
        db.execSQL(TABLE_ALLCREAT);
        db.execSQL(TABLE_BANKCREAT);
        db.execSQL(TABLE_BANK1CREAT);
        db.execSQL(TABLE_LEADGERCREAT);
    }

    //method to remove pre-created table on onCreate method
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Every table is dropped and created again empty, so all stored members, entries and ledger
        // rows are lost when the version number rises.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_bank);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_bank1);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_leadger);
        // onCreate runs plain CREATE TABLE statements, which fail on a table that still exists, so
        // every drop has to come before it.
        onCreate(db);
    }


    /**
     * Every member row, with the columns in CREATE order from ID to MOBILE; the open cursor is
     * handed to the caller, who closes it.
     */
    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME,null);
        return res;

    }
    /**
     * Every ledger row, with the columns IDL, DATEL, CREDITL, DEBITL; the caller closes the
     * cursor.
     */
    public Cursor getAllDatale(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_leadger,null);
        return res;

    }
    //------------------------------------SETTING HAPTA  WITH INPUTS-------------------------------------
    public boolean Hapta(String ac,String name,String date,String hapta,String debit,String total ){
        // Adds one ALL_TABLE entry. ID1 is left out, so SQLite assigns the next one. ACCOUNTNO1,
        // DATE1 and TOTAL have INTEGER affinity, so numeric-looking text passed for them is stored
        // as a number. Returns false only when insert reports -1, its failure value.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_22,ac);
        contentValues.put(COL_23,name);
        contentValues.put(COL_24,date);
        contentValues.put(COL_25,hapta);
        contentValues.put(COL_26,debit);
        contentValues.put(COL_27,total);
        long result = db.insert(TABLE_ALL, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Adds a ledger row of date, credit and debit, with IDL assigned by SQLite; false when insert
     * fails.
     */
    public boolean leadgerinsert(String dl,String cl,String dbl){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_71,dl);
        contentValues.put(COL_72,cl);
        contentValues.put(COL_73,dbl);
        long result = db.insert(TABLE_leadger, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Adds a row holding e1 to bank_TABLE. Repeated calls add more rows rather than replacing the
     * first one, so ispasswordset stays true after the first success.
     */
    public boolean BANKINSERT(String e1){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_51,e1);
        long result = db.insert(TABLE_bank, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Same for bank1_TABLE; getgroupname reads only the row with IDP 1, which on a fresh table is
     * the first row this method adds.
     */
    public boolean BANKINSERT1(String e2){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_61,e2);
        long result = db.insert(TABLE_bank1, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    //---------------------------------INSERTING DATA WITH INPUTS---------------------------------------
    public boolean insertData(String ac,String name,String hapta,String mobile   ){
        // Adds a member. ACCOUNTNO is UNIQUE, so a second member with the same account number
        // makes insert return -1 and this method return false, leaving the first row unchanged.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_2,ac);
        contentValues.put(COL_3,name);
        contentValues.put(COL_4,hapta);
        contentValues.put(COL_5,mobile);
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    //---------------------------------INSTALLMENT TOTAL------------------------------------------------------
    public int installmenttotal(){
        // HAPTA1 summed over every entry; SUM gives one result row even when the table is empty,
        // holding NULL there.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL,null);
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    //---------------------------COLLECTION DATE WISE------------------------------------------------------------------
    public int installmenttotaldate(String date ){
        // Same sum, limited to entries whose DATE1 equals date; the value is bound as a parameter,
        // not spliced into the SQL text.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL+" WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * Like installmenttotaldate, except the Date is first turned into text by String.valueOf, i.e.
     * Date.toString, and that text is what DATE1 must equal.
     */
    public int totaldate(Date date ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL+" WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }

    /**
     * Both bounds are inclusive: an entry dated exactly date1 or date2 is counted. When date1
     * sorts after date2, no row matches.
     */
    public int installmenttotaldatebet(String date1,String date2 ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL+" WHERE "+"DATE1>=?"+" AND "+"DATE1<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * Ledger credits summed over the same kind of inclusive range, compared against DATEL as text.
     */
    public int leadgercdatebet(String date1,String date2 ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(CREDITL) FROM " + TABLE_leadger+" WHERE "+"DATEL>=?"+" AND "+"DATEL<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }

    //------------------------------------------DEBIT DATE WISE---------------------------------------------------------------
    public int installmenttotaldated(String date ){
        // DEBIT sums mirror the HAPTA1 sums above: one date here, a Date next, then an inclusive
        // range.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL+" WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * The Date is turned into text by String.valueOf before matching, as in totaldate.
     */
    public int totaldated(Date date ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL+" WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }

    /**
     * DEBIT over the inclusive DATE1 range, the counterpart of installmenttotaldatebet.
     */
    public int installmenttotaldatedbet(String date1,String date2 ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL+" WHERE "+"DATE1>=?"+" AND "+"DATE1<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * DEBITL summed over the same inclusive DATEL range that leadgercdatebet uses for credits.
     */
    public int leadgerddatedbet(String date1,String date2 ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBITL) FROM " + TABLE_leadger+" WHERE "+"DATEL>=?"+" AND "+"DATEL<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }

    //-----------------------------------NAME OF CUSTOMER-------------------------------------------------------
    public String getNamedetails(String accno) { //account number search
        // Name of the member with this account number, or null when there is none; ACCOUNTNO is
        // UNIQUE, so at most one row matches.
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT NAME FROM " + TABLE_NAME +" WHERE "+"ACCOUNTNO=?",new String[]{String.valueOf(accno)});
        if(cursor.moveToFirst()) {
            return cursor.getString(0);//name return
        }
        return null;

    }
    /**
     * Same lookup, but a missing member yields the text "0" rather than null.
     */
    public String getNamedetails15(String accno) { //account number search
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT NAME FROM " + TABLE_NAME +" WHERE "+"ACCOUNTNO=?",new String[]{String.valueOf(accno)});
        if(cursor.moveToFirst()) {
            return cursor.getString(0);//name return
        }
        return String.valueOf(0);

    }
    /**
     * NAME1 of the first entry the query returns for this date, or the text "0" when the date has
     * no entry.
     */
    public String datepresentdetails(String date) { //date search
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT NAME1 FROM " + TABLE_ALL +" WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if(cursor.moveToFirst()) {
            return cursor.getString(0);//name return
        }
        return String.valueOf(0);

    }


    //-------------------------------DETAILS OF ELEMENT----------------------------------------------------
    public int installmenttotaldetails(String accno ){
        // Total paid in by one account: HAPTA1 summed over all of its entries.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL+" WHERE "+"ACCOUNTNO1=?",new String[]{String.valueOf(accno)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * Total taken out by one account: DEBIT summed over all of its entries. Editamt takes the
     * difference of the ID-excluding variants below as a balance.
     */
    public int debitdetails(String accno ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL+" WHERE "+"ACCOUNTNO1=?",new String[]{String.valueOf(accno)});
        if (cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    // The same two sums without the entry whose ID1 is given, for recomputing that entry's total.
    public int installmenttotaldetails(String accno,String id ){
        // try-with-resources closes the cursor on the early return as well.
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM " + TABLE_ALL+" WHERE "+"ACCOUNTNO1=? AND ID1<>?",new String[]{accno,id})) {
            if (cursor.moveToFirst())
            { return cursor.getInt(0);}
        }
        return 0;
    }
    /**
     * With an id that matches no entry, ID1<>? keeps every entry, so the result equals
     * debitdetails(accno).
     */
    public int debitdetails(String accno,String id ){
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL+" WHERE "+"ACCOUNTNO1=? AND ID1<>?",new String[]{accno,id})) {
            if (cursor.moveToFirst())
            { return cursor.getInt(0);}
        }
        return 0;
    }

    //---------------------------------DUE AMOUNT---------------------------------------------------------------------
    public String getHapta(String accno) {
        // Member's HAPTA as text, or null when no member has this account number.
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT HAPTA FROM " + TABLE_NAME +" WHERE "+"ACCOUNTNO=?",new String[]{String.valueOf(accno)});
        if(cursor.moveToFirst()) {
                return cursor.getString(0);//hapta return for installment
        }
        return null;
    }
    /**
     * Same value as an int, 0 when no member matches, so a stored HAPTA of 0 and a missing member
     * give the same result.
     */
    public int getHaptaint(String accno) {
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT HAPTA FROM " + TABLE_NAME +" WHERE "+"ACCOUNTNO=?",new String[]{String.valueOf(accno)});
        if(cursor.moveToFirst()) {
            return cursor.getInt(0);//hapta return for installment
        }
        return 0;
    }
    /**
     * Member's MOBILE, or null when the account number is unknown.
     */
    public  String getMobile(String accno) { //account number search
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT MOBILE FROM " + TABLE_NAME +" WHERE "+"ACCOUNTNO=?",new String[]{String.valueOf(accno)});
        if(cursor.moveToFirst()) {
            return cursor.getString(0);//mobile number return
        }
        return null;
     }

    //---------------------------------------HAPTA DETAILS-----------------------------------------------------------
    public Cursor gethaptadetails(){
        // Every entry, unfiltered; the caller closes the cursor.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_ALL,null);
        return res;
    }
    /**
     * Walks the cursor from its last row back to its first, so the list is in the reverse of the
     * query's row order. An empty table skips the loop and returns an empty list.
     */
    public ArrayList<members> getalldatalist(){
        ArrayList<members> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_ALL,null);
        if (cursor.moveToLast()) {
            do {
                // Indexes follow ALL_TABLE's CREATE order: 0 ID1, 1 ACCOUNTNO1, 2 NAME1, 3 DATE1,
                // 4 HAPTA1, 5 DEBIT, 6 TOTAL.
                int id = cursor.getInt(0);
                int ac = cursor.getInt(1);
                String name = cursor.getString(2);
                String date = cursor.getString(3);
                int hapta = cursor.getInt(4);

                int debit = cursor.getInt(5);
                int total = cursor.getInt(6);

                // The constructor takes the values in a different order from the columns: id,
                // hapta, debit, total, ac, name, date.
                list.add(new members(id,hapta,debit,total,ac,name,date));
            } while (cursor.moveToPrevious());
        }
        // The values are already copied into the list, so the cursor can be closed before
        // returning.
        cursor.close();
        return list;
    }



    //          ---------DETAILS OF HAPTA-------------------------------------------------------------------------------
    public Cursor gethaptadetailsp(String accno){
        // Entries of one account. The returned cursor already stands on its first row, so a caller
        // that calls moveToNext before reading skips that row. With no entries, the cursor is
        // closed and null is returned.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM" +" "+TABLE_ALL+" "+"WHERE "+"ACCOUNTNO1=?",new String[]{String.valueOf(accno)});
       if(res.moveToNext()){
            return res;
        }
        res.close();
        return null;
    }
    /**
     * Same contract for one date: a cursor standing on its first row, or null.
     */
    public Cursor datewise(String date){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM" +" "+TABLE_ALL+" "+"WHERE "+"DATE1=?",new String[]{String.valueOf(date)});
        if(res.moveToNext()){
            return res;
        }
        res.close();
        return null;
    }
    /**
     * Entries in the inclusive date range, with the same contract.
     */
    public Cursor datewise1(String date1,String date2){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM" +" "+TABLE_ALL+" "+"WHERE "+"DATE1>=?"+" AND"+" "+"DATE1<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if(res.moveToNext()){
            return res;
        }
        res.close();
        return null;
    }
    /**
     * Ledger rows in the inclusive DATEL range, with the same contract.
     */
    public Cursor datewise9(String date1,String date2){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM" +" "+TABLE_leadger+" "+"WHERE "+"DATEL>=?"+" AND"+" "+"DATEL<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if(res.moveToNext()){
            return res;
        }
        res.close();
        return null;
    }

    /**
     * Same sum as installmenttotaldatebet over the same range.
     */
    public int datewise2(String date1,String date2 ){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM" +" "+TABLE_ALL+" "+"WHERE "+"DATE1>=?"+" AND "+"DATE1<=?",new String[]{String.valueOf(date1),String.valueOf(date2)});
        if(cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * HAPTA1 sum for one account within the inclusive range; the parameters bind in order: date1,
     * date2, accno.
     */
    public int haptatotalacc(String date1,String date2,String accno ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(HAPTA1) FROM" +" "+TABLE_ALL+" "+"WHERE "+"DATE1>=?"+" AND "+"DATE1<=?"+" AND"+" "+"ACCOUNTNO1=?",new String[]{String.valueOf(date1),String.valueOf(date2),String.valueOf(accno)});
        if(cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * DEBIT counterpart of haptatotalacc, with the same bindings.
     */
    public int debittotalacc(String date1,String date2,String accno ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM" +" "+TABLE_ALL+" "+"WHERE "+"DATE1>=?"+" AND "+"DATE1<=?"+" AND"+" "+"ACCOUNTNO1=?",new String[]{String.valueOf(date1),String.valueOf(date2),String.valueOf(accno)});
        if(cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }
    /**
     * Same query and contract as gethaptadetailsp.
     */
    public Cursor gethaptadetailsp1(String accno){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM" +" "+TABLE_ALL+" "+"WHERE "+"ACCOUNTNO1=?",new String[]{String.valueOf(accno)});
        if(res.moveToNext()){
            return res;
        }
        res.close();
        return null;
    }
//-------------------------------------SUBTRACTING WITHDRAL------------------------------------------
    public int installmenttotald(){
        // DEBIT summed over every entry, the counterpart of installmenttotal.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(DEBIT) FROM " + TABLE_ALL,null);
        if(cursor.moveToFirst())
        { return cursor.getInt(0);}
        return 0;
    }


    //-------------------------UPDATE FROM THE DATA BASE-------------------------------------------
    public boolean updateMember(String id,String updateaccno,String updatename,String updatehapta,String updatemobile){
        // All five columns are overwritten, so a caller passes the current values for the fields
        // it means to keep.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_1,id);
        contentValues.put(COL_2,updateaccno);
        contentValues.put(COL_3,updatename);
        contentValues.put(COL_4,updatehapta);
        contentValues.put(COL_5,updatemobile);
        // ID is written back with its own value. Returns false when no row changed: no member
        // has this ID, or another member already has this account number.
        return db.updateWithOnConflict(TABLE_NAME,contentValues,"ID = ?",new String[] { id },SQLiteDatabase.CONFLICT_IGNORE) > 0;
    }
    /**
     * Overwrites all seven columns of the entry whose ID1 is updateid, writing ID1 back with that
     * same value.
     */
    public boolean updatehapta(String updateid,String updateaccno,String updatename,String updatedate,String updatehapta,String updatedebit,String updatetotal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(COL_21,updateid);
        contentValues.put(COL_22,updateaccno);
        contentValues.put(COL_23,updatename);
        contentValues.put(COL_24,updatedate);
        contentValues.put(COL_25,updatehapta);
        contentValues.put(COL_26,updatedebit);
        contentValues.put(COL_27,updatetotal);
        // Returns false when no row has this ID1.
        return db.update(TABLE_ALL,contentValues,"ID1 = ?",new String[] { updateid }) > 0;
    }
    /**
     * Sets E1 of the bank_TABLE row with this IDB. The row count from update is not checked, so
     * the method returns true even when no row has that IDB.
     */
    public boolean updateBANKINSERT(String updateid,String value){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put(col_b,updateid);
        contentValues.put(COL_51,value);
        db.update(TABLE_bank,contentValues,"IDB = ?",new String[] { updateid });
        return true;
    }



    /**
     * Returns the number of members removed, 1 or 0 since ID is the primary key; their ALL_TABLE
     * entries remain.
     */
    public Integer deletedata(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME,"ID = ?",new String[] {id});
    }
    /**
     * Removes one entry by ID1; returns 0 when the id matches none.
     */
    public Integer deletehaptadata(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_ALL,"ID1 = ?",new String[] {id});
    }
    //------------PASSWORD-----------------------------------------------------------
    public boolean ispasswordset(){
        // True once bank_TABLE holds at least one row; every row is fetched only to count them.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_bank,null);
        int count = res.getCount();
        res.close();
        if(count==0){
            return false;
        }
        return true;
    }
    /**
     * Same test on bank1_TABLE.
     */
    public boolean isgroupnameset(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_bank1,null);
        int count = res.getCount();
        res.close();
        if(count==0){
            return false;
        }
        return true;
    }
    /**
     * When several rows hold the same E1, the IDB of the first row the query returns is used.
     */
    public String searchpassword(String password){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT IDB FROM " + TABLE_bank +" WHERE "+"E1=?",new String[]{String.valueOf(password)});
        // Returns the matching IDB, or an empty string when no row matches.
        String data = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return data;
    }

    //-----------------------------------ID OF PASSWORD-------------------------------------------------------
    public String getpasswordid(String password) { //password search
        // Same query and results as searchpassword.
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor= db.rawQuery("SELECT IDB FROM " + TABLE_bank +" WHERE "+"E1=?",new String[]{String.valueOf(password)});
        if(cursor.moveToFirst()) {
            String data = cursor.getString(0);
            return data;//id return
        }
        return "";

    }
    /**
     * Reads only the row with IDP 1. Rows added later by BANKINSERT1 are never returned here, and
     * if that row is gone the result is empty text.
     */
    public String getgroupname() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT PK FROM " + TABLE_bank1+ " WHERE " + "IDP=" + "1", null);
        if (cursor.moveToFirst()) {
            String data = cursor.getString(0);
            return data;//first stored value return
        }
        return "";
    }
    /**
     * IDP of a row whose PK equals name. AUTOINCREMENT ids start at 1, so 0 means no match.
     */
    public  int getid(String name){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT IDP FROM "+TABLE_bank1+" WHERE "+"PK=?",new String[]{String.valueOf(name)});
        if(cursor.moveToFirst()) {
            int data = cursor.getInt(0);
            return data;//id return
        }
        return 0;

    }
}
