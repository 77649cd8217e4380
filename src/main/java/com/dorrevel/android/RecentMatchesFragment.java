/*
 * Shows one summoner's recent games as a list. newInstance stores the SummonerInfo in the fragment
 * arguments; onCreateView reads it back, loads champion, item and spell data from the application,
 * sorts the games newest first and attaches a RecentMatchesAdapter that reads these fields
 * directly.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrevel.android.data.ChampionData;
import com.dorrevel.android.data.ItemData;
import com.dorrevel.android.data.SummonerSpellData;
import com.dorrevel.android.data.dto.rtmp.PlayerGameStats;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentMatchesFragment extends Fragment {
	/**
	 * Package-private so the adapter can read these fields; all are set in onCreateView before the
	 * adapter exists.
	 */
	SummonerInfo summonerInfo;
	ChampionData championData;
	ItemData itemData;
	SummonerSpellData summonerSpellData;
	List<PlayerGameStats> games;
	private RecentMatchesAdapter adapter;

	public RecentMatchesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_summoner_recent_matches, container, false);
		championData = ((DorreVelApplication)getActivity().getApplication()).getDataDragon().getChampionData();
		itemData = ((DorreVelApplication)getActivity().getApplication()).getDataDragon().getItemData();
		summonerSpellData = ((DorreVelApplication)getActivity().getApplication()).getDataDragon().getSummonerSpellData();
		
		// The key must match the one used in newInstance.
		this.summonerInfo = (SummonerInfo) this.getArguments().getSerializable("summoner_info_argument");
		
		// Missing recent games or statistics give an empty list, so the adapter shows no rows.
		if(summonerInfo.recentGames != null && summonerInfo.recentGames.gameStatistics != null) {
			games = summonerInfo.recentGames.gameStatistics;
		} else games = new ArrayList<PlayerGameStats>();
		
		// Sorts the summoner info's own list in place, newest createDate first; each game needs a
		// non-null createDate.
		Collections.sort(games, new Comparator<PlayerGameStats>() {
			public int compare(final PlayerGameStats game1, final PlayerGameStats game2) {
				// sort in descending order
				return game2.createDate.compareTo(game1.createDate);
			}
		});

		// Created only after every field it reads has been set.
		adapter = new RecentMatchesAdapter(this, getActivity());

		ListView listView = (ListView)rootView.findViewById(R.id.recent_matches_lv);
		listView.setAdapter(this.adapter);

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}


	/**
	 * Wraps the summoner info in the arguments Bundle, where onCreateView reads it back.
	 */
	public static RecentMatchesFragment newInstance(SummonerInfo summonerInfo) {
		RecentMatchesFragment fragment = new RecentMatchesFragment();
		Bundle b = new Bundle();
		b.putSerializable("summoner_info_argument", summonerInfo);
		fragment.setArguments(b);
		return fragment;
	}
}
