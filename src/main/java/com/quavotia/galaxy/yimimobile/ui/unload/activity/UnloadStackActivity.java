/*
 * Shows the current user's saved unload tasks and lets them add one by stowage number, typed in or
 * scanned. A number is checked locally, then queried through the presenter's model. The reply
 * comes back in onTaskQueried, which may ask for confirmation before addTask stores the task
 * through UnloadService. taskList is the list handed to the adapter; every reload clears it,
 * refills it from queryTasks(userCode) and notifies the adapter. A two-step guide overlay runs on
 * first use until a stored flag marks it as seen.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadTaskContract;
import com.quavotia.galaxy.yimimobile.ui.unload.adapter.UnloadTaskAdapter;
import com.quavotia.galaxy.yimimobile.ui.unload.dao.UnloadService;
import com.quavotia.galaxy.yimimobile.ui.unload.presenter.UnloadTaskPresenter;
import com.quavotia.galaxy.yimimobile.ui.unload.model.response.QueryUnloadTaskResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UnloadTaskContract.View, so query results from the presenter arrive through
 * onTaskQueried.
 */
public class UnloadStackActivity  extends BaseActivity implements UnloadTaskContract.View {

    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.iv_big_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_p)
    TextView tvP;

    @BindView(R.id.rv_unload_task)
    RecyclerView rvUnloadTask;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Fed from taskList; item clicks open UnloadScanActivity with the tapped task.
     */
    private UnloadTaskAdapter taskAdapter;
    private List<QueryLoadTask> taskList;
    private UnloadService unloadTaskModel;

    public int mode = 2;
    double offsetX=0;
    double offsetY=0;

    /**
     * Read once in onCreate from the "user" preferences, defaulting to "" so the equals call in
     * onTaskQueried never sees a null receiver.
     */
    String userCode;
    String departmentCode;

    private SharedPrefs prefs;
    private GuideView queryGuide;
    private GuideView titleGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unload_stack;
    }

    /**
     * Handles any request code, so every result carrying "stowage_no" is searched. Every "P" is
     * removed, not only a leading one: "P12345678901" becomes "12345678901", which passes the
     * 11-character check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String stowageNo = data.getStringExtra("stowage_no");
        if(stowageNo!=null){
            searchByStowageNo(stowageNo.replace("P",""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be bound when
        // super.onCreate returns, or these lines fail with a null reference.
        super.onCreate(savedInstanceState);
        btnQuery.setText("添加");
        setTitleText(R.string.unload_task_page);
        etSearch.setHint("请输入配载单号");
        ivSearch.setVisibility(View.GONE);
        tvP.setVisibility(View.VISIBLE);
        prefs= new SharedPrefs.Builder().name("user").build(this);
        userCode=prefs.getString("user_code","");
        departmentCode=prefs.getString("department_code","");

        taskList = new ArrayList<>();
        unloadTaskModel = new UnloadService();
        // Tasks are read and written straight back before the list is filled. The visible list is
        // first filled in onResume, not here.
        List<QueryLoadTask> array = unloadTaskModel.loadTasks();
        unloadTaskModel.saveTasks(array);
        taskAdapter = new UnloadTaskAdapter(taskList,this);
        rvUnloadTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUnloadTask.addItemDecoration(new DividerItemDecoration());
        rvUnloadTask.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), UnloadScanActivity.class);
                intent.putExtra("taskname",(QueryLoadTask)adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // Pull-to-refresh also clears the search box, then rebuilds taskList from storage for
        // userCode and stops the spinner.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                taskList.clear();
                etSearch.setText("");
                List<QueryLoadTask> array = unloadTaskModel.queryTasks(userCode);
                taskList.addAll(array);
                taskAdapter.notifyDataSetChanged();
                swipeContainer.setRefreshing(false);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Flag 0, the default, means the guide was never finished; the last guide click stores 1.
        if(prefs.getInt("unload_guide_flag",0)==0){
            showGuide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts under the same page name.
        StatService.onPageEnd(this, getString(R.string.unload_task_page));

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.unload_task_page));
        // Reloads on every resume, so the list matches storage after returning from another
        // screen; the adapter is notified even when nothing was loaded.
        taskList.clear();
        List<QueryLoadTask> array = unloadTaskModel.queryTasks(userCode);
        if(array!=null && !array.isEmpty()){
            taskList.addAll(array);
            taskAdapter.notifyDataSetChanged();
        }else{
            taskAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_scan, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan://扫描
                Intent intent=new Intent(this, CaptureActivity.class);
                intent.putExtra("activity_type","unload_task_page");
                // Request code 0; the scanned number comes back through onActivityResult.
                startActivityForResult(intent,0);
                break;
            case R.id.btn_query://添加一个任务
                // The typed number is searched as entered; "P" is only stripped from scanned
                // results.
                String stowageNo=etSearch.getText().toString().trim();
                searchByStowageNo(stowageNo);
                break;
        }
    }

    /**
     * Rejects empty input, then any length other than 11, each with a toast; otherwise the number
     * is queried through the presenter's model.
     */
    private void searchByStowageNo(String no){
        if ("".equals(no)) {
            ToastUtils.show("请输入配载单号");
            return;
        }
        if(no.length()!=11){
            ToastUtils.show("配载单号有误");
            return;
        }
        ((UnloadTaskPresenter) presenter).getModel().queryTask(no);
    }

    /**
     * A task whose stowage number matches one in taskList is rejected. A null stowage number skips
     * that check, so such a task is always saved. The new task is stamped with userCode and the
     * current time, saved, and the whole list is reloaded from storage rather than appended to.
     * The search box then shows the number without "P", e.g. "P12345678901" becomes "12345678901".
     */
    private void addTask(QueryLoadTask taskItem){
        for (QueryLoadTask temp:taskList){
            if(taskItem.getStowageNo()!=null&&taskItem.getStowageNo().equals(temp.getStowageNo())){
                ToastUtils.show("该配载单已添加");
                return;
            }
        }
        taskItem.setUserCode(userCode);
        taskItem.setSaveTime(System.currentTimeMillis());
        unloadTaskModel.saveTask(taskItem);
        taskList.clear();
        List<QueryLoadTask> array = unloadTaskModel.queryTasks(userCode);
        taskList.addAll(array);
        taskAdapter.notifyDataSetChanged();
        if(taskItem.getStowageNo()!=null){
            etSearch.setText(taskItem.getStowageNo().replace("P",""));
        }
    }

    @Override
    public void onTaskQueried(QueryUnloadTaskResponse mTaskResponse) {
        // A response without data means the number was not found; nothing is added.
        if(mTaskResponse.getData()==null){
            ToastUtils.show("未能查到该配载单号");
            return;
        }
        final QueryLoadTask task=mTaskResponse.getData();
        // If the task's destination department differs from the user's, a null destination
        // included, a dialog asks before adding. Only the positive button adds the task; "no" just
        // closes it.
        if(!departmentCode.equals(task.getDestDeptCode())){
            new MaterialDialog.Builder(UnloadStackActivity.this).positiveText(getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    addTask(task);
                }
            }).negativeText(getString(R.string.no)).title(getString(R.string.system_dialog_title)).content("此配载单非本站卸车任务，是否继续卸车?").show();
            return;
        }else {
            addTask(task);
        }
    }

    /**
     * Returns an UnloadTaskPresenter, the type searchByStowageNo casts presenter to.
     */
    public BasePresenter buildPresenter() {
        return createPresenter();
    }

    public UnloadTaskPresenter createPresenter() {
        return new UnloadTaskPresenter();
    }

    /**
     * Builds two chained overlays: the first highlights btnQuery with a 6dp margin; clicking it
     * hides that one and shows the second, over the title. Only clicking the second stores the
     * seen flag. Leaving the screen before that keeps the flag at 0, so the guide appears again
     * next time.
     */
    private void showGuide(){
        final int offset = AppVersionHelper.dp2px(this,6.0F);
        ImageView imageView1=new ImageView(getContext());
        imageView1.setImageResource(R.mipmap.ic_guide_unload_part1);
        RelativeLayout.LayoutParams lytp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView1.setLayoutParams(lytp1);
        ImageView imageView2=new ImageView(getContext());
        imageView2.setImageResource(R.mipmap.ic_guide_unload_part2);
        RelativeLayout.LayoutParams lytp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView2.setLayoutParams(lytp2);
        // titleGuide is assigned further down, but this listener runs only after show(), so it is
        // set by then.
        queryGuide= GuideView.Builder
                .newInstance(getContext())
                .setTargetView(btnQuery)
                .setCustomGuideView(imageView1)
                .setDirection(GuideView.GuideGravity.BOTTOM)
                .setShape(GuideView.GuideShape.RECT)
                .setMargin(offset).setOffset(0,0)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        queryGuide.hide();
                        titleGuide.show();
                    }
                }).build();

        titleGuide= GuideView.Builder
                .newInstance(getContext())
                .setTargetView(tvTitle)
                .setCustomGuideView(imageView2)
                .setBgColor(getResources().getColor(R.color.transparent))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        titleGuide.hide();
                        prefs.put("unload_guide_flag",1);
                    }
                }).build();
        queryGuide.show();
    }

}
