package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * Fetch LoL service statuses.
 *
 * Notes:
 * A JAX-RS web service is called to fetch all status and details.
 */
public class FetchServerStatus extends AsyncTask<Void, Void, List<ServerStatus>> {
    private static final String BASE_URL =
            "https://ws.gamedata.example:8443/GameDataService/jaxrs/status/servers";

    private Context mContext;

    private FetchServerStatusListener mListener;

    /**
     * Constructor
     *
     * @param context  context
     * @param listener callback listener
     */
    public FetchServerStatus(Context context, FetchServerStatusListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Async task to run in background in order to fetch the server statuses from the WS.
     *
     * @param params parameters of the task
     */
    @Override
    protected List<ServerStatus> doInBackground(Void... params) {
        HttpsURLConnection urlConnection = null;
        StringBuilder result = new StringBuilder();
        List<ServerStatus> serverStatusList = null;
        try {
            URL url = new URL(BASE_URL);

            HttpsHelper.trustBundledCertificate(mContext);
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(10000);
            urlConnection.setHostnameVerifier(HttpsHelper.HOSTNAME_VERIFIER);
            urlConnection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            serverStatusList = mapper.readValue(result.toString(), mapper.getTypeFactory().constructCollectionType(List.class, ServerStatus.class));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return serverStatusList;
    }

    /**
     * Post execution of the background task to update the interface
     *
     * @param serverStatusList list of <em>ServerStatus</em> objects
     * @see com.dorrevel.android.data.ServerStatus
     */
    @Override
    protected void onPostExecute(List<ServerStatus> serverStatusList) {
        if (mListener != null)
            mListener.onServerStatusFetched(serverStatusList);
    }
}
