/*
 * Lists departments with coordinates on the GIS screen, showing the name, distance and address, a
 * phone entry when a number exists, and a dispatch range when one is given. "Select here" opens a
 * confirmation dialog that includes any special-area notes; confirming looks the department up by
 * code and, if it is found, returns it as the hosting AppGisActivity's result with code 513. The
 * phone entry stores the row's number in the shared phoneNumber field and requests the phone
 * permission with request code 100. The handlers annotated for that code either offer a call
 * dialog or deal with the refusal. The context must be an AppGisActivity because of these casts.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.AppGisActivity;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.util.List;

public class GisAdapter extends RecyclerView.Adapter<GisAdapter.GisMessageHoler> {
    /**
     * The list is held as given, and click handlers index into it with the position captured at
     * bind time.
     */
    private List<DepartmentCoordinateBean> departments;
    private Context context;
    //电话号码
    private String phoneNumber;

    /**
     * Any Activity is accepted, but permission requests and results cast it to AppGisActivity.
     */
    public GisAdapter(List<DepartmentCoordinateBean> dataList, Activity context) {
        this.departments = dataList;
        this.context = context;
    }

    /**
     * 拨打电话前申请所需权限
     */
    private void requestCallPermission() {
        // Request code 100 ties this request to the @PermissionDenied(100) and
        // @PermissionGranted(100) handlers in this class, and this adapter is passed as the
        // callback target. A denial that is not permanent calls this method again, so the prompt
        // repeats until the permission is granted or permanently denied.
        PermissionRequest.with((AppGisActivity) context).requestCode(100).permission(PermissionConstants.PHONE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        //设置拒绝时重新弹出提示框的样式
                        PermissionRequest.rationaleDialog((AppGisActivity) context, rationale).show();
                    }
                })
                .start();
    }

    //权限被用户拒绝的监听
    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedList) {
        // 权限申请失败回调
        if (PermissionRequest.hasAlwaysDeniedPermission((AppGisActivity) context, deniedList)) {
            //表示：之前该权限被用户拒绝过，并勾选了不再提醒，那么进入到这里边后需要告诉用户该权限被永久拒绝了，需要到“系统授权设置界面”中去手动开启
            PermissionRequest.defaultSettingDialog((AppGisActivity) context, 300)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        } else {
            //表示：之前系统弹出过权限申请的dialog后被用户点了禁止，但是没有勾选不再提示，那么进入此处可以再弹出提示框提示一次
            requestCallPermission();
        }
    }

    //权限被用户同意后的监听
    @PermissionGranted(100)
    private void getSingleYes(List<String> grantedPermission) {
        // 权限申请成功回调
        showCallDialog(phoneNumber);
    }

    @Override
    public GisMessageHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's context; attachToRoot is false so the RecyclerView
        // adds each row itself.
        return new GisMessageHoler(LayoutInflater.from(context).inflate(R.layout.item_gis, parent, false));
    }

    @Override
    public void onBindViewHolder(GisMessageHoler holder, final int position) {
        holder.mTv_dept_name.setText(StringUtils.nullToEmpty(departments.get(position).getDeptName()));
        // With a distance, the line joins distance and address with "|", so "500" and "Main St"
        // give "500|Main St"; a null address becomes empty text.
        if (departments.get(position).getDistance() != null) {
            holder.mTv_addressee.setText(StringUtils.nullToEmpty(departments.get(position).getDistance()) + "|" + StringUtils.nullToEmpty(departments.get(position).getDeptAddress()));
        } else {
            holder.mTv_addressee.setText(StringUtils.nullToEmpty(departments.get(position).getDeptAddress()));
        }
        // Only a null number hides the phone entry. An empty number still shows it, and
        // showCallDialog then reports that there is no number.
        if (departments.get(position).getPhoneNo() == null) {
            // Visibility is set in both branches because a recycled holder keeps the state of its
            // previous row.
            holder.mLl_phone.setVisibility(View.GONE);
        } else {
            holder.mLl_phone.setVisibility(View.VISIBLE);
        }
        // A null or empty range hides the line. Otherwise a range of "5" shows the dispatch-range
        // label followed by "≤5km".
        if (departments.get(position).getDispatchRange() != null && !"".equals(departments.get(position).getDispatchRange())) {
            holder.mTv_dispatch_range.setVisibility(View.VISIBLE);
            holder.mTv_dispatch_range.setText(context.getString(R.string.dispatch_range) + "≤" + departments.get(position).getDispatchRange() + "km");
        } else {
            holder.mTv_dispatch_range.setVisibility(View.GONE);
        }
        holder.mLl_select_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                // The notes are read from the bean at click time.
                DepartmentCoordinateBean bean = departments.get(position);

                String speAddpayDescribe = bean.getSpeAddpayDescribe();
                String speAddtimeDescribe = bean.getSpeAddtimeDescribe();
                String speSelfDescribe = bean.getSpeSelfDescribe();
                String speOtherDescribe = bean.getSpeOtherDescribe();

                // Each non-empty note is appended with its label. Only the surcharge note starts
                // without a separator, so every other note gets two leading line breaks even when
                // it comes first; for example, a lone self-pickup note "X" yields "\n\n自提区域：X".
                String describe = "";
                if (speAddpayDescribe != null && !"".equals(speAddpayDescribe)) {
                    describe = "加收区域：" + speAddpayDescribe;
                }
                if (speAddtimeDescribe != null && !"".equals(speAddtimeDescribe)) {
                    describe = describe + "\n\n加时区域：" + speAddtimeDescribe;
                }
                if (speSelfDescribe != null && !"".equals(speSelfDescribe)) {
                    describe = describe + "\n\n自提区域：" + speSelfDescribe;
                }
                if (speOtherDescribe != null && !"".equals(speOtherDescribe)) {
                    describe = describe + "\n\n其他说明：" + speOtherDescribe;
                }

                // With no notes, the dialog only asks for confirmation; otherwise it gets a "特殊说明"
                // title and the notes as content.
                if ("".equals(describe)) {
                    builder.content("您确定选择该网点？");
                } else {
                    builder.title("特殊说明");
                    builder.content(describe);
                }

                // Because the dialog is not cancelable, it closes only through its confirm or
                // cancel button.
                builder.cancelable(false)
                        .positiveText("确定该网点")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                String deptCode = departments.get(position).getDeptCode();
                                Intent intent = new Intent();
                                //将查到的网点数据放到intent中
                                DepartmentService departmentService = new DepartmentService();
                                // The result carries a DepartmentBean looked up by the row's code,
                                // not the row's own coordinate bean.
                                DepartmentBean department = departmentService.findByDeptCode(deptCode);
                                if (department != null) {
                                    intent.putExtra("response_department", department);
                                    ((AppGisActivity) context).setResult(513, intent);
                                    ((AppGisActivity) context).finish();
                                } else {
                                    // When the code has no match, the screen stays open and a
                                    // toast asks the user to pick another department.
                                    ToastUtils.show("该网点信息缺失抢选择其他网点");
                                }
                            }
                        })
                        .negativeText("取消")
                        .show();
            }
        });
        holder.mLl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored in the adapter-wide field before the request because the
                // grant handler receives only permissions and reads the number from there. A later
                // tap on another row overwrites it.
                phoneNumber = departments.get(position).getPhoneNo();
                requestCallPermission();
            }
        });
    }

    /**
     * A null or empty number shows a toast. Otherwise a non-cancelable dialog shows the number,
     * and its call button starts an ACTION_CALL intent, which needs the phone permission requested
     * beforehand.
     */
    public void showCallDialog(final String phoneNumber) {
        if (phoneNumber == null || "".equals(phoneNumber)) {
            ToastUtils.show("无电话号码！");
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.cancelable(false)
                    .content(phoneNumber)
                    .positiveText("拨打")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // For example, the number "12345" becomes the URI "tel:12345".
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            // The call is started from the activity given at construction.
                            context.startActivity(intent);

                        }
                    })
                    .negativeText("取消")
                    .show();
        }
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. ButterKnife fills
     * its fields through GisAdapter$GisMessageHoler_ViewBinding.
     */
    class GisMessageHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dept_name)
        TextView mTv_dept_name;
        @BindView(R.id.tv_addressee)
        TextView mTv_addressee;
        @BindView(R.id.ll_phone)
        LinearLayout mLl_phone;
        @BindView(R.id.ll_select_here)
        LinearLayout mLl_select_here;
        @BindView(R.id.tv_dispatch_range)
        TextView mTv_dispatch_range;

        public GisMessageHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
