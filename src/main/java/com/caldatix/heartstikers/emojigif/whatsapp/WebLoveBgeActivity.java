/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, under the title passed to
 * setContentWithTitle. Every tapped link loads in the same view, and the back key walks back
 * through the page history before leaving.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebLoveBgeActivity extends BaseLBGEActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentWithTitle(R$layout.privacyPolicyLayout, "Privacy Policy");
        this.webView = findViewById(R$id.webViewId);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        this.webView.loadUrl("https://docs.example/privacy-policy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When no page history is left, the back key falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

}
