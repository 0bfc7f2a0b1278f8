/*
 * Runs on the IntentService worker thread and walks the fixed KINDS table in order. For each kind
 * it reads the time stored for this company, posts an incremental request through a private Volley
 * queue and blocks for the JSON answer, then saves or deletes each record and moves the stored
 * time forward. onHandleIntent sets the compCode and deptCode fields once per intent, and
 * download, lastModifiedTime and recordModification read them, so those must only run after that
 * point. A DownloadException on one kind stops the run with a fail broadcast, and the kinds before
 * it keep their data and stored times.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.RequestFuture;
import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.net.JsonPostRequest;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.BaseDataModifyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentFinanceBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.PrintConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.QueryQcTypeBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.WeightRatioBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.request.BaseDataRequest;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DepartmentCoordinateResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DepartmentFinanceResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DepartmentResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DictionaryApplyResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DictionaryValueResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.DistrictResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.EmployeeResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.ForwardResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.GoodsResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.PrintConfigResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.ProductResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.ProductTimeResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.QcTypeResponse;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.response.WeightRatioResponse;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the company's basic data into the local database, one kind after another, asking
 * for what changed since the last download (table base_data_modify keeps the latest modification
 * time per kind and company). Progress and the end go out as the DOWN_BROADCAST; a download the
 * user asked for also clears the settings screen's "new basic data" mark.
 */
public class DownBaseDataService extends IntentService {

    /** Action of the progress broadcast (MainActivity's DownloadReceiver). */
    public static final String DOWN_BROADCAST = "com.quavotia.galaxy.yimimobile.constant.DOWN_BROADCAST";
    /** Action of the settings screen's mark broadcast. */
    public static final String UPDATE_BROADCAST = "com.quavotia.galaxy.yimimobile.constant.UPDATE_BROADCAST";

    /** Who started the download ("SettingFragment" when the user pressed the button). */
    public static final String EXTRA_FLAG = "flag";
    /** Broadcast extras: state (one of the STATE_ values), progress 0..100, message, and whether a dialog shows it. */
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_VISIBLE = "visible";

    /**
     * Values of EXTRA_STATE: a progress broadcast goes out before each kind, finish goes out once
     * after the last kind, and fail goes out when the company or URL is missing or when a
     * DownloadException is caught.
     */
    public static final String STATE_PROGRESS = "progress";
    public static final String STATE_FINISH = "finish";
    public static final String STATE_FAIL = "fail";

    /** The flag of a download the user asked for in the settings screen. */
    public static final String FLAG_USER = "SettingFragment";

    /**
     * Upper bound on each wait in post; when it runs out, the wait becomes a DownloadException and
     * the whole run stops.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Read from the "user" prefs at the start of every intent and sent in every request; they also
     * scope the base_data_modify rows.
     */
    private String compCode;
    private String deptCode;

