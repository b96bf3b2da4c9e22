/*
 * Opens a web page in a WebView under the title bar, taking the page and title from the "url" and
 * "title" extras that start() puts in the intent. onCreate sets the layout first, and initView
 * then looks the WebView up by id in it, enables JavaScript and loads the page.
 */
package com.qinq.library.ui.Hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;

/**
 * A web page under the title bar: shows the extras "url" and "title". Either may be absent; a
 * subclass can then set the title and load a page itself after super.initView().
 */
public class WebActivity extends BaseTitleActivity {

    protected WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an activity, such as the application, has no task to start into,
        // so the new-task flag is needed or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_web);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.lib_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setBack();
        String title = getIntent().getStringExtra("title");
        // A null title leaves whatever title the bar already has.
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing, which leaves the page for a subclass to load.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(HttpCall.url(url));
        }
    }

    @Override
    public void bindEvent() {
    }
}
