/*
 * Opens MatchDetailsActivity directly with an intent that carries a fetched summoner and one of
 * that summoner's recent games, then checks the player's stats, the two team lists, and what
 * tapping a champion, an item or a player name starts. openMatch builds and sets up the activity
 * and waits until the match layout is visible before any assertion reads it. name reads the player
 * name shown in one row of a team layout. Each test calls startTitle first, so the app's data is
 * loaded before fetchSummoner runs and the match screen is opened.
 */
package com.dorrevel.android;

import static com.dorrevel.android.AppTestSupport.click;
import static com.dorrevel.android.AppTestSupport.dialog;
import static com.dorrevel.android.AppTestSupport.fetchSummoner;
import static com.dorrevel.android.AppTestSupport.startTitle;
import static com.dorrevel.android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevel.android.data.dto.rtmp.FellowPlayerInfo;
import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match details: the player's stats, both teams with their names, and the taps that open more. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {

    private static MatchDetailsActivity openMatch(SummonerInfo summoner, PlayerGameStats game) {
        // The game goes under match_argument and its owner under summoner_info_argument, the key
        // the started summoner screens are read back with below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class)
                .putExtra("match_argument", game).putExtra("summoner_info_argument", summoner);
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.match_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String name(ViewGroup team, int row) {
        return ((TextView) team.getChildAt(row).findViewById(R.id.player_name_tv)).getText().toString();
    }

    @Test
    public void showsBothTeamsByNameAndOpensWhatIsTapped() throws Exception {
        startTitle();
        SummonerInfo kai = fetchSummoner("SG", "KaiStorm");
        // Game 0 of the fetched summoner's recent games is the one whose stats and teams are
        // asserted.
        MatchDetailsActivity activity = openMatch(kai, kai.recentGames.gameStatistics.get(0));

        assertEquals("9/3/11", ((TextView) activity.findViewById(R.id.match_kda_tv)).getText().toString());
        assertEquals("18000", ((TextView) activity.findViewById(R.id.match_damage_dealt_to_champions_tv)).getText().toString());
        ViewGroup winners = activity.findViewById(R.id.layout_winning_team_layout);
        ViewGroup losers = activity.findViewById(R.id.layout_losing_team_layout);
        // Within each team, rows keep the order of the game data, and the searched player is the
        // first winner.
        assertEquals("Kai Storm", name(winners, 0));
        assertEquals("Mira Dawn", name(winners, 1));
        assertEquals("Red Fang", name(losers, 0));
        assertEquals("Blue Moon", name(losers, 1));

        click(losers.getChildAt(0).findViewById(R.id.champion_iv));
        // Tapping a champion icon starts an activity with the champion id as a long extra; 0 is
        // only the default for a missing extra.
        assertEquals(103L, shadowOf(activity).getNextStartedActivity().getLongExtra("champion_id_argument", 0));
        click(activity.findViewById(R.id.match_item_0_iv));
        assertEquals(1001L, shadowOf(activity).getNextStartedActivity().getLongExtra("item_id_argument", 0));

        // The service has no summoner under the first loser's name, so the tap ends with the error
        // dialog once the progress dialog has closed, and nothing is started.
        click(losers.getChildAt(0).findViewById(R.id.player_name_tv));
        waitUntil(() -> dialog(activity, "error_dialog_tag") != null && dialog(activity, "progress_dialog_tag") == null);
        assertEquals("Summoner not found.", ((TextView) dialog(activity, "error_dialog_tag").getDialog().findViewById(R.id.textview_message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The second winner is found: an interstitial is shown first, and the summoner screen
        // starts afterwards, which is why the test peeks before it takes the intent.
        click(winners.getChildAt(1).findViewById(R.id.player_name_tv));
        assertTrue(AppTestSupport.interstitialShown());
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SummonerInfo opened = (SummonerInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("summoner_info_argument");
        assertEquals("Mira Dawn", opened.publicSummonerData.summoner.name);
    }

    @Test
    public void namesTheServiceDoesNotKnowShowAsUnknown() throws Exception {
        startTitle();
        SummonerInfo kai = fetchSummoner("SG", "KaiStorm");
        PlayerGameStats game = kai.recentGames.gameStatistics.get(0);
        // A fellow player with an id the service has no name for, put on team 100, which places it
        // as the first winners row.
        FellowPlayerInfo stranger = new FellowPlayerInfo();
        stranger.summonerId = 999999;
        stranger.teamId = 100;
        game.fellowPlayers.add(stranger);
        MatchDetailsActivity activity = openMatch(kai, game);

        ViewGroup winners = activity.findViewById(R.id.layout_winning_team_layout);
        assertEquals("Unknown", name(winners, 0));
        // A player shown as Unknown opens nothing when tapped.
        click(winners.getChildAt(0).findViewById(R.id.player_name_tv));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
