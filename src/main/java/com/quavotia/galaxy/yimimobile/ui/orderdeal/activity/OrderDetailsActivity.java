/*
 * Shows one order passed in by the caller and lets the user act on it according to its status: 4
 * leads to choosing a sender, 5 to confirming or failing a pickup, and 2 to issuing a bill.
 * onCreate reads the order and a type from the intent extras, fills the views through
 * fillOrderDetails (which also records orderStatus), then requests the phone permission. The
 * permission callbacks decide whether calling the sender is allowed. A confirmed pickup goes
 * through the presenter's model, and onAcceptSuccess switches the screen to the billing state.
 * Child screens opened with request 256 that return 512 have that result forwarded to this
 * screen's caller.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.OrderStatusFormatter;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.OrderDetail;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderDealContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter.OrderDealPresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.MapEntity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDealContract.View2 {

    /**
     * ButterKnife.bind in onCreate fills each of these fields from the view with the given id, so
     * they are null before that call.
     */
    @BindView(R.id.orderNo_status)
    TextView orderNoStatus;
    @BindView(R.id.orderNo_text)
    TextView orderNoText;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.car_text)
    TextView carText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.week_text)
    TextView weekText;
    @BindView(R.id.product_text)
    TextView productText;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.sender_text)
    TextView senderText;
    @BindView(R.id.sender_address_text)
    TextView senderAddressText;
    @BindView(R.id.receive_name_text)
    TextView receiveNameText;
    @BindView(R.id.receive_address_text)
    TextView receiveAddressText;
    @BindView(R.id.goods_text)
    TextView goodsText;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.packager_text)
    TextView packagerText;
    @BindView(R.id.packager_num)
    TextView packagerNum;
    @BindView(R.id.volume_text)
    TextView volumeText;
    @BindView(R.id.weight_text)
    TextView weightText;
    @BindView(R.id.payment_type)
    TextView paymentType;
    @BindView(R.id.payment_money)
    TextView paymentMoney;
    @BindView(R.id.total_fee)
    TextView totalFee;
    @BindView(R.id.total_fee_money)
    TextView totalFeeMoney;
    @BindView(R.id.red_packet_fee)
    TextView redPacketFee;
    @BindView(R.id.red_packet_fee_money)
    TextView redPacketFeeMoney;
    @BindView(R.id.phone_image)
    ImageView phoneImage;
    @BindView(R.id.accept)
    Button accept;
    @BindView(R.id.no_accept)
    Button noAccept;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomlayout;
    @BindView(R.id.address_image)
    ImageView addressImage;
    @BindView(R.id.extend_layout)
    LinearLayout extendLayout;
    @BindView(R.id.red_packet_layout)
    LinearLayout redPacketLayout;
    @BindView(R.id.extend_line)
    View extendLine;
    @BindView(R.id.red_packet_line)
    View redPacketLine;
    @BindView(R.id.head_layout)
    ConstraintLayout headLayout;
    @BindView(R.id.red_packet_details_layout)
    LinearLayout redPacketDetailsLayout;
    @BindView(R.id.extend_details_layout)
    LinearLayout detailsLayout;

    /**
     * Comes from the serializable "orderNo" extra and stays null when the intent has no extras, in
     * which case fillOrderDetails fills nothing.
     */
    OrderDetail orderDetail;
    /**
     * Copied from the order in fillOrderDetails and set to 2 by onAcceptSuccess. onViewClicked
     * branches on it, so 4, 5 and 2 each give the accept button a different action and other
     * values give it none.
     */
    private int orderStatus;

    /**
     * Starts true and is set false only by the denial callback, so calling is offered until a
     * denial arrives.
     */
    boolean hasCallPermission = true;
    /**
     * A value of 0 hides the driver header in fillOrderDetails, and any other value fills it; it
     * stays 0 when there are no extras.
     */
    private int orderType;
    /**
     * Becomes true once a pickup is confirmed, which changes what onBackPressed reports.
     */
    boolean accepted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                switch (resultCode) {
                    case 512:
                        Intent intent = new Intent();
                        intent.putExtra("orderNo", orderDetail.getOrderNo());
                        setResult(512, intent);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (accepted){
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            setResult(514, intent);
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before fillOrderDetails, which writes into the bound views.
        ButterKnife.bind(this);
        setTitleText("订单详情");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Under the "orderNo" key the caller puts the whole serialized OrderDetail, not just
            // the number.
            orderDetail = (OrderDetail) bundle.getSerializable("orderNo");
            orderType = bundle.getInt("OrderType");
        }
        // 填充订单信息
        fillOrderDetails();
        // Requested after the views are filled. The outcome arrives in the methods annotated with
        // request code 100.
        requestPermission();
    }

    @OnClick({R.id.accept, R.id.no_accept, R.id.address_image, R.id.phone_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept:
                // Status 4 opens sender choice as a plain start, so nothing comes back to
                // onActivityResult.
                if (orderStatus == 4) {
                    Intent intent = new Intent(this, ChooseSenderActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNo());
                    startActivity(intent);
                }else if (orderStatus == 5){
                    // Accept stays disabled while the confirmation is pending. The dialog cannot
                    // be dismissed without a button, and the button is enabled again by cancel,
                    // enableAcceptButton or onAcceptSuccess.
                    accept.setEnabled(false);
                    new MaterialDialog.Builder(this).cancelable(false).content("你确定揽货成功?").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            OrderAcceptRequest oar = new OrderAcceptRequest();
                            // Operation type 2 is sent with a one-element order number array.
                            // Long.valueOf throws NumberFormatException if the order number is not
                            // numeric.
                            oar.setOperType(2);
                            oar.setOrderNoArray(new Long[]{Long.valueOf(orderDetail.getOrderNo())});

                            ((OrderDealPresenter) mPresenter).getModel().acceptOrder(oar);

                        }
                    }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            accept.setEnabled(true);
                        }
                    }).show();
                }else if (orderStatus == 2) {
                    // Status 2 opens billing with the order number and channel in a nested bundle
                    // under the "NewBillActivity" key. Request 256 means a 512 from billing is
                    // forwarded by onActivityResult.
                    Intent intent = new Intent(this, NewBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderDetail.getOrderNo());
                    bundle.putString("channel", "" + orderDetail.getOrderChannel());
                    intent.putExtra("NewBillActivity", bundle);
                    startActivityForResult(intent, 256);
                }
                break;
            case R.id.no_accept:
                //拒绝
                Intent intent = new Intent(this, OrderRefusedActivity.class);
                intent.putExtra("orderNo", orderDetail.getOrderNo());
                // An accepted order (5) records a failed pickup; one not accepted yet is refused,
                // also when the order search opened it.
                intent.putExtra("OrderType", orderStatus == 5 ? 1 : 0);
                // Refusal also uses request 256, so a 512 from that screen closes this one and
                // forwards the order number the same way.
                startActivityForResult(intent, 256);
                break;
            case R.id.phone_image:
                //拨打电话
                String phoneNum = orderDetail.getSendPhone();
                // A missing or empty sender phone, then a denied permission, each stop the flow
                // with a toast before any dialog opens.
                if (phoneNum == null || "".equals(phoneNum)){
                    ToastUtils.show("无电话号码！");
                    break;
                }
                if (!hasCallPermission){
                    ToastUtils.show("无拨打电话权限！");
                    break;
                }
                new MaterialDialog.Builder(this).cancelable(true).content(phoneNum).title("拨打电话").positiveText("拨打").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // ACTION_CALL places the call without the dialer asking again, and it
                        // needs the phone permission requested in onCreate.
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }
                }).negativeText("取消").show();
                break;
            case R.id.address_image:
                String senderAddress = orderDetail.getSenderAddress();
                if (senderAddress == null || "".equals(senderAddress)){
                    ToastUtils.show("无发件地址！");
                    break;
                }

                // Only installed map apps are listed, Baidu before Gaode. If neither is found the
                // chooser is skipped in favour of a toast.
                List<MapEntity> mapEntities = getMapEntities();

                if (mapEntities.isEmpty()){
                    ToastUtils.show("请安装高德或百度地图！");
                    break;
                }

                MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                        // Selections are matched by their display text, which must equal the names
                        // set in getMapEntities. Any other text only shows a not-available toast.
                        if ("百度地图".equals(item.getContent())){
                            dialog.dismiss();
                            openBaiduMap(senderAddress);
                        }else if("高德地图".equals(item.getContent())){
                            dialog.dismiss();
                            openGaodeMap(senderAddress);
                        }else {
                            ToastUtils.show("功能未开放");
                        }

                    }
                });

                for (MapEntity entity : mapEntities) {
                    MaterialSimpleListItem item = new MaterialSimpleListItem.Builder(this)
                            .content(entity.getName())
                            .build();
                    adapter.add(item);
                }

                new MaterialDialog.Builder(this)
                        .adapter(adapter, null)
                        .title("选择地图").negativeText("取消")
                        .show();
                break;
        }
    }

    private void openGaodeMap(String address) {
        try {
            // Intent.getIntent parses the URI string and throws URISyntaxException on a malformed
            // one, which is only printed. The address is URI-encoded so spaces and non-ASCII text
            // stay inside the keyword parameter.
            Intent intent = Intent.getIntent("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(address) + "&style=2");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void openBaiduMap(String address) {
        Intent intent = new Intent();
        // The address is URI-encoded into the geocoder query, as in openGaodeMap.
        intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(address)));
        startActivity(intent);
    }

    /**
     * Collects the names of all installed packages and checks whether the given name is among
     * them. Returns false when the package manager gives back null.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        List info = new ArrayList();
        if (packageInfo != null) {
            for(int i = 0; i < packageInfo.size(); ++i) {
                info.add(packageInfo.get(i).packageName);
            }
        }
        return info.contains(packagename);
    }

    /**
     * Always returns a list, possibly empty, with at most one entry per map app.
     */
    private List<MapEntity> getMapEntities() {
        List<MapEntity> mapEntities = new ArrayList<>();
        // 查看用户是否安装百度地图和高德地图
        boolean baidu = isAppInstalled(OrderDetailsActivity.this, "com.baidu.BaiduMap");
        boolean gaode = isAppInstalled(OrderDetailsActivity.this, "com.autonavi.minimap");

        if (baidu){
            MapEntity entity = new MapEntity();
            entity.setName("百度地图");
            entity.setPackName("com.baidu.BaiduMap");
            mapEntities.add(entity);
        }
        if (gaode){
            MapEntity entity = new MapEntity();
            entity.setName("高德地图");
            entity.setPackName("com.autonavi.minimap");
            mapEntities.add(entity);
        }
        return mapEntities;
    }

    private void fillOrderDetails() {
        if (orderDetail != null) {
            // Type 0 hides the driver header. Any other type fills in the driver name, phone, car
            // number and pickup time, which is parsed with seconds and shown to the minute.
            if (orderType == 0) {
                headLayout.setVisibility(View.GONE);
            } else {
                nameText.setText(orderDetail.getDriverName());
                phoneText.setText(orderDetail.getDriverPhone());
                carText.setText(orderDetail.getCarNumber());
                Date orderDate = DateUtils.parse(orderDetail.getClaimGoodsTime(), "yyyy-MM-dd HH:mm:ss");
                String orderDateStr = DateUtils.format(orderDate, "yyyy-MM-dd HH:mm");
                timeText.setText(orderDateStr);
                // The weekday label is set only when a date was obtained from the pickup time.
                if (orderDate != null) {
                    String week = DateUtils.getWeek(orderDate);
                    weekText.setText(week);
                }
            }

            orderNoStatus.setText(OrderStatusFormatter.format(orderDetail.getOrderStatus()));
            orderNoText.setText(orderDetail.getOrderNo());
            productText.setText(((OrderDealPresenter) mPresenter).getDictValue("", orderDetail.getProductType()));
            serviceText.setText(((OrderDealPresenter) mPresenter).getDictValue("service_type", orderDetail.getServiceType()));

            // Sender and receiver lines join name and phone with a tab. The receiver address is
            // area and address concatenated with no separator.
            senderText.setText(orderDetail.getSender() + "\t" + orderDetail.getSendPhone());
            senderAddressText.setText(orderDetail.getSenderAddress());

            receiveNameText.setText(orderDetail.getConsignee() + "\t" + orderDetail.getConsigneePhone());
            receiveAddressText.setText(orderDetail.getConsigneeArea() + orderDetail.getConsigneeAddress());

            goodsText.setText(orderDetail.getConsignName());
            goodsNum.setText(String.format("%s件", orderDetail.getQuantity()));

            // When the list is not empty, index 0 is shown as the package type and index 1 as its
            // count. A non-empty list must therefore have at least two entries.
            List<String> goodStr = ((OrderDealPresenter) mPresenter).getPackageInfo(orderDetail);

            if (!goodStr.isEmpty()) {
                packagerText.setText(goodStr.get(0));
                packagerNum.setText(String.format("%s件", goodStr.get(1)));
            }

            if (orderDetail.getVolume() != null) {
                volumeText.setText(String.format("%sm³", orderDetail.getVolume()));
            }

            if (orderDetail.getWeight() != null) {
                weightText.setText(String.format("%skg", orderDetail.getWeight()));
            }

            String settlementType = ((OrderDealPresenter) mPresenter).getDictValue("settlement_type", String.valueOf(orderDetail.getSettlementType()));
            String payType = ((OrderDealPresenter) mPresenter).getDictValue("pay_type", String.valueOf(orderDetail.getPaymentType()));
            // The label joins the settlement and payment dictionary values as "settlement|pay：".
            paymentType.setText(String.format("%s|%s：", settlementType, payType));
            // Payment type 1 shows the donation payment amount and type 2 the total freight. Other
            // types, or a null amount, leave the money text as laid out.
            if (orderDetail.getPaymentType() == 1) {
                if (orderDetail.getDonationPaymentAmount() != null) {
                    paymentMoney.setText(String.format("￥%s", orderDetail.getDonationPaymentAmount().toString()));
                }
            } else if(orderDetail.getPaymentType() == 2) {
                if (orderDetail.getTotalFreighttotalFreight() != null) {
                    paymentMoney.setText(String.format("￥%s", orderDetail.getTotalFreighttotalFreight().toString()));
                }
            }

            if (orderDetail.getAmount() != null) {
                totalFeeMoney.setText(String.format("￥%s", orderDetail.getAmount()));
            }
            if (orderDetail.getReallyamount() != null) {
                redPacketFeeMoney.setText(String.format("￥%s", orderDetail.getReallyamount()));
            }

            // Each extra detail string becomes its own row under detailsLayout. The section and
            // its divider are made visible only when there is at least one row.
            List<String> otherDetails = ((OrderDealPresenter) mPresenter).getExtendDetails(orderDetail);

            if (!otherDetails.isEmpty()) {
                extendLayout.setVisibility(View.VISIBLE);
                extendLine.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(this);

                for (String otherDetail : otherDetails) {
                    // The row is inflated against the parent to get layout params but not
                    // attached, and is then added explicitly.
                    View view = inflater.inflate(R.layout.item_extend_detais, detailsLayout, false);
                    TextView textView = view.findViewById(R.id.item_details);
                    textView.setText(otherDetail);
                    detailsLayout.addView(view);
                }
            }

            // The status is recorded after the views are filled. Status 5 relabels the buttons as
            // pickup success and failure, 2 turns accept into the billing button and hides
            // refusal, and other statuses keep the layout's labels.
            orderStatus = orderDetail.getOrderStatus();

            if (orderStatus == 5) {
                // 状态为5时展示揽收成功和揽收失败
                accept.setText("揽收成功");
                noAccept.setText("揽收失败");
            } else if (orderStatus == 2) {
                accept.setText("去开单");
                noAccept.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for the phone permission group under request code 100. The library calls back this
     * activity's methods annotated with 100 and, when it needs a rationale, shows its rationale
     * dialog.
     */
    private void requestPermission() {
        PermissionRequest.with(this)
                .requestCode(100)
                .permission(PermissionConstants.PHONE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(OrderDetailsActivity.this, rationale).show();
                    }
                })
                .start();
    }

    @PermissionGranted(100)
    private void getSingleYes(List<String> grantedPermissions) {
    }

    /**
     * Marks calling as unavailable. On a permanent denial it shows a dialog leading to the system
     * settings with code 300. Otherwise it asks again, so the request repeats until it is granted
     * or permanently denied.
     */
    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedPermissions) {
        hasCallPermission = false;
        if (PermissionRequest.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 权限被永久拒绝, 引导用户到设置页面手动授权
            PermissionRequest.defaultSettingDialog(this, 300)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        } else {
            requestPermission();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderDealPresenter newPresenter() {
        return new OrderDealPresenter();
    }

    @Override
    public void enableAcceptButton() {
        // The view contract calls this to make accept usable again after it was disabled for a
        // pickup confirmation.
        accept.setEnabled(true);
    }

    @Override
    public void onAcceptSuccess() {
        accept.setEnabled(true);
        orderStatus = 2;
        accept.setText("去开单");
        noAccept.setVisibility(View.GONE);

        orderNoStatus.setText("揽收成功");
        accepted = true;
    }
}
