/*
 * Subclasses set the page address in their no-argument constructor. onCreate loads that address,
 * after BackendUrl may replace its origin, into a WebView with JavaScript on. Its plain
 * WebViewClient keeps link navigation inside the view instead of opening a browser.
 */
package com.torrovia.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrovia.Service.BackendServicesCall;
import com.torrovia.mslife.R;

/**
 * Shows one page of the backend in a WebView: the terms, register and support screens.
 */
public abstract class WebPageActivity extends AppCompatActivity {

    private final String pageUrl;

    protected WebPageActivity(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        WebView webView = (WebView) findViewById(R.id.Id_PageWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BackendServicesCall.BackendUrl(pageUrl));
    }
}
