package com.dorrevel.android.advertising;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * Keeps one interstitial ad loaded for the screen that made it, shows it at a search and loads
 * the next.
 */
public class AdController {
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

    private Activity activity;
    private MoPubInterstitial interstitial;

    public AdController(Activity activity) {
        this.activity = activity;
        loadNext();
    }

    public void onSearchStarted() {
        showAd();
    }

    /**
     * Shows the interstitial only if one has loaded; either way the next one starts loading.
     */
    public void showAd() {
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        }
        loadNext();
    }

    public void stop() {
        destroy();
    }

    public void destroy() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }

    private void loadNext() {
        destroy();
        interstitial = new MoPubInterstitial(activity, INTERSTITIAL_AD_UNIT_ID);
        interstitial.load();
    }
}
