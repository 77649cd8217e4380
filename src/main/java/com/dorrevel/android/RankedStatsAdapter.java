/*
 * Binds a summoner's per-champion ranked statistics to list rows. The adapter keeps no copy of the
 * data: getCount, getItem and getView each read fragment.summonerInfo.championStats at call time,
 * so a changed list shows once the list is told the data changed. Each row shows either the
 * all-champion totals (ChampionId 0) or one champion, with an icon that opens ChampionActivity.
 * Below that come per-game averages and record counts, formatted from the aggregated totals.
 */
package com.dorrevel.android;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevel.android.data.dto.rtmp.AggregatedChampion;

class RankedStatsAdapter extends BaseAdapter {
	
	/**
	 * Source of the stat list, resources, strings, champion images and the hosting activity.
	 */
	final SummonerRankedStatsFragment fragment;
	
	/**
	 * Used only to obtain the LayoutInflater service in getView.
	 */
	private Context context;
	
	public RankedStatsAdapter(SummonerRankedStatsFragment fragment, Context context) {
		this.fragment = fragment;
        this.context = context;
    }

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
	/**
	 * Row ids are positions, so an id names a slot, not a champion, and changes meaning if the
	 * list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null list counts as empty, so the list asks for no rows and getView, which indexes the
	 * list without a null check, is not reached.
	 */
	@Override
	public int getCount() {
		return fragment.summonerInfo.championStats == null ? 0 : fragment.summonerInfo.championStats.size();
	}
	
	@Override
	public Object getItem(int position) {
		return fragment.summonerInfo.championStats == null ? null : fragment.summonerInfo.championStats.get(position);
	}

