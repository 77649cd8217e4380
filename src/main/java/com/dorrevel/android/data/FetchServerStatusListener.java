package com.dorrevel.android.data;

import java.util.List;

/**
 * Callback listener
 */
public interface FetchServerStatusListener {

    /**
     * Callback once the server statuses are fetched to update the interface.
     *
     * @param serverStatusList list of <em>ServerStatus</em> objects
     * @see com.dorrevel.android.data.ServerStatus
     */
    void onServerStatusFetched(List<ServerStatus> serverStatusList);
}
