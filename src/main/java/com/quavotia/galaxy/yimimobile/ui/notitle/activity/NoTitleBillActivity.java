/*
 * Collects a report about a piece of cargo: a description, the goods, piece count, weight, volume,
 * packaging type, business type and the stage where it was found, plus two to six photos. The form
 * is then submitted through the presenter's model together with the photo paths. Photo paths
 * arrive from the gallery callback or from the review screen's result, and showPictures turns them
 * into grid items followed by an add tile. Choosing the found stage decides which of the cargo
 * number, previous stage and storage area fields are enabled, and validateForm requires the same
 * fields. Submitting makes the button unclickable until enableSubmit is called.
 */
package com.quavotia.galaxy.yimimobile.ui.notitle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.LogUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.DepartmentActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.RowSingleDialog;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.notitle.contract.NoTitleContract.NoTitleBillView;
import com.quavotia.galaxy.yimimobile.ui.notitle.presenter.NoTitlePresenter;
import com.quavotia.galaxy.yimimobile.ui.notitle.model.request.NoTitleRequestBean;
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.OptionListAdapter;
import com.quavotia.galaxy.yimimobile.ui.problem.adapter.GridImageAdapter;
import com.quavotia.galaxy.yimimobile.ui.problem.ImageLoader;
import com.quavotia.galaxy.yimimobile.ui.problem.activity.ImageReviewActivity;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoTitleBillActivity extends BaseActivity implements NoTitleBillView {
    private SharedPrefs sharedPrefs;

    /**
     * Tells the grid click listener whether the last grid item is the add tile; showPictures sets
     * it to false only when exactly six paths are shown.
     */
    private boolean addButtonVisible = true;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.gv_notitle)
    GridView gvNotitle;
    @BindView(R.id.et_notitle_memo)
    EditText etMemo;
    @BindView(R.id.et_business_type)
    TextView etBusinessType;
    @BindView(R.id.iv_business_type)
    ImageView ivBusinessType;
    @BindView(R.id.et_bag_type)
    TextView etBagType;
    @BindView(R.id.iv_bag_type)
    ImageView ivBagType;
    @BindView(R.id.et_process)
    TextView etProcess;
    /**
     * Index order matters: submission maps businessTypes[0] to "1" and any other text to "2", and
     * processTypes[0] to findLink 1, otherwise 2. validateForm and the stage dialog also branch on
     * these indexes.
     */
    String[] businessTypes = new String[]{"企业内", "企业外"};
    String[] processTypes = new String[]{"卸车", "清仓"};
    @BindView(R.id.et_pre_process)
    TextView etPreProcess;
    @BindView(R.id.et_repertory)
    EditText etRepertory;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.iv_process)
    ImageView ivProcess;
    @BindView(R.id.et_cargo_num)
    EditText etCargoNum;
    @BindView(R.id.et_piece)
    EditText etPiece;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_volume)
    EditText etVolume;
    @BindView(R.id.ll_cargo_num)
    LinearLayout llCargoNum;
    @BindView(R.id.iv_pic_take)
    ImageView ivPicTake;
    @BindView(R.id.et_things)
    EditText etThings;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tv_cargo_num)
    TextView tvCargoNum;
    @BindView(R.id.tv_pre_process)
    TextView tvPreProcess;
    @BindView(R.id.memo_layout)
    RelativeLayout memoLayout;
    /**
     * Holds deptName and userCode from preferences, filled at the end of onCreate and handed out
     * by getRequestParams.
     */
    Map<String, String> requestParams = new HashMap<>();
    @BindView(R.id.image_notitle)
    RelativeLayout imageNotitle;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_pre_process)
    LinearLayout llPreProcess;
    @BindView(R.id.ll_repertory)
    LinearLayout llRepertory;
    @BindView(R.id.ll_bag_type)
    LinearLayout llBagType;
    @BindView(R.id.iv_pre_process)
    ImageView ivPreProcess;
    @BindView(R.id.ll_bag_process)
    LinearLayout llBagProcess;
    private GridImageAdapter pictureAdapter;
    private GalleryConfig galleryConfig;
    /**
     * Current photo paths, shared by reference with the grid adapter, the gallery config and the
     * review intent, so showPictures refills this list in place instead of replacing it.
     */
    private ArrayList<String> picturePaths;
    /**
     * Backing rows for the grid adapter; each row maps "itemImage" to either a path string or the
     * camera drawable id of the add tile.
     */
    private List<HashMap<String, Object>> pictureItems;
    private Bitmap cameraIcon;
    /**
     * Previous-stage department chosen in DepartmentActivity; stays null until one is picked and
     * is reset to null when the second stage is chosen, so submit only sends parent dept fields
     * for a current pick.
     */
    DepartmentBean department;
    /**
     * Receives the gallery picker's results; only onSuccess changes state, and the other callbacks
     * just log.
     */
    IHandlerCallBack galleryCallback = new IHandlerCallBack() {
        @Override
        public void onStart() {
            LogUtils.d(getLogTag(), "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> photoList) {
            LogUtils.d(getLogTag(), "onSuccess: 返回数据");
            for (String s : photoList) {
                LogUtils.d(getLogTag(), s);
            }
            // Marks this update as coming from the gallery so showPictures does not push the list
            // back into the gallery builder.
            pictureFromGallery = true;
            showPictures((ArrayList<String>) photoList);
        }

        @Override
        public void onCancel() {
            LogUtils.d(getLogTag(), "onCancel: 取消");
        }

        @Override
        public void onFinish() {
            LogUtils.d(getLogTag(), "onFinish: 结束");
        }

        @Override
        public void onError() {
            LogUtils.d(getLogTag(), "onError: 出错");
        }
    };
    /**
     * One-shot flag read and then cleared by showPictures.
     */
    boolean pictureFromGallery = false;

    /**
     * Rebuilds the grid from pictureList: paths are copied into picturePaths, one row per path is
     * added, then the add tile is appended. onResume passes picturePaths itself, but only when it
     * is empty, so clearing it before copying loses nothing.
     */
    private void showPictures(ArrayList<String> pictureList) {
        // 清空
        picturePaths.clear();
        picturePaths.addAll(pictureList);
        pictureItems.clear();
        for (int i = 0; i < pictureList.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", pictureList.get(i));
            pictureItems.add(map);
        }
        pictureAdapter.notifyDataSetChanged();
        // The add tile is appended unless there are exactly 6 paths. With 3 paths, grid items 0 to
        // 2 are photos and item 3 is the add tile. The click listener relies on that when it
        // compares position with picturePaths.size().
        if (pictureList.size() != 6) {
            HashMap<String, Object> cameraFrame = new HashMap<String, Object>();
            cameraFrame.put("itemImage", R.mipmap.ic_camera);
            pictureItems.add(cameraFrame);
            addButtonVisible = true;
        } else {
            addButtonVisible = false;
        }
        pictureAdapter.notifyDataSetChanged();
        // For updates from the review screen or onResume, the current paths are given to the
        // gallery builder again so the next gallery open is built from the same list; the flag is
        // then reset for the next call.
        if (!pictureFromGallery) {
            galleryConfig.getBuilder().pathList(picturePaths);
        }
        pictureFromGallery = false;
        adjustMemoHeight();
    }

    /**
     * Runs when the request with code 101 is denied. If a permission is permanently denied, a
     * dialog points the user to the system settings (request code 300); otherwise the camera and
     * storage permissions are requested again with a rationale dialog.
     */
    @PermissionDenied(101)
    private void getSingleNo(List<String> per) {
        if (PermissionRequest.hasAlwaysDeniedPermission(this, per)) {
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        } else {
            PermissionRequest.with(getContext())
                    .requestCode(101)
                    .permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                    .callback(this)
                    .rationale(new PermissionCallback() {
                        @Override
                        public void showRationale(int requestCode, PermissionRationale rationale) {
                            PermissionRequest.rationaleDialog(getContext(), rationale).show();
                        }
                    })
                    .start();
        }
    }

    /**
     * Runs once camera and storage are granted: the grid replaces the placeholder image and the
     * gallery opens with the shared config.
     */
    @PermissionGranted(101)
    private void getSingleYes(List<String> per) {
        gvNotitle.setVisibility(View.VISIBLE);
        imageNotitle.setVisibility(View.GONE);
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast, so the
     * user sees only the first missing item. Cargo number and previous stage are required only for
     * processTypes[0], and storage area only for processTypes[1]. A non-empty cargo number must
     * pass isStowageNo at either stage, and at least two photos are needed.
     */
    private boolean validateForm() {
        if (StringUtils.isEmpty(etMemo.getText().toString())) {
            ToastUtils.show("请描述托寄物特征");
            return false;
        }
        if (StringUtils.isEmpty(etThings.getText().toString())) {
            ToastUtils.show("请填写托寄物");
            return false;
        }
        if (StringUtils.isEmpty(etPiece.getText().toString())) {
            ToastUtils.show("请填写件数");
            return false;
        }
        if (StringUtils.isEmpty(etWeight.getText().toString())) {
            ToastUtils.show("请填写重量");
            return false;
        }
        if (StringUtils.isEmpty(etVolume.getText().toString())) {
            ToastUtils.show("请填写体积");
            return false;
        }
        if (StringUtils.isEmpty(etBagType.getText().toString())) {
            ToastUtils.show("请选择包装类型");
            return false;
        }
        if (StringUtils.isEmpty(etProcess.getText().toString())) {
            ToastUtils.show("请选择发现环节");
            return false;
        }
        if (etProcess.getText().toString().equals(processTypes[0])){
            if (StringUtils.isEmpty(etPreProcess.getText().toString())) {
                ToastUtils.show("请选择上一环节");
                return false;
            }
            if (StringUtils.isEmpty(etCargoNum.getText().toString())) {
                ToastUtils.show("请输入配载单号");
                return false;
            }
        }
        if (etProcess.getText().toString().equals(processTypes[1])){
            if (StringUtils.isEmpty(etRepertory.getText().toString())) {
                ToastUtils.show("请填写发现库区");
                return false;
            }
        }


        // Runs even when the second stage is selected, although that branch clears and disables
        // the cargo number field, so in practice it checks the first stage's number.
        if (!StringUtils.isEmpty(etCargoNum.getText().toString()) && !StringUtils.isStowageNo(etCargoNum.getText().toString())) {
            ToastUtils.show("配载单号错误");
            return false;
        }
        if (picturePaths.size() < 2) {
            ToastUtils.show("请上传货物照片，图片必须大于两张");
            return false;
        }
        return true;
    }

    /**
     * Gives the memo section more height once the photo list grows: with 4 or more paths it uses
     * ydp260, with 0 to 3 it uses ydp200. Called at the end of every showPictures.
     */
    private void adjustMemoHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) memoLayout.getLayoutParams();
        if (picturePaths.size() > 3) {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.ydp260);
        } else {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.ydp200);
        }
        memoLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_title;
    }

    /**
     * Both DepartmentActivity and ImageReviewActivity are started with request code 0, so results
     * are told apart only by resultCode: 517 carries a department under "response_department", and
     * RESULT_OK carries the reviewed photo list under "pics", which replaces the grid contents.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 517) {
            department = data.getParcelableExtra("response_department");
            etPreProcess.setText("[" + department.getDeptCode() + "]" + department.getDeptName());
        }
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> picture = data.getStringArrayListExtra("pics");
            showPictures(picture);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.notitle_upload);
        // Both lists must exist before the adapter is built, because the adapter keeps these same
        // instances and later notifyDataSetChanged calls rely on that.
        picturePaths = new ArrayList<String>();
        pictureItems = new ArrayList<HashMap<String, Object>>();

        cameraIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_camera);

        pictureAdapter = new GridImageAdapter(this, pictureItems, R.layout.gridview_item,
                new String[]{"itemImage"}, new int[]{R.id.imageView1}, picturePaths);

        gvNotitle.setAdapter(pictureAdapter);
        gvNotitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Photos fill positions 0 to size-1, so the item at position size is the add tile
                // when it is shown. Example: 2 photos, tapping position 2 opens the gallery and
                // tapping 0 or 1 opens the review screen at that index. With 6 photos there is no
                // add tile and every position is a photo.
                if (addButtonVisible && position == picturePaths.size()) {
                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(NoTitleBillActivity.this);
                } else {
                    Intent intent = new Intent(getContext(), ImageReviewActivity.class);
                    intent.putStringArrayListExtra("pics", picturePaths);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 0);
                }
            }
        });

        // The gallery config is built after the click listener is set, but the listener only reads
        // galleryConfig when tapped, so it is ready by then. Multi-select is capped at 6, which
        // matches the six-photo limit in showPictures.
        galleryConfig = new GalleryConfig.Builder()
                .iHandlerCallBack(galleryCallback)
                .imageLoader(new ImageLoader())
                .provider("com.quavotia.galaxy.yimimobile.fileprovider")
                .pathList(picturePaths)
                .multiSelect(true, 6)
                .crop(false)
                .crop(false, 1f, 1f, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();

        // Reads the stored login values from the "user" preferences and passes them, with app type
        // "2", to the model's queryUserInfo; missing keys become empty strings.
        sharedPrefs = new SharedPrefs.Builder().name("user").build(getContext());

        UserRequest userRequest = new UserRequest();
        userRequest.setCompCode(sharedPrefs.getString("company_code", ""));
        userRequest.setWorkNum(sharedPrefs.getString("work_num", ""));
        userRequest.setPassword(sharedPrefs.getString("password", ""));
        userRequest.setAppType("2");

        ((NoTitlePresenter) presenter).getModel().queryUserInfo(userRequest);

        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when the length is exactly 100; the text is not trimmed here.
                if (etMemo.getText().toString().length() == 100) {
                    ToastUtils.show("不要超过100字");
                }
            }
        });

        etVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the first dot by deleting the third one. Example:
                // "1.234" has the dot at 1 and three decimals, so delete(4, 5) leaves "1.23". A
                // pasted "1.2345" loses one character per pass, because changing the Editable here
                // calls afterTextChanged again. A dot at index 0 is not trimmed.
                String str = s.toString();
                // 找到小数点，最多保留两位小数
                int index = str.indexOf(".");
                if (index > 0 && str.length() - index - 1 > 2) {
                    s.delete(index + 3, index + 4);
                }
            }
        });

        requestParams.put("deptName", sharedPrefs.getString("department_name", ""));
        requestParams.put("userCode", sharedPrefs.getString("user_code", ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.notitle_upload));
    }

    /**
     * Restarts page tracking and, while no photo is chosen, calls showPictures with the empty list
     * so the grid shows only the add tile at position 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.notitle_upload));
        if (picturePaths != null && picturePaths.isEmpty()) {
            showPictures(picturePaths);
        }
    }

    /**
     * Handles every clickable control on the form; the switch below matches on the R.id constants.
     */
    @OnClick({2131296813, 2131296766, 2131296635, 2131296658, 2131296589, 2131296637, 2131296636, 2131296644,
            2131296596, 2131296593, 2131296408, 2131296797, 2131296817, 2131296799})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // After validation the request is built from the stored user fields and the form.
                // The company record found by company_code gives compCode, used for both compCode
                // and provinceCode, and shortName for the province name; without it nothing is
                // sent.
                if (validateForm()) {
                    NoTitleRequestBean requestBean = new NoTitleRequestBean();
                    requestBean.setEmpCode(sharedPrefs.getString("work_num", ""));
                    requestBean.setEmpName(sharedPrefs.getString("user_name", ""));
                    requestBean.setDeptCode(sharedPrefs.getString("department_code", ""));
                    requestBean.setDeptName(sharedPrefs.getString("department_name", ""));

                    CompanyInfoBean companyInfo = new CompanyInfoDao().getCompanyInfo(sharedPrefs.getString(
                            "company_code", ""));
                    if (companyInfo != null) {
                        requestBean.setCompCode(companyInfo.getCompCode());
                        requestBean.setProvinceCode(companyInfo.getCompCode());
                        requestBean.setProvinceName(companyInfo.getShortName());

                        requestBean.setPackType(etBagType.getText().toString().trim());
                        // Unparsable piece, weight or volume text shows a toast, and break leaves
                        // the switch, so no request is sent and the button stays clickable.
                        try {
                            requestBean.setNum(Integer.parseInt(etPiece.getText().toString().trim()));
                            requestBean.setWeight(Double.parseDouble(etWeight.getText().toString().trim()));
                            requestBean.setVolume(Double.parseDouble(etVolume.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请填写正确的件数、重量和体积");
                            break;
                        }

                        if (department != null) {
                            requestBean.setParentDeptCode(StringUtils.nullToEmpty(department.getDeptCode()));
                            requestBean.setParentDeptName(StringUtils.nullToEmpty(department.getDeptName()));
                        }
                        // An empty business type is sent as null; otherwise the first option maps
                        // to "1" and anything else to "2".
                        if ("".equals(etBusinessType.getText().toString())) {
                            requestBean.setBusinessType(null);
                        } else {
                            requestBean.setBusinessType(etBusinessType.getText().toString().equals(businessTypes[0]) ? "1" : "2");
                        }

                        requestBean.setDetail(etMemo.getText().toString().trim());
                        requestBean.setFindLink(etProcess.getText().toString().equals(processTypes[0]) ? 1 : 2);
                        requestBean.setFindReservoirArea(etRepertory.getText().toString().trim());
                        requestBean.setCarCode(etCargoNum.getText().toString().trim());
                        requestBean.setMailCarrier(etThings.getText().toString().trim());

                        // The button stays unclickable after submit until enableSubmit is called,
                        // which blocks duplicate submissions while the request is running.
                        LoadingDialog.show(getContext());
                        btnUpdate.setClickable(false);
                        ((NoTitlePresenter) presenter).getModel().submit(requestBean, picturePaths);
                    } else {
                        ToastUtils.show("没查询到上报人所属省区！");
                    }
                }
                break;

            case R.id.et_bag_type:
            case R.id.iv_bag_type:
                // Packaging options come from the local dictionary entries of type "bz_type",
                // shown in the dictionary's order; the chosen text goes into etBagType and is
                // later sent as packType.
                DictionaryRepository dictionaryRepository = new DictionaryRepository();
                List<DictionaryValue> dictionaryValues = dictionaryRepository.findByType("bz_type");

                List<String> packaging = new ArrayList<>();
                for (DictionaryValue dictionaryValue : dictionaryValues) {
                    packaging.add(dictionaryValue.getDictValue());
                }
                RowSingleDialog.getInstance().show(getContext(),
                        new OptionListAdapter(packaging.toArray(new String[0]), new OptionListAdapter.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(String text, int position) {
                                etBagType.setText(text);
                            }
                        })).updateTitle("包装信息").show();
                break;

            case R.id.et_business_type:
            case R.id.iv_business_type:
                RowSingleDialog.getInstance().show(getContext(),
                        new OptionListAdapter(businessTypes, new OptionListAdapter.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(String text, int position) {
                                etBusinessType.setText(text);
                            }
                        })
                ).updateTitle("经营属性").show();
                break;

            case R.id.et_process:
            case R.id.iv_process:
                RowSingleDialog.getInstance().show(getContext(),
                        new OptionListAdapter(processTypes, new OptionListAdapter.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelected(String text, int position) {
                                // Position 0 makes cargo number and previous stage required
                                // (marked with "*") and clears and disables the storage area. Any
                                // other position does the reverse and also clears department, so
                                // an earlier department pick is not sent as the parent department.
                                if (position == 0) {
                                    etCargoNum.setEnabled(true);
                                    etCargoNum.setHint(getString(R.string.notitle_please_write_must));
                                    tvCargoNum.setText("*" + getString(R.string.notitle_cargo_num));
                                    etPreProcess.setEnabled(true);
                                    etPreProcess.setHint(getString(R.string.notitle_please_select_must));
                                    tvPreProcess.setText("*" + getString(R.string.notitle_pre_process));
                                    etRepertory.setHint("");
                                    etRepertory.setText("");
                                    etRepertory.setEnabled(false);
                                    tvRepertory.setText(getString(R.string.notitle_repertory));
                                    llCargoNum.setBackgroundColor(getResources().getColor(R.color.transparent));
                                    llPreProcess.setBackgroundColor(getResources().getColor(R.color.transparent));
                                    llRepertory.setBackgroundColor(getResources().getColor(R.color.colore3e3e3));
                                } else {
                                    etRepertory.setEnabled(true);
                                    etRepertory.setHint(getString(R.string.notitle_please_write_must));
                                    tvRepertory.setText("*" + getString(R.string.notitle_repertory));
                                    etCargoNum.setHint("");
                                    etCargoNum.setText("");
                                    etCargoNum.setEnabled(false);
                                    tvCargoNum.setText(getString(R.string.notitle_cargo_num));
                                    etPreProcess.setHint("");
                                    etPreProcess.setText("");
                                    department = null;
                                    etPreProcess.setEnabled(false);
                                    tvPreProcess.setText(getString(R.string.notitle_pre_process));
                                    llCargoNum.setBackgroundColor(getResources().getColor(R.color.colore3e3e3));
                                    llPreProcess.setBackgroundColor(getResources().getColor(R.color.colore3e3e3));
                                    llRepertory.setBackgroundColor(getResources().getColor(R.color.transparent));
                                }
                                // The stage text is set last; validateForm and submit compare it
                                // with processTypes to decide the required fields and findLink.
                                etProcess.setText(text);
                            }
                        })
                ).updateTitle("发现环节").show();
                break;

            // Requests camera and storage with code 101; the result arrives in getSingleYes or
            // getSingleNo through their annotations.
            case R.id.iv_pic_take:
                PermissionRequest.with(getContext())
                        .requestCode(101)
                        .permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                        .callback(this)
                        .rationale(new PermissionCallback() {
                            @Override
                            public void showRationale(int requestCode, PermissionRationale rationale) {
                                PermissionRequest.rationaleDialog(getContext(), rationale).show();
                            }
                        })
                        .start();
                break;

            case R.id.et_pre_process:
                // Opens the department picker with query_type 1; the choice comes back in
                // onActivityResult with resultCode 517.
                Intent intent = new Intent(NoTitleBillActivity.this, DepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("query_type", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The base class receives a NoTitlePresenter here, which is why the code elsewhere casts
     * presenter to NoTitlePresenter to reach its model.
     */
    @Override
    public BasePresenter createPresenter() {
        return createBillPresenter();
    }


    public NoTitlePresenter createBillPresenter() {
        return new NoTitlePresenter();
    }

    /**
     * Undoes setClickable(false) from the submit branch so the form can be sent again.
     */
    @Override
    public void enableSubmit() {
        btnUpdate.setClickable(true);
    }

    @Override
    public Map<String, String> getRequestParams() {
        return requestParams;
    }
}
