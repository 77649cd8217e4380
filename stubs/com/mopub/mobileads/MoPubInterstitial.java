// Stand-in for the MoPub ad service's interstitial: no ad network is reached; load() makes it
// ready at once and show() puts up a plain full-screen placeholder with the word "Ad".
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubInterstitial {
    private final Activity mActivity;
    private boolean mReady;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        mActivity = activity;
    }

    public void load() {
        mReady = true;
    }

    public boolean isReady() {
        return mReady;
    }

    public void show() {
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(mActivity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.show();
        mReady = false;
    }

    public void destroy() {
        mReady = false;
    }
}
