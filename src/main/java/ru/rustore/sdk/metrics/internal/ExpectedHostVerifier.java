package ru.rustore.sdk.metrics.internal;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ExpectedHostVerifier implements HostnameVerifier {

    public final URL expectedUrl;

    public ExpectedHostVerifier(URL expectedUrl) {
        this.expectedUrl = expectedUrl;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Accepts only when the hostname equals the host of expectedUrl and the session's
        // certificate is issued for that host.
        return hostname.equals(expectedUrl.getHost())
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
