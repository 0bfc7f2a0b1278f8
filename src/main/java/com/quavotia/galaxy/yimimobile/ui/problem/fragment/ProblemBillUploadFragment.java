/*
 * Runs the screen for reporting a problem shipment. A waybill number that is typed or scanned
 * starts a lookup, and the result fills in the waybill, the packing spec and a default receiving
 * department. Two-level pickers, fed through the contract's setters, set the problem type and the
 * receiving department. Up to eight pictures can be picked from the gallery once storage and
 * camera permission are granted. On submit, validateInput gates building a ProblemBillRequestBean,
 * which goes to the presenter's model with or without pictures. onCreateView must bind the views
 * before onViewCreated runs initView, which creates the services, adapter and gallery config that
 * every later callback uses.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.QueryQcTypeBean;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.problem.ImageLoader;
import com.quavotia.galaxy.yimimobile.ui.problem.adapter.GridImageAdapter;
import com.quavotia.galaxy.yimimobile.ui.problem.activity.ImageReviewActivity;
import com.quavotia.galaxy.yimimobile.ui.problem.contract.ProblemBillContract;
import com.quavotia.galaxy.yimimobile.ui.problem.presenter.ProblemBillPresenter;
import com.quavotia.galaxy.yimimobile.ui.problem.model.request.ProblemBillRequestBean;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;
import com.quavotia.library.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's view: the model pushes picker data, waybill results and the finish and
 * tracking calls back through the overridden methods below.
 */
public class ProblemBillUploadFragment extends BaseFragment implements ProblemBillContract.View {

    /**
     * Maps a found waybill's source zone code to a department in onWayBillQueried.
     */
    private DepartmentService departmentService;
    /**
     * Looks up the company of that department so its short name can prefix the
     * receiving-department label.
     */
    private CompanyInfoDao companyService;

    /**
     * The four picker indexes below record the last choice of each picker, so it is preselected
     * when the picker reopens. The type indexes also choose which problem-type flags validateInput
     * and the upload read.
     */
    private int deptPickIndex = 0;
    private int deptPickSubIndex = 0;
    private int typePickIndex = 0;
    private int typePickSubIndex = 0;

    /**
     * Each deptOptions.get(i) holds the child departments shown under deptList.get(i);
     * setDepartments replaces both lists together.
     */
    private List<DepartmentBean> deptList = new ArrayList<>();
    private List<List<DepartmentBean>> deptOptions = new ArrayList<>();

    /**
     * Same parent/child pairing as the department lists, for problem categories and their
     * sub-types.
     */
    private List<QueryQcTypeBean> problemTypeList = new ArrayList<>();
    private List<List<QueryQcTypeBean>> problemTypeOptions = new ArrayList<>();

    private GridImageAdapter pictureAdapter; // 图片适配器
    /**
     * Holds the selected picture paths. It is cleared and refilled in place rather than replaced,
     * and handed to the gallery config, the preview activity and the upload call.
     */
    private ArrayList<String> picturePaths; // 图片路径
    /**
     * One map per picture under the key "itemImage", plus an optional trailing camera tile that
     * has no path.
     */
    private List<HashMap<String, Object>> pictureItems; // 图片数据
    /**
     * Set only by a successful lookup and cleared on every edit of the number, so an upload is
     * always tied to the number last looked up; validateInput refuses to upload while it is null.
     */
    TaskWayBillBean waybill;
    String deptCode;
    /**
     * Comes from a waybill lookup or the department picker; its code, name and company fill the
     * receiving fields at upload.
     */
    private DepartmentBean receiveDept;
    /**
     * Packing specification of the last waybill found, sent as the pack type.
     */
    private String packingSpec;

    @BindView(R.id.gv_pic)
    GridView gvPic;
    @BindView(R.id.iv_pic_take)
    ImageView ivPicTake;
    @BindView(R.id.tv_way_bill_num)
    EditText tvWayBillNum;
    @BindView(R.id.iv_way_bill_num)
    ImageView ivWayBillNum;
    @BindView(R.id.iv_ab_nomal_way_bill_num)
    TextView ivAbNomalWayBillNum;
    @BindView(R.id.tv_problem_type)
    TextView tvProblemType;
    @BindView(R.id.iv_problem_type)
    ImageView ivProblemType;
    @BindView(R.id.tv_ab_nomal_way_bill_num)
    EditText tvAbNomalWayBillNum;

