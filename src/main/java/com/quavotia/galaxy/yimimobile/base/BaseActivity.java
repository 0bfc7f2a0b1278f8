package com.quavotia.galaxy.yimimobile.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.card.reader.CardInfo;
import com.card.reader.CardReader;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.callback.CardReadCallback;
import com.quavotia.galaxy.yimimobile.base.callback.IdCardReadCallback;
import com.quavotia.library.permission.PermissionRequest;
import com.speedata.libid2.IDInfor;
import com.speedata.libid2.IID2Service;

/**
 * Base of every screen: puts the subclass layout under a title bar (hidden until a title is set), binds
 * its views, then creates the presenter and attaches the screen to it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /** Broadcast of the device's hardware scanner; the scanned text is in {@link #EXTRA_SCAN_DATA}. */
    public static final String ACTION_SCAN = "com.quavotia.galaxy.yimimobile.constant.SCAN_BROADCAST";
    public static final String EXTRA_SCAN_DATA = "scan_data";
    /** Message of a background service (printing, update check) for the screen in front, in extra "message". */
    public static final String ACTION_TOAST = "com.quavotia.galaxy.yimimobile.constant.TOAST_BROADCAST";

    protected P presenter;
    protected P mPresenter;

    View titleBar;
    View backView;
    TextView titleView;
    TextView rightView;

    private Unbinder unbinder;

    /**
     * While the screen is in front: hands hardware scans to {@link #onSearchText} and shows the
     * messages of background services.
     */
    private final BroadcastReceiver frontReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_TOAST.equals(intent.getAction())) {
                ToastUtils.show(intent.getStringExtra("message"));
                return;
            }
            String text = intent.getStringExtra(EXTRA_SCAN_DATA);
            if (text != null && !text.trim().isEmpty()) {
                onSearchText(text.trim());
            }
        }
    };

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ACTION_SCAN);
        filter.addAction(ACTION_TOAST);
        registerReceiver(frontReceiver, filter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(frontReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public P createPresenter() {
        return newPresenter();
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public P newPresenter() {
        return null;
    }

    public Context getContext() {
        return this;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** Dismisses the loading dialog shown over this screen. */
    public void hideProgress() {
        LoadingDialog.dismiss(this);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        showTitleBar();
        titleView.setText(title);
    }

    public void setRightText(String text) {
        showTitleBar();
        rightView.setText(text);
        rightView.setVisibility(View.VISIBLE);
    }

    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    protected void onBack(View v) {
        finish();
    }

    /**
     * Reads an ID card: the com.card.reader device answers through cardCallback, else the speedata
     * module through idCardCallback; with no card on either, cardCallback.onFail is called.
     */
    public void readCard(CardReadCallback cardCallback, IdCardReadCallback idCardCallback) {
        CardInfo cardInfo = CardReader.read();
        if (cardInfo != null) {
            cardCallback.onSuccess(cardInfo);
            return;
        }
        IDInfor idInfor = IID2Service.readCard();
        if (idInfor != null) {
            idCardCallback.onSuccess(idInfor);
            return;
        }
        ToastUtils.show("未读到身份证");
        cardCallback.onFail();
    }

    /**
     * A number read by the device's scan head; screens that take scanned numbers (in their search box)
     * override this.
     */
    public void onSearchText(String text) {
    }

    /** Shows the waybill number a screen is about in its title. */
    public void bindWaybillNo(String waybillNo) {
        setTitleText(waybillNo);
    }

    /** Loads what a screen shows once its views are set up; screens that load more override this. */
    public void loadData() {
    }

    /** A tap on the title bar's right text (see setRightText); screens that show one override this. */
    public void clickRight(View v) {
    }
}
