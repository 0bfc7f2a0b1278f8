/*
 * Shows the logged-in user's details and the app version, and sends taps to basic-data download,
 * printer settings, Bluetooth settings, bill history, an update check and logout. onAttach reads
 * the account and company code from the "user" preferences, takes the host's handler and registers
 * a receiver for update broadcasts. onResume and that receiver both set the two "new" marks, and
 * the receiver also writes cleared flags back through the VersionChecker. The update check runs in
 * a fixed order: a storage permission request with code 100, then, on grant, a network check and a
 * Volley request whose version number is compared with the installed version code.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.utils.NetworkUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;
import com.quavotia.galaxy.yimimobile.service.update.model.UpdateBean;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.main.contract.SettingContract;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.SettingPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillSettingActivity;
import com.quavotia.galaxy.yimimobile.ui.update.UpdateDialog;
import com.quavotia.galaxy.yimimobile.ui.update.model.AppUpdateBean;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.util.List;

/**
 * The presenter built here is a SettingPresenter, and onViewCreated casts the inherited presenter
 * field back to that type to read login info.
 */
public class SettingFragment extends BaseFragment implements SettingContract.SettingView {

    @BindView(R.id.tv_login_user)
    TextView mTvLoginUser;
    @BindView(R.id.tv_job_number)
    TextView mTvJobNumber;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;

    /**
     * The two marks are switched between VISIBLE and INVISIBLE, never GONE, so the layout keeps
     * their space in both states.
     */
    @BindView(R.id.new_basic_data_mark)
    View newBasicDataMark;
    @BindView(R.id.new_version_mark)
    View newVersionMark;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * Registered with the attaching context in onAttach and unregistered in onDestroy.
     */
    private UpdateReceiver updateReceiver;

    private SharedPrefs preferences;
    private VersionChecker updateManager;
    /**
     * Taken from MainActivity in onAttach; logout sends it message 100.
     */
    private Handler handler;

    /**
     * Read once in onAttach with empty-string defaults, then used as the key for every update-flag
     * query and write, so a change in preferences isn't seen until the fragment attaches again.
     */
    private String userAccount;
    private String companyCode;

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    /**
     * Returns the concrete SettingPresenter that createPresenter hands back, which keeps the later
     * cast in onViewCreated valid.
     */
    public SettingPresenter createMainPresenter() {
        return new SettingPresenter();
    }

    /**
     * The version check itself only runs after storage permission is granted, through
     * getSingleYes.
     */
    public void checkVersion() {
        requestPermission();
    }

