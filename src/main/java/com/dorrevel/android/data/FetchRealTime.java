/*
 * Looks up a player's current game state over HTTPS by region and name, and reports it to a
 * listener on the UI thread. doInBackground builds the URL, installs the bundled-certificate
 * socket factory, reads the body and maps it with Jackson to PlatformGameLifecycle. onPostExecute
 * forwards the result. Any failure yields null, including an error status that makes
 * getInputStream throw.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.rtmp.PlatformGameLifecycle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class FetchRealTime extends AsyncTask<Void, Void, PlatformGameLifecycle> {
    private static final String BASE_URL =
            "https://ws.gamedata.example:8443/GameDataService/jaxrs/summoner/"
            + "realtime?"
            + "region=%s&"
            + "summoner_name=%s";

    private Context mContext;
    private String mRegion;
    private String mSummonerName;

    private FetchRealTimeListener mListener;

    public FetchRealTime(Context context, FetchRealTimeListener listener, String region, String summonerName) {
        mContext = context;
        mListener = listener;

        mRegion = region;
        mSummonerName = summonerName;
    }

    @Override
    protected PlatformGameLifecycle doInBackground(Void... params) {
        HttpsURLConnection urlConnection = null;
        StringBuilder result = new StringBuilder();
        PlatformGameLifecycle playedInGame = null;
        try {
            // Only the name is URL-encoded, with the platform default charset, so "Foo Bar"
            // becomes "Foo+Bar". The region is inserted raw, and the locale has no effect because
            // both placeholders are %s.
            String urlString = String.format(Locale.getDefault(), BASE_URL, mRegion, URLEncoder.encode(mSummonerName));
            URL url = new URL(urlString);

            // This replaces the process-wide default factory, and it must come before
            // openConnection so this connection uses it.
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
            // Unknown JSON properties are skipped instead of failing the whole parse.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            playedInGame = mapper.readValue(result.toString(), PlatformGameLifecycle.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return playedInGame;
    }

    @Override
    protected void onPostExecute(PlatformGameLifecycle playedInGame) {
        // A null playedInGame reaches the listener unchanged when the request or the parse failed.
        if (mListener != null)
            mListener.onRealTimeFetched(playedInGame);
    }
}
