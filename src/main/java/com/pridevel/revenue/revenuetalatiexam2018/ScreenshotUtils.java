package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view into a bitmap and stores it as a JPEG in the app's own screenshot folder.
 */
public class ScreenshotUtils {

    public static Bitmap getScreenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The app's screenshot folder on its external files storage, created if absent.
     */
    public static File getMainDirectoryName(Context context) {
        File mainDir = new File(context.getExternalFilesDir(null), "Screenshots");
        if (!mainDir.exists()) {
            mainDir.mkdirs();
        }
        return mainDir;
    }

    public static File store(Bitmap bm, String fileName, File saveFilePath) throws IOException {
        File file = new File(saveFilePath, fileName);
        FileOutputStream fout = new FileOutputStream(file);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fout);
        } finally {
            fout.close();
        }
        return file;
    }
}
