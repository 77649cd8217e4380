/*
 * Routes messages to MatchDetailsActivity: code 10 hands a map of summoner ids to names to
 * populateMatchViews, and code 11 hands a SummonerInfo to openSummoner; other codes are ignored.
 */
package com.dorrevel.android;

import android.os.Message;

import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.PausableHandler;

import java.util.Map;

class MatchDetailsHandler extends PausableHandler {

  protected MatchDetailsActivity activity;

  /**
   * Must be called before any message is processed, because processMessage calls the activity
   * without a null check.
   */
  final void setActivity(MatchDetailsActivity activity) {
    this.activity = activity;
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
        Map<Long, String> summonerIdToName = (Map<Long, String>) message.getData()
                .getSerializable("summoner_names_argument");
        activity.populateMatchViews(summonerIdToName);
        break;
      case 11:
        SummonerInfo summonerInfo = (SummonerInfo) message.getData().getSerializable("summoner_info_argument");
        activity.openSummoner(summonerInfo);
        break;
    }
  }
}
