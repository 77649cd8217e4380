/*
 * Receives each load step's progress and then completion, both on the main thread.
 */
package com.dorrevel.android.data;

import com.dorrevel.android.data.DataDragon.DataDragonLoadProgress;

public interface DataDragonLoadListener {

	public void onProgress(DataDragonLoadProgress progress);

	public void onLoadComplete();

}
