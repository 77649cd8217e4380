package com.dorrevel.android;

/**
 * Single-method callback for reporting an int progress value.
 */
public interface ProgressListener {
	void onProgress(int progress);
}
