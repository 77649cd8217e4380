/*
 * Shows the live game a summoner is currently in, fetched in two asynchronous steps.
 * fetchRealTimeData opens a non-cancelable progress dialog tagged "progress_dialog_tag" and starts
 * FetchRealTime; its result comes back through liveHandler to showGameLifecycle, which stores the
 * game and starts FetchMmr, whose result reaches showMmr the same way. showMmr, or
 * showGameLifecycle when there is no game, finds the dialog by its tag and dismisses it, then
 * fills or hides the views. onCreateView must have run first, since it loads the summoner and the
 * champion and spell lookups both steps use.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevel.android.data.ChampionData;
import com.dorrevel.android.data.FetchMmr;
import com.dorrevel.android.data.FetchMmrListener;
import com.dorrevel.android.data.FetchRealTime;
import com.dorrevel.android.data.FetchRealTimeListener;
import com.dorrevel.android.data.QueueTypeHelper;
import com.dorrevel.android.data.SummonerSpellData;
import com.dorrevel.android.data.dto.rtmp.AggregatedChampion;
import com.dorrevel.android.data.dto.rtmp.Participant;
import com.dorrevel.android.data.dto.rtmp.PlatformGameLifecycle;
import com.dorrevel.android.data.dto.rtmp.PlayerChampionSelection;
import com.dorrevel.android.data.dto.rtmp.PlayerStatSummary;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.GenericFragmentDialog;
import com.dorrevel.android.ui.GenericFragmentDialog.GenericFragmentDialogType;
import com.dorrevel.android.ui.GenericFragmentDialogBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SummonerLiveFragment extends Fragment {
	
	/**
	 * Champion lookups taken from the application's data dragon in onCreateView; used for the
	 * played champion's icon.
	 */
	private ChampionData championData;
	
	/**
	 * Summoner spell image lookups, loaded alongside championData.
	 */
	private SummonerSpellData summonerSpellData;
	
	// The associated summoner
	private SummonerInfo summonerInfo;
	
	/**
	 * Stored by showGameLifecycle before it starts the MMR fetch, then read by showMmr, so showMmr
	 * sees the game whose MMR it is showing.
	 */
	private PlatformGameLifecycle gameLifecycle;
	
	/**
	 * The summoner travels in the arguments bundle rather than a field so it is still there when
	 * the system recreates the fragment through the no-argument constructor; onCreateView reads it
	 * back.
	 */
	public static SummonerLiveFragment newInstance(SummonerInfo summonerInfo) {
		SummonerLiveFragment fragment = new SummonerLiveFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("summoner_info_argument", summonerInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	public SummonerLiveFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_summoner_live, container, false);
		this.championData = ((DorreVelApplication) getActivity().getApplication()).getDataDragon().getChampionData();
		this.summonerSpellData = ((DorreVelApplication) getActivity().getApplication()).getDataDragon().getSummonerSpellData();
		this.summonerInfo = (SummonerInfo) this.getArguments().getSerializable("summoner_info_argument");
		return rootView;
	}
	
	/**
	 * One handler per fragment instance. Its fragment reference is set in onResume() and cleared
	 * in onStop(), so messages never reach a stale fragment through it.
	 */
	LiveMatchHandler liveHandler = new LiveMatchHandler();
	
	/**
	 * The fragment reference is set before resume() so that any message handled after resume() has
	 * a fragment to call.
	 */
	@Override
	public void onResume() {
	  super.onResume();
	  liveHandler.setFragment(this);
	  liveHandler.resume();
	}
	
	/**
	 * Pausing here, while the views still exist, pairs with resume() in onResume.
	 */
	@Override
	public void onPause() {
		liveHandler.pause();
		super.onPause();
	}
	
	/**
	 * Dropped on stop, after the handler was already paused in onPause, so the handler holds no
	 * fragment while it is stopped.
	 */
	@Override
	public void onStop() {
	  liveHandler.setFragment(null);
	  super.onStop();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Step one: shows the updating dialog, normalizes the name and starts FetchRealTime; the
	 * listener only packs the result into a GAME_LIFECYCLE_FETCHED message, so view work happens
	 * when liveHandler processes it.
	 */
	public void fetchRealTimeData() {
		// Create the "updating" dialog
		GenericFragmentDialog updatingDialog = new GenericFragmentDialogBuilder(getActivity(), GenericFragmentDialogType.INFO_DIALOG_TYPE)
				.setMessage(getResources().getString(R.string.updating))
				.setProgressBarVisible(true, true)
				.setCancelable(false)
				.build();
		updatingDialog.show(getFragmentManager(), "progress_dialog_tag");
		// Remove any spaces in the name
		String summonerFullName = summonerInfo.publicSummonerData.summoner.name.replace(" ", "");
		// Remove any periods in the name
		summonerFullName = summonerFullName.replace(".", "");
		// Get the summoner's gameplay region
		String region = summonerInfo.publicSummonerData.region;
		// Fetch the summoner's game status data
		FetchRealTime fetchRealTime = new FetchRealTime(getActivity(), new FetchRealTimeListener() {
			@Override
			public void onRealTimeFetched(PlatformGameLifecycle realTimeInfo) {
				Message message = new Message();
				message.what = LiveMatchHandler.GAME_LIFECYCLE_FETCHED;
				Bundle bundle = new Bundle();
				bundle.putSerializable("real_time_info_argument", realTimeInfo);
				message.setData(bundle);
				liveHandler.sendMessage(message);
			}
		}, region, summonerFullName);
		fetchRealTime.execute();
	}
	
	/**
	 * Step two. A null lifecycle means the summoner is not in a game: the dialog is dismissed, the
	 * not-in-game text shown and the in-game layout hidden. Otherwise the dialog stays open until
	 * showMmr.
	 */
	void showGameLifecycle(PlatformGameLifecycle gameLifecycle) {
		if (gameLifecycle != null) {
			this.gameLifecycle = gameLifecycle;
			// Look for the region
			String region = "SG";
			List<Participant> participants = new ArrayList<Participant>();
			participants.addAll(gameLifecycle.game.teamOne);
			participants.addAll(gameLifecycle.game.teamTwo);
			for (Participant participant : participants) {
				if (participant.originalPlatformId != null) {
					region = participant.originalPlatformId;
					break;
				}
			}
			// Fetch the game's MMR
			FetchMmr fetchMmr = new FetchMmr(getActivity(), new FetchMmrListener() {
				@Override
				public void onMmrFetched(int mmr) {
					Message message = new Message();
					message.what = LiveMatchHandler.MMR_FETCHED;
					Bundle bundle = new Bundle();
					bundle.putInt("mmr_argument", mmr);
					message.setData(bundle);
					liveHandler.sendMessage(message);
				}
			}, region, gameLifecycle.playerCredentials.observerServerIp, gameLifecycle.playerCredentials.observerServerPort, region.toUpperCase(), gameLifecycle.game.id);
			fetchMmr.execute();
		} else {
			GenericFragmentDialog progressDialog = (GenericFragmentDialog) getFragmentManager().findFragmentByTag("progress_dialog_tag");
			progressDialog.dismiss();
			TextView notInGameText = (TextView) getView().findViewById(R.id.live_match_not_in_game_tv);
			notInGameText.setVisibility(View.VISIBLE);
			ViewGroup inGameLayout = (ViewGroup) getView().findViewById(R.id.live_match_in_game_layout);
			inGameLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Last step: dismisses the dialog, shows the in-game layout, then fills it for the summoner's
	 * own champion selection; if no selection matches the name, nothing past the layout change is
	 * filled.
	 */
	void showMmr(int approximateMmr) {
		// Get the game lifecycle data
		final PlatformGameLifecycle gameLifecycle = this.gameLifecycle;
		// Dismiss progress dialog
		GenericFragmentDialog progressDialog = (GenericFragmentDialog) getFragmentManager().findFragmentByTag("progress_dialog_tag");
		progressDialog.dismiss();
		ViewGroup inGameLayout = (ViewGroup) getView().findViewById(R.id.live_match_in_game_layout);
		inGameLayout.setVisibility(View.VISIBLE);
		// Find the right summoner
		String fullName = summonerInfo.publicSummonerData.summoner.name;
		// Matching ignores case, spaces and periods on the display name, e.g. "A. B C" becomes
		// "abc", and is compared with the lower-cased summonerInternalName.
		fullName = fullName.toLowerCase().replace(" ", "");
		// Remove any periods in the name
		fullName = fullName.replace(".", "");
		PlayerChampionSelection playerChampionSelection = null;
		// No break, so if several selections match, the last one is used.
		for (PlayerChampionSelection champion : gameLifecycle.game.playerChampionSelections) {
			if (champion.summonerInternalName.toLowerCase().equals(fullName)) {
				playerChampionSelection  = champion;
			}
		}
		if (playerChampionSelection != null) {
			// Choose the champion image
			final ImageView playedChampionIcon = (ImageView) getView().findViewById(R.id.live_champion_icon_iv);
			playedChampionIcon.setImageBitmap(championData.getChampionImage(playerChampionSelection.championId, getActivity()));
			final PlayerChampionSelection selectedChampion = playerChampionSelection;
			playedChampionIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), ChampionActivity.class);
					intent.putExtra("champion_id_argument", (long) selectedChampion.championId);
					getActivity().startActivity(intent);
				}
			});
			// Choose the summoner spells
			ImageView summonerSpell1 = (ImageView) getView().findViewById(R.id.live_summoner_spell_1_iv);
			summonerSpell1.setImageBitmap(summonerSpellData.getSummonerSpellImage(playerChampionSelection.spell1Id, getActivity()));
			ImageView summonerSpell2 = (ImageView) getView().findViewById(R.id.live_summoner_spell_2_iv);
			summonerSpell2.setImageBitmap(summonerSpellData.getSummonerSpellImage(playerChampionSelection.spell2Id, getActivity()));
			// Choose the match type
			TextView matchType = (TextView) getView().findViewById(R.id.live_match_type_tv);
			matchType.setText(QueueTypeHelper.getLocalizedSubTypeName(gameLifecycle.game.queueTypeName, getActivity()));
			// Set the time elapsed since the first team was queued
			TextView timeRemaining = (TextView) getView().findViewById(R.id.live_time_remaining_tv);
			// Elapsed time since team one's first participant was queued, as minutes:seconds; e.g.
			// a difference of 754000 ms is 754 s, shown as "12:34". A timestamp of zero or below
			// shows "--:--".
			if (gameLifecycle.game.teamOne.get(0).timeAddedToQueue > 0) {
				Date gameStartTime = new Date(gameLifecycle.game.teamOne.get(0).timeAddedToQueue);
				Date now = new Date();
				long timeDifference = now.getTime() - gameStartTime.getTime();
				long timeSinceStartSeconds = TimeUnit.SECONDS.convert(timeDifference, TimeUnit.MILLISECONDS);
				// The cast binds before the division, so this is integer division on the truncated
				// seconds.
				int timeSinceStartMinutes = (int) timeSinceStartSeconds / 60;
				int timeSinceStartSecondsLeft = (int) timeSinceStartSeconds % 60;
				timeRemaining.setText(String.format("%d:%02d", timeSinceStartMinutes, timeSinceStartSecondsLeft));
			} else {
				timeRemaining.setText(String.format("--:--"));
			}
			// Set the MMR and difficulty of the game
			TextView mmrText = (TextView) getView().findViewById(R.id.live_game_mmr_tv);
			// An MMR of 0 is treated as unknown here and in getDifficultyText.
			if (approximateMmr == 0) {
				mmrText.setText(R.string.unknown);
			} else {
				mmrText.setText(String.valueOf(approximateMmr));
			}
			TextView difficultyText = (TextView) getView().findViewById(R.id.live_game_difficulty_tv);
			difficultyText.setText(getDifficultyText(approximateMmr));
			// Set champion stats from ranked data
			if (summonerInfo.championStats != null && summonerInfo.championStats.size() != 0) {
				AggregatedChampion totalAggregatedChampion = null;
				AggregatedChampion currentAggregatedChampion = null;
				// The ChampionId 0 row holds totals over all champions; the row matching the
				// played champion holds that champion's own totals.
				for (AggregatedChampion aggregatedStat : summonerInfo.championStats) {
					if (aggregatedStat.ChampionId == 0) {
						totalAggregatedChampion = aggregatedStat;
					} else {
						if (aggregatedStat.ChampionId == playerChampionSelection.championId) {
							currentAggregatedChampion = aggregatedStat;
						}
					}
				}
				// Champion stats need at least one game, so the per-game divisions below never
				// divide by a count under 1; otherwise the no-games text replaces them.
				if (currentAggregatedChampion != null && !(currentAggregatedChampion.TotalSessionsPlayed < 1)) {
					TextView gamesPlayedText = (TextView) getView().findViewById(R.id.live_ranked_games_played_tv);
					gamesPlayedText.setText(String.format("%.0f", currentAggregatedChampion.TotalSessionsPlayed));
					TextView killsGameText = (TextView) getView().findViewById(R.id.live_kills_per_game_tv);
					killsGameText.setText(String.format("%.01f", currentAggregatedChampion.TotalChampionKills / currentAggregatedChampion.TotalSessionsPlayed));
					TextView CSGameText = (TextView) getView().findViewById(R.id.live_cs_per_game_tv);
					CSGameText.setText(String.format("%.01f", currentAggregatedChampion.TotalMinionKills / currentAggregatedChampion.TotalSessionsPlayed));
					TextView turretsGameText = (TextView) getView().findViewById(R.id.live_turrets_per_game_tv);
					turretsGameText.setText(String.format("%.01f", currentAggregatedChampion.TotalTurretsKilled / currentAggregatedChampion.TotalSessionsPlayed));
					TextView goldGameText = (TextView) getView().findViewById(R.id.live_gold_per_game_tv);
					// Gold uses %.0f, rounding to a whole number: 123456 gold over 10 games prints
					// 12346.
					goldGameText.setText(String.format("%.0f", currentAggregatedChampion.TotalGoldEarned / currentAggregatedChampion.TotalSessionsPlayed));
				} else {
					ViewGroup rankedStatsText = (ViewGroup) getView().findViewById(R.id.live_champion_stats_stats_layout);
					TextView noRankedGamesText = (TextView) getView().findViewById(R.id.live_champion_no_games_tv);
					noRankedGamesText.setVisibility(View.VISIBLE);
					rankedStatsText.setVisibility(View.GONE);
				}
				// Set historical summoner stats
				int unrankedWins = 0;
				// Unranked wins are summed over the summaries typed "Unranked" or "CAP5x5"; when
				// any link of the stats chain is null, 0 is shown.
				if (summonerInfo.stats != null && summonerInfo.stats.playerStatSummaries != null && summonerInfo.stats.playerStatSummaries.playerStatSummarySet != null) {
					for (PlayerStatSummary statSummary : summonerInfo.stats.playerStatSummaries.playerStatSummarySet) {
						if (statSummary.playerStatSummaryTypeString.equals("Unranked") || statSummary.playerStatSummaryTypeString.equals("CAP5x5")) {
							unrankedWins += statSummary.wins;
						}
					}
				}
				TextView unrankedWinsText = (TextView) getView().findViewById(R.id.live_sunmmoner_unranked_wins_tv);
				unrankedWinsText.setText(String.valueOf(unrankedWins));
				TextView gamesPlayedText = (TextView) getView().findViewById(R.id.live_sunmmoner_ranked_games_played_tv);
				// The summary block reads the ChampionId 0 totals row found above, so this branch
				// expects the list to contain one.
				gamesPlayedText.setText(String.format("%.0f", totalAggregatedChampion.TotalSessionsPlayed));
				TextView killsGameText = (TextView) getView().findViewById(R.id.live_sunmmoner_kills_per_game_tv);
				killsGameText.setText(String.format("%.01f", totalAggregatedChampion.TotalChampionKills / totalAggregatedChampion.TotalSessionsPlayed));
				TextView CSGameText = (TextView) getView().findViewById(R.id.live_sunmmoner_cs_per_game_tv);
				CSGameText.setText(String.format("%.01f", totalAggregatedChampion.TotalMinionKills / totalAggregatedChampion.TotalSessionsPlayed));
				TextView turretsGameText = (TextView) getView().findViewById(R.id.live_sunmmoner_turrets_per_game_tv);
				turretsGameText.setText(String.format("%.01f", totalAggregatedChampion.TotalTurretsKilled / totalAggregatedChampion.TotalSessionsPlayed));
				TextView goldGameText = (TextView) getView().findViewById(R.id.live_sunmmoner_gold_per_game_tv);
				goldGameText.setText(String.format("%.0f", totalAggregatedChampion.TotalGoldEarned / totalAggregatedChampion.TotalSessionsPlayed));
			} else {
				// With no ranked stats at all, both stat layouts are hidden and both no-games
				// texts shown.
				ViewGroup rankedStatsText = (ViewGroup) getView().findViewById(R.id.live_champion_stats_stats_layout);
				ViewGroup summonerStatsText = (ViewGroup) getView().findViewById(R.id.live_summoner_history_stats_layout);
				TextView noRankedGamesText = (TextView) getView().findViewById(R.id.live_champion_no_games_tv);
				TextView noSummonerGamesText = (TextView) getView().findViewById(R.id.live_summoner_no_games_tv);
				rankedStatsText.setVisibility(View.GONE);
				summonerStatsText.setVisibility(View.GONE);
				noRankedGamesText.setVisibility(View.VISIBLE);
				noSummonerGamesText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * A nonzero MMR below 800 gives the no-difficulty text, 2550 to 2899 the master text and 2900
	 * up the challenger text. Between those, each tier spans 350 points split into five 70-point
	 * divisions from V up to I, using integer division: 1290 is in the silver band, (1290 - 1150)
	 * / 70 = 2 and 5 - 2 = 3, giving the rank_silver string plus " III".
	 */
	private String getDifficultyText(int mmr) {
		if (mmr == 0) {
			return getString(R.string.unknown);
		} else if (mmr < 800) {
			return getString(R.string.live_mmr_difficulty_none);
		} else if (mmr >= 800 && mmr < 1150) {
			// The largest offset in a band is 349, and 349 / 70 = 4, so the numeral index stays
			// between 1 and 5.
			return getString(R.string.rank_bronze) + " " + getRankNumeral((int) (5 - Math.floor((mmr - 800) / 70)));
		} else if (mmr >= 1150 && mmr < 1500) {
			return getString(R.string.rank_silver) + " " + getRankNumeral((int) (5 - Math.floor((mmr - 1150) / 70)));
		} else if (mmr >= 1500 && mmr < 1850) {
			return getString(R.string.rank_gold) + " " + getRankNumeral((int) (5 - Math.floor((mmr - 1500) / 70)));
		} else if (mmr >= 1850 && mmr < 2200) {
			return getString(R.string.rank_platinum) + " " + getRankNumeral((int) (5 - Math.floor((mmr - 1850) / 70)));
		} else if (mmr >= 2200 && mmr < 2550) {
			return getString(R.string.rank_diamond) + " " + getRankNumeral((int) (5 - Math.floor((mmr - 2200) / 70)));
		} else if (mmr >= 2550 && mmr < 2900) {
			return getString(R.string.rank_master);
		} else {
			return getString(R.string.rank_challenger);
		}
	}
	
	/**
	 * Maps 1 to 5 to Roman numerals and anything else to null; getDifficultyText only passes 1 to
	 * 5.
	 */
	private String getRankNumeral(int rank) {
		return rank == 5 ? "V" : rank == 4 ? "IV" : rank == 3 ? "III" : rank == 2 ? "II" : rank == 1 ? "I" : null;
	}
}
