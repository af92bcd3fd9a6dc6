/*
 * Reads question-and-answer rows from the oneliner database into OnelineConnect objects. One
 * shared instance wraps an OnelineOpenHelper. open must run before getOnelinelist, since the query
 * uses the handle that open stores, and close releases it.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class OnelineAccess {

    private static OnelineAccess instance;
    private SQLiteOpenHelper onelineopenHelper;
    private SQLiteDatabase onelinedb;

    private static final String ID = "ID";
    private static final String QUESTION = "question";
    private static final String ANSWER = "answer";


    private OnelineAccess(Context context) {
        this.onelineopenHelper = new OnelineOpenHelper(context);
    }

    /**
     * The context from the first call builds the helper; later calls return that instance and
     * ignore their context.
     */
    public static OnelineAccess getInstance(Context context) {
        if (instance == null) {
            instance = new OnelineAccess(context);
        }
        return instance;
    }

    public void open() {
        this.onelinedb = onelineopenHelper.getWritableDatabase();
    }

    public void close() {
        if (onelinedb != null) {
            this.onelinedb.close();
        }
    }

    public ArrayList<OnelineConnect> getOnelinelist(String onelinetable) {
        ArrayList<OnelineConnect> list = new ArrayList<>();
        // The table name goes into the SQL unchanged. The table must have ID, question and answer
        // columns, because getColumnIndex returns -1 for a missing column.
        String sql = "SELECT * FROM " + onelinetable;
        Cursor cursor = onelinedb.rawQuery(sql, null);
        // On an empty table the cursor already counts as after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            OnelineConnect oneListItems = new OnelineConnect();
            oneListItems.setID(cursor.getString(cursor.getColumnIndex(ID)));
            oneListItems.setQuestion(cursor.getString(cursor.getColumnIndex(QUESTION)));
            oneListItems.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
            list.add(oneListItems);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
