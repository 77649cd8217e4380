/*
 * Fetches a player's stats over HTTPS by region and name, parses them into SummonerInfo and passes
 * that to a listener on the UI thread. It follows the same steps as the other fetch tasks: format
 * the URL, install the bundled-certificate socket factory, read the whole body, then map it with
 * Jackson. After parsing it records the requested region on the result. Any failure yields null.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class FetchSummoner extends AsyncTask<Void, Void, SummonerInfo> {
    private static final String BASE_URL =
            "https://ws.gamedata.example:8443/GameDataService/jaxrs/summoner/"
            + "stats?"
            + "region=%s&"
            + "summoner_name=%s";

    private Context mContext;
    private String mRegion;
    private String mSummonerName;

    private FetchSummonerListener mListener;

    public FetchSummoner(Context context, FetchSummonerListener listener, String region, String summonerName) {
        mContext = context;
        mListener = listener;

        mRegion = region;
        mSummonerName = summonerName;
    }

    @Override
    protected SummonerInfo doInBackground(Void... params) {
        HttpsURLConnection urlConnection = null;
        StringBuilder result = new StringBuilder();
        SummonerInfo summonerInfo = null;
        try {
            // The name is encoded with URLEncoder's default charset, so spaces become "+". The
            // region is inserted as given.
            String urlString = String.format(Locale.getDefault(), BASE_URL, mRegion, URLEncoder.encode(mSummonerName));
            URL url = new URL(urlString);

            // This must precede openConnection so the connection picks up the factory it installs.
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
            summonerInfo = mapper.readValue(result.toString(), SummonerInfo.class);

            // The region is stamped onto publicSummonerData exactly as it was passed to the
            // constructor. This is skipped when that part is absent from the response.
            if (summonerInfo != null && summonerInfo.publicSummonerData != null)
                summonerInfo.publicSummonerData.region = mRegion;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return summonerInfo;
    }

    @Override
    protected void onPostExecute(SummonerInfo summonerInfo) {
        // A null result is forwarded as is.
        if (mListener != null)
            mListener.onSummonerFetched(summonerInfo);
    }
}
