// Stand-in for the offer wall SDK's activity: a WebView showing the offer wall page of its intent, with its headers (load errors through ads.mediation.OfferWallErrorClient).
package com.fyber.ads.ofw;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class OfferWallActivity extends Activity {
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_CLOSE_ON_REDIRECT = "EXTRA_CLOSE_ON_REDIRECT";
    public static final String EXTRA_HEADERS = "EXTRA_HEADERS";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new ads.mediation.OfferWallErrorClient(this, false));
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url, (java.util.Map<String, String>) getIntent().getSerializableExtra(EXTRA_HEADERS));
    }

    public WebView getWebView() {
        return webView;
    }
}
