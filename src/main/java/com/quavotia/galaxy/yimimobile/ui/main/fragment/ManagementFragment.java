/*
 * Hosts the management tab as a web page in a CustomWebView and picks one of two pages by a flag
 * in the "user" preferences. onCreateView builds the view once, attaches the page clients and a
 * JavaScript bridge named "android", sets cookies and loads the page; later calls reuse rootView.
 * Load failures from either client, or an error-like title on older Android, replace the page with
 * a bundled error page. The bridge lets the page ask to be reloaded after a network check, and
 * onDestroy clears all cookies and tears the WebView down.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.NetworkUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.CookieConfig;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.main.contract.ManagementContract;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.ManagementPresenter;
import com.quavotia.library.webview.CustomWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理
 */
public class ManagementFragment extends BaseFragment implements ManagementContract.ManagementView {

    @BindView(R.id.mWebView)
    CustomWebView mWebView;
    /**
     * Root view kept across view re-creation; onDestroy sets it back to null.
     */
    private View rootView;
    /**
     * Page URL chosen in onCreateView; JsBridge reuses it to probe the server and reload.
     */
    String url;
    private SharedPrefs session;

    private String sessionValue;

    public ManagementFragment() {
    }

    public ManagementPresenter createManagementPresenter() {
        return new ManagementPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createManagementPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call builds and loads the page; later calls return the cached tree with
        // the page as it stands.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            ButterKnife.bind(this, rootView);
            // The WebView is bound as optional, so a layout without it leaves this null and the
            // page setup is skipped.
            if (mWebView != null) {
                // The page URL is requestUrl with "/app" removed. The primary page is used only when
                // the "user" prefs key "0" holds "1"; any other value, including the default "0",
                // selects the secondary page.
                url = UrlConfig.requestUrl.replace("/app", "") + UrlConfig.MANAGEMENT_PAGE_PRIMARY;
                session = new SharedPrefs.Builder().name("user").build(getContext());
                sessionValue = session.getString("0", "0");
                if (!"1".equals(sessionValue)) {
                    url = UrlConfig.requestUrl.replace("/app", "") + UrlConfig.MANAGEMENT_PAGE_SECONDARY;
                }
                mWebView.setWebViewClient(new ManagementWebViewClient());
                mWebView.setWebChromeClient(new ManagementChromeClient());
                // Exposes JsBridge to page scripts as window.android, so the page can call
                // backIndexPage().
                mWebView.addJavascriptInterface(new JsBridge(), "android");
                // These headers go only with this first load; the reload in JsBridge calls loadUrl
                // without them.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Access-Control-Allow-Origin", "*");
                extraHeaders.put("Access-Control-Allow-Headers", "X-Requested-with");
                extraHeaders.put("Access-Control-Allow-Methods", "GET,POST,OPTIONS");
                // Cookies are set before loadUrl so the first request already carries
                // CookieConfig.cookie.
                syncCookies(getContext(), url);
                mWebView.loadUrl(url, extraHeaders);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every cookie is removed, not just this page's, so the next instance starts from what
        // syncCookies sets.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (mWebView != null) {
            // Detaching the clients first stops callbacks such as showErrorPage from reaching a
            // WebView that is being destroyed.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        rootView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume form a pair keyed by the tab_management
        // string, bracketing each visible period of the tab.
        StatService.onPageEnd(getActivity(), getString(R.string.tab_management));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), getString(R.string.tab_management));
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("JavascriptInterface")
    class JsBridge {
        /**
         * Page script calls this to return to the start page. A new Volley queue fetches url, and
         * only a successful response leads to a cookie sync and a reload; on error a toast appears
         * and the current page stays. The queue is stopped in both callbacks.
         */
        @JavascriptInterface
        public void backIndexPage() {
            final RequestQueue queue = Volley.newRequestQueue(getContext());
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    queue.stop();
                    reloading = false;
                    // WebView calls belong on its UI thread, hence the post; the cookie sync runs
                    // before loadUrl so the reload carries CookieConfig.cookie.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            syncCookies(getContext(), url);
                            mWebView.loadUrl(url);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    queue.stop();
                    ToastUtils.show("网络错误");
                }
            });
            queue.add(request);
        }
    }

    boolean reloading = false;

    /**
     * Loads the bundled page into the same WebView; ManagementChromeClient compares against this
     * exact URL.
     */
    private void showErrorPage() {
        mWebView.loadUrl("file:///android_asset/bi/error.html");
    }

    class ManagementWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //开始加载网页时要做的工作
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //加载完成时要做的工作
        }


        //错误回调
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failure of the main page replaces the content with the error page.
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

        //错误回调
        @SuppressLint("NewApi")
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.getUrl().toString().contains("favicon.ico")) {//若请求的是 favicon.ico，则不显示错误页面
                super.onReceivedHttpError(view, request, errorResponse);
            } else {
                // Every other HTTP error status, sub-resources such as scripts or images included,
                // replaces the page.
                showErrorPage();
            }
        }
    }

    class ManagementChromeClient extends WebChromeClient {
        /**
         * The request-based error callbacks above are called only from Android 6.0 on, so older
         * versions test the title instead. The URL check stops a loop: while offline,
         * shouldShowError is true for any title, so the error page's own title would otherwise
         * load it again.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            //android 6.0以下通过title获取
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && shouldShowError(title) && !"file:///android_asset/bi/error.html".equals(view.getUrl())) {
                showErrorPage();
            }
        }
    }

    /**
     * True when the lower-cased title contains "error" or "404" ("404 Not Found" becomes "404 not
     * found" and matches). Failing that, or for an empty title, it is true only when no network is
     * connected.
     */
    public boolean shouldShowError(String title) {
        if (!StringUtils.isEmpty(title)) {
            title = title.toLowerCase();
            if (title.contains("error") || title.contains("404")) {
                return true;
            }
        }
        return !NetworkUtils.isNetworkConnected(getContext());
    }

    /**
     * Static, so the bridge and onCreateView share it with only a Context. Accepting cookies is
     * turned on first, then session cookies are removed, then CookieConfig.cookie is set for the
     * URL and the store is synced.
     */
    public static void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, CookieConfig.cookie);
        CookieSyncManager.getInstance().sync();
    }
}
