/*
 * Loads every champion from the champions JSON saved in the app's private files into a sparse
 * array keyed by champion id, once, at construction, and answers lookups from that array. Images
 * are found by a relative path built from the champion id and, for abilities, the lowercased
 * ability letter. The saved copy in private files is used when it exists; otherwise the packaged
 * asset of the same name is used. A missing data file is only logged and leaves the array empty,
 * so getChampion then returns null for every id.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.staticdata.Champion;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

public class ChampionData {

    private static final String CHAMPION_DATA_FILE = "resources/champions/champions.json";

    public enum ChampionAbilityType {PASSIVE, Q, W, E, R}

    SparseArray<Champion> mChampionArray = new SparseArray<>();

    public ChampionData(Context context) {
        load(context);
    }

    public Champion getChampion(int id) {
        return mChampionArray.get(id);
    }

    public Bitmap getChampionImage(int id, Context context) {
        return getImage(String.format(Locale.US, "resources/champions/champion_%d.png", id), context);
    }

    public Bitmap getChampionAbilityImage(int id, ChampionAbilityType type, Context context) {
        // For example, id 7 with W gives "resources/champions/champion_7_w.png"; Locale.US keeps
        // the digits and lowercase letters the same whatever the device locale.
        return getImage(String.format(Locale.US, "resources/champions/champion_%d_%s.png", id,
                type.name().toLowerCase(Locale.US)), context);
    }

    private Bitmap getImage(String fileName, Context context) {
        // The same relative name is tried under private files first, so a downloaded image takes
        // the place of the packaged one.
        File file = new File(context.getFilesDir().getAbsolutePath(), fileName);

        Bitmap result;
        if (file.exists()) {
            result = ImageHelper.getBitmapFromPrivateStorage(file.getAbsolutePath());
        } else {
            result = ImageHelper.getBitmapFromAsset(context, fileName);
        }

        return result;
    }

    private void load(Context context) {
        FileInputStream stream;
        try {
            stream = new FileInputStream(context.getFilesDir().getAbsoluteFile() + "/" + CHAMPION_DATA_FILE);

            ObjectMapper mapper = new ObjectMapper();
            // Fields in the JSON that Champion does not declare are skipped instead of failing the
            // whole read.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            JsonNode tree = mapper.readTree(stream);
            // Champions are the values under the top-level "data" object, and their keys are
            // ignored; each entry's own id becomes the array key, so a later entry with the same
            // id replaces an earlier one.
            Iterator<JsonNode> iterator = tree.get("data").elements();
            while (iterator.hasNext()) {
                Champion champion = mapper.treeToValue(iterator.next(), Champion.class);
                mChampionArray.put(champion.getId(), champion);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
