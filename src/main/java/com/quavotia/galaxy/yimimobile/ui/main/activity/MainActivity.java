package com.quavotia.galaxy.yimimobile.ui.main.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DataRequest;
import com.quavotia.galaxy.widget.NoScrollViewPager;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BaseView;
import com.quavotia.galaxy.yimimobile.broadcast.AlarmReceive;
import com.quavotia.galaxy.yimimobile.broadcast.DownloadReceiver;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataCleaner;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;
import com.quavotia.galaxy.yimimobile.service.update.AlarmService;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.BIMainPresenter;
import com.quavotia.galaxy.yimimobile.ui.main.fragment.MainFragment;
import com.quavotia.galaxy.yimimobile.ui.main.fragment.ManagementFragment;
import com.quavotia.galaxy.yimimobile.ui.main.fragment.MessageFragment;
import com.quavotia.galaxy.yimimobile.ui.main.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a pager of four tab fragments under a shared title bar. Receivers registered in
 * onCreate are released only by releaseResources, which must run exactly once, because a second
 * unregisterReceiver on the same receiver throws.
 */
public class MainActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, BaseView.MvpView {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.base_title_bar)
    View mTitle;

    // 用来标记是否已经清理过资源
    private boolean cleanedUp = false;
    @BindView(R.id.message_iv_unread_tag)
    ImageView unradeTag;
    private SharedPrefs userPrefs;
    private String userAccount;
    private String companyCode;
    private String accessFlag;
    private boolean serviceBound = false;
    private AlarmService alarmService;

    private VersionChecker versionChecker;

    /**
     * Title-bar text per page index. Entry 0 differs from the pager's own titles, and the array
     * must have as many entries as there are pages, since onPageSelected(position) indexes it directly.
     */
    int[] tabTitles = new int[]{
            R.string.ymdd_service,
            R.string.tab_management,
            R.string.tab_message,
            R.string.tab_setting,
    };

    /**
     * Four fragments are built once with the activity. The fragment list, titles and tabTitles are
     * matched by index, so reordering one means reordering all three.
     */
    private PagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        private List<Fragment> fragments = new ArrayList<Fragment>() {
            {
                add(new MainFragment());
                add(new ManagementFragment());
                add(new MessageFragment());
                add(new SettingFragment());
            }
        };

        // The length 4 is the page count returned by getCount(). It must equal the fragment list size, or
        // getItem(position) runs past the list.
        int[] titles = new int[]{
                R.string.tab_work,
                R.string.tab_management,
                R.string.tab_message,
                R.string.tab_setting,
        };

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.init(this);

        setTitleText(tabTitles[0]);

        setBackVisibility(View.INVISIBLE);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.addOnTabSelectedListener(new TabSelectedListener());

        // Must be built before updateUnreadTag and before onResume's syncData, both of which read
        // user_code from these prefs.
        userPrefs = new SharedPrefs.Builder().name("user").build(this);

        // 初始化工具类
        versionChecker = new VersionChecker();

        // 用户账号
        userAccount = userPrefs.getString("user_account", "");
        // 用户公司编号
        companyCode = userPrefs.getString("company_code", "");
        // 用户权限标志
        accessFlag = userPrefs.getString("0", "0");

        // 查询本地是否有消息记录，未读标签是否显示
        updateUnreadTag();

        // Both receivers are registered on every creation and unregistered only in
        // releaseResources; handler message 100 and onDestroy share that single release.
        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.DOWN_BROADCAST");
        registerReceiver(downloadReceiver, intentFilter);

        exitReceiver = new ExitReceiver();
        registerReceiver(exitReceiver, new IntentFilter("com.quavotia.galaxy.yimimobile.constant.EXIT_RECEIVER"));

        // 版本检测
        versionChecker.checkUpdate(userAccount, companyCode, "app_version", "0");
        // Services below start unless accessFlag is "1"; a user_code of "000000@example" is exempt
        // from that block. FeaturesAdapter applies the same rule to its clicks.
        versionChecker.checkUpdate(userAccount, companyCode, "basic_data", "0");

        // 拥有权限
        if (!"1".equals(accessFlag)
                || "000000@example".equals(userPrefs.getString("user_code", "")))
            startBackgroundServices();
    }

    @Override
    protected void onDestroy() {
        // cleanedUp is set when message 100 already released everything; skipping here avoids a
        // second unregisterReceiver, which would throw.
        if (!cleanedUp)
            releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "\u9996\u9875");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This label must match the one in onPause so each page start is paired with its end.
        StatService.onPageStart(this, "\u9996\u9875");
        // Re-evaluated on every resume so reads made on other screens are reflected in the tag.
        updateUnreadTag();
        JPushInterface.resumePush(getApplicationContext());

        syncData();
    }

    /**
     * 启动后台服务
     */
    private void startBackgroundServices() {
        // 请求后台服务，自动下载基础数据
        startService(new Intent(this, DownBaseDataService.class));

        // 绑定闹钟服务
        Intent intent = new Intent(this, AlarmService.class);
        // serviceBound becomes true only in onServiceConnected, so releaseResources unbinds only
        // after a connection has arrived.
        bindService(intent, alarmConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 更新首页未读标志
     */
    private void updateUnreadTag() {
        // Tag rule: null message list hides it; null read list shows it; otherwise it shows only
        // while fewer read records than messages exist, e.g. 5 messages and 3 read shows it, 5
        // read hides it. Only counts are compared, not ids.
        BasicDataCleaner basicDataCleaner = new BasicDataCleaner();
        List<MyMessageBean> messageList = basicDataCleaner.queryMessages();
        String userCode = userPrefs.getString("user_code", "");
        BasicDataLoader loader = new BasicDataLoader();
        List<UserReadMessageBean> readList = loader.queryReadMessages(userCode);

        if (messageList != null) {
            if (readList != null) {
                // 全部已读，则不显示
                if (readList.size() >= messageList.size()) {
                    unradeTag.setVisibility(View.GONE);
                } else {
                    unradeTag.setVisibility(View.VISIBLE);
                }
            } else {
                // 全部未读，则显示
                unradeTag.setVisibility(View.VISIBLE);
            }
        } else {
            // 无数据，则不显示
            unradeTag.setVisibility(View.GONE);
        }
    }

    private void syncData() {
        DataRequest.RequestParams params = new DataRequest.RequestParams();
        params.action = 2;
        params.alias = userPrefs.getString("user_code", "");
        params.tags = new android.support.v4.util.ArraySet<>();
        params.tags.add(userPrefs.getString("department_code", ""));
        params.tags.add(userPrefs.getString("company_code", ""));
        params.isAlias = true;
        // Post-increment hands the current sequence to this request and advances it, so each
        // resume sends a new number. Missing prefs become empty-string alias and tags.
        DataRequest.getInstance().handleAction(getApplicationContext(), DataRequest.sequence++, params);
    }

    ExitReceiver exitReceiver;

    /**
     * Finishes this screen and opens login; reacts only to the exit action even if another intent
     * reaches it.
     */
    class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quavotia.galaxy.yimimobile.constant.EXIT_RECEIVER".equals(intent.getAction())) {
                finish();
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float posOffset, int posOffsetPx) {

    }

    /**
     * Page 1 hides the shared title bar; every other page shows it with its tabTitles entry.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            setTitleText(tabTitles[position]);
        }

        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // The lookup can return null; then no tab is touched.
        if (tab != null) {
            tab.select();
        }
    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // false jumps straight to the page with no scroll animation; the page callback then
            // updates the title.
            mViewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    public BIMainPresenter createMainPresenter() {
        return new BIMainPresenter();
    }

    private DownloadReceiver downloadReceiver;

    /**
     * 绑定闹钟AlarmService
     */
    ServiceConnection alarmConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before anything else so releaseResources will unbind even if scheduling fails.
            // The alarm is scheduled on every new connection.
            serviceBound = true;
            AlarmService.AlarmBinder binder = (AlarmService.AlarmBinder) service;
            alarmService = binder.getService();
            alarmService.scheduleAlarm();
        }
    };

    /**
     * Message 100 releases all resources and marks cleanedUp so onDestroy does not repeat it; 101
     * refreshes the unread tag; other codes and null are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 100:
                        cleanedUp = true;
                        releaseResources();
                        break;
                    case 101:
                        // 更新已读标签
                        updateUnreadTag();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 释放推送、广播、服务和闹钟资源
     */
    public void releaseResources() {
        // 清空所有的通知信息
        JPushInterface.clearAllNotifications(getApplicationContext());
        // 停止极光推送
        JPushInterface.stopPush(getApplicationContext());
        // 注销下载广播
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(exitReceiver);

        // 注销绑定服务
        if (serviceBound) {
            // Cleared before unbinding so a repeated call cannot unbind the same connection twice,
            // which would throw.
            serviceBound = false;
            unbindService(alarmConnection);
        }

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent1 = new Intent();
        intent1.setClass(MainActivity.this, AlarmReceive.class);
        intent1.setAction("com.quavotia.galaxy.yimimobile.service.update.AlarmService");
        // The class, action and request code 1 must match whatever scheduled the alarm, or cancel
        // misses it. FLAG_NO_CREATE returns null when none exists, so nothing is created just to
        // cancel it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 1, intent1, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && am != null) {
            am.cancel(pendingIntent);
        }
    }

}
