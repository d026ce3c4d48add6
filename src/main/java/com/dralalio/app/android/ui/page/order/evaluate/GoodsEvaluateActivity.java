/*
 * Shows every goods item of one order in a list so the user can rate it, write a comment and
 * attach photos, then submits either a first evaluation with an overall score or an append
 * comment. The base list activity loads items through GoodsEvaluatePresenter, and
 * onFirstPageChanged switches the adapter, top tip, award header and submit footer between the two
 * modes. A submit tap validates the input and gathers items with photos into goodsList.
 * uploadNextImage then uploads those photos one at a time before submitGoods calls
 * OrderController. The callbacks end in handleSubmitResult or SimpleCommentResultRunnable, which
 * set the result and finish or open an award link.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.bean.PostForumLinkModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.order.award.OrderArardModel;
import com.dralalio.app.android.ui.page.order.award.OrderAwardTipLay;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.RingRatingBar;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品的评论页面
 */
public class GoodsEvaluateActivity extends BaseListRecyclerActivity {
    private String orderId;// 订单 id,评论一个订单下的所有商品.
    QiNiuUploadImgController qiNiuUploadImgController;
    QiNiuController qiNiuController;
    private TextView appendTipView;
    private RingRatingBar ratingBar;
    /**
     * Set only by handleSubmitResult; once non-null, the next onResume returns it as RESULT_OK and
     * finishes, which covers coming back from the award page.
     */
    private Intent resultIntent;
    /**
     * Position inside the uploadImages of goodsList's first model; this class only resets it to 0
     * when that model is dropped.
     */
    int uploadImageIndex = 0;
    /**
     * Adapter position whose photos the image chooser is editing; onActivityResult writes the
     * chosen photos back to that item.
     */
    private int currentImageIndex;
    /**
     * Upload queue built by prepareUploadImages, a separate list from the adapter items, so
     * removing models from it leaves the adapter unchanged.
     */
    List<GoodsEvaluateGoodsModel> goodsList;
    private int evaluateStatus;
    /**
     * Copied from the "goodevaluaterequestcode" extra; handleSubmitResult and
     * SimpleCommentResultRunnable branch on it.
     */
    int requestCode;
    String unusedString;


    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return buildDataLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initControllers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful submission with an award link, the activity stays open under the
        // award page; this finishes it with the stored result when the user comes back.
        if (resultIntent != null) {
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private void initControllers() {
        qiNiuUploadImgController = new QiNiuUploadImgController(this);
        qiNiuController = new QiNiuController(this);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // buildDataLoader hands orderId to the presenter, so the presenter gets null if it is
        // built before this runs.
        orderId = getIntent().getStringExtra("extra_order_id");
        requestCode = getIntent().getIntExtra("goodevaluaterequestcode", 0);
        // Missing extras give requestCode 0, as with start(), and evaluateStatus 8.
        evaluateStatus = getIntent().getIntExtra("evaluateStatus", 8);
    }

    protected GoodsEvaluateAdapter buildAdapter() {
        List<GoodsEvaluateGoodsModel> list = new ArrayList<>();
        // The adapter starts empty; its items come from the data model's load.
        return new GoodsEvaluateAdapter(this, list);
    }

    protected GoodsEvaluatePresenter buildDataLoader() {
        return new GoodsEvaluatePresenter(orderId);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        // The view is inflated with no parent, so its size comes from the explicit params: full
        // width and the home_tab_height dimension as height.
        View view = layoutInflater.inflate(R.layout.activity_goods_evaluate_top, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen
                .home_tab_height));
        if (view != null) {
            appendTipView = (TextView) view.findViewById(R.id.activity_goods_evaluate_top_txt);
            topLayout.addView(view, params);
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new GoodsEvaluateScrollListener(this));
    }

