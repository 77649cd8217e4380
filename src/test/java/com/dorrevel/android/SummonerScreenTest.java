/*
 * Opens the summoner screen through AppTestSupport.openSummoner and checks each of its four pager
 * tabs in turn, summary, recent matches, ranked stats and the live game, as well as the banner in
 * the ad frame. page switches tabs by clicking the tab at that position, then finds that page's
 * fragment by the tag SummonerActivity.getSwitcherTag gives for the pager and position and returns
 * its view. row builds one list row through the adapter, so the list never needs a layout pass.
 * closeSummoner runs after each test, and the default locale is reset because one test switches to
 * Arabic.
 */
package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.click;
import static com.dorrevel.android.AppTestSupport.openSummoner;
import static com.dorrevel.android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;
import com.mopub.mobileads.MoPubView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The summoner screen: its four tabs and the banner. */
@RunWith(RobolectricTestRunner.class)
public class SummonerScreenTest {

    @After
    public void closeSummoner() {
        AppTestSupport.closeSummoner();
        Locale.setDefault(Locale.US);
    }

    private static View page(SummonerActivity activity, int position) {
        // The TabLayout's first child holds the tab views; position 0 is selected on open, so it
        // needs no click.
        if (position > 0) click(((ViewGroup) ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(position));
        return activity.getSupportFragmentManager().findFragmentByTag(SummonerActivity.getSwitcherTag(R.id.pager, position)).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(View page, int listId, int position) {
        ListView list = page.findViewById(listId);
        // A null convertView makes the adapter inflate a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void summaryShowsLeaguesSeriesHonorsAndStatCards() throws Exception {
        // The name is given without its space here and with it in the other tests; both find the
        // same summoner.
        View summary = page(openSummoner("SG", "KaiStorm"), 0);

        assertEquals("Gold II", text(summary, R.id.ranked_solo_division_tv));
        assertEquals("45 LP", text(summary, R.id.ranked_solo_lp_tv));
        assertEquals("Silver I", text(summary, R.id.ranked_team_5v5_division_tv));
        // Team 5v5 shows its series instead of LP: the LP text is hidden and the series layout
        // holds three marks.
        assertEquals(View.GONE, summary.findViewById(R.id.ranked_team_5v5_lp_tv).getVisibility());
        assertEquals(3, ((ViewGroup) summary.findViewById(R.id.ranked_team_5v5_miniseries_layout)).getChildCount());
        assertEquals("Unranked", text(summary, R.id.ranked_team_3v3_division_tv));
        ProgressBar friendly = summary.findViewById(R.id.friendly_honors_pb);
        // The honor bar uses 30 as its maximum and the count as its progress.
        assertEquals(30, friendly.getMax());
        assertEquals(12, friendly.getProgress());
        ViewGroup cards = summary.findViewById(R.id.summoner_summary_linear_layout);
        // Stat cards are counted from the end of the layout: the second to last is Ranked Solo
        // 5v5, and the third to last holds the kills.
        View soloCard = cards.getChildAt(cards.getChildCount() - 2);
        assertEquals("Ranked Solo 5v5", text(soloCard, R.id.title_tv));
        assertEquals("Wins: 40", text(soloCard, R.id.wins_title_tv));
        assertEquals("Losses: 31", text(soloCard, R.id.losses_title_tv));
        assertEquals("Kills: 1850", text(cards.getChildAt(cards.getChildCount() - 3), R.id.kills_title_tv));
    }

    @Test
    public void recentMatchesNewestFirstOpenChampionItemAndMatch() throws Exception {
        SummonerActivity activity = openSummoner("SG", "Kai Storm");
        View matches = page(activity, 1);

        // Row 0 is the newest match, a defeat; the older victory below is the game checked in
        // detail.
        View newest = row(matches, R.id.recent_matches_lv, 0);
        assertEquals("Defeat", text(newest, R.id.match_outcome_tv));
        View older = row(matches, R.id.recent_matches_lv, 1);
        assertEquals("Victory", text(older, R.id.match_outcome_tv));
        assertEquals("Ranked Solo 5v5", text(older, R.id.match_queue_tv));
        assertEquals("9/3/11", text(older, R.id.match_kda_tv));
        // Gold is shown shortened with a k suffix, as in 12k.
        assertEquals("12k", text(older, R.id.match_gold_tv));
        assertEquals("192", text(older, R.id.match_creeps_tv));

        click(older.findViewById(R.id.match_champion_icon_iv));
        assertEquals(1L, shadowOf(activity).getNextStartedActivity().getLongExtra("champion_id_argument", 0));
        click(older.findViewById(R.id.match_item_1_iv));
        assertEquals(3006L, shadowOf(activity).getNextStartedActivity().getLongExtra("item_id_argument", 0));
        // Tapping item slot 6 of this match starts nothing.
        click(older.findViewById(R.id.match_item_6_iv));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Tapping the row background opens match details with the game itself as a serializable
        // extra.
        click(older.findViewById(R.id.match_list_item_bg));
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(1L, ((PlayerGameStats) match.getSerializableExtra("match_argument")).championId);
    }

    @Test
    public void rankedStatsSortByTheChosenOrderOrSayNoGames() throws Exception {
        SummonerActivity activity = openSummoner("SG", "Kai Storm");
        View stats = page(activity, 2);

        // With the default order the total row comes first.
        assertEquals("Total: 48", text(row(stats, R.id.ranked_stats_lv, 0), R.id.ranked_stat_games_played));
        Spinner spinner = stats.findViewById(R.id.ranked_stats_spinner);
        assertEquals(11, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        // Position 1 moves the 30-game champion above the total; the list refreshes
        // asynchronously, so the test waits for it.
        waitUntil(() -> text(row(stats, R.id.ranked_stats_lv, 0), R.id.ranked_stat_games_played).equals("Games: 30"));
        assertEquals("8.0", text(row(stats, R.id.ranked_stats_lv, 0), R.id.ranked_stat_kills_game));
        assertEquals("Total: 48", text(row(stats, R.id.ranked_stats_lv, 1), R.id.ranked_stat_games_played));
        // The total row bound into a view that showed a champion opens nothing from its icon.
        ListView list = stats.findViewById(R.id.ranked_stats_lv);
        View total = list.getAdapter().getView(1, row(stats, R.id.ranked_stats_lv, 0), list);
        // Row 1 is bound into the view just built for a champion, the recycled path a scrolling
        // list takes, and its icon must then start nothing.
        click(total.findViewById(R.id.ranked_stat_champion_icon_iv));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        spinner.setSelection(10);
        // After the last of the eleven orders, the row with one pentakill leads and the 30-game
        // champion is third.
        waitUntil(() -> text(row(stats, R.id.ranked_stats_lv, 0), R.id.ranked_stat_pentakills).equals("1")
                && text(row(stats, R.id.ranked_stats_lv, 2), R.id.ranked_stat_games_played).equals("Games: 30"));

        // A summoner with no ranked games shows the empty message and hides the card holding the
        // order picker.
        View none = page(openSummoner("SG", "Mira Dawn"), 2);
        assertEquals(View.VISIBLE, none.findViewById(R.id.ranked_stats_no_games_found_tv).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ranked_stats_spinner_card_view).getVisibility());
    }

    @Test
    public void liveTabShowsTheGameWithItsMmr() throws Exception {
        SummonerActivity activity = openSummoner("SG", "Kai Storm");
        View live = page(activity, 3);
        waitUntil(() -> live.findViewById(R.id.live_match_in_game_layout).getVisibility() == View.VISIBLE);

        assertEquals("1620", text(live, R.id.live_game_mmr_tv));
        assertEquals("Gold IV", text(live, R.id.live_game_difficulty_tv));
        assertEquals("Ranked Solo 5v5", text(live, R.id.live_match_type_tv));
        // The remaining time counts down while the test runs, so only the minutes and the tens of
        // seconds are fixed.
        assertTrue(text(live, R.id.live_time_remaining_tv).matches("12:3\\d"));
        assertEquals("30", text(live, R.id.live_ranked_games_played_tv));
        assertEquals("8.0", text(live, R.id.live_kills_per_game_tv));
        assertEquals("120", text(live, R.id.live_sunmmoner_unranked_wins_tv));
        // No progress dialog remains once the live game is shown.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("progress_dialog_tag"));
    }

    @Test
    public void liveTabFetchesTheMmrAndShowsItsImagesInALocaleWithOtherDigits() throws Exception {
        // Arabic formats numbers with other digits by default; the MMR must still read 1620 and
        // both images must hold decoded bitmaps.
        Locale.setDefault(new Locale("ar"));
        View live = page(openSummoner("SG", "Kai Storm"), 3);
        waitUntil(() -> live.findViewById(R.id.live_match_in_game_layout).getVisibility() == View.VISIBLE);

        assertEquals("1620", text(live, R.id.live_game_mmr_tv));
        assertNotNull(((BitmapDrawable) ((ImageView) live.findViewById(R.id.live_champion_icon_iv)).getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) ((ImageView) live.findViewById(R.id.live_summoner_spell_1_iv)).getDrawable()).getBitmap());
    }

    @Test
    public void liveTabSaysWhenNotInAGame() throws Exception {
        SummonerActivity activity = openSummoner("TW", "Lin Wei");
        View live = page(activity, 3);
        // When no game is running, the not-in-game message shows and the game layout stays hidden.
        waitUntil(() -> live.findViewById(R.id.live_match_not_in_game_tv).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, live.findViewById(R.id.live_match_in_game_layout).getVisibility());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("progress_dialog_tag"));
    }

    @Test
    public void bannerShowsInTheSummonerScreen() throws Exception {
        SummonerActivity activity = openSummoner("TW", "Lin Wei");

        ViewGroup adFrame = (ViewGroup) activity.findViewById(R.id.ad_fragment);
        // The banner is the ad frame's first child.
        MoPubView banner = (MoPubView) adFrame.getChildAt(0);
        // The shared banner outlives this screen, so it holds no activity as its context.
        assertFalse(banner.getContext() instanceof Activity);
        // The banner's first child is a text view reading Ad.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        page(activity, 1);
        // With the banner in place, clicking tab 1 still moves the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
