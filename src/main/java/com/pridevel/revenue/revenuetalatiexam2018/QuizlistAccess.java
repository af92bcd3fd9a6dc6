/*
 * Reads and updates the quiz list stored in the quizlist database. One shared instance wraps a
 * QuizlistOpenHelper. open must run before any other method, because each one uses the handle that
 * open stores. Rows are picked by their tablename column: addscore writes a score and pass value,
 * resetQuizlist sets both to 0, and getQuizlist reads every row into quizlistConnect objects.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QuizlistAccess {

    private static QuizlistAccess instance;
    private SQLiteOpenHelper quizopenHelper;
    private SQLiteDatabase database;

    private static final String ID = "ID";
    private static final String RESULT = "result";
    private static final String PASS = "quizpass";


    private QuizlistAccess(Context context) {
        this.quizopenHelper = new QuizlistOpenHelper(context);
    }

    /**
     * The context from the first call builds the helper; later calls return that instance and
     * ignore their context.
     */
    public static QuizlistAccess getInstance(Context context) {
        if (instance == null) {
            instance = new QuizlistAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = quizopenHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    public void resetQuizlist(String tablename,String Updtable) {
        ContentValues values = new ContentValues();
        values.put(PASS,0);
        values.put(RESULT,0);
        // With Updtable "q1", every row whose tablename column is q1 gets result 0 and quizpass 0;
        // if no row matches, nothing is updated.
        database.update(tablename, values, "tablename" + " = ?", new String[] {Updtable});
    }

    public boolean addscore(String TABLE_NAME,String tablekey,String score,String pass) {

        ContentValues values = new ContentValues();
        values.put(RESULT,score);
        values.put(PASS,pass);
        // The count of updated rows is not checked, so true is returned even when no row matches
        // tablekey.
        database.update(TABLE_NAME, values, "tablename" + " = ?", new String[] {tablekey});
        return true;
    }


    public ArrayList<quizlistConnect> getQuizlist(String quiztable) {
        ArrayList<quizlistConnect> list = new ArrayList<>();
        // The table must hold all seven columns read below, since getColumnIndex returns -1 for a
        // missing one. An empty table gives an empty list, because the loop is skipped.
        String sql = "SELECT * FROM " + quiztable;
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            quizlistConnect quizListItems = new quizlistConnect();
            quizListItems.setID(cursor.getString(cursor.getColumnIndex(ID)));
            quizListItems.setName(cursor.getString(cursor.getColumnIndex("name")));
            quizListItems.setQuizpass(cursor.getString(cursor.getColumnIndex("quizpass")));
            quizListItems.setTotque(cursor.getString(cursor.getColumnIndex("totque")));
            quizListItems.setTablename(cursor.getString(cursor.getColumnIndex("tablename")));
            quizListItems.setResult(cursor.getString(cursor.getColumnIndex("result")));
            quizListItems.setQuizcat(cursor.getString(cursor.getColumnIndex("quizcat")));

            list.add(quizListItems);

            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
