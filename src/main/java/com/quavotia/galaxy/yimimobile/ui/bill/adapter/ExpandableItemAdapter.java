/*
 * Builds a two-level list of departments and their forward zones for the department picker. Type 0
 * rows are departments whose arrow expands or collapses their children; every other row is a
 * forward zone. Tapping a department name returns it as the result of the hosting
 * DepartmentActivity with code 517, and tapping a zone row returns the zone with code 514; both
 * then finish the activity. mContext must therefore be that activity, and items must be
 * DepartmentBean for type 0 and ForwardZoneBean otherwise.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.DepartmentActivity;

import java.util.ArrayList;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter {
    public ExpandableItemAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        //可展开Item类型
        addItemType(0, R.layout.item_dot_child_address);
        //非展开Item类型
        addItemType(1, R.layout.item_dot_address);
    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final DepartmentBean department = (DepartmentBean) item;
                // The label is the code in brackets followed by the name, so code "D01" and name
                // "Main" give "[D01]Main". The arrow points down when the department is expanded
                // and right otherwise.
                holder.setText(R.id.tv_address_name, String.format("[%s]%s", department.getDeptCode(), department.getDeptName()))
                        .setImageResource(R.id.iv_arrows_down, department.isExpanded() ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_right);

                // The arrow shows only when the department has at least one sub item; a null list
                // and an empty list both hide it.
                holder.setVisible(R.id.iv_arrows_down, department.getSubItems() != null && !department.getSubItems().isEmpty());

                //网点名称点击事件
                holder.setOnClickListener(R.id.tv_address_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("response_department", department);
                        ((DepartmentActivity) mContext).setResult(517, intent);
                        ((DepartmentActivity) mContext).finish();
                    }
                });

                //下拉按钮点击事件
                holder.setOnClickListener(R.id.iv_arrows_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing rows above this one shifts positions after binding.
                        int pos = holder.getAdapterPosition();
                        // The department's own expanded flag decides the toggle direction.
                        if (department.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            default:
                // Any item type other than 0 is cast to a forward zone here.
                final ForwardZoneBean zoneBean = (ForwardZoneBean) item;
                holder.setText(R.id.tv_address_name, String.format("[%s]%s", zoneBean.getDestZoneCode(), zoneBean.getForwardZoneName()));
                // The whole zone row is clickable, whereas a department row reacts only on its
                // name and its arrow.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("response_transit", zoneBean);
                        ((DepartmentActivity) mContext).setResult(514, intent);
                        ((DepartmentActivity) mContext).finish();
                    }
                });
                break;
        }
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(MultiItemEntity) item);
    }
}
