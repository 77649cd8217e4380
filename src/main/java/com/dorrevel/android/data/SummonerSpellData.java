/*
 * Holds summoner spell definitions in a SparseArray keyed by spell id. The context constructor
 * fills it from the JSON file that the remote update saves in private storage.
 * getSummonerSpellImage builds an image path from a spell key and prefers a downloaded copy over
 * the bundled asset.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.staticdata.SummonerSpell;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

public class SummonerSpellData {

	/**
	 * The path is relative to the files directory and matches where RemoteUpdate writes the spell
	 * JSON.
	 */
	private static final String SUMMONER_SPELL_DATA_FILE = RemoteUpdate.RESOURCE_BASE_DIR + "/" + 
			RemoteUpdate.SUMMONER_SPELLS_JSON_FILE; 
	
	SparseArray<SummonerSpell> mSummonerSpellArray = new SparseArray<SummonerSpell>();
	
	
	public SummonerSpellData(Context context) {
		load(context);
	}
	
	/**
	 * Uses a prebuilt array as given and skips reading the file.
	 */
	public SummonerSpellData(SparseArray<SummonerSpell> summonerSpellArray) {
		mSummonerSpellArray = summonerSpellArray;
	}
	
	public SummonerSpell getSummonerSpell(int id) {
		SummonerSpell retSpell = null;
		
		return retSpell;
	}
	
	public void addSummonerSpell(SummonerSpell summonerSpell) {
		
	}
	
	/**
	 * With spellKey 4, the relative path is resources/summoner_spells/summoner_spell_4.png. The
	 * same relative path is tried first in private storage and then among the assets.
	 */
	public Bitmap getSummonerSpellImage(long spellKey, Context context) {
		String assetFilename = String.format(Locale.US, "%s/%s/summoner_spell_%d.png", 
				RemoteUpdate.RESOURCE_BASE_DIR, RemoteUpdate.SUMMONER_SPELLS_BASE_DIR, spellKey);
		File newImageFile = new File(context.getFilesDir().getAbsolutePath(), assetFilename);
		Bitmap image = null;
		if (newImageFile.exists()) {
			image = ImageHelper.getBitmapFromPrivateStorage(newImageFile.getAbsolutePath());
		} else {
			image = ImageHelper.getBitmapFromAsset(context, assetFilename);
		}
		return image;
	}
	
	private void load(Context context) {
		FileInputStream jsonReader;
		JsonNode root;
		context.getAssets();
		try {
			String filename = context.getFilesDir().getAbsoluteFile() + "/" + SUMMONER_SPELL_DATA_FILE;
			
			jsonReader = new FileInputStream(filename);
		
			ObjectMapper mapper = new ObjectMapper();
			// Fields in the JSON that SummonerSpell does not declare are ignored instead of
			// failing the parse.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			root = mapper.readTree(jsonReader);
		
			// Each value under the top-level "data" object is bound to one SummonerSpell and
			// stored under its id. An IOException, including a binding error partway through, is
			// logged and leaves the array empty or only partly filled.
			JsonNode data = root.get("data");
			Iterator<JsonNode> i = data.elements();
			while (i.hasNext()) {
				JsonNode n = i.next();
				SummonerSpell s = mapper.treeToValue(n, SummonerSpell.class);
				mSummonerSpellArray.put(s.getId(), s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
