/*
 * Decodes bitmaps either from a file path in private storage or from a named packaged asset. The
 * asset path returns null when the asset cannot be opened.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageHelper {

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap getBitmapFromPrivateStorage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Returns null when the assets hold no such image.
     */
    public static Bitmap getBitmapFromAsset(Context context, String name) {
        try {
            InputStream stream = context.getAssets().open(name);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
