// Stand-in for the Fabric SDK: with() sets up the given kits, here by logging them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) Log.i("Fabric", "Initializing " + kit.getClass().getSimpleName());
        return new Fabric();
    }
}
