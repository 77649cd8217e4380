/*
 * Holds item definitions keyed by numeric id, either loaded from items.json in the app's files
 * directory or taken from a caller's SparseArray, and locates item images. load walks the elements
 * of the JSON "data" node, maps each to Item with Jackson and stores it under its id. A later
 * entry with the same id replaces the earlier one.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.staticdata.Item;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ItemData {

    private static final String ITEM_DATA_FILE = "resources/items/items.json";

    SparseArray<Item> mItemArray = new SparseArray<>();

    public ItemData(Context context) {
        load(context);
    }

    /**
     * The given array itself is kept, so later changes by the caller show here.
     */
    public ItemData(SparseArray<Item> itemArray) {
        mItemArray = itemArray;
    }

    /**
     * An unknown id returns null.
     */
    public Item getItem(int id) {
        return mItemArray.get(id);
    }

    /**
     * The list is a fresh snapshot in ascending id order, because SparseArray keeps its keys
     * sorted.
     */
    public List<Item> getItems() {
        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i < mItemArray.size(); i++)
            itemList.add(mItemArray.valueAt(i));

        return itemList;
    }

    public Bitmap getItemImage(int id, Context context) {
        String fileName = String.format(Locale.US, "resources/items/item_%d.png", id);
        File file = new File(context.getFilesDir().getAbsolutePath(), fileName);

        Bitmap result = null;
        // Private storage takes precedence over assets, and an id of zero or less with no stored
        // file gives null. For example, id 3001 looks for resources/items/item_3001.png in both
        // places.
        if (file.exists()) {
            result = ImageHelper.getBitmapFromPrivateStorage(file.getAbsolutePath());
        } else if (id > 0) {
            result = ImageHelper.getBitmapFromAsset(context, fileName);
        }

        return result;
    }

    private void load(Context context) {
        context.getAssets();
        FileInputStream stream;
        try {
            stream = new FileInputStream(context.getFilesDir().getAbsoluteFile() + "/" + ITEM_DATA_FILE);

            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            JsonNode tree = mapper.readTree(stream);
            Iterator<JsonNode> iterator = tree.get("data").elements();
            while (iterator.hasNext()) {
                JsonNode current = iterator.next();
                Item item = mapper.treeToValue(current, Item.class);
                mItemArray.put(item.getId(), item);
            }
        } catch (IOException e) {
            // Only IOException is caught here, leaving the array with whatever entries were read
            // before the error.
            e.printStackTrace();
        }
    }
}
