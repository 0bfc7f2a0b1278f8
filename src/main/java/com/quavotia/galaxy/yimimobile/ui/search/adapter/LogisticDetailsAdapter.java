/*
 * Draws a bill's route timeline with one row per RoutesBean. It also implements
 * LogisticContract.DetailsView so that the RoutesPresenter it creates can call back into
 * callPhone. A row shows the operation date and time, the operation type, the operator, the
 * stowage bill number, the scanned and billed piece counts, and the operating department. Whether
 * the department label and the line above a row appear depends on the neighbouring entries in
 * routes, so routes must hold the adapter's entries in the same order. The operator phone button
 * is enabled only when EmployeeService finds a phone number, while the department phone button
 * passes the route to the presenter.
 */
package com.quavotia.galaxy.yimimobile.ui.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.EmployeeService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.LogisticContract;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.RoutesPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.model.RoutesBean;

import java.util.List;

public class LogisticDetailsAdapter extends BaseQuickAdapter<RoutesBean, BaseViewHolder> implements LogisticContract.DetailsView {

    /**
     * This count is shown only on rows whose operation code is 1; the route itself does not supply
     * it.
     */
    private int billingNum;
    /**
     * This list is used only for neighbour lookups by position. It starts as the same list as the
     * adapter data.
     */
    private List<RoutesBean> routes;
    private RoutesPresenter presenter;
    private EmployeeService employeeService;

    public LogisticDetailsAdapter(Context context, List<RoutesBean> data,int number) {
        super(R.layout.item_logistics_list, data);
        this.mContext = context;
        billingNum=number;
        routes=data;
        presenter=new RoutesPresenter(this,context);
        employeeService=new EmployeeService();
    }




    @Override
    protected void convert(BaseViewHolder holder, RoutesBean item) {
       bindRouteItem(holder,item);
    }

    public void setBillingNum(int billingNum) {
        this.billingNum = billingNum;
    }

    protected void bindRouteItem(BaseViewHolder holder, final RoutesBean data) {
        int position = holder.getAdapterPosition();
        bindRoute(holder, position, data);
    }

