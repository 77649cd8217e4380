package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * Async task to fetch summoner name from summoner IDs
 */
public class FetchSummonerNames extends AsyncTask<Void, Void, HashMap<Long, String>> {
    private static final String BASE_URL =
            "https://ws.gamedata.example:8443/GameDataService/jaxrs/summoner/"
            + "get_names?"
            + "region=%s&"
            + "summoner_ids=%s";

    private Context mContext;
    private String mRegion;
    private List<Long> mSummonerIds;

    private FetchSummonerNamesListener mListener;

    /**
     * Constructor
     *
     * @param context     context
     * @param listener    callback listener
     * @param region      region ID
     * @param summonerIds list of summoner IDs
     */
    public FetchSummonerNames(Context context, FetchSummonerNamesListener listener, String region, List<Long> summonerIds) {
        mContext = context;
        mListener = listener;

        mRegion = region;
        mSummonerIds = summonerIds;
    }

    /**
     * The actual callback that will be executed to fetch the summoner names using summoner IDs.
     *
     * @param params parameters of the task
     */
    @Override
    protected HashMap<Long, String> doInBackground(Void... params) {
        HttpsURLConnection urlConnection = null;
        StringBuilder result = new StringBuilder();
        HashMap<Long, String> summonerNamesMap = new HashMap<>();
        try {
            StringBuilder summonerIdsCsv = new StringBuilder();
            for (int i = 0; i < mSummonerIds.size(); i++) {
                summonerIdsCsv.append(mSummonerIds.get(i));

                if (i < mSummonerIds.size() - 1)
                    summonerIdsCsv.append(",");
            }
            String urlString = String.format(Locale.getDefault(), BASE_URL, mRegion, summonerIdsCsv);
            URL url = new URL(urlString);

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

            String[] summonerNamesRaw = result.toString().split(",");
            for (int i = 0; i < summonerNamesRaw.length; i++)
                summonerNamesMap.put(mSummonerIds.get(i), summonerNamesRaw[i]);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return summonerNamesMap;
    }

    /**
     * Post execution of the background task to update the interface
     *
     * @param summonerNamesMap map of summoner ID -> summoner name
     */
    @Override
    protected void onPostExecute(HashMap<Long, String> summonerNamesMap) {
        if (mListener != null)
            mListener.onSummonerNamesFetched(summonerNamesMap);
    }
}
