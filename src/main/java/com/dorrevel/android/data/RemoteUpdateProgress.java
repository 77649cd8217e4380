/*
 * Serializable pair of a whole-number percentage and a display message, set once by the
 * constructor and handed to listeners during updates.
 */
package com.dorrevel.android.data;

import java.io.Serializable;

public class RemoteUpdateProgress implements Serializable {

	private int progress = 0;
	
	private String progressMessage = "";
	
	public RemoteUpdateProgress(int progress, String message) {
		this.progress = progress;
		this.progressMessage = message;
	}
	
	public int getProgress() {
		return progress;
	}
	
	public String getProgressMessage() {
		return progressMessage;
	}
	
}
