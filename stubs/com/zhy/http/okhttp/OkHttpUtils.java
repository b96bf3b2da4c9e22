// Stands in for zhy okhttputils: GET requests handed on to okhttp3, sent to the concentrate.backend origin when that is set.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The written url, or with the JVM property concentrate.backend set, that origin with the url's path and query. */
    public static HttpUrl target(String url) {
        HttpUrl written = HttpUrl.get(url);
        String backend = System.getProperty("concentrate.backend");
        if (backend == null || backend.isEmpty()) {
            return written;
        }
        HttpUrl origin = HttpUrl.get(backend);
        return written.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }
}
