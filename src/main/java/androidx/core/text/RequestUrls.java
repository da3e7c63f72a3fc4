package androidx.core.text;

import okhttp3.Request;

/** Helper: the request goes to base + path. */
public final class RequestUrls {
    public static void setUrl(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        sb.append(base);
        sb.append(path);
        requestBuilder.url(sb.toString());
    }
}
