/*
 * Shows the user's feedback entries as a web page, and lets both the page and a native button open
 * the feedback form. onCreate reads the saved user code from the "user" preferences and builds the
 * list URL from UrlConfig. onResume loads that URL unless a single entry is open. Page script
 * calls back through a bridge named "android" to reload the list, open FeedbackActivity or close
 * this screen. A failed main-frame load shows a bundled error page; below Android M so does a
 * suspicious title or lost network. Back presses step through web history until that page is
 * reached.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.NetworkUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.FeedbackContract2;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.FeedbackPresenter2;
import com.quavotia.library.webview.CustomWebView;

public class MyFeedBackActivity extends BaseActivity implements FeedbackContract2.FeedbackView {

    @BindView(R.id.mWebView)
    CustomWebView mWebView;
    @BindView(R.id.add_button)
    Button mAddButton;
    /**
     * Set only in onCreate, and only when the web view is bound; onResume and backIndexPage both
     * load it.
     */
    private String url;
    private SharedPrefs prefs;
    private String userCode;

    private void loadErrorPage(){
        // Loaded from the app's assets; onKeyDown and onReceivedTitle recognise it by
        // "android_asset" in the current URL.
        mWebView.loadUrl("file:///android_asset/feedback/error.html");
    }

    /**
     * Returns true when the title contains "error" or "404" (ignoring case), or when there is no
     * network. An empty title is not checked. With no network the result is always true.
     */
    public boolean shouldShowErrorPage(String title) {
        boolean bError = false;
        if (!StringUtils.isEmpty(title))
        {
            title = title.toLowerCase();
            if (title.contains("error") || title.contains("404"))
            {
                bError = true;
            }
        }
        boolean isNetOk = NetworkUtils.isNetworkConnected(this);
        if (!isNetOk)
        {
            bError = true;
        }
        return bError;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的留言");
        // The web view is bound as optional, so setup and url happen only when the layout contains
        // it.
        if (mWebView != null) {
            prefs = new SharedPrefs.Builder().name("user").build(this);
            userCode = prefs.getString("user_code", "");
            mWebView.setWebViewClient(new PageClient());
            mWebView.setWebChromeClient(new ChromeClient());
            // JavaScript has to be on for page script to reach the JsBridge registered on the next
            // line.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(new JsBridge(), "android");
            // replace removes every "/app" in requestUrl, not just the last one. userCode is "" if
            // no user code was saved.
            url = UrlConfig.requestUrl.replace("/app", "")
                    + UrlConfig.MY_FEEDBACK_PATH + userCode;
            LogUtils.d("MyFeedBackActivity","url = " + url);
        }
    }

    @Override
    public void onDestroy() {
        // 清理Webview
        if (mWebView != null) {
            // Both clients are inner classes that hold this activity, and they are detached before
            // the view is destroyed.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        // The base onDestroy runs only after the web view is torn down.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bret = false;
        // Back is handled here only when the web view has history to return to.
        if((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
        {
            // On the asset error page, back goes to the activity's default handling instead of
            // returning to the page that failed.
            if (mWebView.getUrl().contains("android_asset")) {
                bret = super.onKeyDown(keyCode,event);
            } else {
                // Otherwise back steps one page back in the web view and consumes the event.
                mWebView.goBack();
                bret = true;
            }
        }
        else
        {
            bret = super.onKeyDown(keyCode,event);
        }
        return bret;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 正在查看某条留言时不重新加载列表
        String curtUrl = mWebView.getUrl();
        // A null URL means nothing has loaded yet, so the first resume always loads the list.
        if (curtUrl == null || (!curtUrl.contains("guestBookId")))
        {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.add_button)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    public FeedbackPresenter2 newPresenter() {
        return new FeedbackPresenter2();
    }

    class JsBridge
    {
        @android.webkit.JavascriptInterface
        public void backIndexPage()
        {
            // Reloads the list URL built in onCreate, so page script can return to the index.
            mWebView.loadUrl(url);
        }

        @android.webkit.JavascriptInterface
        public void openPage()
        {
            Intent intent = new Intent(MyFeedBackActivity.this, FeedbackActivity.class);
            startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void closePage()
        {
            // Ending the activity from the page also leads to onDestroy, which tears down the web
            // view.
            finish();
        }
    }

    class PageClient extends WebViewClient
    {
        /**
         * A failed page shows the error page; a failed image or script on it does not.
         */
        @SuppressLint("NewApi")
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            if (request.isForMainFrame()) {
                loadErrorPage();
            }
        }

        /**
         * Overrides the default for every HTTP error status; only favicon requests are passed on
         * to the base handling.
         */
        @SuppressLint("NewApi") public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
        {
            String strUrl = request.getUrl().toString();

            if (strUrl.contains("favicon.ico"))
            {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        }


        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every link is loaded in this same web view; returning true keeps the system from
            // opening it anywhere else.
            view.loadUrl(url);
            return true;
        }
    }

    class ChromeClient extends WebChromeClient
    {
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result)
        {
            // Alerts are logged and confirmed at once, so no dialog appears and the page script
            // carries on.
            LogUtils.d("onJsAlert","message = " + message);
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            // On Android M and later the title check is skipped, and errors come only through the
            // request-based onReceivedError, which that platform level calls.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return ;
            }
            String curUrl = view.getUrl();
            // The error page's own title must not trigger another load of the error page.
            if (curUrl != null && curUrl.contains("android_asset")) {
                return ;
            }
            boolean isNeedShowError = shouldShowErrorPage(title);
            if (isNeedShowError)
            {
                loadErrorPage();
            }
        }
    }
}
