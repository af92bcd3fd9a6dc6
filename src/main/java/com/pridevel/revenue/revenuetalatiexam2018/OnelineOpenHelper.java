/*
 * Opens oneliner.db at version 1 through SQLiteAssetHelper, which copies the database packaged in
 * the app's assets on first open.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class OnelineOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "oneliner.db";
    private static final int DATABASE_VERSION = 1;

    public OnelineOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
