/*
 * Gets the parsed game state on the UI thread, or null on failure.
 */
package com.dorrevel.android.data;

import com.dorrevel.android.data.dto.rtmp.PlatformGameLifecycle;

public interface FetchRealTimeListener {
    void onRealTimeFetched(PlatformGameLifecycle playedInGame);
}