	/**
	 * Fills one row for championStats[position], reusing convertView when the list hands one back;
	 * since recycled rows keep the previous row's text, icon and listener, every field below is
	 * set again on each call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the LayoutInflator
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
        	// attachToRoot is false because the list, not the inflater, adds the returned row to
        	// parent; parent is passed so the layout's own parameters apply.
        	convertView = inflater.inflate(R.layout.view_ranked_stat, parent, false);
        }
    	// Get the current ranked stat
    	final AggregatedChampion championAggregatedStat = fragment.summonerInfo.championStats.get(position);
    	// Set the champion icon
    	ImageView championIcon = (ImageView) convertView.findViewById(R.id.ranked_stat_champion_icon_iv);
    	// ChampionId 0 is the all-champions total row. It gets a fixed drawable, the "total"
    	// label, and any click listener of a recycled champion row is removed.
    	if (championAggregatedStat.ChampionId == 0) {
    		championIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.all_champions));
    		championIcon.setOnClickListener(null);
    	} else {
    		championIcon.setImageBitmap(fragment.championData.getChampionImage((int) championAggregatedStat.ChampionId, fragment.getActivity()));
    		// The listener captures this row's stat object, so a tap opens ChampionActivity for
    		// the champion shown when the row was last bound.
    		championIcon.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Intent intent = new Intent(fragment.getActivity(), ChampionActivity.class);
					// Passed as a long under "champion_id_argument", the same key and type the
					// live fragment uses for its icon.
					intent.putExtra("champion_id_argument", (long) championAggregatedStat.ChampionId);
					fragment.getActivity().startActivity(intent);
    			}
    		});
    	}
		// Set the games played
    	TextView gamesPlayedText = (TextView) convertView.findViewById(R.id.ranked_stat_games_played);
    	// The totals row labels its count with the total string instead of the games-played
    	// string; the count is truncated to an int for %d.
    	if (championAggregatedStat.ChampionId == 0) {
    		gamesPlayedText.setText(String.format("%s: %d", fragment.getString(R.string.total), (int) championAggregatedStat.TotalSessionsPlayed));
    	} else {
    		gamesPlayedText.setText(String.format("%s: %d", fragment.getString(R.string.ranked_stats_games_played), (int) championAggregatedStat.TotalSessionsPlayed));
    	}
    	// Set the kills per game
    	TextView killsGameTitle = (TextView) convertView.findViewById(R.id.ranked_stat_kills_game_title);
    	TextView killsGameText = (TextView) convertView.findViewById(R.id.ranked_stat_kills_game);
    	killsGameText.setText(fragment.getString(R.string.ranked_stats_kills_per_game));
    	// Per-game averages divide a total by TotalSessionsPlayed and print one decimal, e.g. 30
    	// kills over 12 games gives 2.5.
    	killsGameText.setText(String.format("%.01f", championAggregatedStat.TotalChampionKills / championAggregatedStat.TotalSessionsPlayed));
    	// Set the assists per game
    	TextView assistsGameTitle = (TextView) convertView.findViewById(R.id.ranked_stat_assists_game_title);
    	TextView assistsGameText = (TextView) convertView.findViewById(R.id.ranked_stat_assists_game);
    	assistsGameText.setText(fragment.getString(R.string.ranked_stats_assists_per_game));
    	assistsGameText.setText(String.format("%.01f", championAggregatedStat.TotalAssists / championAggregatedStat.TotalSessionsPlayed));
    	// Set most kills
    	TextView mostKillsTitle = (TextView) convertView.findViewById(R.id.ranked_stat_most_kills_title);
    	TextView mostKillsText = (TextView) convertView.findViewById(R.id.ranked_stat_most_kills);
    	mostKillsText.setText(fragment.getString(R.string.ranked_stats_most_kills));
    	// Record values are single-game maxima, truncated to an int for %d rather than averaged.
    	mostKillsText.setText(String.format("%d", (int) championAggregatedStat.MostChampionKillsPerSession));
    	// Set most deaths
    	TextView mostDeathsTitle = (TextView) convertView.findViewById(R.id.ranked_stat_most_deaths_title);
    	TextView mostDeathsText = (TextView) convertView.findViewById(R.id.ranked_stat_most_deaths);
    	mostDeathsText.setText(fragment.getString(R.string.ranked_stats_most_deaths));
    	mostDeathsText.setText(String.format("%d", (int) championAggregatedStat.MaxNumDeaths));
    	// Set the CS per game
    	TextView csGameTitle = (TextView) convertView.findViewById(R.id.ranked_stat_cs_game_title);
    	TextView csGameText = (TextView) convertView.findViewById(R.id.ranked_stat_cs_game);
    	csGameText.setText(fragment.getString(R.string.ranked_stats_creep_score_per_game));
    	csGameText.setText(String.format("%.01f", championAggregatedStat.TotalMinionKills / championAggregatedStat.TotalSessionsPlayed));
    	// Set the damage diff per game
    	TextView damageDiffTitle = (TextView) convertView.findViewById(R.id.ranked_stat_damage_diff_title);
    	TextView damageDiffText = (TextView) convertView.findViewById(R.id.ranked_stat_damage_diff);
    	damageDiffText.setText(fragment.getString(R.string.ranked_stats_damage_diff));
    	// Damage dealt minus damage taken, per game: 120000 dealt and 90000 taken over 10 games
    	// gives 3000.0; the value is negative when more was taken than dealt.
    	damageDiffText.setText(String.format("%.01f", (championAggregatedStat.TotalDamageDealt - championAggregatedStat.TotalDamageTaken) / championAggregatedStat.TotalSessionsPlayed));
    	// Set the turrets per game
    	TextView turretsGameTitle = (TextView) convertView.findViewById(R.id.ranked_stat_turrets_game_title);
    	TextView turretsGameText = (TextView) convertView.findViewById(R.id.ranked_stat_turrets_game);
    	turretsGameText.setText(fragment.getString(R.string.ranked_stats_turrets_per_game));
    	turretsGameText.setText(String.format("%.01f", championAggregatedStat.TotalTurretsKilled / championAggregatedStat.TotalSessionsPlayed));
    	// Set the gold earned per game
    	TextView goldGameTitle = (TextView) convertView.findViewById(R.id.ranked_stat_gold_game_title);
    	TextView goldGameText = (TextView) convertView.findViewById(R.id.ranked_stat_gold_game);
    	goldGameText.setText(fragment.getString(R.string.ranked_stats_gold_earned_per_game));
    	goldGameText.setText(String.format("%.01f", championAggregatedStat.TotalGoldEarned / championAggregatedStat.TotalSessionsPlayed));
    	// Set the multikills
    	TextView multikillsTitle = (TextView) convertView.findViewById(R.id.ranked_stat_multikills_title);
    	TextView multikillsText = (TextView) convertView.findViewById(R.id.ranked_stat_multikills);
    	multikillsText.setText(fragment.getString(R.string.ranked_stats_total_multikills));
    	// Doubles, triples and quadras are added before truncation, e.g. 7 + 2 + 1 gives 10;
    	// pentakills are shown separately below and not counted here.
    	multikillsText.setText(String.format("%d", (int) (championAggregatedStat.TotalDoubleKills + championAggregatedStat.TotalTripleKills + championAggregatedStat.TotalQuadraKills)));
    	// Set the pentakills
    	TextView pentakillsTitle = (TextView) convertView.findViewById(R.id.ranked_stat_pentakills_title);
    	TextView pentakillsText = (TextView) convertView.findViewById(R.id.ranked_stat_pentakills);
    	pentakillsText.setText(fragment.getString(R.string.ranked_stats_total_pentakills));
    	pentakillsText.setText(String.format("%d", (int) (championAggregatedStat.TotalPentaKills)));
        // Return the completed view to render at position
        return convertView;
	}
}
