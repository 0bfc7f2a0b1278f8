/*
 * Shows a two-page image guide and, when its enter button is pressed, records in preferences that
 * the app has been started and at which version code, then opens LoginActivity and closes itself.
 * onCreate reads the two version numbers from the launching intent and creates the preference
 * store before it registers the enter delegate, so the click handler finds prefManager already
 * set. The version numbers pass unchanged into the login intent.
 */
package com.quavotia.galaxy.yimimobile.ui.guide.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.guide.contract.GuideContract;
import com.quavotia.galaxy.yimimobile.ui.guide.presenter.GuidePresenter;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;

public class GuideActivity extends BaseActivity implements GuideContract.GuideView {
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;
    private SharedPrefs prefManager;
    int newVersion;
    int oldVersion;

    private void initEnterButton() {
        // Registers btn_guide_enter as the enter view and passes 0 as the skip view id; the
        // delegate below runs when the enter view is clicked.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Both preference writes happen before LoginActivity starts, so the next launch
                // sees first_start_app as false together with the current version code.
                prefManager.put("first_start_app", false);
                prefManager.put("last_version_code", AppVersionHelper.getInstance(GuideActivity.this).getVersionCode());
                Intent logintent = new Intent(new Intent(GuideActivity.this, LoginActivity.class));
                logintent.putExtra("newVersion", newVersion);
                logintent.putExtra("oldVersion", oldVersion);
                startActivity(logintent);
                finish();

            }
        });
    }

    private void loadGuideImages() {
        mForegroundBanner.setData(R.mipmap.ic_guide_bcg1, R.mipmap.ic_guide_bcg2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries no such extras, both values default to 0.
        newVersion = getIntent().getIntExtra("newVersion", 0);
        oldVersion = getIntent().getIntExtra("oldVersion", 0);
        prefManager = new SharedPrefs.Builder()
                .name("first_start_app")
                .build(this);
        initEnterButton();
        loadGuideImages();
    }

    @Override
    public BasePresenter createPresenter() {
        return createGuidePresenter();
    }

    public GuidePresenter createGuidePresenter() {
        return new GuidePresenter();
    }
}
