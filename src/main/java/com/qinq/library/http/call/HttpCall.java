/*
 * Each call builds the request body from the builder's params and files and sends it with one
 * shared OkHttpClient. Every outcome, whether a bad URL, a network error, a non-2xx status or a
 * body, goes through deliver, which moves to the main thread, and then answer, which parses the
 * body and chooses successful or defeated. The Builder holds all per-request state, and HttpCall
 * only reads it. On failure the callback gets a bean built by reflection when parsing gave none,
 * as long as the class has a usable no-argument constructor.
 */
package com.qinq.library.http.call;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qinq.library.base.BaseBean;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.TokenUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A form POST to the app's server: HttpCall.post().setContext(..).setParams(..).setUrl(..).build().call(cb, Bean.class).
 * The answer is parsed with Gson into the bean class; result 1 is success. Callbacks run on the main thread.
 * When the JVM system property concentrate.backend names an origin (such as http://127.0.0.1:8123), every
 * request goes there, keeping the written URL's path and query.
 */
public class HttpCall {

    private static final String BACKEND = "concentrate.backend";
    private static final int SUCCESS = 1;
    /**
     * One client serves all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final Builder<?> request;

    private HttpCall(Builder<?> request) {
        this.request = request;
    }

    public static <T> Builder<T> post() {
        return new Builder<>();
    }

    public <E extends BaseBean> void call(final HttpCallBack<E> callBack, final Class<E> cls) {
        Request httpRequest;
        try {
            // A null or malformed URL makes Request.Builder throw; that failure also goes through
            // deliver, so the callback still runs on the main thread.
            httpRequest = new Request.Builder().url(url(request.url)).post(body()).build();
        } catch (RuntimeException e) {
            deliver(callBack, cls, null, e);
            return;
        }
        // enqueue runs the request on OkHttp's threads, so the two methods below run there rather
        // than on the main thread.
        CLIENT.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, cls, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    // Only 2xx codes count; a 500, for example, becomes an IOException "HTTP 500"
                    // with no json.
                    if (response.isSuccessful()) {
                        deliver(callBack, cls, body.string(), null);
                    } else {
                        deliver(callBack, cls, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(callBack, cls, null, e);
                }
            }
        });
    }

    /** The written URL, or the same path and query at the origin named by concentrate.backend. */
    public static String url(String written) {
        // The property is read on every call, so it can be set or cleared while the app runs.
        String backend = System.getProperty(BACKEND);
        HttpUrl url = written == null ? null : HttpUrl.parse(written);
        // If the property is unset, or HttpUrl cannot parse the written URL, the URL is used
        // unchanged.
        if (TextUtils.isEmpty(backend) || url == null) {
            return written;
        }
        String query = url.encodedQuery();
        return backend.replaceAll("/+$", "") + url.encodedPath() + (query == null ? "" : "?" + query);
    }

    /** The params (null values sent as "") plus the stored memberToken; multipart when there are files. */
    private RequestBody body() {
        // Copying into a LinkedHashMap keeps the caller's order and leaves the caller's map
        // untouched.
        Map<String, String> params = new LinkedHashMap<>();
        if (request.params != null) {
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                // Entries with a null key are dropped.
                if (param.getKey() != null) {
                    params.put(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
        }
        String token = TokenUtils.getMemberToken();
        // A memberToken that the caller passes wins over the stored one.
        if (!TextUtils.isEmpty(token) && !params.containsKey("memberToken")) {
            params.put("memberToken", token);
        }
        Map<String, File[]> files = new LinkedHashMap<>();
        if (request.file != null) {
            for (Map.Entry<String, File> file : request.file.entrySet()) {
                // Single files are wrapped as one-element arrays so that both maps can be walked
                // the same way.
                files.put(file.getKey(), new File[]{file.getValue()});
            }
        }
        if (request.files != null) {
            // An entry from files replaces an entry from file under the same key.
            files.putAll(request.files);
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int count = 0;
        for (Map.Entry<String, File[]> part : files.entrySet()) {
            for (File file : part.getValue() == null ? new File[0] : part.getValue()) {
                // Null entries and paths that are not existing regular files are skipped, so count
                // grows only for parts actually added.
                if (file != null && file.isFile()) {
                    // The index keeps counting across keys, so every stored name in one request
                    // differs.
                    multipart.addFormDataPart(part.getKey(), fileName(file, count++), RequestBody.create(type(file), file));
                }
            }
        }
        // When no file part was added, a url-encoded form is sent instead of multipart, even if
        // files were set.
        if (count == 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        // The text fields follow the file parts in the multipart body.
        for (Map.Entry<String, String> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        return multipart.build();
    }

    /** Stored name of an uploaded file: prefix + extra name + time + index + the file's extension. */
    private String fileName(File file, int index) {
        String name = file.getName();
        // With no dot the name gets no extension; "archive.tar.gz" keeps only ".gz".
        int dot = name.lastIndexOf('.');
        // With prefix "img", extra name "_a" and "photo.jpg" at index 0, the result is "img_a_" +
        // millis + "_0.jpg".
        return (request.filePrefix == null ? "" : request.filePrefix)
                + (request.fileExtraName == null ? "" : request.fileExtraName)
                + "_" + System.currentTimeMillis() + "_" + index + (dot < 0 ? "" : name.substring(dot));
    }

    private static MediaType type(File file) {
        // The type is guessed from the extension; an unknown one falls back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private <E extends BaseBean> void deliver(final HttpCallBack<E> callBack, final Class<E> cls,
                                              final String json, final Exception error) {
        // Posting to the main looper puts every answer on the main thread, including the
        // synchronous failure raised inside call().
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(callBack, cls, json, error);
            }
        });
    }

    private <E extends BaseBean> void answer(HttpCallBack<E> callBack, Class<E> cls, String json, Exception error) {
        // The frame is ended before the finishing check, so its indicator stops even when the
        // answer is then dropped.
        if (request.ptrFrame != null) {
            request.ptrFrame.refreshComplete();
        }
        // For a finishing or destroyed activity neither callback runs; a null context or one that
        // is not an activity does not stop the answer.
        if (request.context instanceof Activity
                && (((Activity) request.context).isFinishing() || ((Activity) request.context).isDestroyed())) {
            return;
        }
        E bean = null;
        // The message stays the connection-failure text on the error path and becomes the
        // parse-failure text once a body arrived.
        String failure = "网络连接失败，请稍后重试";
        if (error == null) {
            failure = "数据解析失败";
            try {
                // Gson returns null for a null or empty body, which is then turned into the "empty
                // answer" error.
                bean = GSON.fromJson(json, cls);
            } catch (RuntimeException e) {
                error = e;
            }
            if (bean == null && error == null) {
                error = new IOException("empty answer");
            }
        }
        // result must equal 1; {"result":0,"msg":"x"} parses but goes to defeated, with error null
        // and "x" as the toast.
        if (bean != null && bean.getResult() == SUCCESS) {
            callBack.successful(json, 0, bean);
            return;
        }
        if (bean == null) {
            // The fresh bean carries the failure text into defeated, but it stays null when the
            // class has no usable no-argument constructor.
            bean = newBean(cls, failure);
        }
        // The server's msg is preferred, and an empty one falls back to failure.
        String msg = bean == null || TextUtils.isEmpty(bean.getMsg()) ? failure : bean.getMsg();
        if (!request.unShowToast) {
            ToastUtils.show(msg);
        }
        callBack.defeated(bean, error, 0);
    }

    private static <E extends BaseBean> E newBean(Class<E> cls, String msg) {
        try {
            // Only a no-argument constructor is looked up; a constructor that is absent or
            // inaccessible throws a ReflectiveOperationException, which yields null.
            E bean = cls.getDeclaredConstructor().newInstance();
            bean.setMsg(msg);
            return bean;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Each setter stores its value and returns the builder; nothing is checked until call().
     */
    public static class Builder<T> {
        private Context context;
        private Map<String, String> params;
        private String url;
        private PtrFrameLayout ptrFrame;
        /**
         * Defaults to false, so failures show a toast unless setUnShowToast was called.
         */
        private boolean unShowToast;
        private Map<String, File> file;
        private Map<String, File[]> files;
        private String filePrefix;
        private String fileExtraName;

        public Builder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder<T> setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The frame's refresh or load-more is ended after the answer, whatever it is. */
        public Builder<T> setPtrFrame(PtrFrameLayout ptrFrame) {
            this.ptrFrame = ptrFrame;
            return this;
        }

        /** No toast on failure. */
        public Builder<T> setUnShowToast() {
            this.unShowToast = true;
            return this;
        }

        /** Files sent as multipart parts named by the keys; null or missing files are skipped. */
        public Builder<T> setFile(Map<String, File> file) {
            this.file = file;
            return this;
        }

        /** Like setFile, each array as repeated parts of one name. */
        public Builder<T> setFiles(Map<String, File[]> files) {
            this.files = files;
            return this;
        }

        public Builder<T> setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Builder<T> setFileExtraName(String fileExtraName) {
            this.fileExtraName = fileExtraName;
            return this;
        }

        public HttpCall build() {
            // The HttpCall keeps this builder itself, so setter calls made on the builder
            // afterwards still change that call's request.
            return new HttpCall(this);
        }
    }
}
