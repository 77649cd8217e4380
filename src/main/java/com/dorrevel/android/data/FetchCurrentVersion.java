/*
 * Reads the first line of the version resource under the remote base URL on a background thread.
 * It passes that line, trimmed, to the listener's onCurrentVersionFetched on the main thread. Any
 * exception, or a response with no lines, gives "" instead, and a null listener drops the result.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the current static data version as text. Any failure hands on "", which the title
 * screen takes as a failed check.
 */
public class FetchCurrentVersion extends AsyncTask<Void, Void, String> {
    private static final String VERSION_URL = RemoteUpdate.REMOTE_URL_BASE + "version";

    private Context mContext;

    private RemoteUpdateListener mListener;

    public FetchCurrentVersion(Context context, RemoteUpdateListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection urlConnection = null;
        // Starts as "" so that every failure path returns it unchanged.
        String version = "";
        try {
            urlConnection = (HttpURLConnection) new URL(VERSION_URL).openConnection();
            // The 10-second timeout covers reads only; connecting uses the platform default.
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line = reader.readLine();
            if (line != null)
                version = line.trim();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after a failure as well, so the connection is released on every path.
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return version;
    }

    @Override
    protected void onPostExecute(String version) {
        if (mListener != null)
            mListener.onCurrentVersionFetched(version);
    }
}
