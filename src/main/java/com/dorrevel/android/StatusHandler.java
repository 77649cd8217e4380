/*
 * Delivers fetched server statuses to ServerStatusFragment: the list from a code 10 message,
 * possibly null, goes to showStatuses when a fragment is set, and every other code is ignored.
 */
package com.dorrevel.android;

import android.os.Message;

import com.dorrevel.android.data.ServerStatus;
import com.dorrevel.android.ui.PausableHandler;

import java.util.ArrayList;

class StatusHandler extends PausableHandler {

  protected ServerStatusFragment fragment;

  final void setFragment(ServerStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected boolean shouldQueue(Message msg) {
    return true;
  }

  @Override
  protected void processMessage(Message message) {
    switch (message.what) {
      case 10:
        @SuppressWarnings("unchecked")
        ArrayList<ServerStatus> statuses = (ArrayList<ServerStatus>) message.getData()
                .getSerializable("server_status_argument");
        // The fragment is null after onStop, and then the message is dropped.
        if (fragment != null) {
          fragment.showStatuses(statuses);
        }
        break;
    }
  }
}
