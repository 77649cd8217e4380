/*
 * Receives on the UI thread the score FetchMmr fetched, or 0 on failure.
 */
package com.dorrevel.android.data;

public interface FetchMmrListener {
    void onMmrFetched(int averageMmr);
}
