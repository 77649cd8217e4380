/*
 * Installs a process-wide default TLS socket factory whose only trust manager is
 * BundledCertTrustManager. Each call builds a fresh SSLContext. A failure is printed and leaves
 * the previous default in place.
 */
package com.dorrevel.android.data;

import android.content.Context;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpsHelper {
    static final HostnameVerifier HOSTNAME_VERIFIER = new DefaultHostnameVerifier();

    public static void trustBundledCertificate(Context context) {
        TrustManager[] trustManagers = new TrustManager[]{new BundledCertTrustManager(context)};

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
