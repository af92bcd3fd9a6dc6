/*
 * Wraps one SQLite database, opened through DatabaseOpenHelper, behind a shared instance created
 * on first use. Callers get the instance and call open to obtain a writable database. They then
 * insert, update, delete or read quiz rows with the columns quote, four options, answer, userans,
 * fav and tableid, and close releases the database. Callers pass in the table names, except for
 * the two deletes, which always target the favorite table.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    /**
     * Column names shared by the writes and by getQuotes; the table must have every one of them,
     * or getColumnIndex returns -1 and the read fails.
     */
    private static final String ID = "ID";
    private static final String QUESTION = "quote";
    private static final String OPTA = "optiona";
    private static final String OPTB = "optionb";
    private static final String OPTC = "optionc";
    private static final String OPTD = "optiond";
    private static final String ANSWER = "answer";
    private static final String FAV = "fav";
    private static final String TABLEID = "tableid";
    private static final String USRANS = "userans";



    /**
     * Private constructor to aviod object creation from outside classes.
     *
     * @param context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        // The context passed by the first caller is the one kept for the helper; contexts passed
        // on later calls are ignored.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        // Must run before any other method here, since they all use database, which stays null
        // until this call.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }


    //add values in Favrate Database if user mark any question Favrate.


    public boolean addfavorite(String TABLE_NAME,String question,String opta,String optb,String optc,String optd,String answer,String userans,int fav,String tableid){
        ContentValues contentValues=new ContentValues();
        contentValues.put(QUESTION,question);
        contentValues.put(OPTA,opta);
        contentValues.put(OPTB,optb);
        contentValues.put(OPTC,optc);
        contentValues.put(OPTD,optd);
        contentValues.put(ANSWER,answer);
        contentValues.put(USRANS,userans);
        contentValues.put(FAV,fav);
        contentValues.put(TABLEID,tableid);

        // SQLiteDatabase.insert returns -1 on failure, which becomes false; any other row id means
        // success.
        long result = database.insert(TABLE_NAME,null, contentValues);
        if(result== -1){
            return false;
        }else{
            return true;
        }
    }

    public boolean updateData(String TABLE_NAME,String id,String userans) {
        ContentValues contentValues = new ContentValues();
        // ID is written back with its own value, so only userans really changes, and only in the
        // row whose ID matches.
        contentValues.put(ID, id);


        contentValues.put(USRANS, userans);


        database.update(TABLE_NAME, contentValues, "ID = ?",new String[] { id });
        // True is returned whatever update reports, even when no row matched.
        return true;
    }

    public boolean addFav(String TABLE_NAME,String id,String fav) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID, id);
        contentValues.put(FAV, fav);
        // Same pattern as updateData, but sets fav to the given string.
        database.update(TABLE_NAME, contentValues, "ID = ?",new String[] { id });
        return true;
    }

    //Delete Not favorite Question.
    public void deleteFav(String tableid){
        String Query="DELETE FROM favorite WHERE tableid = ?";
        database.execSQL(Query, new Object[] { tableid });
    }

    //Reset Quiz Data
    public void resetQuiz(String tablename){
        // Concatenating null puts the word null into the SQL, which SQLite reads as NULL, so
        // userans is cleared in every row of the table.
        String Query="UPDATE " + tablename + " SET userans = " + null;
        database.execSQL(Query);
    }

    public void deleteFavorite(String favid){
        // Removes one favorite by its ID, while deleteFav removes every favorite that shares a
        // tableid.
        String Query="DELETE FROM favorite WHERE ID = ?";
        database.execSQL(Query, new Object[] { favid });
    }
    //This method is use for add values into listview....
    public ArrayList<connectAdapter> getQuotes(String table){
        ArrayList<connectAdapter> list=new ArrayList<>();
        String sql = "SELECT * FROM " + table;
        Cursor cursor=database.rawQuery(sql,null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            connectAdapter contactListItems = new connectAdapter();
            contactListItems.setID(cursor.getString(cursor.getColumnIndex(ID)));
            contactListItems.setQuoteList(cursor.getString(cursor.getColumnIndex(QUESTION)));
            contactListItems.setOption1(cursor.getString(cursor.getColumnIndex(OPTA)));
            contactListItems.setOption2(cursor.getString(cursor.getColumnIndex(OPTB)));
            contactListItems.setOption3(cursor.getString(cursor.getColumnIndex(OPTC)));
            contactListItems.setOption4(cursor.getString(cursor.getColumnIndex(OPTD)));
            contactListItems.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
            contactListItems.setUserans(cursor.getString(cursor.getColumnIndex(USRANS)));
            contactListItems.setFav(cursor.getString(cursor.getColumnIndex(FAV)));
            list.add(contactListItems);
            cursor.moveToNext();

        }

        cursor.close();
        return list;
    }

}
