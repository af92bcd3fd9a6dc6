package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's banner AdView: an empty view, as the real one
 * stays while no ad has filled it. No ad ever fills: loadAd() reports no fill to the listener's
 * onError.
 */
public class AdView extends LinearLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdError.reportNoFill(listener, this);
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
