/*
 * Shows a web report page in a WebView, with a slide-out panel listing the user's name, work
 * number, company and department read from the "user" preferences. onCreate fills the panel.
 * initWebView then builds the page address, copies CookieConfig.cookie into the WebView cookie
 * store and loads the page with extra headers. Each resume starts page statistics, reloads basic
 * data, resumes push and sends alias and tag parameters. Page scripts can call backIndexPage
 * through the "android" object to fetch the page and reload it. Load failures swap in a bundled
 * error page, and onDestroy clears all cookies and tears the WebView down.
 */
package com.quavotia.galaxy.yimimobile.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DataRequest;
import com.quavotia.galaxy.utils.NetworkUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.CookieConfig;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseView;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataCleaner;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.BIMainPresenter;
import com.quavotia.library.webview.CustomWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc BI报表WebView
 */
public class BIMainActivity extends BaseActivity implements View.OnClickListener, BaseView.MvpView {
    @BindView(R.id.mWebView)
    CustomWebView mWebView;
    @BindView(R.id.ll_draw)
    RelativeLayout llDraw;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;

    private SharedPrefs prefs;
    private String url;
    private RequestQueue requestQueue;

    /**
     * Cleared when the request made by backIndexPage succeeds.
     */
    boolean reloading = false;

    /**
     * Replaces the session cookies in the shared WebView cookie store with CookieConfig.cookie for
     * the given url, then flushes the store with sync. createInstance must come before
     * CookieSyncManager.getInstance, which otherwise throws IllegalStateException.
     */
    public static void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        String cookieString = CookieConfig.cookie;

        cookieManager.setCookie(url, cookieString);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are read right after super.onCreate, so they must already be set by the
        // time it returns.
        JPushInterface.init(this);

        prefs = new SharedPrefs.Builder().name("user").build(this);

        // Missing keys fall back to empty strings, so with no saved user the name line is a single
        // space.
        tvUserName.setText(prefs.getString("user_name", "") + " " + prefs.getString("work_num", ""));
        tvCompanyName.setText(prefs.getString("company_name", ""));
        tvDeptName.setText(prefs.getString("department_name", ""));
        tvExit.setOnClickListener(this);

        initWebView();
        // The drawer is measured before the listener below is attached, so onDrawerSlide never
        // sees drawerWidth at its default of 0.
        measureDrawer();

