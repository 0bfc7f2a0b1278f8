/*
 * Lets a user leave a feedback message with a type, text, contact name, phone and up to four
 * pictures. Picking pictures first asks for camera and storage permission, then opens the gallery
 * picker. Both the picker's callback and the review screen's result feed refreshPickedImages,
 * which keeps selectedPics, the grid's item maps and the picker's preselection in step. On commit
 * the form is validated and confirmed. Pictures are then uploaded one at a time to the OSS bucket,
 * and submitFeedback sends the request through the presenter's model with the uploaded object
 * keys.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.problem.ImageLoader;
import com.quavotia.galaxy.yimimobile.ui.problem.adapter.GridImageAdapter;
import com.quavotia.galaxy.yimimobile.ui.problem.activity.ImageReviewActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.FeedbackContract;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.FeedbackPresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.model.request.FeedbackRequest;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView {

    @BindView(R.id.take_details)
    GridView takeDetails;
    @BindView(R.id.take_image)
    ConstraintLayout takeImage;
    @BindView(R.id.iv_pic_take)
    ImageView ivPicTake;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.name_text)
    EditText name;
    @BindView(R.id.phone_text)
    EditText phone;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * These five labels are the only choices the type dialog offers, and the chosen one is sent as
     * the message type.
     */
    String[] typeOptions = {"时效", "服务", "安全", "建议", "其他"};
    private GalleryConfig galleryConfig;
    /**
     * The paths of the currently picked pictures. The grid adapter, the gallery config and the
     * review screen intent all receive this same list object.
     */
    private ArrayList<String> selectedPics;
    /**
     * One map per grid tile under the key "itemImage". It holds a path for each picture, plus a
     * drawable id for the trailing add tile when fewer than four are picked.
     */
    private List<HashMap<String, Object>> picData;
    private GridImageAdapter picAdapter;
    /**
     * True while the grid ends with the add tile. The grid click listener uses it to tell that
     * tile apart from a picture.
     */
    private boolean showAddTile = true;
    /**
     * Set by the gallery callback just before it refreshes the grid, and reset by
     * refreshPickedImages. It decides whether the picker's preselection needs updating.
     */
    boolean fromGalleryResult = false;
    SharedPrefs preferenceStore;
    private OSSClient ossClient;
    /**
     * Object keys of successfully uploaded pictures, attached to the request by submitFeedback. It
     * is cleared before each upload run.
     */
    private ArrayList<String> imageUrls;

    /**
     * Rebuilds the grid from pics. The add tile is appended unless exactly four are picked. For
     * example, two pictures give three tiles, and index 2 (equal to selectedPics.size()) is the
     * add tile. onResume passes selectedPics itself, but only when it is empty, so clearing it
     * first loses nothing.
     */
    private void refreshPickedImages(ArrayList<String> pics) {
        selectedPics.clear();
        selectedPics.addAll(pics);

        picData.clear();
        for (int i = 0; i < pics.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImage", pics.get(i));
            picData.add(map);
        }
        picAdapter.notifyDataSetChanged();

        if (pics.size() != 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImage", R.mipmap.ic_take_pictures_gray);
            picData.add(map);
            showAddTile = true;
        } else {
            showAddTile = false;
        }
        picAdapter.notifyDataSetChanged();

        // When the list came from somewhere other than the gallery, such as the review screen, the
        // picker's builder gets the new list so its preselection matches the grid.
        if (!fromGalleryResult) {
            galleryConfig.getBuilder().pathList(selectedPics);
        }
        fromGalleryResult = false;
    }

    /**
     * Runs when request 101 is denied. If the user chose never to be asked again, this points them
     * to the system settings; otherwise it repeats the same camera and storage request.
     */
    @PermissionDenied(101)
    private void getSingleNo(List<String> delaydList) {
        if (PermissionRequest.hasAlwaysDeniedPermission(this, delaydList)) {
            PermissionRequest.defaultSettingDialog(this, 300)
                    .setTitle("权限申请失败")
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
                            PermissionRequest.rationaleDialog(FeedbackActivity.this.getContext(), rationale)
                                    .show();
                        }
                    })
                    .start();
        }
    }

    /**
     * On grant, the grid replaces the single take-picture placeholder and the gallery opens with
     * the current preselection.
     */
    @PermissionGranted(101)
    private void getSingleYes(List<String> delaydList) {
        takeDetails.setVisibility(View.VISIBLE);
        takeImage.setVisibility(View.GONE);
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> selectList = data.getStringArrayListExtra("pics");
            refreshPickedImages(selectList);
        }
    }

    /**
     * Only onSuccess changes state. The other callbacks just log.
     */
    IHandlerCallBack galleryCallback = new IHandlerCallBack() {
        @Override
        public void onStart() {
            LogUtils.d(getLogTag(), "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> path) {
            LogUtils.d(getLogTag(), "onSuccess: 返回数据");
            for (String s : path) {
                LogUtils.d(getLogTag(), s);
            }
            fromGalleryResult = true;
            // The cast assumes the picker hands back an ArrayList.
            refreshPickedImages((ArrayList<String>) path);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("向总裁留言");
        // These lists must exist before picAdapter and galleryConfig are built, because both keep
        // references to them.
        selectedPics = new ArrayList<>();
        picData = new ArrayList<>();
        imageUrls = new ArrayList<>();
        preferenceStore = new SharedPrefs.Builder()
                .name("user")
                .build(getContext());

        // The adapter is given picData for the tiles and selectedPics for the picked paths.
        picAdapter = new GridImageAdapter(this, picData, R.layout.gridview_item_gray, new String[]{"itemImage"},
                new int[]{R.id.imageView1}, selectedPics);

        takeDetails.setAdapter(picAdapter);

        takeDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // the last tile opens the gallery while fewer than 4 pictures are picked
                if (showAddTile && arg2 == selectedPics.size()) {
                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(FeedbackActivity.this);
                } else {
                    Intent intent = new Intent(getContext(), ImageReviewActivity.class);
                    intent.putStringArrayListExtra("pics", selectedPics);
                    intent.putExtra("position", arg2);
                    startActivityForResult(intent, 0);
                }
            }
        });

        // The limit of 4 here matches the count at which refreshPickedImages drops the add tile.
        // The config must be built in onCreate, because onResume then calls refreshPickedImages,
        // which uses it.
        galleryConfig = new GalleryConfig.Builder()
                .iHandlerCallBack(galleryCallback)
                .imageLoader(new ImageLoader())
                .provider("com.quavotia.galaxy.yimimobile.fileprovider")
                .pathList(selectedPics)
                .multiSelect(true, 4)
                .crop(false)
                .crop(false, 1, 1, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();


        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // These settings give 15 second connect and socket timeouts, at most 8 concurrent requests
        // and up to 2 retries per failed request.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        ossClient = new OSSClient(getApplicationContext(), UrlConfig.ossEndpoint(), credentialProvider, conf);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first display the list is empty, so this call adds the lone add tile to the grid.
        if (selectedPics != null && selectedPics.isEmpty()) {
            refreshPickedImages(selectedPics);
        }
    }

    @OnClick({R.id.iv_pic_take, R.id.type_layout, R.id.commit})
    public void onViewClicked(View view) {
        String messageStr;
        switch (view.getId()) {
            case R.id.iv_pic_take:
                // The picture placeholder starts permission request 101. The annotated methods
                // above handle the grant or denial.
                PermissionRequest.with(getContext())
                        .requestCode(101)
                        .permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                        .callback(this)
                        .rationale(new PermissionCallback() {
                            @Override
                            public void showRationale(int requestCode, PermissionRationale rationale) {
                                PermissionRequest.rationaleDialog(FeedbackActivity.this.getContext(), rationale)
                                        .show();
                            }
                        })
                        .start();
                break;
            case R.id.type_layout:

                // Choosing an item writes its label into the type field and closes the dialog.
                // validateForm requires that label.
                final MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem text) {
                        type.setText(text.getContent().toString());
                        dialog.dismiss();
                    }
                });

                for (String s : typeOptions) {
                    adapter.add(new MaterialSimpleListItem.Builder(this).content(s).build());
                }

                new MaterialDialog.Builder(this)
                        .adapter(adapter, null)
                        .title("请选择类型")
                        .negativeText("取消")
                        .show();
                break;
            case R.id.commit:
                // validateForm returns an empty string when every check passes, and otherwise the
                // first error message.
                messageStr = validateForm();

                if (!"".equals(messageStr)) {
                    ToastUtils.show(messageStr);
                } else {
                    new MaterialDialog.Builder(this)
                            .positiveText(getString(R.string.ok_dialog))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // The loading dialog is shown before any network work. With no
                                    // pictures the request goes straight out; otherwise
                                    // uploadImages ends by calling submitFeedback.
                                    LoadingDialog.show(FeedbackActivity.this);
                                    if (selectedPics.isEmpty()) {
                                        submitFeedback();
                                    } else {
                                        imageUrls.clear();
                                        // uploadImages() removes entries from the list it is
                                        // given, so it gets a copy and selectedPics keeps the
                                        // pictures shown in the grid.
                                        uploadImages(new ArrayList<>(selectedPics));
                                    }
                                }
                            })
                            .negativeText(getString(R.string.cancel))
                            .title(getString(R.string.sweet_dialog_title))
                            .content(getString(R.string.commit_feedback))
                            .show();
                }
                break;
        }
    }

    /**
     * Builds the request from the "user" preferences, which default to empty strings, and the form
     * fields. The image list is set only if at least one upload succeeded. The cast relies on
     * presenter holding a FeedbackPresenter, the type newPresenter returns.
     */
    private void submitFeedback() {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setCompCode(preferenceStore.getString("company_code", ""));
        feedbackRequest.setCompName(preferenceStore.getString("company_name", ""));
        feedbackRequest.setDeptCode(preferenceStore.getString("department_code", ""));
        feedbackRequest.setDeptName(preferenceStore.getString("department_name", ""));
        feedbackRequest.setUserCode(preferenceStore.getString("user_code", ""));
        feedbackRequest.setUsername(preferenceStore.getString("user_name", ""));
        feedbackRequest.setSource("APP");
        feedbackRequest.setContactName(name.getText().toString());
        feedbackRequest.setContactPhone(phone.getText().toString());
        feedbackRequest.setMsgType(type.getText().toString());
        feedbackRequest.setContent(details.getText().toString());

        if (!imageUrls.isEmpty()) {
            feedbackRequest.setImageUrls(imageUrls);
        }
        ((FeedbackPresenter) presenter).getModel().commitFeedback(feedbackRequest);
    }

    /**
     * Checks run in a fixed order: type, content, name, phone presence, then phone format. Only
     * the first failure is reported.
     */
    private String validateForm() {
        if (StringUtils.isEmpty(type.getText().toString())) {
            return "请选择留言信息类型";
        }
        if (StringUtils.isEmpty(details.getText().toString())) {
            return "请填写留言内容";
        }
        if (StringUtils.isEmpty(name.getText().toString())) {
            return "请填写姓名";
        }
        if (StringUtils.isEmpty(phone.getText().toString())) {
            return "请填入手机号码";
        }
        if (PhoneUtils.isInvalidPhone(phone.getText().toString())) {
            return "请输入正确的手机号码";
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Any non-empty field out of the four counts as editing, which triggers a confirmation
        // before leaving. Picked pictures alone do not count.
        boolean editing = !(StringUtils.isEmpty(type.getText().toString()) &&
                StringUtils.isEmpty(details.getText().toString()) &&
                StringUtils.isEmpty(name.getText().toString()) &&
                StringUtils.isEmpty(phone.getText().toString()));

        if (editing) {
            new MaterialDialog.Builder(FeedbackActivity.this)
                    .positiveText(getString(R.string.ok_dialog))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            FeedbackActivity.super.onBackPressed();
                        }
                    })
                    .negativeText(getString(R.string.cancel))
                    .title(getString(R.string.sweet_dialog_title))
                    .content(getString(R.string.give_up_write))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uploads the list head first, one file at a time. Empty or missing paths are dropped
     * synchronously. Each upload callback removes the head and recurses, and submitFeedback runs
     * once the list is empty. For example, with [a, missing, c]: a uploads and its key is stored,
     * missing is dropped, c uploads, and the request is sent with two keys.
     */
    public void uploadImages(final List<String> strings) {
        if (strings.size() > 0) {
            String url = strings.get(0);
            if (TextUtils.isEmpty(url)) {
                strings.remove(0);
                uploadImages(strings);
            } else {
                File file = new File(url);
                if (!file.exists()) {  //如果文件不存在
                    strings.remove(0);
                    uploadImages(strings);
                } else {
                    String fileName = (file.isFile()) ? file.getName() : "";
                    // The object key is "android_" followed by the current milliseconds and the
                    // file name, for example "android_<millis>photo.jpg". A path that is not a
                    // regular file contributes no name.
                    final String objectKey = "android_" + System.currentTimeMillis() + fileName;
                    ObjectMetadata objectMetadata = new ObjectMetadata();
                    objectMetadata.setContentType("image/jpeg");
                    PutObjectRequest put = new PutObjectRequest("app-images", objectKey, url);
                    put.setMetadata(objectMetadata);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }
                    });

                    // asyncPutObject returns right away. Progress continues only inside these
                    // callbacks, so at most one upload from this list is in flight at a time.
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // 上传成功
                            LogUtils.d("OSSAsyncTask", "onSuccess= " + objectKey);
                            imageUrls.add(objectKey);
                            strings.remove(0);
                            if (strings.isEmpty()) {
                                submitFeedback();
                            } else {
                                uploadImages(strings);
                            }

                        }

                        // A failed upload is skipped, not retried here. The feedback is still
                        // submitted, without that picture's key.
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 上传失败
                            LogUtils.d("OSSAsyncTask", "onFailure= " + objectKey);
                            strings.remove(0);
                            if (strings.isEmpty()) {
                                submitFeedback();
                            } else {
                                uploadImages(strings);
                            }
                        }
                    });
                }
            }
        } else {
            // Reached directly when the list starts empty, or after the last entry was dropped as
            // empty or missing.
            submitFeedback();
        }
    }

    @Override
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void closeView() {
        finish();
    }
}