    public void requestPermission() {
        // Request code 100 links this request to the @PermissionGranted(100) and
        // @PermissionDenied(100) methods below, and this fragment is passed as the callback
        // target; when a rationale is needed, the library's own rationale dialog is shown.
        PermissionRequest.with(this).requestCode(100)
                .permission(PermissionConstants.STORAGE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(getContext(), rationale).show();
                    }
                }).start();
    }

    /**
     * 所有权限申请成功
     */
    @PermissionGranted(100)
    private void getSingleYes(List<String> grantedPermissions) {
        requestAppUpdate();
    }

    /**
     * 部分权限申请失败
     */
    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedPermissions) {
        // A permanently denied permission can't be asked for again, so the user is pointed to a
        // settings dialog with request code 300; any other denial starts the same request over.
        if (PermissionRequest.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置").show();
        } else {
            requestPermission();
        }
    }

    /**
     * app更新
     */
    private void requestAppUpdate() {
        // With no connection, no request is built and only a toast is shown.
        if (!NetworkUtils.isNetworkConnected(YmApp.getAppContext())) {
            ToastUtils.show("请检查网络连接");
            return;
        }
        StringRequest appRequest = new StringRequest(UrlConfig.checkVersionUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppUpdateBean appUpdateBean = JsonParser.parse(s, AppUpdateBean.class);
                // A response that doesn't parse, or that comes after the fragment has left its
                // screen, is ignored, with no toast.
                if (appUpdateBean != null && isAdded()) {
                    // The installed version code is compared with the server's: installed 12 and
                    // server 13 opens the update dialog, while 13 against 13, or against a lower
                    // server value, shows the "latest version" toast.
                    int newVersion = appUpdateBean.getData().getVersion();
                    if (AppVersionHelper.getInstance(getActivity()).getVersionCode() < newVersion) {
                        new UpdateDialog(getActivity(), appUpdateBean);
                    } else {
                        ToastUtils.show(getString(R.string.this_is_the_last_version));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The isAdded check guards getString, which needs an attached fragment, because
                // the error can arrive after the user has left this screen.
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.network_request_failed));
                }
            }
        });

        // A new request queue is built for each check, and Volley delivers both listeners on the
        // main thread.
        Volley.newRequestQueue(getActivity()).add(appRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateManager = new VersionChecker();
        preferences = new SharedPrefs.Builder().name("user").build(getContext());
        userAccount = preferences.getString("user_account", "");
        companyCode = preferences.getString("company_code", "");
        updateReceiver = new UpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quavotia.galaxy.yimimobile.constant.UPDATE_BROADCAST");
        // Registering on the context rather than on the view lets broadcasts arrive while the view
        // is gone; this is why the receiver null-checks the mark views.
        context.registerReceiver(updateReceiver, filter);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        handler = ((MainActivity) getActivity()).handler;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with a null parent, so the root's layout params aren't resolved
        // against the container; ButterKnife then fills the @BindView fields and click listeners
        // from this view.
        View inflate = inflater.inflate(R.layout.fragment_setting, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Name, work number and department come from the presenter's model, keyed by the account
        // and company code read fresh from preferences; the company name comes straight from
        // preferences.
        LoginInfoBean loginInfo = ((SettingPresenter) presenter).getModel()
                .getLoginInfo(preferences.getString("user_account", ""), preferences.getString("company_code", ""));
        mTvLoginUser.setText(loginInfo.getUserName());
        mTvJobNumber.setText(loginInfo.getWorkNum());
        mTvCompanyName.setText(preferences.getString("company_name", ""));
        mTvDepartment.setText(loginInfo.getDeptName());
        // The parts are joined with no spaces, for example the version label, then "V", then
        // "1.2.3", then "release".
        tvVersionName.setText(getString(R.string.version) + "V" + AppVersionHelper.getInstance(getActivity()).getVersionName() + "release");
    }

    @OnClick({R.id.btn_print_setting, R.id.btn_blue_teeth_setting, R.id.btn_bill_history, R.id.btn_basic_data_download, R.id.btn_check_version, R.id.btn_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_basic_data_download:
                //基础数据更新
                Intent serviceIntent = new Intent(getContext(), DownBaseDataService.class);
                Bundle bundle = new Bundle();
                // The "flag" extra tells DownBaseDataService that the download was started from
                // this screen.
                bundle.putString("flag", "SettingFragment");
                serviceIntent.putExtras(bundle);
                getContext().startService(serviceIntent);
                break;
            case R.id.btn_print_setting:
                //打印机管理
                Intent printIntent = new Intent(getContext(), BillSettingActivity.class);
                startActivity(printIntent);
                break;
            case R.id.btn_blue_teeth_setting:
                // Opens the system Bluetooth settings screen rather than an activity of the app.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            case R.id.btn_bill_history:
                Intent billIntent = new Intent(getContext(), SearchListActivity.class);
                billIntent.putExtra("TAG_FRAGMENT",1);
                startActivity(billIntent);
                break;
            case R.id.btn_check_version:
                //app升级
                checkVersion();
                break;
            case R.id.btn_login_out:
                new MaterialDialog.Builder(getActivity())
                        .positiveText(getString(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The handler message is queued before the host finishes.
                                // startActivity still works after finish because finishing doesn't
                                // detach the fragment at once.
                                dialog.dismiss();
                                handler.sendEmptyMessage(100);
                                getActivity().finish();
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                        })
                        .negativeText(getString(R.string.no))
                        .title(getString(R.string.system_dialog_title))
                        .content(getString(R.string.login_out_system))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when onAttach never created the receiver; getContext
        // is still valid here because onDestroy runs before onDetach.
        if (updateReceiver != null)
            getContext().unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Flags are stored as strings, and only "1" shows a mark; null is mapped to empty, so it
        // hides the mark. When the query returns null, both marks keep their current visibility.
        UpdateBean data = updateManager.queryUpdate(userAccount, companyCode);
        if (data != null) {
            if ("1".equals(StringUtils.nullToEmpty(data.getAppVersion())))
                newVersionMark.setVisibility(View.VISIBLE);
             else
                newVersionMark.setVisibility(View.INVISIBLE);

            if ("1".equals(StringUtils.nullToEmpty(data.getBasicData())))
                newBasicDataMark.setVisibility(View.VISIBLE);
             else
                newBasicDataMark.setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

    class UpdateReceiver extends BroadcastReceiver {
        /**
         * A _1 message shows a mark and a _0 message hides it; only the _0 messages also store "0"
         * under app_version or basic_data for the cached account and company.
         */
        String versionClearMessage = "版本更新_0";
        String versionNewMessage = "版本更新_1";

        String basicDataClearMessage = "基础数据更新_0";
        String basicDataNewMessage = "基础数据更新_1";

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle intentExtras = intent.getExtras();
            String message = intentExtras.getString("message");
            if (message != null) {
                if (versionNewMessage.equals(message) && newVersionMark != null)
                    newVersionMark.setVisibility(View.VISIBLE);

                if (basicDataNewMessage.equals(message) && newBasicDataMark != null)
                    newBasicDataMark.setVisibility(View.VISIBLE);

                // A message matches at most one of the four strings, so a single broadcast changes
                // at most one mark.
                if (versionClearMessage.equals(message) && newVersionMark != null) {
                    newVersionMark.setVisibility(View.INVISIBLE);
                    updateManager.updateFlag(userAccount, companyCode, "app_version", "0");
                }

                if (basicDataClearMessage.equals(message) && newBasicDataMark != null) {
                    newBasicDataMark.setVisibility(View.INVISIBLE);
                    updateManager.updateFlag(userAccount, companyCode, "basic_data", "0");
                }
            }
        }
    }
}
