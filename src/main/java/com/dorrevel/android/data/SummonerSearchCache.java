/*
 * Keeps the recent summoner searches as a list, newest first and capped at 25 entries, persisted
 * as JSON in a private app file. The list is loaded once in the constructor. Each add or remove
 * then rewrites the whole file, so the file always mirrors the list after those calls.
 */
package com.dorrevel.android.data;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SummonerSearchCache {

	private static final int MAX_SUMMONER_CACHE_SIZE = 25;
	
	private static final String SUMMONER_SEARCH_CACHE_FILE = "summmoner_search_cache.json";
	
	private List<SearchedSummoner> summonerList = new ArrayList<SearchedSummoner>();
	
	private Context mContext;
	
	public SummonerSearchCache(Context context) {
		mContext = context;
		loadCache();
	}
	
	/**
	 * Entries are matched by summoner name, so a repeated search moves that entry to the front
	 * instead of duplicating it. For example, [A, B, C] with B added becomes [B, A, C].
	 */
	public void addSummoner(SearchedSummoner searchedSummoner) {
		// Remove *existing* entry in list, if present
		SearchedSummoner existing = getSummoner(searchedSummoner.getSummonerName());
		if (existing != null) {
			summonerList.remove(existing);
		}
		
		// Then, always add new entry to top of list
		summonerList.add(0, searchedSummoner);
		
		// Then, ensure the cache size limit has not been exceeded
		if (summonerList.size() > MAX_SUMMONER_CACHE_SIZE) {
			// Keeps only the 25 newest entries and drops the oldest. The slice is copied into a
			// new list because subList is only a view of the old one.
			summonerList = new ArrayList<SearchedSummoner>(summonerList.subList(0, MAX_SUMMONER_CACHE_SIZE));
		}
		
		// Finally, save to file
		saveCache();
	}
	
	public void removeSummoner(SearchedSummoner s) {
		// Remove *existing* entry in list, if present
		SearchedSummoner existing = getSummoner(s.getSummonerName());
		if (existing != null) {
			summonerList.remove(existing);
		}
		saveCache();
	}
	
	/**
	 * Returns the internal list itself. After trimming or reloading, the field points to a new
	 * list, so an older reference goes stale, and changes made through the returned list are saved
	 * only on the next add or remove.
	 */
	public List<SearchedSummoner> getSummoners() {
		return summonerList;
	}
	
	/**
	 * Uses an exact, case-sensitive name comparison and returns the first match, or null when
	 * there is none.
	 */
	private SearchedSummoner getSummoner(String summonerName) {
		SearchedSummoner retSummoner = null;
		
		Iterator<SearchedSummoner> i = summonerList.iterator();
		while (i.hasNext()) {
			SearchedSummoner s = i.next();
			if (s.getSummonerName().equals(summonerName)) {
				retSummoner = s;
				break;
			}
				
		}
		
		return retSummoner;
	}
	
	/**
	 * If the file is missing or fails to parse, the exception is logged and the list stays empty.
	 */
	private void loadCache() {
		ObjectMapper mapper = new ObjectMapper();
		try {
			TypeReference<ArrayList<SearchedSummoner>> typeRef =
                    new TypeReference<ArrayList<SearchedSummoner>>() { };
			InputStream inputStream = mContext.openFileInput(SUMMONER_SEARCH_CACHE_FILE);
			summonerList = mapper.readValue(inputStream, typeRef);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * MODE_PRIVATE replaces the file's previous contents with the current list.
	 */
	private void saveCache() {
		ObjectMapper mapper = new ObjectMapper();
		OutputStream out;
		try {
			out = mContext.openFileOutput(SUMMONER_SEARCH_CACHE_FILE, Context.MODE_PRIVATE);
			mapper.writeValue(out, summonerList);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
