/*
 * Adapter for the home features list: each row shows the text from the data list and the icon at
 * the same index in iconResIds, and it gets a click listener that keeps that index. On click, a
 * flag read once from the "user" prefs in the constructor decides between refusing with a toast
 * and opening the screen picked by the index. List order, icon order and the switch cases must
 * therefore line up.
 */
package com.quavotia.galaxy.yimimobile.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.TempSaveActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.LoadTaskActivity;
import com.quavotia.galaxy.yimimobile.ui.notitle.activity.NoTitleBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.activity.SearchOrderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderListActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.problem.activity.BillUploadActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.MyFeedBackActivity;
import com.quavotia.galaxy.yimimobile.ui.statistics.activity.StatisticsActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadStackActivity;

import java.util.List;

public class FeaturesAdapter extends BaseQuickAdapter {
    /**
     * Icons by position: entry n of the data list uses entry n here, so the list may hold at most
     * twelve entries and must keep this order.
     */
    private int[] iconResIds = {
            R.mipmap.ic_kaidan,
            R.mipmap.ic_temp_save,
            R.mipmap.ic_chaxunbuda,
            R.mipmap.ic_dingdanshouli,
            R.mipmap.ic_dingdanjiedan,
            R.mipmap.ic_paisongqianshou,
            R.mipmap.ic_tongji,
            R.mipmap.ic_problem,
            R.mipmap.ic_notitle,
            R.mipmap.ic_load_task,
            R.mipmap.ic_unload_task,
            R.mipmap.ic_zongcai
    };

    /**
     * Prefs file named "user", opened in the constructor and read again on every click for the
     * user code.
     */
    private SharedPrefs userPrefs;
    /**
     * Value under key "0" in those prefs, defaulting to "0". It is read only once, so a change
     * made after the adapter is built is not seen until a new adapter is made.
     */
    private String accessFlag;

    public FeaturesAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        userPrefs = new SharedPrefs.Builder().name("user").build(context);
        accessFlag = userPrefs.getString("0", "0");
    }

    protected void bindFeature(BaseViewHolder viewHolder, String feature) {
        // The adapter position picks both the icon and, through the listener, the screen to open;
        // for position 3 that is ic_dingdanshouli and OrderListActivity.
        viewHolder.setImageResource(R.id.iv_features, iconResIds[viewHolder.getAdapterPosition()]);
        viewHolder.setText(R.id.tv_features, feature);

        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder.getAdapterPosition()
                , viewHolder.convertView.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item) {
        bindFeature(viewHolder, (String) item);
    }

    class ItemClickListener implements View.OnClickListener {

        /**
         * Fixed when the row is bound; a value outside 0 to 11 reaches the default case and opens
         * nothing.
         */
        int position = -1;
        Context context;

        public ItemClickListener(int position, Context context) {
            this.position = position;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // The click is refused only when the flag is "1" and the stored user code differs from
            // the one exempt code; with any other flag every click goes through to the switch.
            if ("1".equals(accessFlag)
                    && !"000000@example".equals(userPrefs.getString("user_code", ""))) {
                ToastUtils.show("您无业务权限！");
            } else {
                // Each case opens one screen from the row's context, with no extras.
                switch (position) {
                    case 0:
                        context.startActivity(new Intent(context, NewBillActivity.class));
                        break;
                    case 1:
                        context.startActivity(new Intent(context, TempSaveActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, SearchListActivity.class));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, OrderListActivity.class));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, SearchOrderActivity.class));
                        break;
                    case 5:
                        context.startActivity(new Intent(context, SignListKotActivity.class));
                        break;
                    case 6:
                        context.startActivity(new Intent(context, StatisticsActivity.class));
                        break;
                    case 7:
                        context.startActivity(new Intent(context, BillUploadActivity.class));
                        break;
                    case 8:
                        context.startActivity(new Intent(context, NoTitleBillActivity.class));
                        break;
                    case 9:
                        context.startActivity(new Intent(context, LoadTaskActivity.class));
                        break;
                    case 10:
                        context.startActivity(new Intent(context, UnloadStackActivity.class));
                        break;
                    // 我的意见反馈
                    case 11:
                        context.startActivity(new Intent(context, MyFeedBackActivity.class));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
