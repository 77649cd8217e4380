package com.dorrevel.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevel.android.data.FetchSummoner;
import com.dorrevel.android.data.FetchSummonerListener;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.GenericFragmentDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.StandInServers;

/** Drives the app as a user would: the stand-in servers up, the main looper idled until done. */
final class AppTestSupport {

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static GenericFragmentDialog dialog(AppCompatActivity activity, String tag) {
        return (GenericFragmentDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void tapDialogButton(AppCompatActivity activity, String tag, int buttonId) {
        GenericFragmentDialog dialog = dialog(activity, tag);
        assertNotNull("no dialog " + tag, dialog);
        dialog.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Launches the title screen as a new user: the version check, OK on the update, the load. */
    static TitleActivity startTitle() throws Exception {
        StandInServers.start();
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        waitUntil(() -> dialog(activity, "update_required_dialog_tag") != null);
        tapDialogButton(activity, "update_required_dialog_tag", R.id.btn_positive);
        waitUntil(() -> app(activity).getDataDragon().isLoaded() && dialog(activity, "update_progress_dialog_tag") == null);
        return activity;
    }

    /** Looks a summoner up through the app's own fetch. */
    static SummonerInfo fetchSummoner(String region, String name) {
        final SummonerInfo[] found = new SummonerInfo[1];
        final boolean[] done = new boolean[1];
        new FetchSummoner(RuntimeEnvironment.getApplication(), new FetchSummonerListener() {
            @Override
            public void onSummonerFetched(SummonerInfo summonerInfo) {
                found[0] = summonerInfo;
                done[0] = true;
            }
        }, region, name).execute();
        waitUntil(() -> done[0]);
        return found[0];
    }

    private static ActivityController<SummonerActivity> shownSummoner;

    /**
     * Opens the summoner screen as the search does, once the data is loaded; a summoner screen
     * opened before is paused first, as it would be on the device.
     */
    static SummonerActivity openSummoner(String region, String name) throws Exception {
        if (shownSummoner == null) startTitle();
        closeSummoner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummonerActivity.class)
                .putExtra("summoner_info_argument", fetchSummoner(region, name));
        shownSummoner = Robolectric.buildActivity(SummonerActivity.class, intent).setup();
        return shownSummoner.get();
    }

    /** Closes the summoner screen that openSummoner opened, if any. */
    static void closeSummoner() {
        if (shownSummoner != null) shownSummoner.pause().stop().destroy();
        shownSummoner = null;
    }

    static DorreVelApplication app(AppCompatActivity activity) {
        return (DorreVelApplication) activity.getApplication();
    }

    /** True when the interstitial's placeholder, a dialog showing only "Ad", has been shown. */
    static boolean interstitialShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof TextView && ((TextView) content).getText().toString().equals("Ad")) return true;
        }
        return false;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
