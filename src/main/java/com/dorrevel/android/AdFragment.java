package com.dorrevel.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

/**
 * The ad view is static and outlives any one fragment, so it is made on the application context
 * and every reference to an activity it receives must be cleared again in onPause().
 */
public class AdFragment extends Fragment {
    // Shared across fragment instances so the ad is only created and loaded once
    private static MoPubView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        // Only the first fragment to build its view creates and loads the ad. Later instances
        // reuse that view instead of requesting a new ad.
        if (adView == null) {
            adView = new MoPubView(getActivity().getApplicationContext());
            adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
            adView.loadAd();
        }
        return view;
    }

    // Attaches the shared ad view to this fragment's layout
    @Override
    public void onResume() {
        super.onResume();
        adView.setActivity(getActivity());
        adView.registerScreenStateBroadcastReceiver();
        if (adView.getParent() != null)
            ((FrameLayout)getView()).removeView(adView);
        ((FrameLayout)getView()).addView(adView);
    }

    // Detaches the shared ad view from this fragment's layout
    @Override
    public void onPause() {
        ((FrameLayout)getView()).removeView(adView);
        adView.unregisterScreenStateBroadcastReceiver();
        // onResume() sets the activity on the shared view, and this clears it so the static field does
        // not keep this activity after detach.
        adView.setActivity(null);
        super.onPause();
    }
}
