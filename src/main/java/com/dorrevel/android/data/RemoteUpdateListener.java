/*
 * Callbacks that receive the fetched version, update progress and the final update result.
 */
package com.dorrevel.android.data;

public interface RemoteUpdateListener {

	public void onCurrentVersionFetched(String currentVersion);
	
	public void onUpdateProgress(RemoteUpdateProgress progress);
	
	public void onUpdateComplete(boolean result);
	
}
