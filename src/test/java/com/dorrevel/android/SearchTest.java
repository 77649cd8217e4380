/*
 * Exercises the search form on the title fragment: a name is typed, a region button may be picked,
 * and the search is started with the button or the keyboard's search action. search fills the
 * field, taps the button, waits for the next started activity and returns its intent. The tests
 * cover the summoner screen that intent opens, the three error messages, the recent searches kept
 * by SummonerSearchCache and listed on the title fragment, the cap on that list, and the region
 * remembered between starts. message reads the text shown in a dialog found by its tag.
 */
package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.app;
import static com.dorrevel.android.AppTestSupport.click;
import static com.dorrevel.android.AppTestSupport.dialog;
import static com.dorrevel.android.AppTestSupport.startTitle;
import static com.dorrevel.android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrevel.android.data.SearchedSummoner;
import com.dorrevel.android.data.SummonerSearchCache;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The title screen's search, its errors and the recent searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static View titleView(TitleActivity activity) {
        return ((TitleFragment) activity.getSupportFragmentManager().findFragmentByTag("title_fragment")).getView();
    }

    private static Intent search(TitleActivity activity, String name) {
        ((EditText) titleView(activity).findViewById(R.id.summoner_edittext)).setText(name);
        click(titleView(activity).findViewById(R.id.search_button));
        // The summoner screen starts only after the lookup and the interstitial, so the helper
        // polls instead of checking right after the click.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so each search leaves nothing queued for the
        // next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String message(TitleActivity activity, String tag) {
        return ((TextView) dialog(activity, tag).getDialog().findViewById(R.id.textview_message)).getText().toString();
    }

    @Test
    public void searchOpensTheSummonerScreenAfterTheInterstitial() throws Exception {
        TitleActivity activity = startTitle();
        click(titleView(activity).findViewById(R.id.region_tw_button));

        Intent intent = search(activity, "Lin Wei");

        assertEquals(SummonerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(AppTestSupport.interstitialShown());
        // The returned intent builds the summoner screen, which shows the name as title, the level
        // as subtitle and keeps the chosen region in its data.
        SummonerActivity summoner = Robolectric.buildActivity(SummonerActivity.class, intent).setup().get();
        assertEquals("Lin Wei", summoner.getSupportActionBar().getTitle());
        assertEquals("Level 30", summoner.getSupportActionBar().getSubtitle());
        assertEquals("TW", summoner.summonerInfo.publicSummonerData.region);
    }

    @Test
    public void searchErrors() throws Exception {
        TitleActivity activity = startTitle();

        // With an empty name field the message appears in the dialog tagged for progress, not in
        // the error dialog.
        click(titleView(activity).findViewById(R.id.search_button));
        waitUntil(() -> dialog(activity, "progress_dialog_tag") != null);
        assertEquals("Please enter a summoner name.", message(activity, "progress_dialog_tag"));

        EditText name = titleView(activity).findViewById(R.id.summoner_edittext);
        name.setText("No Such Name");
        // The keyboard's search action starts the same lookup as the button.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> dialog(activity, "progress_dialog_tag") != null
                && message(activity, "progress_dialog_tag").equals("Summoner not found."));

        // With no active network the search stops before any request and reports through the error
        // dialog instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(titleView(activity).findViewById(R.id.search_button));
        waitUntil(() -> dialog(activity, "error_dialog_tag") != null);
        assertEquals("No internet connection.", message(activity, "error_dialog_tag"));
    }

    @Test
    public void recentSearchesAreKeptNewestFirstOnceEachAndSearchAgainOnTap() throws Exception {
        TitleActivity activity = startTitle();
        search(activity, "Kai Storm");
        click(titleView(activity).findViewById(R.id.region_tw_button));
        search(activity, "Lin Wei");
        click(titleView(activity).findViewById(R.id.region_sg_button));
        // Repeats the first search in lower case under another region; the cache below keeps it
        // only once, at the front, with the name as first stored.
        search(activity, "kai storm");

        // A fresh SummonerSearchCache on the same context returns the entries the searches stored,
        // so they are read from storage rather than from one instance.
        List<SearchedSummoner> kept = new SummonerSearchCache(activity).getSummoners();
        assertEquals(2, kept.size());
        assertEquals("Kai Storm", kept.get(0).getSummonerName());
        assertEquals("TW", kept.get(1).getRegion());

        ListView list = titleView(activity).findViewById(R.id.recent_searches_lv);
        // The row is built through the adapter with no recycled view, so the list does not have to
        // be laid out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Lin Wei", ((TextView) row.findViewById(R.id.summoner_name_tv)).getText().toString());
        ImageView icon = row.findViewById(R.id.summoner_icon_iv);
        // The row's icon arrives asynchronously, so the test waits for a drawable before tapping.
        waitUntil(() -> icon.getDrawable() != null);

        // Tapping a recent row searches again with the region stored for it, here TW.
        list.performItemClick(row, 1, 1);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SummonerInfo found = (SummonerInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("summoner_info_argument");
        assertEquals("Lin Wei", found.publicSummonerData.summoner.name);
        assertEquals("TW", found.publicSummonerData.region);
    }

    @Test
    public void recentSearchesHoldAtMost25() {
        SummonerSearchCache cache = new SummonerSearchCache(org.robolectric.RuntimeEnvironment.getApplication());
        // Adds 26 entries with ids 0 to 25; the oldest, name0, is dropped and the newest, name25,
        // comes first.
        for (int i = 0; i < 26; i++) cache.addSummoner(new SearchedSummoner("name" + i, "SG", i));

        assertEquals(25, cache.getSummoners().size());
        assertEquals("name25", cache.getSummoners().get(0).getSummonerName());
    }

    @Test
    public void chosenRegionIsRememberedAcrossStarts() throws Exception {
        TitleActivity activity = startTitle();
        // Tapping a region button is enough to save it; no search is made.
        click(titleView(activity).findViewById(R.id.region_id_button));

        // A second activity in the same test reads the saved region when its title fragment is
        // created.
        TitleActivity next = Robolectric.buildActivity(TitleActivity.class).setup().get();
        waitUntil(() -> next.getSupportFragmentManager().findFragmentByTag("title_fragment") != null);

        assertTrue(((RadioButton) titleView(next).findViewById(R.id.region_id_button)).isChecked());
        assertNotNull(app(next));
    }
}
