/*
 * Login screen that loads the server list from a raw resource and writes the chosen server's URLs
 * into UrlConfig. It also restores the saved company, account and password from the "user"
 * preferences and hands the credentials to LoginPresenter. onCreate reads the version extras,
 * builds the preferences and the keyboard threshold, starts server loading and then requests
 * storage and phone permissions; the view is attached to the presenter only after both have been
 * started. An update check and the AppSession set-up run only once those permissions are granted.
 * The presenter reports back through onCompaniesLoaded, onLoginResult, showServerError and
 * navigateToMain. A long press on the logo opens a code-gated dialog for switching the server
 * environment, and a successful switch wipes the saved preferences.
 */
package com.quavotia.galaxy.yimimobile.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.AppSession;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.login.contract.LoginContract;
import com.quavotia.galaxy.yimimobile.ui.login.presenter.LoginPresenter;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.ServerBean;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.update.UpdateDialog;
import com.quavotia.galaxy.yimimobile.ui.update.model.AppUpdateBean;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView, LoginContract.LoginCallback,
        View.OnLayoutChangeListener {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.password)
    EditText mEtPassword;
    @BindView(R.id.user_name)
    EditText mEtUserName;
    @BindView(R.id.button_login)
    FrameLayout mBtLogin;
    @BindView(R.id.remember_password)
    CheckBox mCbRememberPassword;
    @BindView(R.id.version_code)
    TextView mTvVersionCode;
    @BindView(R.id.company_name)
    TextView mTvCompanyName;
    @BindView(R.id.root_layout)
    ScrollView mScrollView;
    @BindView(R.id.child_layout)
    LinearLayout mChildLayout;

    /**
     * Filled by validateInput and read by doLogin, so doLogin sends whatever the last
     * validateInput call captured.
     */
    private String userName;
    private String password;

    /**
     * Preferences file named "user". It holds company_code, company_name, user_account, password,
     * remember_password, version_code and version_name.
     */
    private SharedPrefs preferences;

    private View rootView;

    private int screenHeight = 0;
    /**
     * One third of the display height. If the root view's bottom shrinks by more than this, the
     * keyboard is taken to have opened; on a 1920-pixel screen the bottom must shrink by more than
     * 640.
     */
    private int keyboardThreshold = 0;
    /**
     * Bottom edge recorded at the last keyboard change, so the keyboard-hidden branch scrolls only
     * once for each new bottom value.
     */
    private int lastBottom = 0;

    private AppUpdateBean appUpdateInfo;

    /**
     * Taken from the launching intent, defaulting to 0. checkAppUpdate shows release notes only
     * when newVersion > oldVersion > 0.
     */
    int newVersion;
    int oldVersion;

    TextView updateText;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so replacing the presenter means overriding that method.
        return newPresenter();
    }

    @Override
    public void onCompaniesLoaded(List<CompanyInfoBean> companyList) {
        // Each list item shows a company's short name and carries its company code as the tag. The
        // chosen name and code are copied onto mTvCompanyName, which validateInput and doLogin
        // read later.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, final MaterialSimpleListItem data) {
                mTvCompanyName.setText(data.getContent());
                mTvCompanyName.setTag(data.getTag());

                // A different company from the saved company_code clears both credentials and
                // re-checks remember-password. For the same company only the saved account is
                // restored, and the password field is left as it was.
                if (!preferences.getString("company_code", "").equals(String.valueOf(mTvCompanyName.getTag()))) {
                    mEtUserName.setText("");
                    mEtPassword.setText("");
                    mCbRememberPassword.setChecked(true);
                } else {
                    mEtUserName.setText(preferences.getString("user_account", ""));
                }
                dialog.dismiss();
            }
        });
        for (CompanyInfoBean companyInfoBean : companyList) {
            adapter.add(new MaterialSimpleListItem.Builder(LoginActivity.this)
                    .content(companyInfoBean.getShortName())
                    .tag(companyInfoBean.getCompCode())
                    .build());
        }
        new MaterialDialog.Builder(LoginActivity.this)
                .adapter(adapter, null)
                .title("选择企业")
                .negativeText("取消")
                .show();
    }

    @Override
    public void showServerError() {
        // Disabling the login button blocks every later login attempt from this screen until it is
        // re-created.
        mBtLogin.setEnabled(false);
        ToastUtils.show("APP地址配置异常，请退出重试");
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras default to 0 when absent. An oldVersion of 0 suppresses the release-notes
        // dialog in checkAppUpdate.
        newVersion = getIntent().getIntExtra("newVersion", 0);
        oldVersion = getIntent().getIntExtra("oldVersion", 0);

        preferences = new SharedPrefs.Builder().name("user").build(this);

        rootView = findViewById(R.id.root_layout);
        // For example, a height of 1920 gives keyboardThreshold 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        // Records the installed version code and name in the "user" preferences on every launch of
        // this screen.
        preferences.put("version_code", AppVersionHelper.getInstance(this).getVersionCode());
        preferences.put("version_name", AppVersionHelper.getInstance(this).getVersionName());

        // Server loading starts before the permission request. The grant handler calls
        // checkAppUpdate, which reads UrlConfig.checkVersionUrl, a value set by applyServerBean.
        initServerConfig();

        requestPermissions();

        ((LoginPresenter) presenter).attachView((LoginContract.LoginView) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name is paired with the onPageEnd call in onPause, so statistics count the time
        // this screen is visible.
        StatService.onPageStart(this, "登录");
        rootView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "登录");
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Keyboard opening needs both bottoms to be non-zero and a shrink larger than the
        // threshold. For example, with a threshold of 640, an oldBottom of 1800 and a bottom of
        // 1000, the shrink is 800, so this branch runs.
        if (!(oldBottom == 0 || bottom == 0) && oldBottom - bottom > keyboardThreshold) {
            // 键盘弹起
            lastBottom = bottom;
            // The scroll is posted 300 ms later on a new Handler instead of running inside this
            // layout callback.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Target offset is the form height minus the scroll view height minus two
                    // version-label heights. With a form of 1500, a viewport of 900 and a label of
                    // 40, it scrolls to 520.
                    mScrollView.scrollTo(0, mChildLayout.getMeasuredHeight() - mScrollView.getHeight() - mTvVersionCode.getHeight() *
                            2);
                }
            }, 300);

        } else {

            // 键盘掩藏
            if (lastBottom != bottom) {
                // Other layout changes scroll only when the bottom differs from lastBottom, so
                // repeated layouts at the same size do not scroll again.
                lastBottom = bottom;
                mScrollView.scrollTo(0, mChildLayout.getMeasuredHeight() - mScrollView.getHeight() - mTvVersionCode.getHeight() * 2);
            }
        }
    }

    @OnCheckedChanged(R.id.show_password)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password in plain text; unchecked masks it again.
        mEtPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the password after the transformation changes.
        mEtPassword.setSelection(mEtPassword.getText().length());
    }


    @OnClick({R.id.button_login, R.id.layout_company})
    public void onClick(View view) {
        // Login runs only after validateInput passes. The company row asks the presenter to select
        // a company.
        switch (view.getId()) {
            case R.id.button_login:
                if (validateInput()) {
                    doLogin();
                }
                break;
            case R.id.layout_company:
                ((LoginPresenter) presenter).selectCompany();
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.image_logo)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.image_logo:
                showIdentityDialog();
                break;
            default:
                break;
        }
        // Returning false means the long click is not reported as consumed.
        return false;
    }

    private void initServerConfig() {
        // 初始化服务器配置
        ((LoginPresenter) presenter).loadServers(new LoginContract.ServerInitCallback() {
            @Override
            public void onReady() {
                try {
                    List<ServerBean> servers = readServerConfig();

                    // A missing or empty list ends the callback with a toast asking the user to
                    // re-initialise the app.
                    if (servers == null || servers.isEmpty()) {
                        ToastUtils.show("请重新初始化APP");
                        return;
                    }

                    // 获取成功
                    for (ServerBean server : servers) {
                        if ("1".equals(server.getIsDefault())) {
                            initServerConfig();
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A read failure of the raw resource gives the same toast as an empty list.
                    e.printStackTrace();
                    ToastUtils.show("请重新初始化APP");
                }
            }

            @Override
            public void onServerSelected(ServerBean defaultServer) {
                applyServerBean(defaultServer);
            }
        });
    }

    private List<ServerBean> readServerConfig() throws IOException {
        // 读取本地服务器配置
        InputStream inputStream = getResources().openRawResource(R.raw.server_config);
        StringBuilder result = new StringBuilder();
        try {
            InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
        } finally {
            // The stream is closed in finally, so it is released even when reading throws.
            inputStream.close();
        }
        List<ServerBean> servers = JsonParser.parseList(result.toString(), ServerBean.class);
        // A parse result that is null or empty shows a toast and returns null. Otherwise the
        // model's filterServers decides which servers are kept, so callers must handle null as
        // well as an empty list.
        if (servers == null || servers.isEmpty()) {
            ToastUtils.show("本地服务器配置获取失败");
            return null;
        } else {
            return ((LoginPresenter) presenter).getModel().filterServers(servers);
        }
    }

    private void applyServerBean(ServerBean defaultServer) {
        // These static URLs are global, so every later request goes to this server, including
        // checkAppUpdate.
        UrlConfig.requestUrl = defaultServer.getRequestIp();
        UrlConfig.checkVersionUrl = defaultServer.getCheckVersionIp();

        // The label reads version string, "V", version name, then the channel in brackets, for
        // example "<version>V2.1.0(test)".
        mTvVersionCode.setText(String.format("%sV%s(%s)", getString(R.string.version), AppVersionHelper.getInstance(this).getVersionName(),
                defaultServer.getChannelName()));
        // 记住登录状态
        mCbRememberPassword.setChecked(preferences.getBoolean("remember_password", true));
        mTvCompanyName.setText(preferences.getString("company_name", ""));
        mTvCompanyName.setTag(preferences.getString("company_code", ""));
        mEtUserName.setText(preferences.getString("user_account", ""));
        mEtPassword.setText(preferences.getString("password", ""));
        // Cursor goes to the end of the restored account name.
        mEtUserName.setSelection(mEtUserName.getText().length());
    }


    private void checkAppUpdate() {
        // 检测版本更新
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(UrlConfig.checkVersionUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    appUpdateInfo = JsonParser.parse(response, AppUpdateBean.class);
                    if (appUpdateInfo != null) {
                        int version = appUpdateInfo.getData().getVersion();
                        // A server version higher than the installed version code opens
                        // UpdateDialog. Otherwise, release notes appear only if this launch
                        // carried a version jump, for example oldVersion 5 and newVersion 7.
                        if (AppVersionHelper.getInstance(LoginActivity.this).getVersionCode() < version) {
                            // App版本更新弹窗
                            new UpdateDialog(getContext(), appUpdateInfo);
                        } else {
                            if (newVersion > oldVersion && oldVersion > 0) {
                                MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this).positiveText("知道了").onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).title("更新提示").customView(R.layout.dialog_update_version, false).build();
                                View dialogView = dialog.getCustomView();
                                updateText = (TextView) dialogView.findViewById(R.id.update_text);
                                // Text comes from the asset named after newVersion; see
                                // readDirectoryText.
                                updateText.setText(readDirectoryText(newVersion));
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 检查更新请求失败
                ToastUtils.show(getString(R.string.network_request_failed));
            }
        });
        requestQueue.add(stringRequest);

    }

    private String readDirectoryText(int newVersion) {
        // Builds the notes from the asset "directory/<newVersion>.txt", for example
        // "directory/7.txt" for version 7. Each line is followed by a newline.
        String line = "";
        StringBuffer result = new StringBuffer();
        InputStream inputStream = null;
        try {
            String fileName = "directory/" + newVersion + ".txt";
            inputStream = getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing asset, returns the generic update_string resource
            // instead of partial text.
            return getString(R.string.update_string);
        } finally {
            if (inputStream != null) {
                try {
                    // Close errors are only logged, so they never replace a text that was already
                    // read.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }

    public void requestPermissions() {
        // Request code 100 links this request to the @PermissionDenied(100) and
        // @PermissionGranted(100) handlers below. Rationale requests are shown as the library's
        // rationale dialog.
        PermissionRequest.with(this)
                .requestCode(100)
                .permission(PermissionConstants.STORAGE, PermissionConstants.PHONE)
                .callback(LoginActivity.this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(LoginActivity.this, rationale).show();
                    }
                })
                .start();
    }

    @PermissionDenied(100)
    private void getSingleNo(List<String> permissions) {
        // A permanent denial opens the settings dialog with code 300. Any other denial asks again,
        // so the prompt repeats until permission is granted or denied permanently.
        if (PermissionRequest.hasAlwaysDeniedPermission(this, permissions)) {
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置").show();
        } else {
            requestPermissions();
        }
    }

    @PermissionGranted(100)
    private void getSingleYes(List<String> permissions) {
        // The update check and the session set-up run only after storage and phone permissions are
        // granted.
        checkAppUpdate();
        AppSession.getInstance().init(this);
    }


    @Override
    public void onLoginResult(LoginInfoBean loginInfo) {
        // A null result is ignored and nothing is saved.
        if (loginInfo != null) {
            // 记住登录状态
            preferences.put("remember_password", mCbRememberPassword.isChecked());
            // When remember-password is unchecked an empty string is stored, which overwrites any
            // password saved earlier. The model then persists the login state.
            preferences.put("password", mCbRememberPassword.isChecked() ? mEtPassword.getText().toString() : "");
            // 保存登录
            ((LoginPresenter) presenter).getModel().saveLoginState();
        }
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    private void showIdentityDialog() {
        new MaterialDialog.Builder(LoginActivity.this)
                .input("请输入身份验证码", "", true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.equals(input, "YOUR_VERIFY_CODE")) {
                            showEnvironmentDialog();
                            dialog.dismiss();
                        } else {
                            ToastUtils.show("身份验证码错误");
                        }
                    }
                })
                .autoDismiss(false)
                .inputType(16)
                .show();

    }

    private void showEnvironmentDialog() {
        // Server names are listed in model order. The preselected row is the last server whose
        // isDefault is "1", or row 0 if none is marked.
        final List<ServerBean> servers = ((LoginPresenter) presenter).getModel().getServers();
        final List<String> serverNames = new ArrayList<>(servers.size());
        int defaultIndex = 0;
        for (int i = 0; i < servers.size(); i++) {
            serverNames.add(servers.get(i).getChannelName());
            if ("1".equals(servers.get(i).getIsDefault())) {
                defaultIndex = i;
            }
        }
        final int initialIndex = defaultIndex;
        new MaterialDialog.Builder(this)
                .title("选择环境")
                .items(serverNames)
                .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                        // Tapping the row that was preselected does nothing. Any other row asks
                        // the presenter to switch to that server's id.
                        if (position != initialIndex) {
                            ((LoginPresenter) presenter).switchServer(servers.get(position).getId(), new LoginContract.ServerSwitchCallback() {
                                @Override
                                public void onSwitchSuccess() {
                                    // Preferences are cleared before the new server is applied, so
                                    // the form is restored from defaults: empty company, account
                                    // and password, with remember-password checked.
                                    preferences.clear();
                                    applyServerBean(servers.get(position));
                                }

                                @Override
                                public void onSwitchError(String errorMsg) {
                                    ToastUtils.show(errorMsg);
                                }
                            });
                        }
                        return false;
                    }
                })
                .positiveText("确定")
                .show();
    }

    /**
     * 新建登录 Presenter 对象
     */
    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    public boolean validateInput() {
        // Fields are captured before the checks, so doLogin sends exactly these values. Text made
        // only of spaces has a non-zero length and passes.
        userName = mEtUserName.getText().toString();
        password = mEtPassword.getText().toString();

        // Checks run in the order company, user name, password; the first failure shows its toast
        // and returns false.
        if (TextUtils.isEmpty(mTvCompanyName.getText())) {
            ToastUtils.show(getString(R.string.company_not_input));
            return false;
        }
        if (userName.length() == 0) {
            ToastUtils.show(getString(R.string.user_not_input));
            return false;
        }
        if (password.length() == 0) {
            ToastUtils.show(getString(R.string.pasward_not_input));
            return false;
        }
        return true;
    }

    public void doLogin() {
        ((LoginPresenter) presenter).login(userName, password, String.valueOf(mTvCompanyName.getTag()), mTvCompanyName.getText().toString());
    }
}
