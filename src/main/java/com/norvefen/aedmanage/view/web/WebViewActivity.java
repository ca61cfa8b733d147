/*
 * Shows a web page under a toolbar. start packs the URL and title into the launching Intent, and
 * onBindView reads them back once the binding is inflated. It sets the title, enables JavaScript,
 * attaches DefaultWebViewClient and loads the URL, and the back icon finishes the screen.
 */
package com.norvefen.aedmanage.view.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.norvefen.aedmanage.databinding.ActivityWebviewBinding;
import com.norvefen.aedmanage.view.BaseActivity;

import unnamed.DefaultWebViewClient;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    public static final int DEFAULT_FLAG = 0;

    public WebView webView;

    /**
     * The "url" and "title" extra keys must match the ones onBindView reads; a missing extra reads
     * back as null.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public ActivityWebviewBinding createViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivityWebviewBinding binding) {
        super.onBindView(binding);
        binding.toolbar.tvTitle.setText(getIntent().getStringExtra("title"));
        webView = binding.webview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DefaultWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        binding.toolbar.ivBack.setOnClickListener(w -> finish());
    }
}
