package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad: an ad service can't be had here, and no
 * ad ever fills.
 */
public interface Ad {

    void loadAd();

    void destroy();
}