    /**
     * The name IntentService gives its worker thread; intents are handled one at a time on it.
     */
    public DownBaseDataService() {
        super("DownBaseDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is read as an empty flag, so that run counts as not asked by the user.
        String flag = intent == null ? "" : StringUtils.nullToEmpty(intent.getStringExtra(EXTRA_FLAG));
        SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(this);
        compCode = prefs.getString("company_code", "");
        deptCode = prefs.getString("department_code", "");
        boolean userAsked = FLAG_USER.equals(flag);
        // Without a company or a request URL, nothing is fetched; the fail dialog shows only if
        // the user pressed the button.
        if (StringUtils.isEmpty(compCode) || StringUtils.isEmpty(UrlConfig.requestUrl)) {
            broadcast(STATE_FAIL, 0, "未登录，无法下载基础数据", userAsked);
            return;
        }
        // The first download of a company fills every table, so it is shown as well.
        boolean visible = userAsked || lastModifiedTime(KINDS[0].type).isEmpty();

        // A new queue for each intent, stopped in the finally block so its threads end with this
        // run.
        RequestQueue queue = newQueue();
        try {
            // Adds up the record counts of all kinds, deleted records included; the mark below
            // only checks whether the sum is above zero.
            int changed = 0;
            for (int i = 0; i < KINDS.length; i++) {
                Kind<?, ?> kind = KINDS[i];
                // Integer percent before each kind: with the 14 kinds, i=7 gives 7*100/14=50 and
                // the last, i=13, gives 1300/14=92; the finish broadcast then sends 100.
                broadcast(STATE_PROGRESS, i * 100 / KINDS.length, "正在下载" + kind.name + "...", visible);
                changed += download(queue, kind);
            }
            // From now on the alarm may refresh the data (AlarmService checks this flag).
            prefs.put("need_remove", 0);
            String user = prefs.getString("user_account", "");
            VersionChecker versionChecker = new VersionChecker();
            // A run the user asked for clears the flag to "0" even when nothing changed. A
            // background run that brought changes sets "1" so the settings screen can show new
            // data. A visible first download that was not asked for sets neither.
            if (userAsked) {
                versionChecker.updateFlag(user, compCode, VersionChecker.BASIC_DATA, "0");
                sendMark("基础数据更新_0");
            } else if (changed > 0 && !visible) {
                versionChecker.updateFlag(user, compCode, VersionChecker.BASIC_DATA, "1");
                sendMark("基础数据更新_1");
            }
            // Sent only after every kind was stored without a DownloadException.
            broadcast(STATE_FINISH, 100, "基础数据下载完成", visible);
        } catch (DownloadException e) {
            LogUtils.error("DownBaseDataService", e.getMessage());
            broadcast(STATE_FAIL, 0, "基础数据下载失败：" + e.getMessage(), visible);
        } finally {
            // Runs on success and on failure, so the queue never outlives this intent.
            queue.stop();
        }
    }

    /** Fetches one kind and stores it; returns the number of records that changed. */
    private <R extends ResModel, T> int download(RequestQueue queue, Kind<R, T> kind) throws DownloadException {
        // Empty when this kind has no base_data_modify row for the company, and then an empty
        // since is sent.
        String since = lastModifiedTime(kind.type);
        String answer = post(queue, kind.path, new BaseDataRequest(compCode, deptCode, since));
        R response = JsonParser.parse(answer, kind.responseType);
        if (response == null) {
            throw new DownloadException(kind.name + "数据解析失败");
        }
        // A missing code fails the same way as a wrong one; the server's message, or "" if it has
        // none, becomes the fail text.
        if (response.getCode() == null || response.getCode() != BasePresenter.CODE_SUCCESS) {
            throw new DownloadException(StringUtils.nullToEmpty(response.getMessage()));
        }
        // items never returns null in the KINDS table, so the loop and isEmpty below need no null
        // check.
        List<T> items = kind.items(response);
        try {
            // Starts at since so the stored time never moves back. compareTo compares strings, so
            // the largest string is the newest only if every time uses one fixed-width format.
            String latest = since;
            for (T item : items) {
                kind.store(item);
                // A null time becomes "" and can never be larger than latest.
                String time = StringUtils.nullToEmpty(kind.latestTime(item));
                if (time.compareTo(latest) > 0) {
                    latest = time;
                }
            }
            // An empty answer leaves the stored time as it was. If records came but none had a
            // time and since was empty, the current time is stored so the next run is incremental.
            if (!items.isEmpty()) {
                recordModification(kind.type, latest.isEmpty() ? DateUtils.getCurrentTime() : latest);
            }
        } catch (SQLException e) {
            // Records already saved stay, but the time is not advanced, so the next run asks again
            // from the old since.
            throw new DownloadException(kind.name + "保存失败");
        }
        // Counts every record in the answer, saved or deleted.
        return items.size();
    }

    /** The latest modification time downloaded for a kind of this company, or "". */
    private String lastModifiedTime(String type) {
        try {
            // At most one row per type and company is expected; queryForFirst takes the first if
            // there are more.
            BaseDataModifyBean record = modifyDao().queryBuilder().where().eq(BaseDataModifyBean.FIELD_TYPE, type)
                    .and().eq(BaseDataModifyBean.FIELD_COMPANY, compCode).queryForFirst();
            return record == null ? "" : record.getLastModifiedTime();
        } catch (SQLException e) {
            // Database errors here are unchecked, unlike in download, which turns SQLException
            // into a DownloadException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inserts or moves the stored time of one kind for this company, found by the same query as
     * lastModifiedTime.
     */
    private void recordModification(String type, String time) throws SQLException {
        Dao<BaseDataModifyBean, Long> dao = modifyDao();
        BaseDataModifyBean record = dao.queryBuilder().where().eq(BaseDataModifyBean.FIELD_TYPE, type)
                .and().eq(BaseDataModifyBean.FIELD_COMPANY, compCode).queryForFirst();
        if (record == null) {
            record = new BaseDataModifyBean();
            record.setEntityTypeCode(type);
            record.setCompanyCode(compCode);
        }
        record.setLastModifiedTime(time);
        // A found record keeps its id, so createOrUpdate updates it in place; a new one has no id
        // yet and is inserted.
        dao.createOrUpdate(record);
    }

    private static Dao<BaseDataModifyBean, Long> modifyDao() {
        return DbHelper.dao(BaseDataModifyBean.class);
    }

    /**
     * A queue of its own that hands answers over on the network thread, so this worker thread can
     * wait for them without the main thread.
     */
    private static RequestQueue newQueue() {
        // NoCache makes every answer come from the server. One network dispatcher thread runs the
        // requests one after another, and the inline executor delivers each answer on that same
        // thread.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1,
                new ExecutorDelivery(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                }));
        // Must be started before post adds requests, or the future would wait until the timeout.
        queue.start();
        return queue;
    }

    /** Posts the body as JSON with the session cookie and waits for the answer text. */
    private static String post(RequestQueue queue, String path, Object body) throws DownloadException {
        // The future is both the success and the error listener, so one get call returns the text
        // or throws. setRequest ties it to the request so cancelling it cancels the request.
        RequestFuture<String> future = RequestFuture.newFuture();
        JsonPostRequest request = new JsonPostRequest(path, body, future, future);
        future.setRequest(request);
        queue.add(request);
        try {
            // Blocks the worker thread; a timeout, an interrupt or a Volley error arriving as
            // ExecutionException all end in the catch below.
            return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            // The cause is not kept, so the fail text is the same for any network error.
            throw new DownloadException("网络请求失败");
        }
    }

    /**
     * Every progress, finish and fail message goes through here with all four extras, so a
     * receiver can read any of them without defaults.
     */
    private void broadcast(String state, int progress, String message, boolean visible) {
        Intent intent = new Intent(DOWN_BROADCAST);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_VISIBLE, visible);
        sendBroadcast(intent);
    }

