/*
 * Passes update messages on to the TitleActivity given through setActivity, choosing the call by
 * the message code: 10 hands over the version JSON, 11 the boolean stored under
 * update_complete_status, 12 the RemoteUpdateProgress, and 13 dismisses the progress dialog.
 */
package com.dorrevel.android;

import android.os.Bundle;
import android.os.Message;

import com.dorrevel.android.data.RemoteUpdateProgress;
import com.dorrevel.android.ui.PausableHandler;

class UpdateHandler extends PausableHandler {
    
    protected TitleActivity activity;

    @Override
    protected boolean shouldQueue(Message msg) {
    	return true;
    }

    @Override
    protected void processMessage(Message msg) {

        // Codes other than 10 to 13 are ignored, and each handled code needs activity to be set
        // first.
        switch (msg.what) {
        
		case 10:
			
			Bundle versionBundle = msg.getData();
			String versionJson = versionBundle.getString("version_key");

			activity.onVersionFetched(versionJson);
			
			break;
			
		case 11:
			
			Bundle completeBundle = msg.getData();
			boolean error = completeBundle.getBoolean("update_complete_status");
			
			activity.onUpdateComplete(error);
			
			break;
			
		case 12:
			
			Bundle progressBundle = msg.getData();
			RemoteUpdateProgress progress = (RemoteUpdateProgress) progressBundle.getSerializable("update_progress_status");
			
			activity.onUpdateProgress(progress);
			
			break;

        case 13:
        	
        	activity.dismissProgressDialog();
        	
        	break;
        	
        }
    }

    /**
     * Must be called before any message is processed, since processMessage calls into activity
     * without a null check.
     */
    final void setActivity(TitleActivity activity) {
        this.activity = activity;
    }
}
