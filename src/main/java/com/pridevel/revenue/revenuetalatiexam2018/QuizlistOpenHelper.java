/*
 * Opens quizlist.db at version 1 through SQLiteAssetHelper, which copies the database packaged in
 * the app's assets on first open; QuizlistAccess reads and updates it.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class QuizlistOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "quizlist.db";
    private static final int DATABASE_VERSION = 1;

    public QuizlistOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
