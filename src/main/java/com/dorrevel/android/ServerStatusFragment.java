/*
 * Shows the up or down state of three regional servers. onCreateView starts a FetchServerStatus
 * task whose listener wraps the result in a code 10 message for StatusHandler. The handler is
 * given this fragment in onResume and cleared in onStop, so the result reaches showStatuses
 * through the handler. showStatuses groups entries by server name, and updateServerSection fills
 * one section per region with a colored name, a status text, the minutes since the last check and
 * one symbol per entry.
 */
package com.dorrevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevel.android.data.FetchServerStatus;
import com.dorrevel.android.data.FetchServerStatusListener;
import com.dorrevel.android.data.ServerStatus;
import com.dorrevel.android.ui.GenericFragmentDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerStatusFragment extends Fragment {

  /**
   * A single handler lives as long as the fragment; only its fragment reference changes with the
   * lifecycle.
   */
  StatusHandler statusHandler = new StatusHandler();

  public static ServerStatusFragment newInstance() {
    return new ServerStatusFragment();
  }

  public ServerStatusFragment() {
    // Required empty constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                                ViewGroup container,
                                Bundle savedInstanceState) {


    // Inflate view
    View view = inflater.inflate(R.layout.fragment_status, container, false);

    // Get and populate statuses
    new FetchServerStatus(getActivity(), new FetchServerStatusListener() {
      @Override
      public void onServerStatusFetched(List<ServerStatus> statuses) {
        Message message = new Message();
        message.what = 10;
        Bundle bundle = new Bundle();
        // Send statuses only when we have any; otherwise, null will indicate error
        if (statuses != null) {
          // Copied into an ArrayList because StatusHandler casts the stored value back to that
          // type.
          bundle.putSerializable("server_status_argument", new ArrayList<ServerStatus>(statuses));
        }
        message.setData(bundle);
        statusHandler.sendMessage(message);
      }
    }).execute();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    statusHandler.setFragment(this);
    statusHandler.resume();
  }

  @Override
  public void onPause() {
    statusHandler.pause();
    super.onPause();
  }

  @Override
  public void onStop() {
    // Once the reference is cleared, a status message handled later is dropped by StatusHandler's
    // null check and does not touch this fragment's views.
    statusHandler.setFragment(null);
    super.onStop();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  void showStatuses(List<ServerStatus> statuses) {
    // Group statuses by server name
    Map<String, List<ServerStatus>> map = new HashMap<String, List<ServerStatus>>();
    if (statuses == null) {
      // A null list means the fetch failed, so an error dialog is shown and the status layout is
      // hidden.
      GenericFragmentDialog.showErrorDialogFromRes(getActivity(), R.string.connection_error_abort)
              .show(getActivity().getSupportFragmentManager(), "error_dialog_tag");
      // Hide views
      ViewGroup linearLayout = (ViewGroup) getView().findViewById(R.id.status_top_layout);
      linearLayout.setVisibility(View.GONE);
    } else {
      for (ServerStatus s : statuses) {
        // Entries that share a name go into one list. Only the sg, tw and id groups are shown, and
        // a region with no entries passes null, which shows as down.
        if (map.get(s.getName()) == null) {
          map.put(s.getName(), new ArrayList<ServerStatus>());
        }
        map.get(s.getName()).add(s);
      }
      // Singapore
      updateServerSection(R.id.sg_server_name_tv, R.id.sg_server_status_tv, R.id.sg_server_vc_status_tv,
              R.id.sg_server_time_tv, R.id.sg_indeterminate_pb, map.get("sg"));
      // Taiwan
      updateServerSection(R.id.tw_server_name_tv, R.id.tw_server_status_tv, R.id.tw_server_vc_status_tv,
              R.id.tw_server_time_tv, R.id.tw_indeterminate_pb, map.get("tw"));
      // Indonesia
      updateServerSection(R.id.id_server_name_tv, R.id.id_server_status_tv, R.id.id_server_vc_status_tv,
              R.id.id_server_time_tv, R.id.id_indeterminate_pb, map.get("id"));
    }
  }

  private void updateServerSection(int serverNameTvId, int serverStatusTvId, int vcStatusId,
                                   int serverTimeTvId, int indeterminatePbId, List<ServerStatus> list) {
    boolean online = false;
    int numOnline = 0;
    int numOffline = 0;

    // A null or empty list leaves both counts at zero and online false, so the region shows as
    // down with no symbols and its time text unchanged.
    if (list != null && list.size() > 0) {
      for (ServerStatus s : list) {
        if (s.online()) {
          numOnline++;
          online = true;
        } else {
          numOffline++;
        }
      }
    }

    TextView serverName = (TextView) getView().findViewById(serverNameTvId);
    TextView serverStatus = (TextView) getView().findViewById(serverStatusTvId);
    TextView vc_status = (TextView) getView().findViewById(vcStatusId);
    TextView serverTime = (TextView) getView().findViewById(serverTimeTvId);
    ProgressBar progressBar = (ProgressBar) getView().findViewById(indeterminatePbId);

    // Show online/offline state
    if (online) {
      serverName.setBackgroundResource(R.drawable.status_rounded_corner_online);
      serverStatus.setText(R.string.server_msg_ok);
      progressBar.setVisibility(View.GONE);
    } else {
      serverName.setBackgroundResource(R.drawable.status_rounded_corner_offline);
      serverStatus.setText(R.string.server_msg_down);
      // The bar is hidden in both branches, because either result ends the loading state.
      progressBar.setVisibility(View.GONE);
    }

    // Show last checked time
    Date today = new Date();
    if (list != null && list.size() > 0) {
      // Counts whole minutes since the first entry's time by integer division, e.g. a gap of
      // 150000 ms gives 2.
      serverTime.setText(String.format("%s: %d %s",
              getString(R.string.server_last_checked),
              (today.getTime() - list.get(0).getTime().getTime()) / 60000,
              getString(R.string.server_minutes_ago)));
    }

    // Show no. of servers online/offline
    SpannableStringBuilder builder = new SpannableStringBuilder();
    for (int i = 0; i < numOnline; i++) {
      // Online symbols come first, e.g. 2 online and 1 offline give ♥♥X, with the first two green
      // and the last red.
      builder.append("♥");
    }
    for (int i = 0; i < numOffline; i++) {
      builder.append("X");
    }
    ForegroundColorSpan foregroundColorSpan;
    foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.win_green));
    // Each span is set only when its count is positive, because SpannableStringBuilder rejects a
    // zero-length exclusive span.
    if (numOnline > 0) {
      builder.setSpan(
              foregroundColorSpan, 0, numOnline, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.loss_red));
    if (numOffline > 0) {
      builder.setSpan(
              foregroundColorSpan, numOnline, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    vc_status.setText((builder));
  }

}
