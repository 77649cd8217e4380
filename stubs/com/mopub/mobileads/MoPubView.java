// Stand-in for the MoPub ad service's banner view: no ad network is reached; once loaded it shows
// a plain placeholder banner with the word "Ad".
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(255, 236, 179));
        banner.setTextColor(Color.BLACK);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActivity(Activity activity) {
    }

    public void registerScreenStateBroadcastReceiver() {
    }

    public void unregisterScreenStateBroadcastReceiver() {
    }
}
