package ru.rustore.sdk.metrics.internal;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ExpectedHostVerifier implements HostnameVerifier {

    public final URL expectedUrl;

    public ExpectedHostVerifier(URL expectedUrl) {
        this.expectedUrl = expectedUrl;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Accepts only when the hostname equals the host of expectedUrl; the session is not
        // inspected.
        return hostname.equals(expectedUrl.getHost());
    }
}
