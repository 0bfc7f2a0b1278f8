/*
 * Collects a pickup driver's name, phone, plate number and pickup time, and submits them to accept
 * one order. Values passed in the launching intent fill and lock their fields and mark the sender
 * as existing; without them the screen works in add mode. The accept button checks the form,
 * disables itself and hands an OrderAcceptRequest to the presenter's model. Replies come back
 * through enableAccept or onAcceptSuccess, and onAcceptSuccess saves a newly added sender locally
 * before moving on to the order list.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.AddSenderContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.store.EmployeeStore;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter.AddSenderPresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.EmployeeEntity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

import java.util.Date;

public class AddSenderActivity extends BaseActivity implements AddSenderContract.View2 {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.car_edit)
    EditText carEdit;
    @BindView(R.id.time_edit)
    TextView timeEdit;
    @BindView(R.id.time_image)
    ImageView timeImage;
    @BindView(R.id.message)
    SwitchCompat message;
    @BindView(R.id.accept)
    Button accept;

    TimePickerDialog timePicker;

    /**
     * Order number from the intent. It must parse as a long when accept is pressed, or
     * Long.valueOf throws.
     */
    String orderNo;
    String driverName;
    String phoneNum;
    String carNum;
    /**
     * Assigned only in the picker callback, at the same time as the visible time text.
     */
    String claimTime;
    //默认是新增揽货员
    boolean isNewSender = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_sender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        orderNo = getIntent().getStringExtra("orderNo");
        driverName = getIntent().getStringExtra("name");
        phoneNum = getIntent().getStringExtra("phoneNum");
        carNum = getIntent().getStringExtra("carNum");

        //如果传入了揽货员信息则填入并禁止修改
        if (driverName != null) {
            nameEdit.setText(driverName);
            nameEdit.setEnabled(false);
            //只要传入任一项就不是新增揽货员
            isNewSender = false;
        }
        // Each extra is checked on its own, so a caller that passes only a phone locks just that
        // field and still puts the screen in select mode.
        if (phoneNum != null) {
            phoneEdit.setText(phoneNum);
            phoneEdit.setEnabled(false);
            isNewSender = false;
        }
        if (carNum != null) {
            carEdit.setText(carNum);
            carEdit.setEnabled(false);
            isNewSender = false;
        }
        if (isNewSender) {
            setTitleText("新增揽货员");
        } else {
            setTitleText("选择揽货员");
        }
    }


    /**
     * A new picker is built on every tap. The picked moment is shown as "MM.dd HH:mm" and stored
     * in the longer request format.
     */
    private void showTimePicker() {
        // setMinMillseconds takes the time of the tap, so earlier times cannot be picked.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        Date date = new Date(millseconds);
                        String day = DateUtils.format(date, "MM.dd HH:mm");
                        // The same Date is formatted twice: the visible text drops the year and
                        // the seconds, which claimTime keeps for the request.
                        claimTime = DateUtils.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        timeEdit.setText(day);
                    }
                })
                .setSureStringId("确定")
                .setTitleStringId("请选择揽货时间")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextSize(20)
                .build();
        timePicker.show(getSupportFragmentManager(), "all");
    }

    @OnClick({R.id.time_edit, R.id.time_image, R.id.accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_edit:
                showTimePicker();
                break;
            case R.id.time_image:
                showTimePicker();
                break;
            case R.id.accept:
                // The checks run in order and stop at the first failure, so only one message
                // shows. Text is not trimmed, so input of only spaces passes the empty checks.
                if ("".equals(nameEdit.getText().toString())) {
                    ToastUtils.show("请填写揽货员姓名");
                } else if ("".equals(phoneEdit.getText().toString())) {
                    ToastUtils.show("请填写揽货员手机号码");
                } else if (PhoneUtils.isInvalidPhone(phoneEdit.getText().toString())) {
                    ToastUtils.show("请输入正确的手机号码");
                } else if ("".equals(carEdit.getText().toString())) {
                    ToastUtils.show("请填写车牌号");
                } else if ("".equals(timeEdit.getText().toString())) {
                    ToastUtils.show("请选择接货时间");
                } else {
                    // Disabled before the request is sent, so repeated taps cannot submit the form
                    // again; enableAccept turns it back on.
                    accept.setEnabled(false);
                    OrderAcceptRequest req = new OrderAcceptRequest();
                    req.setSendMassage(message.isChecked());
                    req.setDriverName(nameEdit.getText().toString());
                    req.setDriverPhone(phoneEdit.getText().toString());
                    req.setCarNumber(carEdit.getText().toString());
                    req.setOperType(5);
                    req.setClaimGoodsTime(claimTime);
                    // The request takes an array, but this screen always sends only the one order
                    // it was opened with.
                    req.setOrderNoArray(new Long[]{Long.valueOf(orderNo)});

                    ((AddSenderPresenter) mPresenter).getModel()
                            .acceptOrder(req);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AddSenderPresenter newPresenter() {
        return new AddSenderPresenter();
    }

    @Override
    public void enableAccept() {
        // Undoes the disable done on submit, so the form can be sent again.
        accept.setEnabled(true);
    }

    @Override
    public void onAcceptSuccess() {
        // Only add mode saves the sender to EmployeeStore, using the field texts at the moment of
        // success.
        if(isNewSender){
            EmployeeStore store = new EmployeeStore();
            EmployeeEntity employeeEntity = new EmployeeEntity();
            employeeEntity.setUserName(nameEdit.getText().toString());
            employeeEntity.setPhoneNum(phoneEdit.getText().toString());
            employeeEntity.setCarNum(carEdit.getText().toString());
            store.save(employeeEntity);
        }
        // Finishing after opening the order list keeps Back from returning to this form.
        startActivity(new Intent(this, OrderListActivity.class));
        finish();
    }
}
