/*
 * Bottom-anchored dialog for sharing a recommended goods item to several platforms, or saving a
 * rendered share card to the album. The constructor seeds shareParams from the goods model. Then
 * initViews wires the layout and click handlers, and bindRecommendData renders prices and
 * recommend text and requests a short link for the QR code. Each share action records a click
 * statistic and passes shareParams, which earlier actions may have changed in place, to
 * ShareUtils. Weibo additionally needs an oauth entry and uploads a captured image of the card.
 * Helper classes in this package hold the dialog and read its package-private fields.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享弹窗
 */
public class RecommendShareDialog extends Dialog implements View.OnClickListener {

    /**
     * 分享信息
     */
    HashMap<String, String> shareParams = new HashMap();

    /**
     * Cast from the constructor's Context, so the dialog must be created with a BaseActivity.
     * Callbacks use it to show or hide loading and to share.
     */
    BaseActivity activity;

    /**
     * The constructor already reads recommend.share from it, so it and that chain must be non-null
     * at construction.
     */
    GoodsDetailInfoModel goodsInfo;


    /**
     * 分享的来源
     */
    String shareSource = "";

    private TextView rewardPriceView;
    private TextView recommendTextView;
    /**
     * The share card view; it is captured as a bitmap for the WeChat moment share, the Weibo
     * upload and the album save.
     */
    private View shareContentView;

    private FitImageView productImage;

    /**
     * Package-private so that QrCodeCallback can draw into it.
     */
    ImageView qrCodeImage;

    private TextView recommendPriceView;
    private TextView priceView;
    private TextView goodsNameView;
    private TextView ownerNameView;

    /**
     * Seeds shareParams before building any views. Type is always "2", and price is turned into a
     * string by concatenation, so 19.9 becomes "19.9". Later share methods overwrite title,
     * content and image, or add path and Share_Platform. Those changes stay in the map for any
     * later click on the same dialog.
     */
    public RecommendShareDialog(Context context, int themeResId, GoodsDetailInfoModel goodsInfo) {
        super(context, themeResId);
        this.activity = (BaseActivity) context;
        this.goodsInfo = goodsInfo;
        shareParams.put("type", "2");
        shareParams.put("title", goodsInfo.recommend.share.title);
        shareParams.put("content", goodsInfo.recommend.share.content);
        shareParams.put("shareLink", goodsInfo.recommend.share.getShareLink());
        shareParams.put("image", goodsInfo.image);
        shareParams.put("outerGoodsId", goodsInfo.goodsId);
        shareParams.put("price", goodsInfo.price + "");
        shareParams.put("goods_name", goodsInfo.name);
        // initViews must run first, because bindRecommendData writes into the views that initViews
        // looks up.
        initViews();
        bindRecommendData();
    }

    public void initViews() {
        // Pins the window to the bottom at full screen width and makes it dismissable by back or
        // an outside touch.
        setContentView(R.layout.recommend_share_dialog);
        getWindow().setWindowAnimations(R.style.anim_down);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = AppContext.getScreenWidth();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rewardPriceView = (TextView) findViewById(R.id.reward_price);
        recommendTextView = (TextView) findViewById(R.id.recommend_text);
        shareContentView = findViewById(R.id.share_img_content);
        productImage = (FitImageView) findViewById(R.id.product_img);
        qrCodeImage = (ImageView) findViewById(R.id.share_qrcode);
        recommendPriceView = (TextView) findViewById(R.id.recommend_price);
        priceView = (TextView) findViewById(R.id.price);
        goodsNameView = (TextView) findViewById(R.id.goods_name);
        ownerNameView = (TextView) findViewById(R.id.share_goods_owner_name);
        // This dialog is the click handler for the five share buttons, cancel and save; onClick
        // dispatches on their ids.
        findViewById(R.id.share_to_qzone).setOnClickListener(this);
        findViewById(R.id.share_to_qq).setOnClickListener(this);
        findViewById(R.id.share_to_wechat_friend).setOnClickListener(this);
        findViewById(R.id.share_to_wechat_moment).setOnClickListener(this);
        findViewById(R.id.share_to_weibo).setOnClickListener(this);
        findViewById(R.id.share_cancel_button).setOnClickListener(this);
        findViewById(R.id.dialog_save_image).setOnClickListener(this);
        ImageLoadUtils.setStrikeThrough(priceView);
        recommendTextView.setOnClickListener(new LinkClickListener(this));
        // Tapping the card itself closes the dialog.
        shareContentView.setOnClickListener(new DismissClickListener(this));
        bindLoginTip();
    }

