/*
 * Shows a web map page for picking a service outlet and returns the chosen department to the
 * calling screen. onCreate configures the WebView, exposes this activity to page script under the
 * name "android", builds the query URL from the intent's province, city, address and biz_type
 * extras, installs the session cookie for that URL and loads it. When the page calls
 * departmentListener, the id is resolved through the presenter's model. An unknown id or one equal
 * to the stored department_code shows a dialog; otherwise the department is returned with result
 * code 513 and the screen closes. onResume and onPause report page start and end to StatService,
 * and onDestroy tears the WebView down.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.CookieConfig;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.GisContract;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.GisPresenter;

import java.util.List;

/**
 * 定位
 */
public class GisActivity extends BaseActivity implements GisContract.View {

    /**
     * Tag for logging the built search URL.
     */
    private static final String TAG = GisActivity.class.getSimpleName();

    @BindView(R.id.wv_gis)
    WebView mWvGis;

    /**
     * 省信息
     */
    private DistrictBean province;

    /**
     * 市信息
     */
    private DistrictBean city;

    /**
     * 详细地址信息
     */
    private String address;

    /**
     * 业务类型
     */
    private int bizType;

    /**
     * The "user" preferences, read by departmentListener to find the current department_code.
     */
    private SharedPrefs prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.gis_title);

        WebSettings settings = this.mWvGis.getSettings();
        // The map page relies on script, both for its own logic and to reach the "android"
        // interface added below.
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCachePath(this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE)
                .getPath());
        //开启application Cache功能
        settings.setAppCacheEnabled(true);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);

        this.mWvGis.setWebViewClient(new WebViewClient());
        this.mWvGis.setWebChromeClient(new WebChromeClient());
        //android接口暴露给js
        this.mWvGis.addJavascriptInterface(this, "android");

        // Besides returning the URL, buildSearchUrl fills province, city, address and bizType from
        // the intent; the second call at load time rebuilds the same URL from the same extras.
        String url = buildSearchUrl(getIntent());

        // createInstance must precede getInstance().sync(). Session cookies are removed first so
        // that only CookieConfig.cookie is sent with this URL.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        cookieManager.setCookie(url, CookieConfig.cookie);
        CookieSyncManager.getInstance().sync();

        this.mWvGis.loadUrl(buildSearchUrl(getIntent()));

        this.prefs = new SharedPrefs.Builder()
                .name("user")
                .build(this);

        // Remote debugging of the page is switched on only for debuggable builds, and only on API
        // 19 and above, where the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page label is used as in onResume, so each start is paired with an end.
        StatService.onPageEnd(this, "gis定位");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "gis定位");
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity itself is torn down.
        if (mWvGis != null) {
            mWvGis.destroy();
        }
        super.onDestroy();
    }

    /**
     * 构造搜索地址URL
     */
    private String buildSearchUrl(Intent intent) {
        // The province and city extras are both required: their fields are dereferenced below
        // whatever branch runs. biz_type defaults to 1.
        this.province = intent.getParcelableExtra("province");
        this.city = intent.getParcelableExtra("city");
        this.address = intent.getStringExtra("address");
        this.bizType = intent.getIntExtra("biz_type", 1);

        // Every "/app" in the configured request URL is removed, so a base ending in /app loses
        // that segment before the map service path is appended.
        StringBuffer sb = new StringBuffer(UrlConfig.requestUrl.replace("/app", ""));
        sb.append("/galaxy-gis-business").append("/map/searchNetwork").append("?");

        sb.append("provinceCode").append("=");
        // For the four listed codes, the province bean itself holds the city-level code. Example:
        // province code 110100 with parent code P gives provinceCode=P&cityCode=110100, and the
        // city bean's code is not used. Any other province gives provinceCode=<province
        // code>&cityCode=<city code>.
        if ("110100".equals(String.valueOf(province.getCode())) || "120100".equals(String.valueOf(province.getCode()))
                || "310100".equals(String.valueOf(province.getCode())) || "500100".equals(String.valueOf(province.getCode()))) {
            sb.append(this.province.getParentcode()).append("&");
            sb.append("cityCode").append("=").append(this.province.getCode()).append("&");
        } else {
            sb.append(this.province.getCode()).append("&");
            sb.append("cityCode").append("=").append(this.city.getCode()).append("&");
        }

        // dictCode is always sent with an empty value.
        sb.append("dictCode").append("=").append("&");
        sb.append("address").append("=").append(this.city.getName()).append("&");
        // Only the free-text address goes through Uri.encode; the names are appended as they are.
        sb.append("addressInfo").append("=").append(Uri.encode(this.address)).append("&");
        sb.append("addressName").append("=").append(this.province.getName()).append(this.city.getName()).append("&");
        sb.append("bizType").append("=").append(this.bizType).append("&");
        sb.append("appKey").append("=").append("YOUR_APP_KEY");
        LogUtils.d(TAG, sb.toString());
        return sb.toString();
    }

    /**
     * 接收地址选择值
     */
    @JavascriptInterface
    public void departmentListener(String departId, String departName) {
        // Called from page script through the "android" interface. The cast relies on
        // createPresenter returning a GisPresenter.
        DepartmentBean bean = ((GisPresenter) mPresenter).getModel().queryDepartment(departId);
        if (bean == null) {
            ToastUtils.showDialog("当前网点信息维护缺失", new DialogCallback() {
                @Override
                public void onConfirm() {
                }
            });
            return;
        }

        // Picking the department already stored as the user's own is rejected with a dialog, and
        // the screen stays open.
        if (TextUtils.equals(prefs.getString("department_code", ""), departId)) {
            ToastUtils.showDialog("您选择了当前网点，请重新选择", new DialogCallback() {
                @Override
                public void onConfirm() {
                }
            });
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("response_department", bean);
        // The caller reads the bean from the "response_department" extra when the result code is
        // 513.
        GisActivity.this.setResult(513, intent);
        GisActivity.this.finish();
    }

    @Override
    public void showDepartmentOverlays(List<OverlayOptions> markers, List<OverlayOptions> routeMarkers, List<OverlayOptions> names, List<DepartmentCoordinateBean> departments, List<DepartmentCoordinateBean> serving, List<DepartmentCoordinateBean> routeDepartments) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through the public factory createGisPresenter, which always yields the GisPresenter
        // type that departmentListener casts to.
        return createGisPresenter();
    }

    public GisPresenter createGisPresenter() {
        return new GisPresenter();
    }
}
