package com.quavotia.galaxy.yimimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.BaseDataModifyBean;
import com.quavotia.galaxy.yimimobile.ui.login.contract.LoginContract;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.presenter.LoginPresenter;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;

import server.StubServer;

/** What the screen tests share: the stub server, a logged-in user, waiting for answers, taps. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stub server on port stub.port (default 8090, the address in server_config.json). */
    public static StubServer startServer() throws Exception {
        return startServer(Integer.getInteger("stub.port", 8090));
    }

    /** Starts the stub server on this port (0: a free one) and points the app at it. */
    public static StubServer startServer(int port) throws Exception {
        StubServer server = StubServer.start(port);
        UrlConfig.requestUrl = "http://127.0.0.1:" + server.port() + "/app";
        UrlConfig.checkVersionUrl = UrlConfig.requestUrl + "/version/check";
        watchRequests();
        return server;
    }

    /** Requests the presenters have sent and that are not answered yet. */
    private static final Set<Request<?>> unanswered = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static RequestQueue watchedQueue;

    /** Keeps track of the presenters' requests from the start of a test (their queue outlives a test). */
    private static void watchRequests() {
        unanswered.clear();
        RequestQueue queue = new BasePresenter<Object>() {
            RequestQueue get() {
                return queue();
            }
        }.get();
        if (queue != watchedQueue) {
            watchedQueue = queue;
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    unanswered.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    unanswered.remove(request);
                }
            });
        }
    }

    /** Runs the main looper until every request the presenters sent has been answered (at most 10 s). */
    public static void awaitAnswers() throws Exception {
        await(unanswered::isEmpty);
    }

    /** Logs in as the login screen does: the server checks the password, the user is kept in prefs. */
    public static void logIn(String workNum, String compCode) throws Exception {
        final LoginPresenter presenter = new LoginPresenter();
        final boolean[] done = new boolean[1];
        class View implements LoginContract.LoginView, LoginContract.LoginCallback {
            public void onCompaniesLoaded(List<CompanyInfoBean> companyList) { done[0] = true; }
            public void showServerError() { }
            public void hideProgress() { }
            public void navigateToMain() { done[0] = true; }
            public void onLoginResult(LoginInfoBean loginInfo) { }
        }
        presenter.attachView(new View());
        presenter.selectCompany();
        await(() -> done[0]);
        done[0] = false;
        presenter.login(workNum, "123456", compCode, "");
        await(() -> done[0]);
        presenter.getModel().saveLoginState();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Downloads the logged-in user's basic data (departments, districts, dictionaries, ...) into the local
     * database as MainActivity does after login: DownBaseDataService runs with its start intent; returns
     * when its end is broadcast and fails unless the download finished. Call after logIn(...). The local
     * database outlives a test, so the download records are dropped first: every kind is downloaded
     * in full, as on a first login, and rows an earlier test changed get the server's values again.
     */
    public static void downloadBasicData() throws Exception {
        DbHelper.dao(BaseDataModifyBean.class).deleteBuilder().delete();
        Application app = RuntimeEnvironment.getApplication();
        final String[] end = new String[2];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String state = intent.getStringExtra(DownBaseDataService.EXTRA_STATE);
                if (!DownBaseDataService.STATE_PROGRESS.equals(state)) {
                    end[0] = state;
                    end[1] = intent.getStringExtra(DownBaseDataService.EXTRA_MESSAGE);
                }
            }
        };
        app.registerReceiver(receiver, new IntentFilter(DownBaseDataService.DOWN_BROADCAST));
        try {
            Intent start = new Intent(app, DownBaseDataService.class);
            Robolectric.buildIntentService(DownBaseDataService.class, start).create().handleIntent();
            await(() -> end[0] != null);
        } finally {
            app.unregisterReceiver(receiver);
        }
        assertEquals(end[1], DownBaseDataService.STATE_FINISH, end[0]);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scan screen's preview surface is there, so its camera starts (once). */
    public static void startPreview(CaptureScanActivity capture) {
        if (capture.getCaptureHandler() == null) {
            SurfaceView preview = capture.findViewById(R.id.preview_view);
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        }
    }

    /** The scan screen's camera reads {@code code}: its preview starts, and the decoder hands the code on. */
    public static void decoded(CaptureScanActivity capture, String code) {
        startPreview(capture);
        capture.handleDecode(new Result(code, null, null, BarcodeFormat.CODE_128), null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
