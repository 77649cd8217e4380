/*
 * Covers what TitleActivity does when it starts: check the data version, offer and run the update,
 * load the data, and warn when the version check or the update fails. dataOnDisk runs RemoteUpdate
 * directly and waits on its listener, so a test can begin with data already saved.
 * staticDataHostUnreachable points plain HTTP at a closed local port so that the version check
 * fails. reachServersAgain clears those properties and resets the default locale after each test.
 * Starts after the first are built with Robolectric directly, so each test can wait for the dialog
 * or load state it expects.
 */
package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.app;
import static com.dorrevel.android.AppTestSupport.dialog;
import static com.dorrevel.android.AppTestSupport.startTitle;
import static com.dorrevel.android.AppTestSupport.tapDialogButton;
import static com.dorrevel.android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.dorrevel.android.data.DataDragon;
import com.dorrevel.android.data.RemoteUpdate;
import com.dorrevel.android.data.RemoteUpdateListener;
import com.dorrevel.android.data.RemoteUpdateProgress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Locale;

import standin.StandInServers;

/** The start: version check, update, data load and their failure paths. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @After
    public void reachServersAgain() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Locale.setDefault(Locale.US);
    }

    /** Sends the static data host's requests to a closed port, as if it could not be reached. */
    private static void staticDataHostUnreachable() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    /** Saves the data as an earlier start would have, through the app's own update. */
    private static void dataOnDisk() throws Exception {
        StandInServers.start();
        // done[0] marks that the callback ran and done[1] holds its result; an array lets the
        // anonymous listener write both.
        final boolean[] done = new boolean[2];
        // The update is asked for version 1.0.0 and the en_US data, matching the version_key the
        // later-start test saves.
        new RemoteUpdate(RuntimeEnvironment.getApplication(), new RemoteUpdateListener() {
            public void onCurrentVersionFetched(String currentVersion) { }
            public void onUpdateProgress(RemoteUpdateProgress progress) { }
            public void onUpdateComplete(boolean result) {
                done[0] = true;
                done[1] = result;
            }
        }).doUpdate("1.0.0", "en_US");
        // Polls until the callback has run, then the update's result must be true.
        waitUntil(() -> done[0]);
        assertTrue(done[1]);
    }

    private static File filesDir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    @Test
    public void firstStartUpdatesSavesTheVersionAndLoadsTheData() throws Exception {
        TitleActivity activity = startTitle();

        DataDragon dataDragon = app(activity).getDataDragon();
        // After a first start the fetched version is saved under version_key and the data from
        // that update is loaded.
        assertEquals("1.0.0", PreferenceManager.getDefaultSharedPreferences(activity).getString("version_key", null));
        assertEquals("Ember Mage", dataDragon.getChampionData().getChampion(1).getName());
        assertEquals("Greaves", dataDragon.getItemData().getItem(3006).getName());
        // Downloaded images are saved under resources in the files directory, in one folder per
        // kind.
        assertTrue(new File(filesDir(), "resources/champions/champion_1_q.png").exists());
        assertTrue(new File(filesDir(), "resources/summoner_spells/summoner_spell_4.png").exists());
        // The first log line under this tag must name the crash reporter, showing it was set up
        // during the start.
        assertTrue(ShadowLog.getLogsForTag("Fabric").get(0).msg.contains("Crashlytics"));
    }

    @Test
    public void mainlandChineseDeviceGetsTheSimplifiedChineseData() throws Exception {
        // A zh_CN default locale selects the Simplified Chinese data that the item name below
        // comes from.
        Locale.setDefault(new Locale("zh", "CN"));
        TitleActivity activity = startTitle();

        assertEquals("\u8fc5\u6377\u4e4b\u9774", app(activity).getDataDragon().getItemData().getItem(1001).getName());
    }

    @Test
    public void laterStartWithTheSameVersionLoadsWithoutDownloading() throws Exception {
        dataOnDisk();
        // Saving the same version the disk data has means no update is due; commit writes before
        // the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("version_key", "1.0.0").commit();
        File image = new File(filesDir(), "resources/items/item_1001.png");
        // An image is deleted so that a later start that does not download leaves it missing.
        assertTrue(image.delete());

        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // Waits both for the load and for the progress dialog to close, so the checks for absent
        // dialogs are not made too early.
        waitUntil(() -> app(activity).getDataDragon().isLoaded() && dialog(activity, "update_progress_dialog_tag") == null);

        assertNull(dialog(activity, "update_required_dialog_tag"));
        assertFalse(image.exists());
        assertEquals("Ember Mage", app(activity).getDataDragon().getChampionData().getChampion(1).getName());
    }

    @Test
    public void failedVersionCheckLoadsTheDataOnDisk() throws Exception {
        dataOnDisk();
        // The version check fails while earlier data is on disk, so the start loads that data
        // instead of warning.
        staticDataHostUnreachable();

        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        waitUntil(() -> app(activity).getDataDragon().isLoaded() && dialog(activity, "update_progress_dialog_tag") == null);

        assertEquals("Fox Spirit", app(activity).getDataDragon().getChampionData().getChampion(103).getName());
    }

    @Test
    public void failedVersionCheckWithoutDataWarnsAndOkCloses() throws Exception {
        StandInServers.start();
        // Servers run but the version check cannot reach them, and no data has been saved, so
        // there is nothing to load.
        staticDataHostUnreachable();

        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        waitUntil(() -> dialog(activity, "server_connection_abort_dialog_tag") != null);
        // The neutral button on the warning closes the activity without loading.
        tapDialogButton(activity, "server_connection_abort_dialog_tag", R.id.btn_neutral);

        assertTrue(activity.isFinishing());
        assertFalse(app(activity).getDataDragon().isLoaded());
    }

    @Test
    public void failedUpdateWarnsAndOkCloses() throws Exception {
        StandInServers.start();
        // A plain file where the resources folder belongs makes every download fail.
        assertTrue(new File(filesDir(), "resources").createNewFile());

        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        waitUntil(() -> dialog(activity, "update_required_dialog_tag") != null);
        // Accepting the update starts the downloads that the plain file makes fail.
        tapDialogButton(activity, "update_required_dialog_tag", R.id.btn_positive);
        waitUntil(() -> dialog(activity, "server_connection_abort_dialog_tag") != null);
        tapDialogButton(activity, "server_connection_abort_dialog_tag", R.id.btn_neutral);

        assertTrue(activity.isFinishing());
        // version_key stays unset after a failed update, so the next start offers the update
        // again.
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("version_key", null));
    }

    @Test
    public void screenOpenedBeforeTheDataIsLoadedGoesToTheTitleScreen() {
        // No data was loaded in this test, so ChampionActivity finishes at once and sends the user
        // to the title screen.
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChampionActivity.class).putExtra("champion_id_argument", 1L)).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, which brings back the title activity
        // and clears the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
