/*
 * Acts as the launch screen: when it is the root of its task it starts Baidu Mobile Stats, asks
 * for a launcher shortcut, then reads a preference file to choose between the login screen and the
 * guide, and closes itself. The guide is chosen on a first launch or when the installed version
 * code is higher than the stored one, and it receives both codes as extras. When not the task root
 * it just finishes.
 */
package com.quavotia.galaxy.yimimobile.ui.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.utils.ShortcutUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.guide.activity.GuideActivity;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.splash.contract.SplashContract;
import com.quavotia.galaxy.yimimobile.ui.splash.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView{
    private SharedPrefs prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root splash means the task already holds other screens, so it closes without
        // starting stats, the shortcut or navigation.
        if (!isTaskRoot()) {
            finish();
        } else {
            StatService.start(this);
            StatService.setDebugOn(true);
            ShortcutUtils.createShortcut(this, R.mipmap.ic_launcher, R.string.app_name);
            openNextScreen();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SplashPresenter newPresenter(){
        return new SplashPresenter();
    }

    /**
     * 跳转到下一个界面
     */
    private void openNextScreen() {
        prefs = new SharedPrefs.Builder().name("first_start_app")
                .build(this);
        boolean isFirstStartApp = prefs.getBoolean("first_start_app", true);
        int lastVerCode = prefs.getInt("last_version_code", -1);
        int newVerCode = AppVersionHelper.getInstance(this).getVersionCode();
        // Login opens only when the stored flag is false and the version has not gone up: stored
        // 6, installed 6 opens login; stored 6, installed 7 opens the guide; a missing
        // last_version_code reads as -1, so any non-negative code goes to the guide.
        if (newVerCode <= lastVerCode && !isFirstStartApp) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            //判断版本
            Intent intent = new Intent(getContext(), GuideActivity.class);
            intent.putExtra("newVersion", newVerCode);
            intent.putExtra("oldVersion", lastVerCode);
            startActivity(intent);
        }
        // Runs on both branches, so the splash is removed and Back does not return to it.
        finish();
    }
}
