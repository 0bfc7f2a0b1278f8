/*
 * Turns load tasks into list rows and uses a separate choose layout for item type 1. A row tap is
 * first reported to a StowageListener, and then LoadScanActivity is launched for that task. For
 * display, stowage numbers are always split after their sixth character, and destination names are
 * split only when they are longer than six characters.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.LoadScanActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

import java.util.List;

public class LoadTaskAdapter extends BaseMultiItemQuickAdapter<QueryLoadTask, BaseViewHolder> {

    public LoadTaskAdapter(List<QueryLoadTask> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_load_task);
        // LoadTaskActivity sets type 1 on the task whose stowage number matches the remembered
        // choice.
        addItemType(1, R.layout.item_load_task_choose);
    }

    Context context;
    /**
     * Set through setListener, and must be in place before any row is tapped.
     */
    StowageListener listener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryLoadTask entity) {
        bindItem(baseViewHolder, entity);
    }

    protected void bindItem(BaseViewHolder holder, final QueryLoadTask item) {
        String stowageNo = item.getStowageNo();
        // Requires at least six characters. A ten-character number ABCDEF1234 becomes ABCDEF, a
        // newline, then 1234. Only the displayed text changes; the item keeps its original value.
        stowageNo = stowageNo.substring(0, 6) + "\n" + stowageNo.substring(6, stowageNo.length());
        String destDeptName = item.getDestDeptName();
        // Names of six characters or fewer are shown unchanged; a nine-character name is split
        // into 6 and 3 characters.
        if (destDeptName.length() > 6)
            destDeptName = destDeptName.substring(0, 6) + "\n" + destDeptName.substring(6, destDeptName.length());

        holder.setText(R.id.carCode, stowageNo);
        holder.setText(R.id.next_station, destDeptName);
        holder.setText(R.id.car_number, item.getCarNo());
        holder.setText(R.id.totle_ticket, item.getPriceNum() + "");

        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the new screen starts, so the chosen number is already
                // stored when the list screen resumes.
                listener.onStowageChosen(item.getStowageNo());
                Intent intent = new Intent(context, LoadScanActivity.class);
                Bundle bundle = new Bundle();
                // The scan screen gets the unsplit stowage number, the destination and the car
                // number.
                bundle.putString("carCode", item.getStowageNo());
                bundle.putString("next_station", item.getDestDeptName());
                bundle.putString("car_no", item.getCarNo());
                intent.putExtra("Bundle", bundle);
                context.startActivity(intent);
            }
        });

    }


    public interface StowageListener {
        void onStowageChosen(String number);
    }

    public void setListener(StowageListener listener) {
        this.listener = listener;
    }
}