    private void bindRoute(BaseViewHolder holder, final int position, final RoutesBean data) {

        String dateTime=data.getOperateTime();
        if(dateTime!=null){
            // The formatted value must split on a space into date and time. The date's second and
            // third '-' parts become "MM-dd" and the first two ':' parts of the time become
            // "HH:mm". With fewer than two parts, neither view is set.
            String[] mDateTime=  DateUtils.formatDateTime(dateTime).split(" ");
            if(mDateTime.length>=2){
                String[] mDate=mDateTime[0].split("-");
                String[] mTime=mDateTime[1].split(":");
                holder.setText(R.id.logistic_item_date,mDate[1]+"-"+mDate[2]);
                holder.setText(R.id.logistic_item_time,mTime[0]+":"+mTime[1]);
            }
        }else{
            holder.setText(R.id.logistic_item_date,"");
            holder.setText(R.id.logistic_item_time,"");
        }

        holder.setText(R.id.logistic_item_wayBillState, operateTypeText(data.getOperTypeCode()));
        String operatorName= data.getOperatorName();
        String operater="";
        // The name is cut at the first '[', or else at the first '@'. For example "abc[12]" gives
        // "abc" and "abc@x" gives "abc". Because '[' is checked first, "a@b[c]" gives "a@b". A
        // name with neither mark, or one starting with the mark, gives "" and hides the operator
        // block.
        if(operatorName!=null){
            if(operatorName.contains("[")){
                operater=operatorName.split("\\[")[0];
            }else if(operatorName.contains("@")){
                operater=operatorName.split("@")[0];
            }

            if(!"".equals(operater)){
                holder.setText(R.id.logistic_item_operater,"操作人："+operater);
            }else{
                holder.getView(R.id.logistic_ll_operator).setVisibility(View.INVISIBLE);
            }
        }else{
            holder.getView(R.id.logistic_ll_operator).setVisibility(View.INVISIBLE);
        }



        String stowageBillNo=data.getStowageBillNo();
        if(stowageBillNo!=null){
            // Opening rows (code 1) hide the stowage number even when one is present.
            if(data.getOperTypeCode()==1){
                holder.setVisible(R.id.logistic_item_stowageBillNo,false);
            }else{
                holder.setVisible(R.id.logistic_item_stowageBillNo,true);
                holder.setText(R.id.logistic_item_stowageBillNo,"配载单号："+stowageBillNo);
            }

        }else {
            holder.setVisible(R.id.logistic_item_stowageBillNo,false);
        }

        int piceNum=data.getPiceNum();
        // A count of zero hides the scanned-pieces view instead of showing "扫描件数：0".
        if(piceNum==0){
            holder.setVisible(R.id.logistic_item_piceNum,false);
        }else{
            holder.setVisible(R.id.logistic_item_piceNum,true);
            holder.setText(R.id.logistic_item_piceNum,"扫描件数："+piceNum);
        }

        if(data.getOperTypeCode()==1){
            holder.setVisible(R.id.logistic_item_billingNum,true);
            holder.setText(R.id.logistic_item_billingNum,"开单件数："+billingNum);
        }else{
            holder.setVisible(R.id.logistic_item_billingNum,false);
        }


        String operDeptCode=data.getOperDeptCode();
        String ditName=data.getOperDeptName();
        // "name[code]" is shown as "code[name]"
        String[] bb=ditName.split("\\[");
        // The department name must contain '['. For example "Hub[A01]" splits into "Hub" and
        // "A01]", which are rebuilt as "A01[Hub]".
        ditName=  bb[1].replace("]","")+"["+bb[0]+"]";
        // The department label appears on the last row and on any row whose next route is in a
        // different department. It therefore marks the end of each run of entries from the same
        // department. For departments A, A, B, rows 1 and 2 show the label and row 0 hides it.
        if (position+1>routes.size()-1){
            holder.setVisible(R.id.logistic_item_ll_depts,true);
            holder.setText(R.id.logistic_item_depts,ditName);
        }else{
            RoutesBean nextData=routes.get(position+1);
            if(!nextData.getOperDeptCode().equals(operDeptCode)){
                holder.setVisible(R.id.logistic_item_ll_depts,true);
                holder.setText(R.id.logistic_item_depts,ditName);
            } else{
                holder.setVisible(R.id.logistic_item_ll_depts,false);
            }
        }

        holder.setText(R.id.logistic_operateDept,"操作网点："+ditName);

        // Sign-for rows (code 9) get their own icon and highlight colour on every text view, and
        // never show the line above them.
        if(data.getOperTypeCode()==9){
            holder.setImageDrawable(R.id.logistic_item_state, ContextCompat.getDrawable(mContext,R.mipmap.qianshou));
            holder.getView(R.id.logistic_item_up_line).setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.logistic_item_date, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_time, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_wayBillState, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_operater, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_stowageBillNo, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_piceNum, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.setTextColor(R.id.logistic_item_billingNum, ContextCompat.getColor(mContext, R.color.colorfabe00));
            if(position-1>0){
                holder.getView(R.id.logistic_item_up_line).setVisibility(View.INVISIBLE);
            }
        }else{
            holder.setImageDrawable(R.id.logistic_item_state, ContextCompat.getDrawable(mContext,R.mipmap.paisong));
            holder.setVisible(R.id.logistic_item_up_line,true);
            // The line above other rows joins them to the previous row only when both share a
            // department code.
            if(position-1>=0){
                RoutesBean upData=routes.get(position-1);
                if(!upData.getOperDeptCode().equals(operDeptCode)){
                    holder.getView(R.id.logistic_item_up_line).setVisibility(View.INVISIBLE);
                }else{
                    holder.setVisible(R.id.logistic_item_up_line,true);
                }
            }
        }

        // The first row never has a line above it, whatever the branches above decided.
        if(position==0){
            holder.getView(R.id.logistic_item_up_line).setVisibility(View.INVISIBLE);
        }

        // The employee login is the part of the operator before the first '@'. A null operator
        // looks up "" instead.
        String operator="";
        if(data.getOperator()!=null){
            String[] operatorParts=data.getOperator().split("@");
            operator=operatorParts.length>0?operatorParts[0]:"";
        }
        // The employee lookup runs on every bind. The phone button is enabled only when the lookup
        // returns a non-empty phone number.
        final EmployeeBean employee=employeeService.getEmployee(operator,data.getCompCode());
        if(employee!=null&& employee.getPhoneNum()!=null&&!"".equals(employee.getPhoneNum())){
            holder.setTextColor(R.id.logistic_item_phone, ContextCompat.getColor(mContext, R.color.colorfabe00));
            holder.getView(R.id.logistic_item_phone).setBackgroundResource(R.drawable.button_call_phone);
            holder.getView(R.id.logistic_item_phone).setEnabled(true);
        }else{
            holder.setTextColor(R.id.logistic_item_phone, ContextCompat.getColor(mContext, R.color.colord2d2d2));
            holder.getView(R.id.logistic_item_phone).setBackgroundResource(R.drawable.gray_white_bk);
            holder.getView(R.id.logistic_item_phone).setEnabled(false);
        }

        // A disabled view does not deliver clicks, so this callback runs only after the check
        // above has found an employee with a phone.
        holder.setOnClickListener(R.id.logistic_item_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(employee.getPhoneNum());
            }
        });

        holder.setOnClickListener(R.id.logistic_item_deptPhone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callDeptPhone(data);
            }
        });
    }

    /**
     * Codes 1 to 17 map to Chinese operation names. Any other code returns the literal text
     * "Null".
     */
    private String operateTypeText(int operTypeCode) {
        String operType = "Null";
        if (operTypeCode == 1) {
            operType = "开单";
        } else if (operTypeCode == 2) {
            operType = "建包";
        } else if (operTypeCode == 3) {
            operType = "拆包";
        } else if (operTypeCode == 4) {
            operType = "装车";
        } else if (operTypeCode == 5) {
            operType = "发车";
        } else if (operTypeCode == 6) {
            operType = "到达";
        } else if (operTypeCode == 7) {
            operType = "卸车";
        } else if (operTypeCode == 8) {
            operType = "派送";
        } else if (operTypeCode == 9) {
            operType = "签收";
        } else if (operTypeCode == 10) {
            operType = "取消签收";
        } else if (operTypeCode == 11) {
            operType = "取消派送";
        } else if (operTypeCode == 12) {
            operType = "中止";
        } else if (operTypeCode == 13) {
            operType = "作废";
        } else if (operTypeCode == 14) {
            operType = "移库";
        } else if (operTypeCode == 15) {
            operType = "盘点";
        } else if (operTypeCode == 16) {
            operType = "分单";
        } else if (operTypeCode == 17) {
            operType = "取消分单";
        }
        return operType;
    }

    @Override
    public void callPhone(final String phone) {
        // A null or empty number shows a toast and opens no dialog.
        if(phone==null||"".equals(phone)){
            ToastUtils.show("无电话号码！");
            return;
        }
            // The dialog cannot be dismissed by tapping outside it, so the user must choose call
            // or cancel. ACTION_CALL dials at once and needs the CALL_PHONE permission.
            new MaterialDialog.Builder(mContext)
                    .cancelable(false)
                    .content(phone)
                    .title("拨打电话")
                    .positiveText("拨打")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            mContext.startActivity(intent);
                        }
                    })
                    .negativeText("取消")
                    .show();

    }

    /**
     * This replaces only the list used for neighbour lookups, not the adapter's data, and it does
     * not redraw.
     */
    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    /**
     * Both DetailsView getters return null here.
     */
    @Override
    public String getHint() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }
}
