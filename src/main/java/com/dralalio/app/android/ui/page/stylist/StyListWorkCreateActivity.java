/*
 * Activity where a user builds a work for one issue and publishes it. On open it restores a local
 * draft, or requests the issue's pre-materials from the server when no draft exists, and then
 * loads the sticker groups into a horizontal list. Publishing captures the cover view to a local
 * file, uploads it with a key and token through QiNiuController, and shows WorkShareDialog with
 * the upload progress. uploadWork then submits the work through StyListUploadController. The steps
 * share the fields uploadState, hasJoined, workReturn, progressDialog and lastSubmitTime, which
 * decide whether publishWork uploads again or only shows the dialog.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.PreMaterial;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.BaseController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.StyListUploadController;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.stylist.adapter.MaterialGroupAdapter;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialPickerCallback;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialPickerDialog;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.ui.page.stylist.view.StyListCreateWorkLay;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 作品创建页面：编辑封面的贴纸和背景，
 * 发布时截取封面作为展示图上传，并提交作品
 */
public class StyListWorkCreateActivity extends BaseActivity implements MaterialPickerCallback {
    StyListCreateWorkLay workLayout; //作品编辑区
    PreMaterial preMaterial; //本地草稿数据，包含贴纸集合和背景
    /**
     * Read from the "issueId" extra; when it is empty, loadIssueData does nothing and the page
     * stays blank.
     */
    String issueId;
    /**
     * Set by uploadImage before the request is posted, even if the token check then stops it;
     * uploadWork sends it unless needSync is true.
     */
    private String uploadImageKey;
    private String displayImagePath; //作品展示图的本地路径，获取方法参加publishWork
    /**
     * Built once, on the first publish that gets past the edit check; later publishes reuse it and
     * refresh only displayImage and time.
     */
    StyListWorkReturn workReturn;
    MaterialPickerDialog shareDialog;
    WorkShareDialog progressDialog; //上传进度及分享弹框
    private View scrollContainer;
    private View coverView; //封面，发布时截取它作为展示图
    private CYZSRecyclerView recyclerView;
    MaterialGroupAdapter materialAdapter;
    /**
     * The same list object is passed to materialAdapter in initViews, so the list and the adapter
     * must stay paired.
     */
    ArrayList<MaterialGroup> materialGroups = new ArrayList<>();
    View publishButton;
    /**
     * Cleared at the start of each new upload; when true, a back press returns RESULT_OK with
     * hasJoin and publishWork shows the success state instead of uploading again.
     */
    boolean hasJoined;
    String workReturnJson;//分享的时候使用
    /**
     * uploadWork sets it to 1; publishWork treats 1 as an upload in progress, and 0 together with
     * hasJoined as already published.
     */
    int uploadState = 0;//1:上传中
    /**
     * Copied into each upload callback at submit time. onBack sets it back to 0.
     */
    long lastSubmitTime;
    /**
     * Copied into workReturn.qrLink when workReturn is first built.
     */
    private String qrLinkBase = "http://www.shop.example/app";
    private rx.Subscription issueSubscription;
    private rx.Subscription workSubscription;
    /**
     * Progress shown when the dialog is reopened during an upload; a value of 0 is replaced with
     * 66 before it is shown.
     */
    int progressValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylist_work_create);
        Intent intent = getIntent();
        if (intent != null) {
            issueId = intent.getStringExtra("issueId");
            // queryParams is an inherited field; a missing extra gives the text "issueId=null".
            queryParams = "issueId=" + issueId;
        }
        initViews();
        loadIssueData();
        // onDestroy calls resetTimeout, so the 60000 ms timeout lasts only while this activity
        // lives.
        BaseController.setTimeout(60000); //调整上传超时时间为1分钟
    }

    /**
     * With a draft, loading is hidden at once, the background and stickers are redrawn locally,
     * and only the sticker groups are requested. Without one, the pre-materials request is chained
     * into PreMaterialFlatMapper. Both subscriptions are kept so onDestroy can cancel them.
     */
    final void loadIssueData() {
        if (!TextUtils.isEmpty(issueId)) {

            //显示加载中
            showLoadingDelayed(true);

            //先读取一次本地草稿缓存
            preMaterial = workLayout.loadDraft(issueId);
            if (preMaterial != null) {
                hideLoading();
                if (preMaterial.materialBg != null) {
                    //绘制背景图
                    workLayout.loadBackground(preMaterial.materialBg);
                    // The setup step is pushed only when the background image is non-empty and is
                    // not the literal "无背景" value.
                    if (!TextUtils.isEmpty(preMaterial.materialBg.image) && !"无背景".equals(preMaterial.materialBg.image))
                        workLayout.pushMaterialSetup(4, new Material());
                }

                //绘制重置贴纸的状态
                for (Material m : preMaterial.materials) {
                    // Draft stickers are marked hasLoadImage before addSticker redraws them.
                    m.hasLoadImage = true;
                    workLayout.addSticker(m);
                }
                loadWorkDetail();
            } else {
                //请求本期征集的贴纸和背景图
                issueSubscription = StylistApi.getPreMaterials(issueId)
                        .flatMap(new PreMaterialFlatMapper(StyListWorkCreateActivity.this))
                        .subscribe(new WorkCreateMaterialGroupErrorCallback(StyListWorkCreateActivity.this));
            }
        }
    }

    /**
     * Each call replaces workSubscription, so onDestroy cancels only the latest request.
     */
    final void loadWorkDetail() {
        //加载贴纸分组列表
        workSubscription = StylistApi.getMaterialGroups(issueId)
                .subscribe(new WorkCreateMaterialGroupCallback(StyListWorkCreateActivity.this));

    }

    /**
     * Both cover views get a height equal to the screen width; uploadWork also reports the
     * captured image as width by width.
     */
    private void initViews() {
        coverView = findViewById(R.id.layout_easy_image_container);
        ViewGroup.LayoutParams lp = coverView.getLayoutParams();
        if (lp != null) {
            lp.height = AppContext.getScreenWidth();
            coverView.setLayoutParams(lp);
        }
        View coverPanel = findViewById(R.id.layout_easy_image_content);
        ViewGroup.LayoutParams coverPanelLp = coverPanel.getLayoutParams();
        if (coverPanelLp != null) {
            coverPanelLp.height = AppContext.getScreenWidth();
            coverPanel.setLayoutParams(coverPanelLp);
        }

        workLayout = (StyListCreateWorkLay) findViewById(R.id.wcl_stylist_work_create);

        workLayout.bindBackgroundView(findViewById(R.id.iv_sty_work_create_bg_choose), findViewById(R.id.tv_sty_create_choose_bg));
        workLayout.bindButtons(findViewById(R.id.iv_work_create_btn_reset),
                findViewById(R.id.iv_work_create_btn_scale),
                findViewById(R.id.iv_work_create_btn_delete),
                findViewById(R.id.iv_work_create_btn_flip),
                findViewById(R.id.tv_sty_work_create_top));

        scrollContainer = findViewById(R.id.layout_work_create_sticker);
        recyclerView = (CYZSRecyclerView) findViewById(R.id.recyclerview_work_create);

        //发布按钮
        publishButton = findViewById(R.id.tv_sty_top_menu_publish);
        publishButton.setOnClickListener(new WorkCreateSubmitClickListener(StyListWorkCreateActivity.this));

        //横向的贴纸分组列表
        recyclerView.createLinearLayoutManager(0, false);
        recyclerView.setPadding(ScreenUtils.dpToPx(20.0F), 0, 0, 0);
        recyclerView.setClipToPadding(false);
        materialAdapter = new MaterialGroupAdapter(StyListWorkCreateActivity.this, materialGroups);
        recyclerView.setAdapter(materialAdapter);
        recyclerView.addItemDecoration(new WorkCreateItemDecoration(StyListWorkCreateActivity.this));
        materialAdapter.setOnItemClickListener(new WorkCreateTabSelectListener(StyListWorkCreateActivity.this));

        //顶部导航条的退出按钮
        findViewById(R.id.iv_sty_top_menu_quit).setOnClickListener(new WorkCreateDraftClickListener(StyListWorkCreateActivity.this));

        //剩余高度超过80dp时，才把它设为下方列表区域的高度
        int h = AppContext.getScreenHeight() - StatusBarUtils.getStatusBarHeight(this) - ScreenUtils.dpToPx(110.0F) - AppContext.getScreenWidth();
        if (h > ScreenUtils.dpToPx(80.0F)) {
            LinearLayout.LayoutParams scrollLp = (LinearLayout.LayoutParams) scrollContainer.getLayoutParams();
            if (scrollLp != null) {
                scrollLp.height = h;
                scrollContainer.setLayoutParams(scrollLp);
            }
        }
    }

    /**
     * 发布作品。主要的步骤是
     * 1.首先获取封面位图，并保存至本地
     * 2.构建进度弹框，屏蔽掉取消动作
     * 3.上传展示图，并在8秒后执行超时任务
     */
    final void publishWork() {
        // Without preMaterial, nothing happens, so a tap before the data has loaded is ignored.
        if (preMaterial != null) {
            //弹框已经创建过
            if (progressDialog != null) {
                // While an upload runs, the dialog is only shown again with progress state 1, and
                // the method returns without starting a second upload.
                if (uploadState == 1) { //作品正在上传，直接显示上传进度
                    // When the dialog is a Dialog subclass, it is shown through
                    // VdsAgent.showDialog so the analytics agent sees it; the same pattern repeats
                    // below.
                    if (!(progressDialog instanceof Dialog)) {
                        progressDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) progressDialog);
                    }
                    if (progressValue == 0)
                        progressValue = 66;
                    progressDialog.showUploadState(1, progressValue);
                    return;
                } else if (hasJoined && uploadState == 0) {
                    //作品已经发布，直接显示发布成功状态
                    if (workReturn != null && !TextUtils.isEmpty(workReturn.workId)) {
                        if (!(progressDialog instanceof Dialog)) {
                            progressDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) progressDialog);
                        }
                        progressDialog.showUploadState(4, 0);
                        ImageLoadUtils.showToast("作品已成功发布~");
                        return;
                    }
                }
            }
            if (!workLayout.hasEditedContent()) {
                ImageLoadUtils.showResToast(R.string.please_edit_content_first);
            } else {
                // Cleared before the new upload, so a back press during it does not report a join.
                hasJoined = false;
                // The selection is cleared before captureView, so the screenshot is taken with no
                // sticker selected.
                workLayout.clearSelection();
                //将封面视图的截图，保存至本地，作为展示图
                displayImagePath = FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(coverView));
                // The dialog is built once and cannot be cancelled; its callback is this activity,
                // so the dialog's back, confirm and reset actions reach onBack, onConfirm and
                // onReset.
                if (progressDialog == null) {
                    progressDialog = new WorkShareDialog(this, R.style.BaseStackDialog_DarkBg, false, true);
                    progressDialog.setCancelable(false);
                    progressDialog.setCallback(this);
                    progressDialog.setNavigateToDetail(true);
                    progressDialog.setClickListener(new WorkCreateMenuItemListener(StyListWorkCreateActivity.this));
                }
                if (workReturn == null) {
                    workReturn = new StyListWorkReturn();
                    //加载征集的相关描述信息
                    if (preMaterial != null) {
                        workReturn.issueNumber = preMaterial.issueNumber;
                        workReturn.title = preMaterial.title;
                        workReturn.content = preMaterial.subTitle;
                        workReturn.qrLink = qrLinkBase;
                    }
                    // 填充当前用户的信息
                    CYZSUser user = AppContext.getUser();
                    if (user != null) {
                        // Anonymous users are shown as "匿名搭配师" instead of their nickname.
                        workReturn.username = AppContext.isAnoymouseUser() ? "匿名搭配师" : user.userNickName;
                        workReturn.viewUserId = user.userId;
                    }
                }
                workReturn.displayImage = displayImagePath;//记录显示图片地址
                // Milliseconds are divided by 1000 and cast to int seconds before formatting, and
                // the result is upper-cased.
                workReturn.time = DateUtils.formatEnMonthDayYear((int) (System.currentTimeMillis() / 1000l)).toUpperCase();

                //初始化分享参数，并显示弹窗
                if (!(progressDialog instanceof Dialog)) {
                    progressDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) progressDialog);
                }
                progressDialog.bindWork(workReturn);
                progressDialog.showUploadState(1, 10);

                //记录提交时间并开始上传，8秒后执行超时任务
                lastSubmitTime = System.currentTimeMillis();
                // The returned key is not used here; uploadImage stores it in uploadImageKey
                // instead.
                uploadImage(displayImagePath, createUploadCallback(lastSubmitTime));
                // A new timeout task is posted on each publish; earlier tasks are not removed
                // here.
                workLayout.postDelayed(new WorkCreateUploadTimeoutTask(StyListWorkCreateActivity.this), 8000);
            }
        }
    }

    /**
     * Returns the image key, or an empty string on failure. Failures are reported through
     * callback.onMessage with "file.available", "file not found" or "upload.token". An empty path
     * returns at once without calling the callback, so no result ever arrives for it.
     */
    private String uploadImage(String path, JsonResponseHandler callback) {
        String imageKey = "";
        if (TextUtils.isEmpty(path)) {
            return imageKey;
        }
        try {
            QiNiuController qiNiuController = new QiNiuController(this);
            QiNiuUploadImgController uploadController = new QiNiuUploadImgController(this);
            FileInputStream fis = new FileInputStream(path);
            int fileSize = 0;
            try {
                // available() serves as the file size; an IOException or a size of 0 ends the
                // upload, and the stream is closed first.
                fileSize = fis.available();
            } catch (IOException ie) {
                ie.printStackTrace();
                callback.onMessage("file.available");
                closeStream(fis);
                return imageKey;
            }
            //文件大小为0时不可继续上传
            if (fileSize == 0) {
                callback.onMessage("file.available");
                closeStream(fis);
                return imageKey;
            }
            uploadImageKey = imageKey = uploadController.getStylistImagePath(path, fileSize);
            String uploadDomain = uploadController.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + fileSize);
            if (TextUtils.isEmpty(imageKey) || TextUtils.isEmpty(uploadDomain)) {
                callback.onMessage("upload.token");
                closeStream(fis);
                return "";
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("key", imageKey);
            requestParams.put("token", uploadDomain);
            // On the success path the open stream goes into the request parameters, so it is not
            // closed here.
            requestParams.put("file", fis);
            qiNiuController.postAsync(requestParams, callback);
            return imageKey;
        } catch (FileNotFoundException e) {
            callback.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
        return "";
    }

    /**
     * Errors from close are swallowed, so callers can use it on every early return.
     */
    private static void closeStream(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 创建上传回调，带上本次的提交时间
     */
    private JsonResponseHandler createUploadCallback(long submitTime) {
        return new WorkCreateRequestCallback(StyListWorkCreateActivity.this, submitTime);
    }

    /**
     * preMaterial must be non-null here, or reading issueNumber throws. With needSync true, an
     * empty key is sent instead of uploadImageKey, along with the local displayImagePath.
     */
    void uploadWork(boolean needSync) {
        //展示图的宽高都取屏幕宽度
        int width = AppContext.getScreenWidth();
        uploadState = 1;
        StyListUploadController.getInstance(this).
                uploadWork(issueId, preMaterial.issueNumber, (needSync ? "" : uploadImageKey), displayImagePath, width, width, workLayout.getAllMaterials(), new WorkUploadCallback(StyListWorkCreateActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog's countdown is restarted only if the dialog was still showing; onPause
        // cancels it the same way.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.restartCountdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancelCountdown();
        }
    }

    @Override
    public void onBack() {
        lastSubmitTime = 0;
    }

    @Override
    public void onConfirm() {
        publishWork();
    }

    @Override
    public void onReset() {
        finishWithResult();
    }

    /**
     * 带上发布结果退出页面
     */
    public void finishWithResult() {
        // hasJoin is always true here, whatever hasJoined holds; workReturnJson is added only when
        // it is non-empty.
        Intent intent = new Intent();
        intent.putExtra("hasJoin", true);
        if (!TextUtils.isEmpty(workReturnJson)) {
            intent.putExtra("workReturnJson", workReturnJson);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Restores the default timeout and cancels both subscriptions.
        super.onDestroy();
        BaseController.resetTimeout(); //重置超时时长
        RequestUtils.cancelRequest(issueSubscription);
        RequestUtils.cancelRequest(workSubscription);
    }

    public static void start(Activity context, String issueId, int reqCode) {
        // An empty issueId launches nothing.
        if (!TextUtils.isEmpty(issueId)) {
            Intent intent = new Intent(context, StyListWorkCreateActivity.class);
            intent.putExtra("issueId", issueId);
            intent.putExtra("hasJoin", false);
            context.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public boolean onBackIntercepted() {
        // There are three paths. Once joined, the join result is set. With edits, a save-draft
        // dialog opens and true consumes the back press. Otherwise the draft is saved without
        // asking. The first and last paths then defer to the base class.
        if (hasJoined) {
            Intent intent = new Intent();
            intent.putExtra("hasJoin", true);
            if (!TextUtils.isEmpty(workReturnJson)) {
                intent.putExtra("workReturnJson", workReturnJson);
            }
            setResult(RESULT_OK, intent);
        } else {
            if (workLayout.hasEditedContent()) {
                ImageLoadUtils.createDialogText(this, "是否存为草稿?", "", "否", "是", new WorkCreateExitConfirmListener(this), new WorkCreateSaveExitListener(this));
                return true;
            } else {
                //未编辑内容时直接保存草稿
                workLayout.saveDraft(preMaterial, issueId);
            }
        }
        return super.onBackIntercepted();
    }

    @Override
    protected String getPageUrlPath() {
        return super.getPageUrlPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 17 with RESULT_OK is only logged; every other result goes to LoginHelper.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            LogUtil.debug("share success");
        } else
            LoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        progressDialog.dismiss();
        StatisticsController.getInstance(this).statClickDefault(236, "6", "");
        //携带WorkId跳转
        StyWorkDetailActivity.start(this, workReturn.viewUserId, workReturn.workId);

        finishWithResult();

        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 31, source);
        } else {
            ShareUtils.shareClick(104, 31, source);
        }
    }
}