    /**
     * Uses the literal key "message", the same string as EXTRA_MESSAGE, on the UPDATE_BROADCAST
     * action.
     */
    private void sendMark(String message) {
        Intent intent = new Intent(UPDATE_BROADCAST);
        intent.putExtra("message", message);
        sendBroadcast(intent);
    }

    /**
     * Checked, so each step that can fail must pass up a text that ends up in the fail broadcast.
     */
    private static final class DownloadException extends Exception {
        private static final long serialVersionUID = 1L;

        DownloadException(String message) {
            super(message);
        }
    }

    /**
     * One kind of basic data: where it is fetched, the answer's shape, and how a record is stored
     * (a record flagged isDelete 1 is removed instead).
     */
    private abstract static class Kind<R extends ResModel, T> {
        /**
         * Key of the kind in base_data_modify.
         */
        final String type;
        /**
         * Shown in the progress text and put in front of the parse and save error texts.
         */
        final String name;
        /**
         * Endpoint passed to JsonPostRequest.
         */
        final String path;
        /**
         * Class JsonParser builds from the answer text.
         */
        final Class<R> responseType;
        /**
         * Table used by the default store; the goods kind sets Object and overrides store.
         */
        final Class<T> beanType;

        Kind(String type, String name, String path, Class<R> responseType, Class<T> beanType) {
            this.type = type;
            this.name = name;
            this.path = path;
            this.responseType = responseType;
            this.beanType = beanType;
        }

        /**
         * Must return a list, never null; every kind uses orEmpty or builds a new list.
         */
        abstract List<T> items(R response);

        /**
         * May return null; download treats null as "".
         */
        abstract String latestTime(T item);

