/*
 * Fetches one JSON score for a game over HTTPS and hands it to a listener on the UI thread. The
 * constructor stores the query values. doInBackground formats them into the URL, installs the
 * bundled-certificate socket factory, reads the whole body and maps it with Jackson. onPostExecute
 * passes the result on. Any failure yields 0, so a listener cannot tell a failed call from a zero
 * score.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.rtmp.GameMetaData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class FetchMmr extends AsyncTask<Void, Void, Integer> {
    private static final String BASE_URL =
            "https://ws.gamedata.example:8443/GameDataService/jaxrs/spectator/game_meta_data?" +
                    "region=%s&" +
                    "server=%s&" +
                    "port=%d&" +
                    "region_id=%s&" +
                    "game_id=%d";

    private Context mContext;
    private String region;
    private String serverIp;
    private int serverPort;
    private String regionId;
    private long gameId;

    private FetchMmrListener mListener;

    public FetchMmr(Context context, FetchMmrListener listener, String region, String serverIp, int serverPort, String regionId, long gameId) {
        mContext = context;
        mListener = listener;

        // Uppercasing here means a null region throws at construction rather than in the
        // background.
        this.region = region.toUpperCase();
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.regionId = regionId;
        this.gameId = gameId;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        HttpsURLConnection urlConnection = null;
        StringBuilder result = new StringBuilder();
        int mmrAvg = 0;
        try {
            // Locale.US keeps %d output in ASCII digits, so port 5118 and game id 123 appear as
            // written whatever the device locale.
            String urlString = String.format(Locale.US, BASE_URL, region, serverIp, serverPort, regionId, gameId);

            URL url = new URL(urlString);

            // This must run before openConnection, because the connection takes the default socket
            // factory that this call replaces.
            HttpsHelper.trustBundledCertificate(mContext);
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(10000);
            urlConnection.setHostnameVerifier(HttpsHelper.HOSTNAME_VERIFIER);
            urlConnection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            // Lines are joined without separators, which is harmless for JSON.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            ObjectMapper mapper = new ObjectMapper();
            // Extra response fields are ignored, and only interestScore is read.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            GameMetaData metaData = mapper.readValue(result.toString(), GameMetaData.class);
            mmrAvg = metaData.interestScore;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return mmrAvg;
    }

    @Override
    protected void onPostExecute(Integer avgMmr) {
        if (mListener != null)
            mListener.onMmrFetched(avgMmr);
    }
}