    /**
     * Anonymous users see the prefix block, and only then does the login button get a listener.
     * For other users the block is hidden.
     */
    public void bindLoginTip() {
        if (AppContext.isAnoymouseUser()) {
            findViewById(R.id.share_text_prefix).setVisibility(View.VISIBLE);
            findViewById(R.id.share_login_button).setOnClickListener(new LoginClickListener(this));
        } else {
            findViewById(R.id.share_text_prefix).setVisibility(View.GONE);
        }
    }


    public void bindRecommendData() {
        if (goodsInfo != null) {

            // With rewardPrice 12.5 this gives 推荐赢12.50元. The spans run from index 3 up to but not
            // including the last character, so only "12.50" turns red and 30 dp.
            String rewardPrice = String.format("推荐赢%.2f元", goodsInfo.recommend.rewardPrice);
            SpannableStringBuilder builder = new SpannableStringBuilder(rewardPrice);
            builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.appRed)), 3, rewardPrice.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(30.0F)), 3, rewardPrice.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardPriceView.setText(builder);

            // Prices, name, owner, the QR request and the product image are bound only when the
            // recommend text is non-empty.
            if (goodsInfo.recommend != null && !TextUtils.isEmpty(goodsInfo.recommend.text)) {

                List<String> list = new ArrayList<>();
                // Splits the text so that segments inside braces land at odd list indices. For
                // "a{b}{c}" the pieces after "{" are "a", "b}", "c}", giving a, b, "", c, "". The
                // empty string added after a piece ending in "}" keeps the parity, so c sits at
                // index 3 and is coloured; without it, c would land at index 2 and stay plain.
                for (String s : goodsInfo.recommend.text.split("\\{")) {
                    for (String s1 : s.split("\\}")) {
                        list.add(s1);
                    }
                    if (s.endsWith("}")) {
                        list.add("");
                    }
                }

                SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String item = list.get(i);
                    contentBuilder.append(item);
                    if (i % 2 == 1) {
                        // Colours only the item just appended, covering its length at the end of
                        // the builder.
                        contentBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.appRed)), contentBuilder.length() - item.length(), contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // A trailing space is appended and covered by a 15 dp arrow image span. This marks
                // the text as tappable, since LinkClickListener opens the same link.
                if (!TextUtils.isEmpty(goodsInfo.recommend.link)) {
                    contentBuilder.append(" ");
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.recommend_link_arrow);
                    drawable.setBounds(0, 0, ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));
                    contentBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), contentBuilder.length() - 1, contentBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                recommendTextView.setText(contentBuilder);

                String recommendPrice = String.format("推荐价: ￥%.2f", goodsInfo.recommend.recommendPrice);
                recommendPriceView.setText(recommendPrice);
                String priceStr = String.format("￥%.2f", goodsInfo.price);
                priceView.setText(priceStr);
                goodsNameView.setText(goodsInfo.name);
                // Also needs goodsInfo.ownerInfo to be non-null.
                String ownerName = "来自示例应用 " + goodsInfo.ownerInfo.username;
                ownerNameView.setText(ownerName);
                // The request is asynchronous; the QR image stays as the layout leaves it until
                // QrCodeCallback runs.
                AppController.getInstance(AppContext.baseContext).getShortLink(UrlUtils.appendQueryParam(goodsInfo.recommend.share.getShareLink(), "f=erweima"), new QrCodeCallback(this));
                ImageLoadUtils.loadImageSized(goodsInfo.image, productImage, 500);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before dispatching. Ids not listed below do nothing.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.share_to_qzone:
                shareToQzone();
                break;
            case R.id.share_to_qq:
                shareToQq();
                break;
            case R.id.share_to_weibo:
                shareToWeibo();
                break;
            case R.id.share_to_wechat_moment:
                shareToWeixinTimeline();
                break;
            case R.id.share_to_wechat_friend:
                shareToWeixinFriend();
                break;
            case R.id.share_cancel_button:
                dismiss();
                break;
            case R.id.dialog_save_image:
                saveImageToAlbum();
                break;
        }
    }


    /**
     * Swaps title and content relative to the constructor and adds path. The swap persists in
     * shareParams, so a later share from this dialog sees the swapped values.
     */
    public void shareToWeixinFriend() {
        shareParams.put("title", goodsInfo.recommend.share.content);
        shareParams.put("content", goodsInfo.recommend.share.title);
        shareParams.put("path", goodsInfo.recommend.share.path);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(238, "1", "");
        ShareUtils.share(activity, shareParams, 0, 2, shareSource, true);
    }

    public void shareToWeixinTimeline() {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(238, "2", "");
        // Shares a bitmap captured from the card, together with shareParams.
        ShareUtils.shareWithBitmap(activity, shareParams, 1, 2, shareSource,
                ImageLoadUtils.captureView(shareContentView), true);
    }


    public void shareToQzone() {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(238, "4", "");
        // The dialog closes only when ShareUtils reports an action; a cancel keeps it open.
        ShareUtils.shareToOther(activity, shareParams, 2, shareSource, new ShareResultDismissListener(this));
    }


    public void shareToQq() {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(238, "5", "");
        // Share_Platform stays set to "1" in shareParams for any later share from this dialog.
        shareParams.put("Share_Platform", String.valueOf(1));
        ShareUtils.shareWithListener(activity, shareParams, 2, shareSource, new ShareCancelDismissListener(this));
    }


    public void shareToWeibo() {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(238, "3", "");
        shareParams.put("Share_Platform", String.valueOf(1));
        // Title T and content C give "#T# C". It is rebuilt from goodsInfo on each call, so
        // repeated taps do not stack the hashtags.
        shareParams.put("content", "#" + goodsInfo.recommend.share.title + "# " + goodsInfo.recommend.share.content);

        // Without an oauth entry under key 1, login starts with SharePlatformCallback, whose
        // completion is empty. Nothing in the dialog then resumes the share.
        if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
            LoginHelper.startLogin(activity, 1, 3,
                    21, false,
                    new SharePlatformCallback(this), false);
        } else {
            activity.showLoading();
            // The card is captured, saved to a file and uploaded; ImageUploadCallback performs the
            // actual share and hides the loading indicator.
            uploadShareImage(FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(shareContentView)), new ImageUploadCallback(this));
        }
    }


    /**
     * Set by uploadShareImage as the upload key, and read by ImageUploadCallback.onSuccess as the
     * new image entry.
     */
    String uploadedImageUrl;

    /**
     * Rejects the file through onMessage when its size cannot be read or is 0. Otherwise it gets a
     * key and a token and posts key, token and stream asynchronously. An empty key or token closes
     * the stream and reports onFailure, which for ImageUploadCallback still triggers a share.
     * Every early exit closes the stream here; on success the stream is handed to the post
     * instead.
     */
    private void uploadShareImage(String path, JsonResponseHandler listener) {
        try {
            QiNiuController qiNiuController = new QiNiuController(activity);
            QiNiuUploadImgController controller = new QiNiuUploadImgController(activity);
            FileInputStream fis = new FileInputStream(path);
            int fileSize = 0;
            try {
                // For a local file stream, available() gives the bytes remaining, which is the
                // file size before any read.
                fileSize = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
                listener.onMessage("file.available");
                closeStream(fis);
                return;
            }
            if (fileSize == 0) {
                listener.onMessage("file.available");
                closeStream(fis);
                return;
            }
            // Assigned before the token check, so it stays set even when the upload is not posted.
            uploadedImageUrl = controller.getShareImagePath(path, fileSize);
            String token = controller.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + fileSize);
            if (!TextUtils.isEmpty(uploadedImageUrl) && !TextUtils.isEmpty(token)) {
                RequestParams rp = new RequestParams();
                rp.put("key", uploadedImageUrl);
                rp.put("token", token);
                rp.put("file", fis);
                qiNiuController.postAsync(rp, listener);
            } else {
                closeStream(fis);
                listener.onFailure(new Exception("upload token empty"), "upload token empty");
            }
        } catch (FileNotFoundException e) {
            // The open failed, so there is no stream to close here.
            listener.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    /**
     * Ignores close errors so that the early-exit paths cannot throw.
     */
    private static void closeStream(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * Captures the card, shows a delayed loading indicator and saves asynchronously.
     * SaveImageHandler reports the result, hides the indicator, and dismisses only on success.
     */
    public void saveImageToAlbum() {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(239, "1", "");
        Bitmap bitmap = ImageLoadUtils.captureView(shareContentView);
        activity.showLoadingDelayed(true);
        FileUtils.saveBitmapAsync(activity, bitmap, new SaveImageHandler(this));
    }


}
