/*
 * Opens the URL passed through setUp in a WebView created in code and shows each page's title in
 * the title bar. initView builds the WebView and adds it to llWebview; initData then loads the
 * extra, so this order is needed. The back key and the title-bar arrow share onBackPressed, which
 * steps back through the page history before closing.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;

/**
 * Shows a rule page in a WebView with the page's title; back goes back in the page or closes.
 */
public class WebViewActivity extends BaseActivtiy {
    /**
     * Intent extra key shared by setUp and initData.
     */
    private static final String KEY_URL = "key_url";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;

    private WebView mWebView;

    public static void setUp(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {
        mWebView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each new page title replaces the title bar text.
                titleInfo.setText(title);
            }
        });
        llWebview.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_title_back)
    void onClick(View view) {
        onBackPressed();
    }
}
