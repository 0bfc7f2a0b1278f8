/*
 * Shows one push message's title, time and content, looked up by the notification id passed in the
 * launching intent's extras, then records the message as read for the signed-in user and removes
 * its system notification. The presenter made by createPresenter is cast to MessagePresenter for
 * the lookup, the read check and the save.
 */
package com.quavotia.galaxy.yimimobile.ui.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.MessagePresenter;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.msg_detail_title)
    TextView mDetailTitle;//消息详情标题
    @BindView(R.id.msg_detail_push_time)
    TextView mDetailPushTime;//消息详情时间
    @BindView(R.id.msg_detail_content)
    TextView mDetailContent;//消息详情内容


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMessageDetail();
    }

    private void loadMessageDetail() {
        Bundle bundle = getIntent().getExtras();
        String notificationId = bundle.getString("message_notification_id", "");
        //设置详情
        MyMessageBean messageBean = ((MessagePresenter) mPresenter).getMessageById(notificationId);
        String msgTitle = messageBean.getTitle();
        // Only the toolbar title is shortened: a 12-character title becomes its first 10
        // characters plus "...", while the full title still goes into the detail view below.
        if (msgTitle.length() > 10) {
            msgTitle = msgTitle.substring(0, 10) + "...";
        }
        setTitleText(msgTitle);
        mDetailTitle.setText(messageBean.getTitle());
        // Converts the stored push time from "yyyy-MM-dd HH:mm:ss" to the dotted "yyyy.MM.dd
        // HH:mm" form, dropping the seconds.
        mDetailPushTime.setText(DateUtils.format(DateUtils.parse(messageBean.getPushTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));
        mDetailContent.setText(messageBean.getContent());
        //保存为已读
        SharedPrefs builder = new SharedPrefs.Builder().name("user").build(this);
        String compCode = builder.getString("company_code", "");
        String accountId = builder.getString("user_account", "");
        String operateid = builder.getString("user_code", "");
        // A read record is saved only if none exists yet for this user and message, so opening the
        // same message again adds no duplicate.
        if (!((MessagePresenter) mPresenter).isRead(operateid, notificationId)) {
            UserReadMessageBean result = new UserReadMessageBean();
            result.setWorkNum(accountId);
            result.setCompCode(compCode);
            result.setOperator(operateid);
            result.setNotificationId(notificationId);
            result.setCreateTime(DateUtils.getCurrentTime());
            ((MessagePresenter) mPresenter).saveUserReadMessage(result);
        }
        // The message's notification id is also used as the push notification id, so it must parse
        // as an integer.
        JPushInterface.clearNotificationById(this, Integer.parseInt(notificationId));
    }

    @Override
    public BasePresenter createPresenter() {
        return newMessagePresenter();
    }

    /**
     * Public factory that createPresenter delegates to.
     */
    public MessagePresenter newMessagePresenter() {
        return new MessagePresenter();

    }
}
