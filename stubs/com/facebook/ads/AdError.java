package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK's AdError; the only error given is "no fill".
 */
public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    /** Tells the listener, later on the main thread as the real SDK does, that no ad filled. */
    static void reportNoFill(final AdListener listener, final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