        // 抽屉滑出时内容区域随之平移
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open). With a 300px drawer at offset 0.5,
                // scrollX becomes -150, which shifts the content 150px to the right along with the
                // panel.
                float widthOffset = slideOffset * drawerWidth;
                llContent.setScrollX(-1 * (int) widthOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Measured width of the drawer panel in pixels, set once by measureDrawer.
     */
    private int drawerWidth;

    /**
     * Measures a view before layout so that its size can be read in onCreate. A fixed width is
     * used exactly, while match_parent or wrap_content leave the width unspecified.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // Without layout params, a full-width, wrap-height default is assumed.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // match_parent (-1) and wrap_content (-2) are not positive, so both fall through to
        // UNSPECIFIED and the view takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void measureDrawer() {
        measureView(llDraw);
        drawerWidth = llDraw.getMeasuredWidth();
    }

    private void initWebView() {
        // Every "/app" in requestUrl is removed before biPath is appended. For example, "X/app" plus
        // biPath becomes "X" plus biPath.
        url = UrlConfig.requestUrl.replace("/app", "") + UrlConfig.biPath;
        // Replaces the prefs instance built in onCreate with a new one for the same "user" name.
        prefs = new SharedPrefs.Builder().name("user").build(getContext());

        mWebView.setWebViewClient(new ViewClient());
        mWebView.setWebChromeClient(new ChromeClient());
        // Page scripts reach JsBridge methods through a global object named "android".
        mWebView.addJavascriptInterface(new JsBridge(), "android");

        Map<String, String> headers = new HashMap<>();
        // These headers go with this first load only; the reload in backIndexPage calls loadUrl
        // without them.
        headers.put("Access-Control-Allow-Origin", "*");
        headers.put("Access-Control-Allow-Headers", "X-Requested-with");
        headers.put("Access-Control-Allow-Methods", "GET,POST,OPTIONS");

        // Cookies are set before loadUrl so the very first request carries them.
        syncCookies(getContext(), url);

        mWebView.loadUrl(url, headers);
    }

    /*同步各种基础数据*/
    private void syncBasicData() {
        // Clears first and then loads for the saved user_code, which is an empty string if none is
        // saved. onResume calls this method, so both steps repeat every time the screen returns.
        new BasicDataCleaner().clean();
        new BasicDataLoader().load(prefs.getString("user_code", ""));
    }

    private void uploadLogs() {
        // Sends action 2 with the saved user_code as alias and the department and company codes as
        // tags. The tags go into a set, so equal codes, such as two empty strings, collapse into
        // one tag. sequence++ passes the current value and advances the shared counter.
        DataRequest.RequestParams params = new DataRequest.RequestParams();
        params.action = 2;
        params.alias = prefs.getString("user_code", "");
        params.tags = new android.support.v4.util.ArraySet<>();
        params.tags.add(prefs.getString("department_code", ""));
        params.tags.add(prefs.getString("company_code", ""));
        params.isAlias = true;
        DataRequest.getInstance().handleAction(getApplicationContext(), DataRequest.sequence++, params);
    }

    /**
     * WebView出现错误，显示本地页面
     */
    private void showErrorPage() {
        // Loads a page bundled in the app's assets, so it works without a network.
        mWebView.loadUrl("file:///android_asset/bi/error.html");
    }

    /**
     * 是否为网页请求错误
     */
    public boolean isErrorUrl(String reqUrl) {
        // True when the lowercased text contains "error" or "404"; for example, "Page 404" gives
        // true. Any other text, including null or empty, falls back to the network check, so a
        // normal title still counts as an error when the device is offline.
        if (!StringUtils.isEmpty(reqUrl)) {
            reqUrl = reqUrl.toLowerCase();

            if (reqUrl.contains("error") || reqUrl.contains("404")) {
                return true;
            }
        }

        return !NetworkUtils.isNetworkConnected(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bi_main;
    }

    /**
     * JS与页面桥接对象
     */
    @SuppressLint("JavascriptInterface")
    class JsBridge {

        /**
         * 返回主界面
         */
        @JavascriptInterface
        public void backIndexPage() {
            // Page scripts call this method off the main thread. It only queues a Volley GET for
            // url and ignores the response body. On success it re-syncs the cookie and reloads the
            // page through mWebView.post; on failure it shows a toast.
            StringRequest request = new StringRequest(
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            reloading = false;
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The cookie is restored before loadUrl so that the reload
                                    // carries CookieConfig.cookie again.
                                    syncCookies(getContext(), url);
                                    mWebView.loadUrl(url);
                                }
                            });
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.show("网络错误");
                        }
                    });

            // One request queue is created on first use and reused by later calls.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getContext());
            }
            requestQueue.add(request);
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only below Android M is the title checked, because the WebResourceRequest error
            // callbacks in ViewClient are delivered from M on. Skipping the check while the error
            // page itself is shown stops it from being reloaded over itself when offline.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (isErrorUrl(title) && !"file:///android_asset/bi/error.html".equals(view.getUrl())) {
                    BIMainActivity.this.showErrorPage();
                }
            }
        }
    }

    class ViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        @SuppressLint("NewApi")
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failed main page triggers the error page; failed sub-resources such as images
            // are ignored.
            if (request.isForMainFrame()) {
                BIMainActivity.this.showErrorPage();
            }
        }

        @Override
        @SuppressLint("NewApi")
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // A failing favicon.ico is left to the default handling. Any other HTTP error status,
            // even for a sub-resource, replaces the whole page with the error page.
            if (request.getUrl().toString().contains("favicon.ico")) {
                super.onReceivedHttpError(view, request, errorResponse);
            } else {
                BIMainActivity.this.showErrorPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes every cookie in the WebView store, not only the one set here, so a later visit
        // starts without any session.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // The queue exists only if backIndexPage was called; stopping it halts any pending reload
        // request.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (mWebView != null) {
            // Clients are detached and script disabled before destroy so that no callbacks reach
            // this activity afterwards; super.onDestroy runs last.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one in onResume so that each start and end pair up in the
        // statistics.
        StatService.onPageEnd(this, "管理首页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "管理首页");
        /*同步各种基础数据*/
        syncBasicData();
        JPushInterface.resumePush(getApplicationContext());
        // Push is resumed before the alias and tags are sent on every resume.
        uploadLogs();
    }

    /*
   * 点击事件，退出登录
   * */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                new MaterialDialog.Builder(this)
                        .positiveText(getString(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Confirming closes this screen, whose onDestroy clears the
                                // cookies, and opens LoginActivity; the negative button has no
                                // callback and only closes the dialog.
                                dialog.dismiss();
                                finish();
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                        })
                        .negativeText(getString(R.string.no))
                        .title(getString(R.string.system_dialog_title))
                        .content(getString(R.string.login_out_system))
                        .show();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which returns a new BIMainPresenter on each call.
        return buildPresenter();
    }

    /**
     *
     * @desc 构建主界面Presenter
     */
    public BIMainPresenter buildPresenter() {
        return new BIMainPresenter();
    }
}
