// Stand-in for the smart-image-view library's SmartImageView: setImageUrl loads the image off the
// main thread and shows it once it has arrived.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        setTag(url);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("SmartImageView", "Cannot load " + url, e);
            }
            final Bitmap loaded = bitmap;
            // A recycled row may have been given another url in the meantime.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (url.equals(getTag())) setImageBitmap(loaded);
            });
        }).start();
    }
}
