/*
 * Shows one summoner's per-champion ranked statistics as a list that the user can re-sort from a
 * spinner. The summoner arrives as a serialized fragment argument and is read back in
 * onCreateView. With no champion entries, only a "no games" message is shown. Otherwise each
 * spinner position maps to the SortOrder constant with the same ordinal, and sortBy reorders
 * summonerInfo.championStats in place, largest value first, then tells the list adapter to redraw.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrevel.android.data.ChampionData;
import com.dorrevel.android.data.DataDragon;
import com.dorrevel.android.data.dto.rtmp.AggregatedChampion;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import java.util.Collections;
import java.util.Comparator;

public class SummonerRankedStatsFragment extends Fragment {

	/**
	 * Puts the summoner into the argument bundle so it can be read back when the view is created.
	 * It must be Serializable for putSerializable.
	 */
	public static SummonerRankedStatsFragment newInstance(SummonerInfo summonerInfo) {

		SummonerRankedStatsFragment fragment = new SummonerRankedStatsFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_SUMMONER_INFO, summonerInfo);
		fragment.setArguments(args);

		return fragment;
	}
	private static final String ARG_SUMMONER_INFO =
			"summoner_info_argument";
 	private RankedStatsAdapter adapter;
 	/**
 	 * Set in onCreateView from the arguments; sortBy sorts its championStats list in place, so
 	 * every reader of that list sees the current order.
 	 */
 	SummonerInfo summonerInfo;
 	ChampionData championData;
 	/**
 	 * The constant order must match the entries of R.array.ranked_stats_sort_array, because a
 	 * spinner position is used directly as an index into values().
 	 */
 	enum SortOrder {GAMES_PLAYED, KILLS_PER_GAME, ASSISTS_PER_GAME, MOST_KILLS,
 					MOST_DEATHS, CREEP_SCORE_PER_GAME, DAMAGE_DIFF,
 					TURRETS_PER_GAME, GOLD_EARNED_PER_GAME, TOTAL_MULTIKILLS,
 					TOTAL_PENTAKILLS};
	
 	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
 				Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_summoner_ranked_stats,
										container, false);

		DorreVelApplication app = (DorreVelApplication)getActivity().getApplication();
		DataDragon dataDragon = app.getDataDragon();
		championData = dataDragon.getChampionData();

		summonerInfo = (SummonerInfo)getArguments().getSerializable(ARG_SUMMONER_INFO);

		// With an empty stats list the spinner and list are never set up, so adapter stays null
		// and sortBy is never called.
		if (summonerInfo.championStats.size() == 0){
	        TextView tv = (TextView)rootView.findViewById(R.id.ranked_stats_no_games_found_tv);
	        CardView statsCardView = (CardView)rootView.findViewById(R.id.ranked_stats_spinner_card_view);
	        tv.setVisibility(View.VISIBLE);
	        statsCardView.setVisibility(View.GONE);
		} else {

			Spinner spinner = (Spinner) rootView.findViewById(R.id.ranked_stats_spinner);
			ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(),
					R.array.ranked_stats_sort_array, android.R.layout.simple_spinner_item);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerAdapter);

			// Android reports the initial selection (position 0) once the spinner is laid out, so
			// the list is sorted by games played a second time.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {

					// Positions past the last SortOrder, if the string array has more entries than
					// the enum, are ignored and the current order is kept.
					if (position < SortOrder.values().length) {
						sortBy(SortOrder.values()[position]);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					// nothing to do
				}

			});

            // The adapter must exist before the first sortBy so that the sort is followed by
            // notifyDataSetChanged.
            adapter = new RankedStatsAdapter(this, getActivity());
            ListView lv = (ListView) rootView.findViewById(R.id.ranked_stats_lv);
            lv.setAdapter(adapter);

            // Gives the list an initial order that matches the spinner's first entry.
            sortBy(SortOrder.GAMES_PLAYED);
		}

        return rootView;
 	}
	
 	@Override
 	public void onAttach(Activity activity) {
 		
 		super.onAttach(activity);
	}

	/**
	 * Builds a comparator for the chosen key and sorts the shared list in place. Collections.sort
	 * is stable, so champions with equal values keep their previous relative order.
	 */
	private void sortBy(final SortOrder order) {
		Comparator<AggregatedChampion> comparator = new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareChampions((AggregatedChampion)lhs,
										(AggregatedChampion)rhs);
			}

			// Each case turns a champion into one double, and both sides are compared on that
			// value. For example, with lhs at 3 and rhs at 5 games played, the result is 1, so
			// rhs, the larger value, is placed first.
			public int compareChampions(AggregatedChampion lhs,
										AggregatedChampion rhs) {
				double lv = 0;
				double rv = 0;
				switch(order) {
					case GAMES_PLAYED:
						lv = lhs.TotalSessionsPlayed;
						rv = rhs.TotalSessionsPlayed;
						break;

					case KILLS_PER_GAME:
						lv = lhs.TotalChampionKills /
							 lhs.TotalSessionsPlayed;
						rv = rhs.TotalChampionKills /
							 rhs.TotalSessionsPlayed;
						break;

					case ASSISTS_PER_GAME:
						lv = lhs.TotalAssists /
							 lhs.TotalSessionsPlayed;
						rv = rhs.TotalAssists /
							 rhs.TotalSessionsPlayed;
						break;

					case MOST_KILLS:
						lv = lhs.MostChampionKillsPerSession;
						rv = rhs.MostChampionKillsPerSession;
						break;

					case MOST_DEATHS:
						lv = lhs.MaxNumDeaths;
						rv = rhs.MaxNumDeaths;
						break;

					case CREEP_SCORE_PER_GAME:
						lv = lhs.TotalMinionKills /
							 lhs.TotalSessionsPlayed;
						rv = rhs.TotalMinionKills /
							 rhs.TotalSessionsPlayed;
						break;

					case DAMAGE_DIFF:
						// Net damage per game: damage dealt minus damage taken, divided by
						// sessions played, so the value can be negative for champions that took
						// more than they dealt.
						lv = (lhs.TotalDamageDealt -
							  lhs.TotalDamageTaken) /
							 lhs.TotalSessionsPlayed;
						rv = (rhs.TotalDamageDealt -
							  rhs.TotalDamageTaken) /
							 rhs.TotalSessionsPlayed;
						break;

					case TURRETS_PER_GAME:
						lv = lhs.TotalTurretsKilled /
							 lhs.TotalSessionsPlayed;
						rv = rhs.TotalTurretsKilled /
							 rhs.TotalSessionsPlayed;
						break;

					case GOLD_EARNED_PER_GAME:
						lv = lhs.TotalGoldEarned /
							 lhs.TotalSessionsPlayed;
						rv = rhs.TotalGoldEarned /
							 rhs.TotalSessionsPlayed;
						break;

					case TOTAL_MULTIKILLS:
						// Pentakills are left out here and have their own TOTAL_PENTAKILLS key.
						lv = lhs.TotalDoubleKills + 
							 lhs.TotalTripleKills + 
							 lhs.TotalQuadraKills;
						rv = rhs.TotalDoubleKills + 
							 rhs.TotalTripleKills + 
							 rhs.TotalQuadraKills;
						break;

					case TOTAL_PENTAKILLS:
						lv = lhs.TotalPentaKills;
						rv = rhs.TotalPentaKills;
						break;

					default:
						lv = lhs.TotalChampionKills;
						rv = rhs.TotalChampionKills;
						break;
				}

				// Descending order: larger values come first
				return (rv == lv) ? 0 : (rv > lv) ? 1 : -1;
			}
		};

		Collections.sort(summonerInfo.championStats, comparator);

		// Guards against a call before the adapter exists; the list itself is sorted either way.
		if (adapter != null) 
			adapter.notifyDataSetChanged();

	}

}