    @BindView(R.id.tv_accept_dept)
    TextView tvAcceptDept;
    @BindView(R.id.iv_accept_dept)
    ImageView ivAcceptDept;
    @BindView(R.id.tv_cargo_num)
    EditText tvCargoNum;
    @BindView(R.id.tv_memo)
    EditText tvMemo;
    @BindView(R.id.memo_layout)
    RelativeLayout memoLayout;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.image_notitle)
    RelativeLayout imageNotitle;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;


    /**
     * Built in initView; showPictures refreshes its path list so that reopening the gallery
     * preselects the current pictures.
     */
    private GalleryConfig galleryConfig;
    /**
     * Set only by the problem-type picker; its superior type code and type code become the
     * abnormal type and category.
     */
    private QueryQcTypeBean selectedProblemType;
    private SharedPrefs spHelper;

    /**
     * When true, the next showPictures skips pushing paths to the gallery config and then clears
     * the flag.
     */
    boolean pictureReset = false;
    // 是否含有按钮。功能健
    boolean hasCameraItem = false;
    /**
     * Raised before opening the scanner so that the setText from the scan result does not start a
     * second lookup in the text watcher; onActivityResult queries by itself.
     */
    boolean scanning = false;



    /**
     * Department name and user code sent with the upload analytics event in trackUpload.
     */
    Map<String, String> statParams = new HashMap<>();


    /**
     * Only onSuccess changes state; the other callbacks just log.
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
            // The gallery returns the whole selection (preselected paths included), so it replaces
            // the current pictures rather than adding to them.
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
     * 选择的图片结果
     *
     * @param data
     */
    private void showPictures(ArrayList<String> data) {

        // The list is refilled in place instead of being replaced.
        picturePaths.clear();
        picturePaths.addAll(data);

        pictureItems.clear();

        // The key "itemImage" must match the from-key given to the adapter in initView.
        for (int i = 0; i < data.size(); i++) {
            final HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", data.get(i));
            pictureItems.add(map);
        }
        pictureAdapter.notifyDataSetChanged();

        // 8 is the multiSelect limit set in galleryConfig, so the camera tile is only offered
        // below it. For example, 3 pictures give 4 items, with the tile at index 3, which equals
        // picturePaths.size() as the click listener expects.
        if (data.size() != 8) {
            final HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", R.mipmap.ic_camera);
            pictureItems.add(map);
            // 含有add按钮
            hasCameraItem = true;
        }else {
            hasCameraItem = false;
        }

        pictureAdapter.notifyDataSetChanged();

        // Keeps the gallery's preselection in step with what the grid shows, unless a reset asked
        // to skip it.
        if (!pictureReset) {
            galleryConfig.getBuilder().pathList(picturePaths);
        }
        pictureReset = false;

        // 调整备注区域高度
        adjustMemoHeight();
    }


    /**
     * Must run after ButterKnife has bound the views, because it wires the grid and the waybill
     * field.
     */
    private void initView() {
        departmentService = new DepartmentService();
        companyService = new CompanyInfoDao();
        deptList = new ArrayList<>();
        deptOptions = new ArrayList<>();
        // The "user" preferences file holds the login values read here and again at upload.
        spHelper = new SharedPrefs.Builder().name("user").build(getContext());
        deptCode = spHelper.getString("department_code","");

        picturePaths = new ArrayList<>();
        pictureItems = new ArrayList<>();
        pictureAdapter = new GridImageAdapter(getActivity(), pictureItems, R.layout.gridview_item,
                new String[]{"itemImage"}, new int[]{R.id.imageView1}, picturePaths);
        gvPic.setAdapter(pictureAdapter);
        // 监听已选照片
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // A tap on the trailing tile opens the gallery; any other tap previews the
                // pictures from that position. For example, with 2 pictures, index 2 opens the
                // gallery. The preview returns its list through onActivityResult under request
                // code 0.
                if (hasCameraItem && arg2 == picturePaths.size()) {
                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(getActivity());
                } else {
                    Intent intent = new Intent(getContext(), ImageReviewActivity.class);
                    intent.putStringArrayListExtra("pics", picturePaths);
                    intent.putExtra("position", arg2);
                    startActivityForResult(intent, 0);
                }
            }
        });

        // 图库选择配置
        galleryConfig = new GalleryConfig.Builder()
                .iHandlerCallBack(galleryCallback)
                .imageLoader(new ImageLoader())
                .provider("com.quavotia.galaxy.yimimobile.fileprovider") // provider
                .pathList(picturePaths)
                .multiSelect(true, 8)
                .crop(false)
                .crop(false, 1.0f, 1.0f, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();

        ((ProblemBillPresenter) presenter).getModel().loadData();

        // Rebuilds the login request from stored credentials, with app type "2", so the model can
        // query the current user.
        UserRequest request = new UserRequest();
        request.setCompCode(spHelper.getString("company_code",""));
        request.setWorkNum(spHelper.getString("work_num",""));
        request.setPassword(spHelper.getString("password",""));
        request.setAppType("2");
        ((ProblemBillPresenter) presenter).getModel().queryUser(request);
        // The analytics parameters are read once here, so later changes to the stored values are
        // not reflected.
        statParams.put("deptName",spHelper.getString("department_name",""));
        statParams.put("userCode",spHelper.getString("user_code",""));
        // Every edit of the number drops the old waybill and may start a new lookup.
        tvWayBillNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The waybill found for an earlier number no longer applies.
                waybill = null;
                // Only text that passes isWaybillNo starts a lookup, and not text set by a scan,
                // which onActivityResult has already queried.
                if(StringUtils.isWaybillNo(tvWayBillNum.getText().toString()) && !scanning){
                    ((ProblemBillPresenter) presenter).getModel()
                            .queryWayBill(tvWayBillNum.getText().toString());
                }
                // Cleared so that the next typed edit queries again.
                scanning = false;
            }
        });
    }

    /**
     * Replaces both lists wholesale and leaves the picker indexes unchanged.
     */
    @Override
    public void setDepartments(List<DepartmentBean> deptList, List<List<DepartmentBean>> deptOptions) {
        this.deptList = deptList;
        this.deptOptions = deptOptions;
    }

    @Override
    public void setProblemTypes(List<QueryQcTypeBean> problemTypeList, List<List<QueryQcTypeBean>> problemTypeOptions) {
        this.problemTypeList = problemTypeList;
        this.problemTypeOptions = problemTypeOptions;
    }

    /**
     * Uses only the first entry of the extend list; an empty or null list counts as "not found"
     * and clears the waybill.
     */
    @Override
    public void onWayBillQueried(WayBillDetailsResponseBean responseBean) {
        if (responseBean.getData().getWaybillExtendList() != null
                && !responseBean.getData().getWaybillExtendList().isEmpty()) {
            ToastUtils.show("运单查询成功");
            waybill = responseBean.getData().getWaybillExtendList().get(0);
            // For example, a department "Hub" whose company short name is "ABC" gives the label
            // "ABC|Hub", or just "Hub" when no company is found.
            DepartmentBean department = departmentService.findByDeptCode(waybill.getSourceZoneCode());
            CompanyInfoBean companyInfoBean = department != null ? companyService.getCompanyInfo(department.getCompCode()) : null;
            packingSpec = waybill.getPackingSpecification();
            // The label and receiveDept are filled only when the label is empty, so a department
            // already picked stays shown and is the one uploaded; packingSpec is replaced either way.
            if(department != null && ("").equals(tvAcceptDept.getText().toString())){
                receiveDept = department;
                tvAcceptDept.setText((companyInfoBean != null ? companyInfoBean.getShortName() + "|" : "") + department.getDeptName());
            }
        }else {
            waybill = null;
            ToastUtils.show("未查询到运单数据");
        }
    }
    /**
     * Request code 256 is the scanner started in onClick; any other OK result is taken as a
     * picture list returned under "pics".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            String wayBillNumber = data.getStringExtra("way_bill_no");
            // A scanned code longer than 12 characters keeps its first 12 (15 characters become
            // 12); a shorter one is rejected with a toast and nothing changes.
            if (wayBillNumber.length() > 12) {
                wayBillNumber = wayBillNumber.substring(0, 12);
            } else if (wayBillNumber.length() != 12) {
                ToastUtils.show("运单号不规范!");
                return;
            }
            // setText fires the text watcher, but the raised scanning flag stops it from querying,
            // so the explicit query that follows is the only one.
            tvWayBillNum.setText(wayBillNumber);
            ((ProblemBillPresenter) presenter).getModel().queryWayBill(wayBillNumber);
        }else if (resultCode == Activity.RESULT_OK){
            // Covers the preview activity started with request code 0; its list replaces the
            // current pictures.
            showPictures(data.getStringArrayListExtra("pics"));
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false. The checks are:
     * number present and well formed, lookup found it, type and department chosen, abnormal count
     * present and above 0, stowage number valid if given, memo present, and a picture present when
     * the type demands one.
     */
    private boolean validateInput(){
        if (StringUtils.isEmpty(tvWayBillNum.getText().toString())){
            ToastUtils.show("请输入运单号");
        }else if (!StringUtils.isWaybillNo(tvWayBillNum.getText().toString())){
            ToastUtils.show("请输入正确的运单号");
        }else if(waybill == null){
            ToastUtils.show("运单号未查询到，不能上传");
        }else if (StringUtils.isEmpty(tvProblemType.getText().toString())){
            ToastUtils.show("请选择问题类别");
        }else if (TextUtils.isEmpty(tvAcceptDept.getText().toString())){
            ToastUtils.show("请选择接收部门");
        }else if (StringUtils.isEmpty(tvAbNomalWayBillNum.getText().toString().trim())){
            ToastUtils.show("请输入异常件数");
        }else if(Integer.parseInt(tvAbNomalWayBillNum.getText().toString().trim())<=0){
            ToastUtils.show("异常件数不能小于等于0！");
        }else if (!StringUtils.isEmpty(tvCargoNum.getText().toString()) && !StringUtils.isStowageNo(tvCargoNum.getText().toString())){
            ToastUtils.show("配载单号错误");
        }else if("".equals(tvMemo.getText().toString().trim())){
            ToastUtils.show("请详细描述问题件情况！");
        } else if(problemTypeOptions.get(typePickIndex).get(typePickSubIndex).getIsAutoSubmitPicture() == 1 ) {
            if (picturePaths != null && picturePaths.isEmpty()) {
                ToastUtils.show("上报需添加图片");
            }else{
                return true;
            }
        }else {
            return true;
        }
        return false;
    }


    @Override
    public void trackUpload() {
        // Reports the upload as event "A2" with count 1 and the department and user parameters.
        StatService.onEvent(getContext(), "A2", "问题件上传", 1, statParams);
    }

    @OnClick({R.id.btn_update,R.id.iv_way_bill_num, R.id.tv_way_bill_num, R.id.tv_problem_type, R.id.iv_problem_type, R.id.tv_accept_dept, R.id.iv_accept_dept, R.id.iv_pic_take})
    public void onClick(View view) {
        switch (view.getId()) {
            // 上传问题件
            case R.id.btn_update:

                // Nothing is built or sent unless every validation check passes.
                if(validateInput()){
                    ProblemBillRequestBean bean = new ProblemBillRequestBean();
                    bean.setWaybillNo(tvWayBillNum.getText().toString().trim());
                    bean.setAbnormalType(selectedProblemType.getSuperiorTypeCode());
                    bean.setAbnormalCategory(selectedProblemType.getTypeCode());
                    bean.setAbnormalDetail(tvMemo.getText().toString().trim());
                    bean.setReportEmpCode(spHelper.getString("work_num",""));
                    bean.setReportEmpName(spHelper.getString("user_name",""));
                    // The user's own department code is set first and replaced below whenever
                    // receiveDept is set.
                    bean.setReceiveDepartCode(spHelper.getString("department_code",""));
                    bean.setReportDepartName(spHelper.getString("department_name",""));
                    bean.setCarNo(tvCarNum.getText().toString().trim());
                    bean.setStowageNo(tvCargoNum.getText().toString().trim());
                    CompanyInfoDao companyDao = new CompanyInfoDao();
                    // If the reporter's company cannot be found, a toast is shown but the upload
                    // still goes ahead without reporter company fields.
                    CompanyInfoBean companyInfoBean = companyDao.getCompanyInfo(spHelper.getString("company_code",""));
                    if(companyInfoBean != null) {
                        bean.setReportCompCode(companyInfoBean.getCompCode());
                        bean.setReportCompName(companyInfoBean.getShortName());
                    }else{
                        ToastUtils.show("没查询到上报人所属企业！");

                    }
                    // The error count and pack type are set only inside this block, so they are
                    // sent only when a receiving department is known.
                    if(receiveDept != null) {
                        bean.setReceiveDepartCode(receiveDept.getDeptCode());
                        bean.setReceiveDepartName(receiveDept.getDeptName());
                        bean.setReceiveCompCode(receiveDept.getCompCode());
                        // The company name comes from the receiving department's company. If that
                        // is missing, it falls back to the name of the parent department at
                        // deptPickIndex.
                        if(receiveDept.getCompCode() != null && companyDao.getCompanyInfo(receiveDept.getCompCode()) != null) {
                            CompanyInfoBean companyInfo = companyDao.getCompanyInfo(receiveDept.getCompCode());
                            if (companyInfo.getShortName() != null) {
                                bean.setReceiveCompName(companyInfo.getShortName());
                            }
                        }else {
                            if(deptList.get(deptPickIndex) != null && deptList.get(deptPickIndex).getDeptName() != null) {
                                bean.setReceiveCompName(deptList.get(deptPickIndex).getDeptName());
                            }
                        }
                        bean.setErrorNum(Integer.parseInt(tvAbNomalWayBillNum.getText().toString().trim()));
                        bean.setPackType(packingSpec);
                    }
                    // Provisional value; the check below always overwrites it.
                    bean.setReplyIdentifier(0); // 回复标识
                    bean.setStatus(0);
                    bean.setSource("APP_Android");
                    // Concatenating with "" turns the business model into a string before
                    // StringUtils.toInt parses it.
                    bean.setBusinessType(StringUtils.toInt(""+waybill.getBusinessModel()));
                    bean.setIsAutoSubmitMistake(problemTypeOptions.get(typePickIndex).get(typePickSubIndex).getIsAutoSubmitMistake()); // 是否自动上报差错
                    // A type that needs a reply gets identifier 0; any other type gets 1.
                    if (problemTypeOptions.get(typePickIndex).get(typePickSubIndex).getIsNeedToReply() == 1){ // 是否需要回复
                        bean.setReplyIdentifier(0);
                    } else {
                        bean.setReplyIdentifier(1);
                    }
                    // With pictures, the model is handed the paths to send along with the bean;
                    // without them, the file ids are blank and the bean is sent alone.
                    if (picturePaths != null && !picturePaths.isEmpty()) {
                        LoadingDialog.show("图片上传中...", getContext());
                        ((ProblemBillPresenter) presenter).getModel()
                                .uploadWithPictures(bean, picturePaths);
                    } else {
                        //没有图片直接上传
                        LoadingDialog.show("问题件上传中...", getContext());
                        bean.setFileIds("");
                        ((ProblemBillPresenter) presenter).getModel().upload(bean);
                    }
                }
                break;
            // 选择扫描运单
            case R.id.iv_way_bill_num:
                // Suppresses the watcher's lookup when the scan result is written into the field.
                scanning = true;

                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("activity_type", "problem_page");
                // 256 is the request code that onActivityResult checks for scan results.
                startActivityForResult(intent,256);

                break;
            //选择接受部门
            case R.id.tv_accept_dept:
            case R.id.iv_accept_dept:
                // Returns silently until the department data has arrived.
                if (deptList == null || deptList.isEmpty() || deptOptions == null || deptOptions.isEmpty()) {
                    return;
                }
                // The label reads "parent|child", and the chosen child becomes receiveDept,
                // replacing any department taken from a lookup.
                OptionsPickerView deptPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是选择的数据
                        String tx = deptList.get(options1).getPickerViewText() + "|"
                                + deptOptions.get(options1).get(options2).getPickerViewText();
                        tvAcceptDept.setText(tx);

                        receiveDept = deptOptions.get(options1).get(options2);
                        deptPickIndex = options1;
                        deptPickSubIndex = options2;

                    }
                })
                        .setSubmitText(getString(R.string.determine))
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setContentTextSize(getPickerTextSize())
                        .setCyclic(false, false, false)
                        .setSelectOptions(deptPickIndex, deptPickSubIndex)
                        .setOutSideCancelable(false)
                        .build();

                deptPicker.setPicker(deptList, deptOptions);
                deptPicker.show();
                break;

            //问题类型选择
            case R.id.tv_problem_type:
            case R.id.iv_problem_type:
                // Returns silently until the problem-type data has arrived.
                if (problemTypeList == null || problemTypeList.isEmpty() || problemTypeOptions == null || problemTypeOptions.isEmpty()) {
                    return;
                }
                OptionsPickerView problemTypePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是选择的数据
                        String tx = problemTypeList.get(options1).getPickerViewText() + "|"
                                + problemTypeOptions.get(options1).get(options2).getPickerViewText();
                        tvProblemType.setText(tx);
                        // Keeps the chosen child type for the upload and the indexes for the flag
                        // lookups in validateInput.
                        selectedProblemType = problemTypeOptions.get(options1).get(options2);

                        typePickIndex = options1;
                        typePickSubIndex = options2;

                    }
                })
                        .setSubmitText(getString(R.string.determine))
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setContentTextSize(getPickerTextSize())
                        .setCyclic(false, false, false)
                        .setSelectOptions(typePickIndex, typePickSubIndex)
                        .setOutSideCancelable(false)
                        .build();

                problemTypePicker.setPicker(problemTypeList, problemTypeOptions);
                problemTypePicker.show();
                break;

            case R.id.iv_pic_take:
                // Request code 101 routes the outcome to the @PermissionDenied(101) and
                // @PermissionGranted(101) handlers below.
                PermissionRequest.with(getActivity()).requestCode(101)
                        .permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA)
                        .callback(this)
                        .rationale(new PermissionCallback() {
                            @Override
                            public void showRationale(int code, PermissionRationale rationale) {
                                PermissionRequest.rationaleDialog(getActivity(), rationale).show();
                            }
                        }).start();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the smallest screen width in dp: 600 or more gives 20, anything less gives 16 (a 360dp
     * phone gets 16).
     */
    private int getPickerTextSize(){
        int width = getResources().getConfiguration().smallestScreenWidthDp;
        // 大于7寸屏，字体大
        if(width>=600){
            return 20;
        }else {
            return 16;
        }
    }

    /**
     * If a permission is permanently refused, a settings dialog with request code 300 is shown;
     * otherwise the same storage and camera request is made again.
     */
    @PermissionDenied(101)
    private void getSingleNo(List<String> deniedPermissions) {
        if (PermissionRequest.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 当权限被拒绝，并且配置了不提醒,给出提示，请用户手动开启
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
        } else {
            PermissionRequest.with(getActivity()).requestCode(101)
                    .permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA)
                    .callback(this)
                    .rationale(new PermissionCallback() {
                        @Override
                        public void showRationale(int code, PermissionRationale rationale) {
                            PermissionRequest.rationaleDialog(getActivity(), rationale).show();
                        }
                    }).start();
        }
    }


    /**
     * Swaps the placeholder for the grid and opens the gallery with the current preselection.
     */
    @PermissionGranted(101)
    private void getSingleYes(List<String> permissions) {
        gvPic.setVisibility(View.VISIBLE);
        imageNotitle.setVisibility(View.GONE);
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(getActivity());
    }


    // 根据图片数量调整备注区域高度
    private void adjustMemoHeight() {
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) memoLayout.getLayoutParams();
        if (picturePaths.size() > 3) {
            linearParams.height = getResources().getDimensionPixelOffset(R.dimen.ydp260);// 调整高度
        } else {
            linearParams.height = getResources().getDimensionPixelOffset(R.dimen.ydp200);
        }
        memoLayout.setLayoutParams(linearParams); // 使设置好的布局参数生效
    }

    @Override
    public BasePresenter createPresenter() {
        // Callers cast the presenter to ProblemBillPresenter, so this must keep returning that
        // type.
        return newPresenter();
    }

    @Override
    public void finishPage() {
        // Closes the hosting activity.
        getActivity().finish();
    }

    /**
     * 创建视图
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_problem_bill_upload, container, false);
        // Binding here makes the @BindView fields and @OnClick handlers usable by the time
        // initView runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views are bound, so initView can use them.
        initView();
    }



    /**
     * 初始化presenter
     *
     * @return
     */
    public ProblemBillPresenter newPresenter() {
        return new ProblemBillPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while no picture is selected. Passing the same empty list leaves it empty,
        // builds a grid holding just the camera tile, and resets the gallery's preselection.
        if (picturePaths != null && picturePaths.isEmpty()) {
            showPictures(picturePaths);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
