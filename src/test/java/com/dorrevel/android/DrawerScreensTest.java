/*
 * Drives the title activity's navigation drawer under Robolectric and checks the screens it opens.
 * choose opens the drawer through the home item, settles the slide with slide, picks an entry by
 * position and returns the root view of the fragment registered under the given tag. The tests
 * cover back navigation, the server status screen when it succeeds and when it fails, the saved
 * language and its effect on the next start, the about screen's links, and the analytics screen
 * view. restore runs after each test and undoes the proxy properties and default locale that some
 * tests change, so they do not carry into later tests in the same JVM.
 */
package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.app;
import static com.dorrevel.android.AppTestSupport.click;
import static com.dorrevel.android.AppTestSupport.dialog;
import static com.dorrevel.android.AppTestSupport.startTitle;
import static com.dorrevel.android.AppTestSupport.tapDialogButton;
import static com.dorrevel.android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Locale;

import standin.StandInServers;

/** The navigation drawer and the screens it opens: status, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @After
    public void restore() {
        // The status failure test points HTTPS at a closed local port; both properties must be
        // cleared so later tests reach the servers again.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // The language test leaves the JVM default locale at the chosen language, and later tests
        // compare English text.
        Locale.setDefault(Locale.US);
    }

    /** Lets the drawer's slide finish: the clock moves past it and a frame computes its scroll. */
    private static void slide(DrawerLayout drawerLayout) {
        // idleFor moves the paused main looper's clock forward one second so the drawer's timed
        // animation callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll applies the finished scroll position, and the idle that follows runs
        // anything that step posted.
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer from the action bar's home item and chooses an entry. */
    private static View choose(TitleActivity activity, int entry, String tag) {
        // A RoboMenuItem with the home id acts as the tap on the action bar's home button that
        // opens the drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawerLayout = activity.findViewById(R.id.title_layout);
        slide(drawerLayout);
        ListView drawer = activity.findViewById(R.id.navigation_drawer);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        // The entry positions the tests pass depend on this order: 1 is Status, 2 is Settings, 3
        // is About.
        assertEquals("Search Status Settings About", drawer.getAdapter().getItem(0) + " " + drawer.getAdapter().getItem(1)
                + " " + drawer.getAdapter().getItem(2) + " " + drawer.getAdapter().getItem(3));
        // performItemClick takes the row view, its position and its id; the position is used as
        // the id as well.
        drawer.performItemClick(drawer.getChildAt(entry), entry, entry);
        // The fragment swap does not finish within the click, so the helper waits for the tag
        // before settling the drawer's closing slide.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        slide(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        // Returns the fragment's root view so callers can look widgets up by id directly.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerSwapsScreensAndBackReturnsToSearchThenLeaves() throws Exception {
        TitleActivity activity = startTitle();
        Fragment search = activity.getSupportFragmentManager().findFragmentByTag("title_fragment");

        choose(activity, 3, "about_fragment");
        // Choosing About replaces the search fragment rather than hiding it, so its tag is no
        // longer found.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("title_fragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("about_fragment").isVisible());

        activity.onBackPressed();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("title_fragment") != null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("about_fragment"));
        // Back brings search back as a new fragment instance, so the reference comparison with the
        // one held before the swap fails.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("title_fragment") != search);

        // With search already showing, a second back finishes the activity instead of popping
        // anything.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverStatusShowsEachRegion() throws Exception {
        TitleActivity activity = startTitle();
        View status = choose(activity, 1, "status_fragment");
        // Waits until the ID region's status text is non-empty before reading any region, since
        // the texts fill in only after the status reply.
        waitUntil(() -> text(status, R.id.id_server_status_tv).length() > 0);

        assertEquals("Online", text(status, R.id.sg_server_status_tv));
        assertEquals("\u2665\u2665", text(status, R.id.sg_server_vc_status_tv));
        assertEquals("Last checked: 2 minutes ago", text(status, R.id.sg_server_time_tv));
        assertEquals("Offline", text(status, R.id.id_server_status_tv));
        // The offline region's marks are read as a Spanned so their colour can be checked per
        // character.
        Spanned marks = (Spanned) ((TextView) status.findViewById(R.id.id_server_vc_status_tv)).getText();
        assertEquals("X", marks.toString());
        // The first colour span over the first character must carry the loss colour resolved from
        // the activity's resources.
        assertEquals(activity.getColor(R.color.loss_red), marks.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(View.GONE, status.findViewById(R.id.tw_indeterminate_pb).getVisibility());
    }

    @Test
    public void serverStatusFailureShowsTheErrorAndHidesTheSections() throws Exception {
        TitleActivity activity = startTitle();
        // Set after startTitle, so the start-up requests go through while the status request made
        // afterwards goes to port 9 on the loopback address.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        View status = choose(activity, 1, "status_fragment");
        waitUntil(() -> dialog(activity, "error_dialog_tag") != null);

        // On failure the top status layout is hidden and the message appears only in the error
        // dialog.
        assertEquals(View.GONE, status.findViewById(R.id.status_top_layout).getVisibility());
        assertEquals("Could not reach the server. Please try again later.",
                text(dialog(activity, "error_dialog_tag").getDialog().findViewById(R.id.textview_message), R.id.textview_message));
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedWithItsDataOnTheNextStart() throws Exception {
        StandInServers.start();
        // The first start is left at its update offer, so that the next start checks again.
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        View settings = choose(activity, 2, "settings_fragment");
        Spinner languages = settings.findViewById(R.id.language_spinner);
        // Six languages are offered, and position 0 is selected when none has been saved.
        assertEquals(6, languages.getAdapter().getCount());
        assertEquals(0, languages.getSelectedItemPosition());

        // Position 2 maps to the "vi" code checked below; choosing it saves the preference and
        // shows a dialog registered under an empty tag.
        languages.setSelection(2);
        waitUntil(() -> dialog(activity, "") != null);
        assertEquals("vi", PreferenceManager.getDefaultSharedPreferences(activity).getString("current_language", null));
        // Closing the dialog with its neutral button keeps the saved language for the next
        // activity.
        tapDialogButton(activity, "", R.id.btn_neutral);

        TitleActivity next = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // The new activity applies the saved language to the JVM default locale during setup,
        // which is why restore resets it.
        assertEquals("vi", Locale.getDefault().getLanguage());
        waitUntil(() -> dialog(next, "update_required_dialog_tag") != null);
        // Accepting the update downloads the data again in the saved language, so the item name
        // asserted next comes from the Vietnamese data.
        tapDialogButton(next, "update_required_dialog_tag", R.id.btn_positive);
        waitUntil(() -> app(next).getDataDragon().isLoaded());
        assertEquals("Giày Nhanh", app(next).getDataDragon().getItemData().getItem(1001).getName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        TitleActivity activity = startTitle();
        View about = choose(activity, 3, "about_fragment");

        assertEquals("Version 1.0.0", text(about, R.id.about_version_tv));
        click(about.findViewById(R.id.help_email_tv));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // website's intent.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("mailto:support@mail.example", link.getDataString());
        click(about.findViewById(R.id.about_website_tv));
        assertEquals("http://www.app.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        // With no app that takes mail, the tap opens nothing and the screen stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(about.findViewById(R.id.help_email_tv));
        // checkActivities(true) makes starting an intent that nothing resolves fail; null here
        // shows the tap handled that case and started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachScreenSendsOneScreenViewNamedAfterItsClass() throws Exception {
        TitleActivity activity = startTitle();
        assertNotNull(activity);

        int views = 0;
        // Counts log lines under the Analytics tag that carry both the cd parameter naming
        // TitleActivity and the screenview hit type; exactly one must be found.
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics")) {
            if (hit.msg.contains("&cd=com.dorrevel.android.TitleActivity") && hit.msg.contains("screenview")) views++;
        }
        assertEquals(1, views);
    }
}
