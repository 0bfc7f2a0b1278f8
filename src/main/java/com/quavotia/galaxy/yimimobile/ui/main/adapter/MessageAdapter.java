/*
 * Binds each message row: a shortened title, the push day, the content, and an unread marker whose
 * visibility comes from asking BasicDataLoader whether the current user code has read that
 * notification id. A row click reads the message back from the adapter data. It then opens either
 * the order list or the message detail screen for result, with the id in the extras, so the
 * context passed in must be an Activity.
 */
package com.quavotia.galaxy.yimimobile.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.ui.message.activity.MessageDetailActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderListActivity;

public class MessageAdapter extends BaseQuickAdapter {
    private SharedPrefs userPrefs;
    private BasicDataLoader messageDao;
    private Context context;

    public MessageAdapter(Context context) {
        super(R.layout.item_my_message_list);
        this.context = context;
        userPrefs = new SharedPrefs.Builder().name("user").build(context);
        messageDao = new BasicDataLoader();
    }

    /**
     * The position argument is kept for the click handler, which reads the data at that index
     * instead of using the data argument.
     */
    private void bindMessage(BaseViewHolder viewHolder, final int position, MyMessageBean data) {
        TextView myMsg_tv_title = viewHolder.getView(R.id.myMsg_tv_title);
        TextView myMsg_tv_pushTime = viewHolder.getView(R.id.myMsg_tv_pushTime);
        TextView myMsg_tv_content = viewHolder.getView(R.id.myMsg_tv_content);
        ImageView myMsg_iv_readStatus = viewHolder.getView(R.id.myMsg_iv_readStatus);

        // 取前10个字，显示...
        String title = data.getTitle();
        // Titles over ten characters keep the first ten plus "...", so a 12-character title
        // becomes 10 characters and three dots.
        myMsg_tv_title.setText(title.length() > 10 ? title.substring(0, 10) + "..." : title);
        // The push time must parse as yyyy-MM-dd; it is shown as month.day.
        myMsg_tv_pushTime.setText(DateUtils.format(DateUtils.parse(data.getPushTime()
                , "yyyy-MM-dd"), "MM.dd"));
        myMsg_tv_content.setText(data.getContent());

        // 查看已读状态，已读则隐藏未读标记
        String userId = userPrefs.getString("user_code", "");
        String msgId = data.getNotificationId();
        // The read check runs on every bind, so a row reflects the read state each time it is
        // redrawn.
        if (messageDao.isRead(userId, msgId)) {
            myMsg_iv_readStatus.setVisibility(View.INVISIBLE);
        } else {
            myMsg_iv_readStatus.setVisibility(View.VISIBLE);
        }

        // 设置点击事件
        viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up again by the bound index at click time, so it is whatever
                // the data holds at that index then.
                MyMessageBean messageBean = (MyMessageBean) getData().get(position);
                String notificationId = messageBean.getNotificationId();
                if (null == notificationId) {
                    ToastUtils.show("消息ID为空！");
                } else {
                    // 传递消息ID
                    Bundle bundle = new Bundle();
                    bundle.putString("message_notification_id", notificationId);
                    // Source "7" routes to OrderListActivity and anything else to
                    // MessageDetailActivity; both use request code 256, so the host activity's
                    // onActivityResult sees either return under that code.
                    if (messageBean.getMsgSource() != null && "7".equals(messageBean.getMsgSource())) {
                        Intent intent = new Intent(context, OrderListActivity.class);
                        intent.putExtras(bundle);
                        ((Activity) context).startActivityForResult(intent, 256);
                    } else {
                        Intent intent = new Intent(context, MessageDetailActivity.class);
                        intent.putExtras(bundle);
                        ((Activity) context).startActivityForResult(intent, 256);
                    }
                }
            }
        });
    }

    protected void bindMessage(BaseViewHolder viewHolder, MyMessageBean messageBean) {
        bindMessage(viewHolder, viewHolder.getAdapterPosition(), messageBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MyMessageBean) item);
    }
}