        /**
         * Default for kinds with no delete flag, so their records are always saved.
         */
        boolean deleted(T item) {
            return false;
        }

        /**
         * Deletes or upserts by the bean's id through the DAO of beanType.
         */
        void store(T item) throws SQLException {
            Dao<T, Object> dao = DbHelper.dao(beanType);
            if (deleted(item)) {
                dao.delete(item);
            } else {
                dao.createOrUpdate(item);
            }
        }

        /**
         * Returns the list as given when not null, so download iterates the response's own list.
         */
        static <E> List<E> orEmpty(List<E> list) {
            return list == null ? new ArrayList<E>() : list;
        }
    }

    /**
     * Order matters: KINDS[0] decides whether this is a first download, and the index drives the
     * progress percent.
     */
    private static final Kind<?, ?>[] KINDS = {
            new Kind<DepartmentResponse, DepartmentBean>("department", "网点", UrlConfig.BASIC_DEPARTMENT, DepartmentResponse.class, DepartmentBean.class) {
                List<DepartmentBean> items(DepartmentResponse r) { return orEmpty(r.getData()); }
                String latestTime(DepartmentBean b) { return b.getLatestTime(); }
                boolean deleted(DepartmentBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<DepartmentCoordinateResponse, DepartmentCoordinateBean>("department_coordinate", "网点坐标", UrlConfig.BASIC_DEPARTMENT_COORDINATE, DepartmentCoordinateResponse.class, DepartmentCoordinateBean.class) {
                List<DepartmentCoordinateBean> items(DepartmentCoordinateResponse r) { return orEmpty(r.getData()); }
                String latestTime(DepartmentCoordinateBean b) { return b.getLatestTime(); }
                boolean deleted(DepartmentCoordinateBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<DepartmentFinanceResponse, DepartmentFinanceBean>("department_finance", "网点财务", UrlConfig.BASIC_DEPARTMENT_FINANCE, DepartmentFinanceResponse.class, DepartmentFinanceBean.class) {
                List<DepartmentFinanceBean> items(DepartmentFinanceResponse r) { return orEmpty(r.getData()); }
                String latestTime(DepartmentFinanceBean b) { return b.getLatestTime(); }
                boolean deleted(DepartmentFinanceBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<DistrictResponse, DistrictBean>("district", "行政区划", UrlConfig.BASIC_DISTRICT, DistrictResponse.class, DistrictBean.class) {
                List<DistrictBean> items(DistrictResponse r) { return orEmpty(r.getData()); }
                String latestTime(DistrictBean b) { return b.getLatestTime(); }
                boolean deleted(DistrictBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<DictionaryValueResponse, DictionaryValue>("dictionary_value", "字典", UrlConfig.BASIC_DICTIONARY_VALUE, DictionaryValueResponse.class, DictionaryValue.class) {
                List<DictionaryValue> items(DictionaryValueResponse r) { return orEmpty(r.getData()); }
                String latestTime(DictionaryValue b) { return b.getLatestTime(); }
                boolean deleted(DictionaryValue b) { return b.getIsDelete() == 1; }
            },
            new Kind<DictionaryApplyResponse, DictionaryApplyBean>("dictionary_apply", "字典适用", UrlConfig.BASIC_DICTIONARY_APPLY, DictionaryApplyResponse.class, DictionaryApplyBean.class) {
                List<DictionaryApplyBean> items(DictionaryApplyResponse r) { return orEmpty(r.getData()); }
                String latestTime(DictionaryApplyBean b) { return b.getLatestTime(); }
                boolean deleted(DictionaryApplyBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<GoodsResponse, Object>("goods", "货物", UrlConfig.BASIC_GOODS, GoodsResponse.class, Object.class) {
                // Apply rows come first, then goods, in one list, so one stored time covers both
                // tables.
                List<Object> items(GoodsResponse r) {
                    List<Object> all = new ArrayList<>();
                    if (r.getData() != null) {
                        all.addAll(orEmpty(r.getData().getGoodsApplyList()));
                        all.addAll(orEmpty(r.getData().getGoodsList()));
                    }
                    return all;
                }
                String latestTime(Object b) {
                    // Anything that is not a GoodsBean is cast to GoodsApplyBean, which holds for
                    // the two lists merged above.
                    return b instanceof GoodsBean ? ((GoodsBean) b).getLatestTime() : ((GoodsApplyBean) b).getLatestTime();
                }
                // Overridden because beanType is Object, so the default store would not find a
                // table; each record goes to the table of its own class.
                void store(Object b) throws SQLException {
                    if (b instanceof GoodsBean) {
                        Dao<GoodsBean, String> dao = DbHelper.dao(GoodsBean.class);
                        GoodsBean goods = (GoodsBean) b;
                        if (goods.getIsDelete() == 1) dao.delete(goods); else dao.createOrUpdate(goods);
                    } else {
                        Dao<GoodsApplyBean, String> dao = DbHelper.dao(GoodsApplyBean.class);
                        GoodsApplyBean goods = (GoodsApplyBean) b;
                        if (goods.getIsDelete() == 1) dao.delete(goods); else dao.createOrUpdate(goods);
                    }
                }
            },
            new Kind<ForwardResponse, ForwardZoneBean>("forward_zone", "中转区域", UrlConfig.BASIC_FORWARD_ZONE, ForwardResponse.class, ForwardZoneBean.class) {
                List<ForwardZoneBean> items(ForwardResponse r) { return orEmpty(r.getData()); }
                String latestTime(ForwardZoneBean b) { return b.getLatestTime(); }
                boolean deleted(ForwardZoneBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<WeightRatioResponse, WeightRatioBean>("weight_ratio", "折重比", UrlConfig.BASIC_WEIGHT_RATIO, WeightRatioResponse.class, WeightRatioBean.class) {
                List<WeightRatioBean> items(WeightRatioResponse r) { return orEmpty(r.getData()); }
                String latestTime(WeightRatioBean b) { return b.getLatestTime(); }
                boolean deleted(WeightRatioBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<PrintConfigResponse, PrintConfig>("print_config", "打印配置", UrlConfig.BASIC_PRINT_CONFIG, PrintConfigResponse.class, PrintConfig.class) {
                List<PrintConfig> items(PrintConfigResponse r) {
                    // The answer holds an array, copied into a list. No deleted override, so print
                    // configs are only ever created or updated.
                    return r.getData() == null ? new ArrayList<PrintConfig>() : new ArrayList<>(Arrays.asList(r.getData()));
                }
                String latestTime(PrintConfig b) { return b.getLatestTime(); }
            },
            new Kind<EmployeeResponse, EmployeeBean>("employee", "员工", UrlConfig.BASIC_EMPLOYEE, EmployeeResponse.class, EmployeeBean.class) {
                List<EmployeeBean> items(EmployeeResponse r) { return orEmpty(r.getData()); }
                String latestTime(EmployeeBean b) { return b.getLatestTime(); }
                boolean deleted(EmployeeBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<ProductResponse, ProductBean>("product", "产品类型", UrlConfig.BASIC_PRODUCT, ProductResponse.class, ProductBean.class) {
                List<ProductBean> items(ProductResponse r) { return orEmpty(r.getData()); }
                String latestTime(ProductBean b) { return b.getLatestTime(); }
                boolean deleted(ProductBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<ProductTimeResponse, ProductTimeBean>("product_time", "产品时效", UrlConfig.BASIC_PRODUCT_TIME, ProductTimeResponse.class, ProductTimeBean.class) {
                List<ProductTimeBean> items(ProductTimeResponse r) { return orEmpty(r.getData()); }
                String latestTime(ProductTimeBean b) { return b.getLatestTime(); }
                boolean deleted(ProductTimeBean b) { return b.getIsDelete() == 1; }
            },
            new Kind<QcTypeResponse, QueryQcTypeBean>("qc_type", "问题件类型", UrlConfig.BASIC_QC_TYPE, QcTypeResponse.class, QueryQcTypeBean.class) {
                List<QueryQcTypeBean> items(QcTypeResponse r) { return orEmpty(r.getData()); }
                String latestTime(QueryQcTypeBean b) { return b.getLatestTime(); }
                boolean deleted(QueryQcTypeBean b) { return b.getIsDelete() == 1; }
            },
    };
}
