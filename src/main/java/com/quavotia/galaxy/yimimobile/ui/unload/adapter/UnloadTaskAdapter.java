/*
 * Shows unloading tasks, one row per QueryLoadTask, and lets the user delete a task after
 * confirming in a dialog. The user code is read once from the "user" preferences when the adapter
 * is built. It is then used to find the scan records that a delete removes together with the task.
 * Local storage is cleared first, and only then is the in-memory list updated and redrawn.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.adapter;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.unload.dao.UnloadService;

import java.util.List;

/**
 * 描述：卸车任务列表适配器
 */

public class UnloadTaskAdapter extends BaseQuickAdapter {

    private SharedPrefs prefs;
    private String userCode;

    public UnloadTaskAdapter(List<QueryLoadTask> data, Context mContext) {
        super(R.layout.item_unload_task_list, data);
        // mData and mContext are the base adapter's own fields, so the delete handler removes rows
        // from the same list object the caller passed in.
        this.mData = data;
        this.mContext = mContext;
        prefs = new SharedPrefs.Builder().name("user").build(mContext);
        // This is read only once, so a later change to the stored user code is not seen here; an
        // absent value gives the empty string.
        userCode = prefs.getString("user_code", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTask(helper, (QueryLoadTask) item);
    }

    protected void bindTask(BaseViewHolder helper, final QueryLoadTask task) {

        helper.setText(R.id.tv_stowage_num, "配载单号：" + StringUtils.nullToEmpty(task.getStowageNo()));

        helper.setText(R.id.tv_num, "总票数/总件数：" + StringUtils.toText(task.getPriceNum()) + "票/" + StringUtils.toText(task.getPiecesNum()) + "件");

        helper.setText(R.id.tv_last_state, "上一站：" + StringUtils.nullToEmpty(task.getSrcDeptName()));

        // The source department code is kept as the view's tag so it can be read back from the
        // view itself.
        helper.setTag(R.id.tv_last_state, StringUtils.nullToEmpty(task.getSrcDeptCode()));

        helper.setText(R.id.tv_car_no, "车牌号：" + StringUtils.nullToEmpty(task.getCarNo()));

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext).positiveText(mContext.getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                        UnloadService unloadService = new UnloadService();
                        // 删除该卸车任务及其扫描记录

                        LoadTaskModel loadTaskModel = new LoadTaskModel();

                        // Scan records are found by stowage number, code 2 (the same value the
                        // scan adapter sends as type_code) and the current user. A null result
                        // skips the record delete, but the task is deleted either way.
                        List<ScanWaybill> barCodes = loadTaskModel.getScanWaybills(task.getStowageNo(),2,userCode);

                        if (barCodes != null) {

                            loadTaskModel.deleteScanWaybills(barCodes);
                        }

                        unloadService.deleteTask(task);

                        // notifyDataSetChanged redraws every row, not only the removed one.
                        mData.remove(task);
                        notifyDataSetChanged();
                    }
                }).negativeText(mContext.getString(R.string.no)).title(mContext.getString(R.string.system_dialog_title)).content("确定删除该卸车任务?").show();


            }
        });

    }

}
