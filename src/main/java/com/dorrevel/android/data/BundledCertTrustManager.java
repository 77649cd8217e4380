/*
 * Validates server certificate chains against one certificate read from a raw app resource, not
 * the system trust store. getAcceptedIssuers parses that resource on each call, and
 * checkServerTrusted puts its single entry into an in-memory key store and delegates the chain to
 * a platform trust manager built over it. Client certificates pass unchecked.
 */
package com.dorrevel.android.data;

import android.content.Context;

import com.dorrevel.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class BundledCertTrustManager implements X509TrustManager {
    final Context context;

    BundledCertTrustManager(Context context) {
        this.context = context;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Accept only chains that validate, from the server's own certificate, up to the bundled one
        X509Certificate trusted = getAcceptedIssuers()[0];
        if (trusted == null || chain == null)
            throw new CertificateException("Server certificate not trusted");
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, so the bundled certificate
            // becomes its only entry.
            store.load(null, null);
            store.setCertificateEntry("bundled", trusted);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(chain, authType);
        } catch (GeneralSecurityException | IOException e) {
            // Any failure is rethrown with the same message and the original as its cause,
            // including a rejection by the delegated check, since CertificateException is a
            // GeneralSecurityException.
            throw new CertificateException("Server certificate not trusted", e);
        }
    }

    public X509Certificate[] getAcceptedIssuers() {
        final X509Certificate[] origin = new X509Certificate[]{};
        // origin is empty, so the array has length 0 + 1 = 1 and the parsed certificate lands at
        // index 0.
        final X509Certificate[] myIssuers = new X509Certificate[origin.length + 1];
        System.arraycopy(origin, 0, myIssuers, 0, origin.length);

        InputStream in = context.getResources().openRawResource(R.raw.mystore);
        X509Certificate cert;
        try {
            // A parse failure leaves cert null instead of throwing.
            cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (CertificateException e) {
            cert = null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }

        myIssuers[origin.length] = cert;
        return myIssuers;
    }
}
