// Stand-in for the Baidu map SDK (not served): start-up of the map stand-in. It keeps the
// application context, which BitmapDescriptorFactory reads resources through.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        // This stub only keeps the context; the SDK also starts its map engine.
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
