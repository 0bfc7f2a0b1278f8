/*
 * Shows the current user's load tasks in a pull-to-refresh list, marks the task the user last
 * opened, and runs a two-step guide until the user finishes it. onCreate sets up the list, adapter
 * and refresh listener, reads the user code and clears the remembered choice. Each onResume
 * reloads the tasks through the presenter's model, and showLoadTasks, the View2 callback, fills
 * the adapter. Tapping a row makes the adapter call onStowageChosen, which stores the stowage
 * number in the "user" preferences. The next onResume reads that number back, and the matching row
 * is given item type 1.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.contract.LoadTaskContract2;
import com.quavotia.galaxy.yimimobile.ui.loadtask.adapter.LoadTaskAdapter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.LoadTaskPresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

import java.util.ArrayList;
import java.util.List;

public class LoadTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadTaskContract2.View2, LoadTaskAdapter.StowageListener {
    @BindView(R.id.load_task_list)
    RecyclerView mLvWayBill;
    @BindView(R.id.load_task_layout)
    SwipeRefreshLayout mRefreshWayBillList;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_num)
    protected TextView mTvNum;
    @BindView(R.id.linear_top)
    LinearLayout mtitle;
    LoadTaskAdapter adapter;
    /**
     * Read from preferences in onCreate, then passed to every task load and to the count query.
     */
    String userCode;

    /**
     * Stowage number of the row last tapped. It is re-read from preferences on each onResume and
     * compared with every loaded task in showLoadTasks.
     */
    String stowageNo;

    private LoadTaskModel loadTaskModel;

    private SharedPrefs prefs;
    /**
     * The two overlays are fields so that each click handler in showGuide can reach the other one.
     */
    private GuideView numGuide;
    private GuideView titleGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.load_task_view);
        showTitleBar();
        loadTaskModel = new LoadTaskModel();

        prefs = new SharedPrefs.Builder().name("user").build(this);
        // Clears any choice left from an earlier visit, so no row is marked until a row is tapped
        // again.
        prefs.put("choose_stowage", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        mLvWayBill.setLayoutManager(layoutManager);

        adapter = new LoadTaskAdapter(new ArrayList(), this);
        mLvWayBill.setAdapter(adapter); //设置适配器
        // Row taps come back to this activity through onStowageChosen.
        adapter.setListener(this);
        mRefreshWayBillList.setOnRefreshListener(this);


        userCode = prefs.getString("user_code","");
        // 0, which is also the default when the key is unset, means the guide is not finished; the
        // title guide's click handler writes 1.
        int guideFlag = prefs.getInt("load_guide_flag",0);
        if(guideFlag==0)
            showGuide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.load_task_view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.load_task_view));
        // The right side of the title bar shows the count the model returns for this user,
        // refreshed on every resume.
        setRightText(loadTaskModel.queryCount(1,userCode) + "");
        LoadingDialog.show(getContext());
        // Picks up the number onStowageChosen stored before the scan screen opened, so the reload
        // below can mark that row.
        stowageNo = prefs.getString("choose_stowage","");
        // Empties the list before the reload so stale rows are not shown while it runs.
        adapter.setNewData(null);
        ((LoadTaskPresenter) mPresenter).getModel().loadTasks(userCode);
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public LoadTaskPresenter createPresenter() {
        return new LoadTaskPresenter();
    }

    /**
     * Stops the refresh spinner and sets item type 1 on each task whose stowage number equals
     * stowageNo; the adapter draws type 1 with its choose layout. Right after onCreate, stowageNo
     * is empty, so no task is changed and all keep the type they arrived with.
     */
    @Override
    public void showLoadTasks(List<QueryLoadTask> entity) {
        stopRefreshing();
        for(int i=0;i<entity.size();i++){
            if(entity.get(i).getStowageNo().equals(stowageNo))
                entity.get(i).setItemType(1);
        }
        adapter.setNewData(entity);
    }
    /**
     * Pull-to-refresh runs the same reload as onResume, but it does not re-read the chosen stowage
     * or update the count.
     */
    @Override
    public void onRefresh() {
        adapter.setNewData(null);
        ((LoadTaskPresenter) mPresenter).getModel().loadTasks(userCode);
    }

    @Override
    public void stopRefreshing() {
        mRefreshWayBillList.setRefreshing(false);
    }

    /**
     * The adapter calls this just before it starts the scan screen. The value stays in preferences
     * until the next onCreate clears it.
     */
    @Override
    public void onStowageChosen(String number) {
        prefs.put("choose_stowage", number);
    }
    /**
     * Builds both overlays but shows only the first one, numGuide, which points at the count view.
     * Clicking it hides it and shows titleGuide over the top bar. titleGuide is assigned before
     * numGuide.show runs, so the field is set by the time the first click arrives.
     */
    private void showGuide() {
        ImageView image_part1 = new ImageView(getContext());
        image_part1.setImageResource(R.mipmap.ic_guide_load_part1);
        image_part1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        ImageView image_part2 = new ImageView(getContext());
        image_part2.setImageResource(R.mipmap.ic_guide_load_part2);
        image_part2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        numGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(mTvNum)
                .setCustomGuideView(image_part1)
                .setDirection(GuideView.GuideGravity.BOTTOM)//指定GuideView显示在按钮的上下左右哪个方向
                .setShape(GuideView.GuideShape.RECT)//指定GuideView的形状
                .setOffset(30, 0)
                .setShift(-20, 0)
                .setGravity(Gravity.END)
                .setBgColor(getResources().getColor(R.color.shadow))//指定背景颜色
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        numGuide.hide();//删除GuideView
                        titleGuide.show();//显示GuideView
                    }
                })
                .build();


        titleGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(mtitle)
                .setCustomGuideView(image_part2)
                .setBgColor(getResources().getColor(R.color.transparent))//指定背景颜色
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        titleGuide.hide();//删除GuideView
                        // Marks the guide as done, so onCreate skips it on later launches.
                        prefs.put("load_guide_flag", 1);
                    }
                }).build();

        numGuide.show();//显示GuideView
    }

}