    /**
     * Reads evaluateModel without a null check, so the first page must have loaded it. Append mode
     * switches the adapter, the tip text, the header and the footer together.
     */
    @Override
    public void onFirstPageChanged(boolean firstPage) {
        ((GoodsEvaluateAdapter) adapter).setAppend(
                ((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment);
        appendTipView.setText(((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment ? R.string
                .store_order_detail_goods_append_tip : R.string.store_order_tip_goods_evaluate);
        // 这里刷新上面的ui
        showAwardTip(((GoodsEvaluatePresenter) dataModel).evaluateModel.awardInfo);
        addCommentFooter();
    }

    /**
     * The header is added only when award info exists and dataCanUse() accepts it, which is the
     * same test hasAward uses.
     */
    private void showAwardTip(OrderArardModel info) {
        if (info != null && info.dataCanUse()) {
            OrderAwardTipLay awardLay = new OrderAwardTipLay(GoodsEvaluateActivity.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            awardLay.setLayoutParams(params);
            awardLay.bindModel(((GoodsEvaluatePresenter) dataModel).evaluateModel.awardInfo);
            recyclerView.addHeaderView(awardLay);
        }
    }

    /**
     * Builds the footer with the score bar and submit button and stores ratingBar for
     * sendCommentsWithScore. In append mode the top divider shows and the button reads as an
     * append.
     */
    private void addCommentFooter() {
        View footerContainer = layoutInflater.inflate(R.layout.activity_goods_evaluate_bottom,
                null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerContainer.setLayoutParams(params);
        View bottomTopLine = footerContainer.findViewById(R.id
                .goods_evaluate_bottom_top_line);
        ratingBar = (RingRatingBar) footerContainer.findViewById(R.id.item_shop_rate_ratingBar);
        TextView submitBtn = (TextView) footerContainer.findViewById(R.id
                .goods_evaluate_bottom_submit);
        bottomTopLine.setVisibility(((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment ? View.VISIBLE :
                View.GONE);
        submitBtn.setText(((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment ? "追加评价" : "发布评价");
        submitBtn.setOnClickListener(new SubmitClickListener(this));
        recyclerView.addFooterView(footerContainer);
    }

    /**
     * Steps run in order: guard, validate, queue photo owners, show loading, then upload or submit
     * directly. The callbacks hide loading again on failure.
     */
    final void onSubmitClick() {
        if (((GoodsEvaluatePresenter) dataModel).evaluateModel == null || adapter == null)
            return;

        if (!checkCommentsValid())
            return;
        // Example: items with 0, 2 and 1 photos give a queue of two models and three uploads; the
        // photo-less item is still sent by submitGoods.
        goodsList = prepareUploadImages(((GoodsEvaluateAdapter) adapter).getItems());
        showLoading();
        if (goodsList.size() == 0) {
            submitGoods();
        } else {
            // 开始上传图片
            uploadNextImage();
        }
    }

    /**
     * The local goodsList shadows the field and holds all adapter items. Append mode sends only
     * items whose inputValid() is true; a first evaluation sends every item with the score.
     */
    final void submitGoods() {
        ArrayList<GoodsEvaluateGoodsModel> goodsList = (ArrayList<GoodsEvaluateGoodsModel>)
                ((GoodsEvaluateAdapter) adapter).getItems();
        boolean isAppend = ((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment;
        if (isAppend) {
            ArrayList<GoodsEvaluateGoodsModel> list = filterValidGoods(goodsList);
            sendAppendComments(list);
        } else {
            sendCommentsWithScore(goodsList);
        }
    }

    private ArrayList<GoodsEvaluateGoodsModel> filterValidGoods(ArrayList<GoodsEvaluateGoodsModel>
                                                                        items) {
        ArrayList<GoodsEvaluateGoodsModel> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            GoodsEvaluateGoodsModel model = items.get(i);
            if (model.inputValid()) {
                result.add(model);
            }
        }
        return result;
    }

    private void sendAppendComments(ArrayList<GoodsEvaluateGoodsModel> goodsList) {
        OrderController orderController = OrderController.getInstance(AppContext.baseContext);
        orderController.appendComment(orderId, goodsList, new SimpleCommentCallback(this));
    }

    private void sendCommentsWithScore(ArrayList<GoodsEvaluateGoodsModel> goodsList) {
        // 50 is sent when the footer, and so the rating bar, was never built.
        int vote = 50;
        if (ratingBar != null) {
            vote = ratingBar.getScore();
        }
        OrderController orderController = OrderController.getInstance(AppContext.baseContext);
        orderController.evaluateOrderGoods(orderId, goodsList, vote, new ListCommentCallback
                (this, goodsList));
    }

    /**
     * Builds the optional share payload and the result intent after the server accepted a first
     * evaluation, then either finishes or opens the award link.
     */
    void handleSubmitResult(JSONObject data, boolean share,
                                    ArrayList<GoodsEvaluateGoodsModel> goodsList) {
        String content = "";
        String title;
        ArrayList<FilterItem> postImages = new ArrayList<>();
        ArrayList<PostForumLinkModel> postForumLinkModels = new ArrayList<>();
        // optString gives an empty string when the response has no title.
        title = data.optString("title");
        ImageLoadUtils.showToast(resources.getString(R.string.store_order_goods_evaluate_success));
        BroadcastSender.sendRefreshOrderListBroadcast(-1, 0, 3, 4);
        if (postForumLinkModels.size() != 0){
            postForumLinkModels.add(null);
        }
        // Example: for items with votes 2, 1 and 1, where only the third has uploaded photos, the
        // third item's comment, goods link and photo sources are shared.
        if (share) {
            // 取第一个 vote 为 1 且带图的评论的内容和图片
            for (GoodsEvaluateGoodsModel item : goodsList) {
                if (item.vote == 1 && !item.uploadImages.isEmpty()) {
                    content = item.comment;
                    postForumLinkModels.add(new PostForumLinkModel(1, item.getGoodsId(), ""));
                    for (CYZSUploadImage image : item.uploadImages) {
                        postImages.add(new FilterItem(image.srcImage));
                    }
                    break;
                }
            }
        }
        boolean hasAward = hasAward();
        resultIntent = new Intent();
        resultIntent.putExtra("isShow", share);
        // With code 27, evaluateStatus 81 is always set and share extras are added when sharing.
        // With code 40, extras and the result are set only when sharing. Any other code sets no
        // result here.
        if (requestCode == 27) {
            if (share) {
                resultIntent.putExtra("extra_post_content", content);
                resultIntent.putExtra("extra_post_images", postImages);
                resultIntent.putExtra("extra_title", title);
                resultIntent.putExtra("extra_post_links",
                        postForumLinkModels);
            }
            resultIntent.putExtra("evaluateStatus",81);
            if (!hasAward) {
                setResult(RESULT_OK, resultIntent);
            }
        }else if (requestCode == 40){
            if (share){
                resultIntent.putExtra("extra_post_content", content);
                resultIntent.putExtra("extra_post_images", postImages);
                resultIntent.putExtra("extra_title", title);
                resultIntent.putExtra("extra_post_links",
                        postForumLinkModels);
                if (!hasAward) {
                    setResult(RESULT_OK, resultIntent);
                }
            }
        }
        // With an award, the activity is not finished here; onResume later returns resultIntent
        // and finishes.
        if (!hasAward) {
            finish();
        } else {
            DeepLinkRouter.openUri(((GoodsEvaluatePresenter) dataModel).evaluateModel.awardInfo.link,
                    GoodsEvaluateActivity.this, true);
        }
    }

    /**
     * Assumes evaluateModel is loaded; true only when award info exists and dataCanUse() accepts
     * it.
     */
    final boolean hasAward() {
        boolean hasAward = (((GoodsEvaluatePresenter) dataModel).evaluateModel.awardInfo != null &&
                ((GoodsEvaluatePresenter) dataModel).evaluateModel.awardInfo.dataCanUse());
        return hasAward;
    }

    /**
     * Works on the queue from the front and calls itself to skip models whose photos are done.
     * Once the queue is empty, it submits.
     */
    final void uploadNextImage() {
        if (goodsList == null || goodsList.size() == 0) {
            submitGoods();
            return;
        }
        GoodsEvaluateGoodsModel model = goodsList.get(0);
        // The current model's photos are exhausted, so it is dropped and the index restarts at 0
        // for the next model.
        if (uploadImageIndex >= model.uploadImages.size()) {
            goodsList.remove(0);
            uploadImageIndex = 0;
            uploadNextImage();
        } else {
            // This method never advances uploadImageIndex; it only uploads the photo at the
            // current index.
            CYZSUploadImage image = model.uploadImages.get(uploadImageIndex);
            JsonResponseHandler callback = createUploadCallback();
            uploadImage(image, callback);
        }
    }

    private void uploadImage(CYZSUploadImage image, JsonResponseHandler callback) {
        ImageUploadTask task = new ImageUploadTask(this, callback);
        // Only one task is started per call, so photos upload sequentially even on the shared
        // pool. The task is raw, so the array is made here with the type its doInBackground casts to.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new CYZSUploadImage[] {image});
    }

    final JsonResponseHandler createUploadCallback() {
        return new UploadCallback(this);
    }


    /**
     * Wraps each local photo path of an item in a new CYZSUploadImage and keeps only items with at
     * least one photo. Items without photos keep whatever uploadImages they already had.
     */
    private List<GoodsEvaluateGoodsModel> prepareUploadImages(List<GoodsEvaluateGoodsModel>
                                                                      items) {
        List<GoodsEvaluateGoodsModel> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            GoodsEvaluateGoodsModel model = items.get(i);
            ArrayList<String> commentImages = model.commentImages;
            int size = commentImages.size();
            if (size == 0){
                continue;
            }
            // A fresh list per submit, so a repeated submit does not stack the wrappers made by an
            // earlier attempt.
            model.uploadImages = new ArrayList<>();
            for (int j = 0; j < commentImages.size(); j++) {
                CYZSUploadImage cyzsUploadImage = new CYZSUploadImage(commentImages.get(j));
                model.uploadImages.add(cyzsUploadImage);
            }
            result.add(model);
        }
        return result;
    }

    /**
     * A first evaluation needs at least one item whose inputValid() is true, otherwise a toast is
     * shown. Append mode always passes.
     */
    private boolean checkCommentsValid() {
        boolean valid = false;
        if (!((GoodsEvaluatePresenter) dataModel).evaluateModel.isAppendComment){
            String message = "";
            for (int i = 0; i < ((GoodsEvaluateAdapter) adapter).getItems().size(); i++) {
                boolean inputValid = ((GoodsEvaluateAdapter) adapter).getItems().get(i).inputValid();
                if (inputValid){
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                message = "你还木有评价哦~";
                ImageLoadUtils.showToast(message);
            }
        }else {
            // 追加评价无需检测
            valid = true;
        }
        return valid;
    }

    /**
     * The page is a single fixed list: no pull to refresh, no paging, no spacing between items,
     * and a 10dp footer.
     */
    @Override
    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    @Override
    protected int getFooterHeight() {
        return ScreenUtils.dpToPx(10.0F);
    }

    /**
     * A null or empty list opens the chooser with nothing preselected; the chooser is capped at
     * GoodsEvaluateVH.MAX_PHOTO_SIZE, which is 3.
     */
    public void openImageChooser(ArrayList<String> list, int index) {
        currentImageIndex = index;
        ArrayList<FilterItem> items = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                items.add(new FilterItem(list.get(i)));
            }
        }
        MultiImageChooser.startWithMaxSize(GoodsEvaluateActivity.this, items, GoodsEvaluateVH
                .MAX_PHOTO_SIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 36 with RESULT_OK is handled. The returned FilterItem names replace the photo
        // list of the item at currentImageIndex, and only that row is redrawn.
        if (resultCode == RESULT_OK && requestCode == 36) {
            ArrayList<String> imageList = ((GoodsEvaluateAdapter) adapter).getItems().get(currentImageIndex).commentImages;
            // The list is cleared before refilling, so photos removed in the chooser disappear
            // from the item too.
            imageList.clear();
            ArrayList<FilterItem> dataBack = (ArrayList<FilterItem>) data.getSerializableExtra
                    ("image_list_back");
            for (int i = 0; i < dataBack.size(); i++) {
                imageList.add(dataBack.get(i).getName());
            }
            ((GoodsEvaluateAdapter) adapter).notifyItemChanged(currentImageIndex);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开评价界面.
     *
     * @param evaluateStatus 评价状态
     */
    public static void start(Context context, String orderId, int evaluateStatus) {
        // No request code extra is sent, so requestCode stays 0 and handleSubmitResult sets no
        // result.
        Intent intent = new Intent(context, GoodsEvaluateActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("evaluateStatus", evaluateStatus);
        context.startActivity(intent);
    }


    /**
     * Launches only when context is an Activity, and otherwise does nothing. The same requestCode
     * is both the launch code and the extra the activity branches on.
     */
    public static void startForResult(Context context, String orderId, int requestCode, int
            evaluateStatus) {
        Intent intent = new Intent(context, GoodsEvaluateActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("evaluateStatus", evaluateStatus);
        intent.putExtra("goodevaluaterequestcode", requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "ordervote";
    }
}
