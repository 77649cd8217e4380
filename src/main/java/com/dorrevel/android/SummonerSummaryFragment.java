/*
 * Builds a summary screen for one summoner from a SummonerInfo handed in through the fragment
 * arguments. newInstance stores the object in the arguments Bundle, and onCreateView reads it back
 * into the summonerInfo field and then fills three sections in order: ranked league badges, honor
 * bars, and one stats card per queue summary. Each fill step returns early when its part of the
 * data is null, leaving that part of the layout as inflated. The stats cards look up losses in the
 * same league list the badge section uses.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevel.android.data.QueueTypeHelper;
import com.dorrevel.android.data.dto.QueueType;
import com.dorrevel.android.data.dto.rtmp.LeagueItem;
import com.dorrevel.android.data.dto.rtmp.LeagueList;
import com.dorrevel.android.data.dto.rtmp.LeagueTier;
import com.dorrevel.android.data.dto.rtmp.MiniSeries;
import com.dorrevel.android.data.dto.rtmp.PlayerStatSummary;
import com.dorrevel.android.data.dto.rtmp.SummaryAggStat;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import java.util.List;

public class SummonerSummaryFragment extends Fragment {

	/**
	 * Set in onCreateView before any populate method runs; every populate method dereferences it
	 * without a null check.
	 */
	private SummonerInfo summonerInfo;
	
	public static SummonerSummaryFragment newInstance(SummonerInfo summonerInfo) {
		
		SummonerSummaryFragment f = new SummonerSummaryFragment();
		 
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView; keeping the object in the
        // arguments Bundle lets it be restored when the system re-creates the fragment.
        args.putSerializable("summoner_info_argument", summonerInfo);
        f.setArguments(args);
		
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_summoner_summary, container, false);
		
		summonerInfo = (SummonerInfo) getArguments().getSerializable("summoner_info_argument");

		// Badges are filled first, and stats cards are appended to the layout after the sections
		// already present.
		populateRankedLeagues(view);
		populateHonors(view);
		populateStats(view);
		
		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);			
	}
	
	/**
	 * Fills one badge per queue (3v3 team, 5v5 team, or the solo views for any other queue) from
	 * the first entry of each league, keeping the best league seen so far for each team queue.
	 */
	private void populateRankedLeagues(View view) {
		
		if (summonerInfo.summonerLeagues == null) return;
		
		List<LeagueList> leagues = summonerInfo.summonerLeagues.summonerLeagues;
		
		if (leagues == null) return;
		
		LeagueTier rankTier3x3 = LeagueTier.UNRANKED;
		LeagueTier rankTier5x5 = LeagueTier.UNRANKED;
		
		// Starting at 5 means any rank of 5 or less passes the same-tier rank comparison against
		// the initial state.
		int rank3x3 = 5;
		int rank5x5 = 5;
		
		int lp3x3 = 0;
		int lp5x5 = 0;
		
		for (LeagueList league : leagues) {
			
			// Enum valueOf throws IllegalArgumentException for a tier string with no matching
			// constant, which would stop the whole screen from building.
			LeagueTier tierEnum = LeagueTier.valueOf(league.tier);
			String rankDivision = league.entries.get(0).rank;
			int rank = league.entries.get(0).getRank();
			int lp = league.entries.get(0).leaguePoints;
			
			if (QueueType.valueOf(league.queue) == QueueType.RANKED_TEAM_3x3) {

				// A league is skipped when its tier ordinal is lower, or when the tier is equal
				// and its rank number is higher, or when tier and rank are equal and it has fewer
				// LP. For example, holding GOLD rank 2 with 40 LP, a GOLD rank 1 league replaces
				// it, while a GOLD rank 2 league with 30 LP is skipped; an equal LP does not skip,
				// so the later league wins a tie.
				if (tierEnum.ordinal() < rankTier3x3.ordinal() ||
						(tierEnum.ordinal() == rankTier3x3.ordinal() && rank > rank3x3) ||
						(tierEnum.ordinal() == rankTier3x3.ordinal() && rank == rank3x3 && lp3x3 > lp)) {
					continue;
				}
				
				lp3x3 = lp;
				rank3x3 = rank;
				rankTier3x3 = tierEnum;
				
			} else if (QueueType.valueOf(league.queue) == QueueType.RANKED_TEAM_5x5) {
				
				if (tierEnum.ordinal() < rankTier5x5.ordinal() ||
						(tierEnum.ordinal() == rankTier5x5.ordinal() && rank > rank5x5) ||
						(tierEnum.ordinal() == rankTier5x5.ordinal() && rank == rank5x5 && lp5x5 > lp)) {
					continue;
				}
				
				lp5x5 = lp;
				rank5x5 = rank;
				rankTier5x5 = tierEnum;
			}
			
			// Each league draws into one of three view sets chosen by its queue.
			ImageView leagueIcon = null;
			TextView leagueRank = null;
			ViewGroup leagueProgressLayout = null;
			TextView leagueLpValue = null;
			ViewGroup miniSeriesProgressLayout = null;
			
			if (QueueType.valueOf(league.queue) == QueueType.RANKED_TEAM_3x3) {
				
				leagueIcon = (ImageView) view.findViewById(R.id.ranked_team_3v3_iv);
				leagueRank = (TextView) view.findViewById(R.id.ranked_team_3v3_division_tv);
				leagueProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_team_3v3_progress_layout);
				leagueLpValue = (TextView) view.findViewById(R.id.ranked_team_3v3_lp_tv);
				miniSeriesProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_team_3v3_miniseries_layout);
				
			} else if (QueueType.valueOf(league.queue) == QueueType.RANKED_TEAM_5x5) {
				
				leagueIcon = (ImageView) view.findViewById(R.id.ranked_team_5v5_iv);
				leagueRank = (TextView) view.findViewById(R.id.ranked_team_5v5_division_tv);
				leagueProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_team_5v5_progress_layout);
				leagueLpValue = (TextView) view.findViewById(R.id.ranked_team_5v5_lp_tv);
				miniSeriesProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_team_5v5_miniseries_layout);
				
			} else {
			
				leagueIcon = (ImageView) view.findViewById(R.id.ranked_solo_iv);
				leagueRank = (TextView) view.findViewById(R.id.ranked_solo_division_tv);
				leagueProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_solo_progress_layout);
				leagueLpValue = (TextView) view.findViewById(R.id.ranked_solo_lp_tv);
				miniSeriesProgressLayout = (ViewGroup) view.findViewById(R.id.ranked_team_solo_miniseries_layout);
				
			}

			// Ranked leagues show either a mini-series strip or an LP label, never both.
			if (tierEnum != LeagueTier.UNRANKED) {
				leagueProgressLayout.setVisibility(View.VISIBLE);
				
				if (league.entries != null && league.entries.size() > 0) {
					LeagueItem leagueItem = league.entries.get(0);
					MiniSeries miniSeries = leagueItem.miniSeries;
					if (miniSeries != null) {
						// Converts the 15dp icon size to pixels; at density 2.0 each icon is 30 by
						// 30 pixels.
						float scale = getResources().getDisplayMetrics().density;
						miniSeriesProgressLayout.setVisibility(View.VISIBLE);
						leagueLpValue.setVisibility(View.GONE);
						// Clears icons from an earlier league drawn into the same views, so the
						// strip never holds more icons than this progress string has characters.
						miniSeriesProgressLayout.removeAllViews();
						
						String progress = miniSeries.progress;
						
						// One icon per character: 'W' win, 'L' loss, 'N' unplayed; any other
						// character still adds an ImageView, but with no image set.
						for (int i = 0; i < progress.length(); i++) {
							
							char c = progress.charAt(i);
							
							ImageView iconView = new ImageView(getActivity());
							if (c == 'W') {
								iconView.setImageResource(R.drawable.ms_win);
							} else if (c == 'L') {
								iconView.setImageResource(R.drawable.ms_loss);
							} else if (c == 'N') {
								iconView.setImageResource(R.drawable.ms_unplayed);
							}
							miniSeriesProgressLayout.addView(iconView, new LinearLayout.LayoutParams((int)(15 * scale), (int)(15 * scale)));
						}
					} else {
						miniSeriesProgressLayout.setVisibility(View.GONE);
						leagueLpValue.setVisibility(View.VISIBLE);
						// Shows the points with the localized unit, for example "75 LP".
						leagueLpValue.setText(String.format("%d %s", leagueItem.leaguePoints, getString(R.string.lp)));
					}
				}
			} else {
				leagueProgressLayout.setVisibility(View.GONE);
			}

			// Tiers without a case here leave the icon and division text as inflated.
			switch (tierEnum) {
			
				case UNRANKED :
					leagueIcon.setImageResource(R.drawable.rank_unranked);
					leagueRank.setText(getString(R.string.rank_unranked));
					break;
				case BRONZE :
					leagueIcon.setImageResource(R.drawable.rank_bronze);
					leagueRank.setText(getString(R.string.rank_bronze) + " " + rankDivision);
					break;
				case SILVER :
					leagueIcon.setImageResource(R.drawable.rank_silver);
					leagueRank.setText(getString(R.string.rank_silver) + " " + rankDivision);
					break;
				case GOLD :
					leagueIcon.setImageResource(R.drawable.rank_gold);
					leagueRank.setText(getString(R.string.rank_gold) + " " + rankDivision);
					break;
				case PLATINUM :
					leagueIcon.setImageResource(R.drawable.rank_platinum);
					leagueRank.setText(getString(R.string.rank_platinum) + " " + rankDivision);
					break;
				case DIAMOND :
					leagueIcon.setImageResource(R.drawable.rank_diamond);
					leagueRank.setText(getString(R.string.rank_diamond) + " " + rankDivision);
					break;
				case MASTER :
					leagueIcon.setImageResource(R.drawable.rank_master);
					leagueRank.setText(getString(R.string.rank_master) + " " + rankDivision);
					break;
				case CHALLENGER :
					leagueIcon.setImageResource(R.drawable.rank_challenger);
					leagueRank.setText(getString(R.string.rank_challenger) + " " + rankDivision);
					break;
					
			}
			
		}
	}
	
	/**
	 * Needs exactly four kudos counts, read in a fixed order; any other size leaves the honor
	 * section untouched.
	 */
	private void populateHonors(View view) {
		
		if (summonerInfo.kudos == null || summonerInfo.kudos.size() != 4) {
			return;
		}
		
		int friendlyHonors = summonerInfo.kudos.get(0);
		int helpfulPlayerHonors = summonerInfo.kudos.get(1);
		int teamworkHonors = summonerInfo.kudos.get(2);
		int honorableOpponentHonors = summonerInfo.kudos.get(3);
		
		// Every bar shares the largest count as its maximum, so the biggest category fills its
		// bar; with counts 10, 5, 20 and 0 the maximum is 20, and the first bar shows half full.
		int maxValue = Math.max(friendlyHonors, Math.max(helpfulPlayerHonors, Math.max(teamworkHonors, honorableOpponentHonors)));
		
		ProgressBar friendlyHonorsPb = (ProgressBar) view.findViewById(R.id.friendly_honors_pb);
		friendlyHonorsPb.setMax(maxValue);
		friendlyHonorsPb.setProgress(friendlyHonors);
		((TextView) view.findViewById(R.id.friendly_honors_value_tv)).setText(String.valueOf(friendlyHonors));
		
		ProgressBar helpfulPlayerPb = (ProgressBar) view.findViewById(R.id.helpful_honors_pb);
		helpfulPlayerPb.setMax(maxValue);
		helpfulPlayerPb.setProgress(helpfulPlayerHonors);
		((TextView) view.findViewById(R.id.helpful_honors_value_tv)).setText(String.valueOf(helpfulPlayerHonors));
		
		ProgressBar teamworkPb = (ProgressBar) view.findViewById(R.id.teamwork_honors_pb);
		teamworkPb.setMax(maxValue);
		teamworkPb.setProgress(teamworkHonors);
		((TextView) view.findViewById(R.id.teamwork_honors_value_tv)).setText(String.valueOf(teamworkHonors));
		
		ProgressBar honorableOpponentPb = (ProgressBar) view.findViewById(R.id.honorable_opponent_honors_pb);
		honorableOpponentPb.setMax(maxValue);
		honorableOpponentPb.setProgress(honorableOpponentHonors);
		((TextView) view.findViewById(R.id.honorable_opponent_honors_value_tv)).setText(String.valueOf(honorableOpponentHonors));
	}
	
	/**
	 * Adds one inflated card per stat summary, holding its totals and its win or loss figures.
	 */
	private void populateStats(View view) {
		
		LinearLayout statsLayout = (LinearLayout) view.findViewById(R.id.summoner_summary_linear_layout);
		
		if (summonerInfo.stats == null
				|| summonerInfo.stats.playerStatSummaries == null
				|| summonerInfo.stats.playerStatSummaries.playerStatSummarySet == null) {
			return;
		}
		
		for (PlayerStatSummary pss : summonerInfo.stats.playerStatSummaries.playerStatSummarySet) {
			
			int kills = 0;
			int assists = 0;
			int minions = 0;
			int monsters = 0;
			int turrets = 0;
			
			// Picks five totals by stat type name and truncates each value to int; a type missing
			// from the list leaves that total at 0.
			for (SummaryAggStat aggStat : pss.aggregatedStats.stats) {
				
				if (aggStat.statType.equals("TOTAL_CHAMPION_KILLS")) {
					kills = (int) aggStat.value;
				} else if (aggStat.statType.equals("TOTAL_ASSISTS")) {
					assists = (int) aggStat.value;
				} else if (aggStat.statType.equals("TOTAL_MINION_KILLS")) {
					minions = (int) aggStat.value;
				} else if (aggStat.statType.equals("TOTAL_NEUTRAL_MINIONS_KILLED")) {
					monsters = (int) aggStat.value;
				} else if (aggStat.statType.equals("TOTAL_TURRETS_KILLED")) {
					turrets = (int) aggStat.value;
				}
			}

			// A summary whose five totals are all zero gets no card, whatever its win count.
			if (kills == 0 && assists == 0 && minions == 0 && monsters == 0 && turrets == 0) {
				continue;
			}
			
			// Inflated with no parent; statsLayout.addView at the end attaches it.
			CardView statsCv = (CardView) getActivity().getLayoutInflater().inflate(R.layout.view_summoner_stats, null);
			
			TextView titleTv = (TextView) statsCv.findViewById(R.id.title_tv);
			titleTv.setText(QueueTypeHelper.getLocalizedPlayerStatSummaryTypeName(pss.playerStatSummaryType, getActivity()));
			
			TextView killsTv = (TextView) statsCv.findViewById(R.id.kills_title_tv);
			// Appends to the label text from the layout, so "Kills" becomes, for example, "Kills:
			// 12k".
			killsTv.setText(killsTv.getText() + ": " + formatCount(kills));
			
			TextView assistsTv = (TextView) statsCv.findViewById(R.id.assists_title_tv);
			assistsTv.setText(assistsTv.getText() + ": " + formatCount(assists));
			
			TextView minionsTv = (TextView) statsCv.findViewById(R.id.minions_title_tv);
			minionsTv.setText(minionsTv.getText() + ": " + formatCount(minions));
			
			TextView monstersTv = (TextView) statsCv.findViewById(R.id.monsters_title_tv);
			monstersTv.setText(monstersTv.getText() + ": " + formatCount(monsters));
			
			TextView turretsTv = (TextView) statsCv.findViewById(R.id.turrets_title_tv);
			turretsTv.setText(turretsTv.getText() + ": " + formatCount(turrets));			
			
			TextView winsTv = (TextView) statsCv.findViewById(R.id.wins_title_tv);
			TextView lossesTv = (TextView) statsCv.findViewById(R.id.losses_title_tv);
			TextView winsUnrankedTv = (TextView) statsCv.findViewById(R.id.wins_unranked_title_tv);
			
			// The three ranked summary types show wins and losses, and wins come from the summary
			// while losses come from the matching league entry.
			if (pss.playerStatSummaryType.equals("RankedSolo5x5")) {

				winsTv.setVisibility(View.VISIBLE);
				lossesTv.setVisibility(View.VISIBLE);
				winsUnrankedTv.setVisibility(View.GONE);
				
				winsTv.setText(winsTv.getText() +  ": " + String.valueOf(pss.wins));
				
				int losses = 0;
				
				if (summonerInfo.summonerLeagues != null && summonerInfo.summonerLeagues.summonerLeagues != null) {
					for (LeagueList ll : summonerInfo.summonerLeagues.summonerLeagues) {
						if (ll.queue.equals("RANKED_SOLO_5x5")) {
							// Solo losses stop at the first RANKED_SOLO_5x5 league found.
							losses += ll.entries.get(0).losses;
							break;
						}
					}
				}
				
				lossesTv.setText(lossesTv.getText() + ": " + String.valueOf(losses));
				
			} else if (pss.playerStatSummaryType.equals("RankedTeam3x3")) {
				
				winsTv.setVisibility(View.VISIBLE);
				lossesTv.setVisibility(View.VISIBLE);
				winsUnrankedTv.setVisibility(View.GONE);
				
				winsTv.setText(winsTv.getText() +  ": " + String.valueOf(pss.wins));
				
				int losses = 0;
				
				if (summonerInfo.summonerLeagues != null && summonerInfo.summonerLeagues.summonerLeagues != null) {
					for (LeagueList ll : summonerInfo.summonerLeagues.summonerLeagues) {
						if (ll.queue.equals("RANKED_TEAM_3x3")) {
							// Team losses are summed over every league in this queue, unlike the
							// solo case.
							losses += ll.entries.get(0).losses;
						}
					}
				}
				
				lossesTv.setText(lossesTv.getText() + ": " + String.valueOf(losses));
				
			} else if (pss.playerStatSummaryType.equals("RankedTeam5x5")) {
				
				winsTv.setVisibility(View.VISIBLE);
				lossesTv.setVisibility(View.VISIBLE);
				winsUnrankedTv.setVisibility(View.GONE);
				
				winsTv.setText(winsTv.getText() +  ": " + String.valueOf(pss.wins));
				
				int losses = 0;
				
				if (summonerInfo.summonerLeagues != null && summonerInfo.summonerLeagues.summonerLeagues != null) {
					for (LeagueList ll : summonerInfo.summonerLeagues.summonerLeagues) {
						if (ll.queue.equals("RANKED_TEAM_5x5")) {
							losses += ll.entries.get(0).losses;
						}
					}
				}
				
				lossesTv.setText(lossesTv.getText() + ": " + String.valueOf(losses));
				
			} else {
				winsTv.setVisibility(View.GONE);
				lossesTv.setVisibility(View.GONE);
				winsUnrankedTv.setVisibility(View.VISIBLE);
				
				winsUnrankedTv.setText(winsUnrankedTv.getText() + ": " + String.valueOf(pss.wins));
			}
				
			statsLayout.addView(statsCv);
		}	
	}
	
	/**
	 * Shortens large counts by integer division, so the result is rounded down.
	 */
	private String formatCount(int count) {
		// 2,500,000 becomes "2m".
		if (count > 999999) {
			return String.valueOf(count / 1000000) + "m";
		} else if (count > 99999) {
			return String.valueOf(count / 1000) + "k";
		} else if (count > 9999) {
			return String.valueOf(count / 1000) + "k";
		}
		
		return String.valueOf(count);
	}
}
