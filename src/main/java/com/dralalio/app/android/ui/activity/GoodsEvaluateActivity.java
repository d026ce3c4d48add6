/*
 * Shows a screen for rating the goods of one order or adding follow-up comments to earlier
 * ratings, loading the order's comments through PayController and building one card per comment in
 * commentContainer. The comments list and the per-position lists of editors, item views, photo
 * views, photo layouts and photo scroll views are filled in the same loop order, so index i in
 * each refers to comment i. A full rating card lets the user pick a level, tags, text and up to
 * four photos; picked photos arrive through onShareEvent and are attached to the card at
 * currentPosition. A follow-up card shows the earlier rating read-only, with a text field for the
 * new comment. On commit, attached images are uploaded through the upload controllers one comment
 * at a time, starting from startUploads, and submitComments sends the comments with the service
 * rating once the cursor passes the last comment.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.GoodOrSuitComment;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FollowHelper;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.EvaluateCommonLay;
import com.dralalio.app.android.widget.EvaluateTagView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.RingRatingBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class GoodsEvaluateActivity extends BaseActivity {

    /**
     * Vertical container that receives every card, spacer, suit row and the owner info block in
     * the order they are built.
     */
    private LinearLayout commentContainer;
    private Button commitButton;
    /**
     * Text fields, one per card, appended in the same order as comments, so editor i holds the
     * text for comments.get(i).
     */
    ArrayList<EditText> commentEditors;
    private ArrayList<View> itemViews;
    /**
     * Comments loaded for the order; ensureDelegate may narrow this list to those still without a
     * follow-up comment before any cards are built.
     */
    ArrayList<GoodOrSuitComment> comments;
    private String orderId;
    /**
     * Progress view made visible while comments load.
     */
    View commitProgress;
    /**
     * Owner data; an owner block is added only in the full rating path, and only when this is
     * non-null at that time.
     */
    OrderSKU.OwenerInfo ownerInfo;

    /**
     * Four photo views per full rating card, indexed by card position; a view's tag is null while
     * its slot is free.
     */
    private ArrayList<ArrayList<CYZSDraweeView>> photoViewsPerComment;
    /**
     * Four slot layouts per full rating card, index-aligned with photoViewsPerComment so slot j's
     * layout and view match.
     */
    private ArrayList<ArrayList<View>> photoLayoutsPerComment;

    /**
     * Tag texts offered for the good, middle and bad levels; populateTags reads them when a level
     * is shown.
     */
    ArrayList<String> goodTags, middleTags, badTags;

    /**
     * Position of the card the next picked photo belongs to; -1 means none, and onShareEvent
     * ignores photos in that case.
     */
    int currentPosition = -1;

    /**
     * Photo strip of each full rating card, indexed by position and shown once the first photo is
     * attached.
     */
    private ArrayList<View> photoScrollViews;

    private PayController evaluateController;

    private TextView titleText;

    /**
     * Set only by addOwnerInfo; while it stays null, submitComments sends a service level of 0.
     */
    private RingRatingBar serviceLevelBar;

    /**
     * Status from the launching intent; 8 selects the full rating texts, 16 or 128 the follow-up
     * texts.
     */
    private int evaluateStatus;

    /**
     * Request code copied from the launch intent, 0 when started without a result.
     */
    int requestCode;

    /**
     * Intent extra keys shared by start, startForResult and onCreate.
     */
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_EVALUATE_STATUS = "evaluateStatus";
    private static final String KEY_GOOD_EVALUATE_REQUEST_CODE = "goodevaluaterequestcode";

    /**
     * Sends the prepared upload request for an image.
     */
    private QiNiuController qiNiuController;
    /**
     * Creates the upload key and token that uploadImage puts into each request.
     */
    private QiNiuUploadImgController qiNiuUploadImgController;
    /**
     * Key created for the most recent image upload; it is replaced on every call to uploadImage.
     */
    String uploadKey;
    /**
     * Upload cursor: commentIndex is the comment whose image is being uploaded and imageIndex the
     * image within it; startUploads and uploadNext move it forward.
     */
    int commentIndex, imageIndex;
    /**
     * When true, refreshMode takes the full rating path even if evaluateStatus is not 8.
     */
    boolean appendMode = false;

    private ScrollView scrollContent;

    /**
     * Binds the views, reads the launch extras, sets the title and button texts from the status,
     * creates the empty per-card lists and starts loading the order's comments; the lists must
     * exist before loadComments because the cards built later append to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDelegateEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_evaluate_lay);
        commentContainer = (LinearLayout) findViewById(R.id.evaluate_list_goods);
        commitButton = (Button) findViewById(R.id.evaluate_bt_commit);
        commitProgress = findViewById(R.id.evaluate_pro_commit);
        scrollContent = (ScrollView) findViewById(R.id.evaluate_scroll_content);
        titleText = (TextView) findViewById(R.id.good_evaluate_title);
        evaluateController = PayController.getInstance(this);
        qiNiuController= new QiNiuController(this);
        qiNiuUploadImgController = new QiNiuUploadImgController(this);
        // A missing evaluateStatus extra defaults to 8, so a plain launch shows the full rating
        // texts; a status other than 8, 16 or 128 keeps the texts from the layout.
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        requestCode = getIntent().getIntExtra(KEY_GOOD_EVALUATE_REQUEST_CODE, 0);
        evaluateStatus = getIntent().getIntExtra(KEY_EVALUATE_STATUS, 8);
        if (evaluateStatus == 8) {
            titleText.setText(R.string.evaluate_good_title);
            commitButton.setText(R.string.evaluate_good_confirm);
        } else if (evaluateStatus == 128
                || evaluateStatus == 16) {
            titleText.setText(R.string.evaluate_good_append_title);
            commitButton.setText(R.string.evaluate_good_append_title);
        }

        commentEditors = new ArrayList<>();
        itemViews = new ArrayList<>();
        comments = new ArrayList<>();

        photoViewsPerComment = new ArrayList<>();
        photoScrollViews = new ArrayList<>();
        photoLayoutsPerComment = new ArrayList<>();

        goodTags = new ArrayList<>();
        middleTags = new ArrayList<>();
        badTags = new ArrayList<>();

        // The cards are built only after the comments arrive, so at this point commentContainer is
        // still empty.
        loadComments(orderId);
    }

    // Receives the path of a picked photo and attaches it to the comment at currentPosition.
    @Override
    protected void onShareEvent(String sharePath, int requestOfShare, String typeImage, String tag) {
        // Drops the photo when no card is selected or the stored position is past the end of
        // comments.
        if (currentPosition == -1 || currentPosition >= comments.size()) return;
        File file = new File(sharePath);
        // An empty path, a missing file or a directory shows a failure toast and attaches nothing.
        if (TextUtils.isEmpty(sharePath) || !file.exists() || file.isDirectory()) {
            ImageLoadUtils.showToast(R.string.choose_photo_fail);
            return;
        }
        // The image is recorded only by its local path here; it is uploaded later through
        // startUploads.
        GoodOrSuitComment comment = comments.get(currentPosition);
        OrderSKU.CommentImage ci = new OrderSKU.CommentImage();
        ci.localPath = sharePath;
        comment.uploadImages.add(ci);

        // These per-card lists are indexed by the same position as comments because addCommentItem
        // appends to all of them in that order.
        ArrayList<View> commentPhotos = photoLayoutsPerComment.get(currentPosition);
        ArrayList<CYZSDraweeView> commentPhotoViews = photoViewsPerComment.get(currentPosition);
        View scrollView = photoScrollViews.get(currentPosition);
        scrollView.setVisibility(View.VISIBLE);

        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
        // loading pixels, giving the image size cheaply.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sharePath, options);
        ci.width = options.outWidth;
        ci.height = options.outHeight;

        // Fills the first free slot of the four: a slot is free while its view's tag is null, and
        // filling it stores the CommentImage as the tag. Example: with slots 0 and 1 tagged, slot
        // 2 is shown and the method returns. If all four are tagged, the image stays in
        // uploadImages but gets no thumbnail.
        final int size = commentPhotoViews.size();
        for (int i = 0; i < size; i++) {
            View iconLayout = commentPhotos.get(i);
            powerPoint:
            {
                CYZSDraweeView icon = commentPhotoViews.get(i);
                // Breaking out of the labeled block skips a slot that is already taken and moves
                // on to the next index.
                if (icon.getTag() != null) break powerPoint;
                iconLayout.setVisibility(View.VISIBLE);
                icon.setTag(ci);
                ImageLoadUtils.loadImageHolder(ci.localPath, icon, ScreenUtils.dpToPx(44.0F), null);
                return;
            }
        }
    }

    /**
     * Shows the progress view and asks PayController for the comments of the given order id;
     * LoadCommentsCallback receives the result.
     */
    private void loadComments(String phoneNum) {
        commitProgress.setVisibility(View.VISIBLE);
        evaluateController.loadOrderComments(phoneNum, new LoadCommentsCallback(this));
    }

    /**
     * Builds the cards for one of three layouts. With suit true it keeps only comments without a
     * follow-up, then shows them read-only with no commit button, and closes the screen with a
     * toast when none remain. Otherwise, appendMode or status 8 gives full rating cards, and any
     * other status gives editable follow-up cards. An empty comment list or a missing orderId
     * leaves the container empty.
     */
    private void refreshMode(boolean suit, int evaluateStatus) {
        if (suit) {
            commitButton.setVisibility(View.GONE);
            int paddingTop = ScreenUtils.dpToPx(10.0F);
            scrollContent.setPadding(0, paddingTop, 0, paddingTop);
            // Filters before the empty check, so an order whose comments all have follow-ups ends
            // the screen here.
            ensureDelegate();
            if (comments.isEmpty() || TextUtils.isEmpty(orderId)) {
                ImageLoadUtils.showToast(R.string.comment_added);
                finish();
                return;
            }
            // The last flag tells addAppendItem to leave out the trailing spacer after the final
            // card.
            for (int i = 0, size = comments.size();
                 i < size; i++) {
                addAppendItem(comments.get(i).goodSku, true, i == size - 1);
            }
        } else {
            commitButton.setVisibility(View.VISIBLE);
            if (appendMode || evaluateStatus == 8) {
                titleText.setText(R.string.evaluate_good_title);
                commitButton.setText(R.string.evaluate_good_confirm);
                if (comments.isEmpty() || TextUtils.isEmpty(orderId)) {
                    return;
                }
                for (int i = 0, size = comments.size();
                     i < size; i++) {
                    // Every comment starts with vote 1, which matches the first level selected by
                    // addCommentItem and the good tags it fills in.
                    comments.get(i).vote = 1;
                    addCommentItem(comments.get(i), i);
                }
                // The owner block goes after all cards; it also creates the service rating bar
                // that submitComments reads.
                if (ownerInfo != null) addOwnerInfo(ownerInfo, false);
                bindCommitClick(false);
            } else {
                titleText.setText(R.string.evaluate_good_append_title);
                commitButton.setText(R.string.evaluate_good_append_title);
                ensureDelegate();
                if (comments.isEmpty() || TextUtils.isEmpty(orderId)) {
                    return;
                }
                for (int i = 0, size = comments.size();
                     i < size; i++) {
                    addAppendItem(comments.get(i).goodSku, false, i == size - 1);
                }
                bindCommitClick(true);
            }
        }
    }

    /**
     * Keeps, in their original order, only the comments whose goodSku has an empty appendComment,
     * then replaces the contents of comments with them. Example: three comments of which the
     * second already has a follow-up leave two, so later card positions count from 0 over the
     * remaining two.
     */
    private void ensureDelegate() {
        ArrayList<GoodOrSuitComment> tobeAppended = new ArrayList<>();
        for (GoodOrSuitComment c : comments) {
            if (TextUtils.isEmpty(c.goodSku.appendComment)) tobeAppended.add(c);
        }
        comments.clear();
        comments.addAll(tobeAppended);
    }

    /**
     * Returns false at the first card whose vote is 2 or 4 and whose trimmed text is shorter than
     * 5 characters, after showing a toast and scrolling to that card. Example: vote 4 with the
     * text "ok" fails; vote 1 with empty text passes. Editor i, comment i and item view i are read
     * together, relying on their shared order.
     */
    final boolean reportPageDuration() {
        for (int i = 0; i < commentEditors.size(); i++) {
            EditText editText = commentEditors.get(i);
            String comment = editText.getText().toString().trim();
            if (comments.get(i).vote == 2 || comments.get(i).vote == 4) {
                if (comment.length() < 5) {
                    ImageLoadUtils.showToast(resources.getString(R.string.evaluate_tip_must));
                    scrollContent.smoothScrollTo(0, itemViews.get(i).getTop());
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * Each call installs a new CommitClickListener in place of the button's previous listener; the
     * flag chooses the follow-up or the full rating mode.
     */
    private void bindCommitClick(boolean append) {
        commitButton.setOnClickListener(new CommitClickListener(this, append));
    }

    /**
     * Uploads the file at path and reports to callback. The stream's available() result is used as
     * the file size; a read error or a size of 0 fails with "file.available". A missing key or
     * token fails with "upload.token". The stream is closed on these failure paths; on success it
     * is handed to the request parameters.
     */
    public void uploadImage(String path, ResponseCallback callback) {
        try {
            FileInputStream input = new FileInputStream(path);
            int fileSize = 0;
            try {
                fileSize = input.available();
            } catch (IOException e) {
                e.printStackTrace();
                ImageUtils.closeQuietly(input);
                callback.onFail("file.available");
                return;
            }
            if (fileSize == 0) {
                ImageUtils.closeQuietly(input);
                callback.onFail("file.available");
                return;
            }
            // The key is built from the path and the size, and it is kept in uploadKey.
            uploadKey = qiNiuUploadImgController.createUploadKey(path,fileSize);
            String token = qiNiuUploadImgController.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + fileSize);
            if (TextUtils.isEmpty(uploadKey) || TextUtils.isEmpty(token)) {
                ImageUtils.closeQuietly(input);
                callback.onFail("upload.token");
                return;
            }
            // The request carries the key, the token and the open stream as the file part.
            RequestParams params = new RequestParams();
            //图片key
            params.put("key",uploadKey);
            //token
            params.put("token",token);
            //图片输入流
            params.put("file", input);
            qiNiuController.upload(params,callback);
        } catch (FileNotFoundException e) {
            callback.onFail("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    /**
     * Starts the upload chain at the first comment that has images, uploading its image 0; when no
     * comment has images the comments are submitted straight away.
     */
    final void startUploads() {
        for (int i = 0; i < comments.size(); i++) {
            commentIndex = i;
            // Return after starting one upload so that only a single upload runs at a time; the
            // loop does not continue into the other comments.
            if (comments.get(i).uploadImages.size() > 0) {
                imageIndex = 0;
                uploadImage(comments.get(commentIndex).uploadImages.get(imageIndex).localPath, createUploadCallback());
                return;
            }
        }
        submitComments();
    }

    /**
     * Moves the cursor to image 0 of the next comment. A comment with no images is skipped by
     * recursing, and passing the last comment submits. Example: with image counts [1, 0, 0] and
     * commentIndex 0, the call moves to 1, recurses to 2, recurses to 3, which equals the size,
     * and calls submitComments.
     */
    final void uploadNext() {
        imageIndex = 0;
        commentIndex++;
        if (commentIndex < comments.size()) {
            if (imageIndex < comments.get(commentIndex).uploadImages.size()) {
                uploadImage(comments.get(commentIndex).uploadImages.get(imageIndex).localPath, createUploadCallback());
            } else if (comments.get(commentIndex).uploadImages.isEmpty()) {
                uploadNext();
            }
        } else {
            submitComments();
        }
    }

    /**
     * Each upload gets a new UploadCallback bound to this activity.
     */
    final ResponseCallback createUploadCallback() {
        return new UploadCallback(this);
    }

    /**
     * Sends the given follow-up comments for orderId; AppendSubmitCallback receives the result.
     */
    private void submitAppendComments(ArrayList<GoodOrSuitComment> comments) {
        evaluateController.appendComments(orderId, comments, new AppendSubmitCallback(this));
    }

    /**
     * Sends all comments of the order with the owner service rating.
     */
    final void submitComments() {
        int level = 0;
        // Without an owner block the bar was never created, so the level stays 0.
        if (serviceLevelBar != null) {
            level = serviceLevelBar.getRating();
        }

        evaluateController.submitComments(orderId, comments, level, new SubmitCallback(this));
    }

    /**
     * Builds a follow-up card showing an earlier rating: SKU details, level label, date, text,
     * tags and up to four images. Its editor is appended to commentEditors and is disabled when
     * disable is true. Every card except the last is followed by a 10dp transparent spacer.
     */
    private void addAppendItem(OrderSKU sku, boolean disable, boolean last) {
        View view = inflater.inflate(R.layout.goods_evaluate_append_item, null);
        commentContainer.addView(view);
        if (!last) {
            View border = new View(this);
            border.setBackgroundColor(0);
            commentContainer.addView(border, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10.0F)));
        }
        View skuView = view.findViewById(R.id.evaluate_lay_sku);
        skuView.setVisibility(View.VISIBLE);
        bindSkuView(skuView, sku);


        TextView level = (TextView) view.findViewById(R.id.evaluate_record_level);
        TextView time = (TextView) view.findViewById(R.id.evaluate_record_time);
        TextView message = (TextView) view.findViewById(R.id.evaluate_record_message);
        TextView tags = (TextView) view.findViewById(R.id.evaluate_record_tags);
        View scrollView = view.findViewById(R.id.upload_img_lay);
        // Votes 1, 2 and 4 map to the good, middle and bad labels; any other vote leaves the label
        // as the layout defines it.
        switch (sku.vote) {
            case 1:
                level.setText(R.string.evaluate_level_good);
                level.setBackgroundResource(R.drawable.evaluate_record_good);
                break;
            case 2:
                level.setText(R.string.evaluate_level_middle);
                level.setBackgroundResource(R.drawable.evaluate_record_middle);
                break;
            case 4:
                level.setText(R.string.evaluate_level_bad);
                level.setBackgroundResource(R.drawable.evaluate_record_bad);
                break;
        }
        // A createTime of 0 or less leaves the date field unset.
        if (sku.createTime > 0) {
            time.setText(DateFormatter.formatDate(sku.createTime));
        }

        // Whitespace-only text counts as no comment and shows the placeholder string.
        if (!TextUtils.isEmpty(sku.comment.trim())) {
            message.setText(sku.comment.trim());
        } else {
            message.setText(R.string.evaluate_good_no_comment);
        }

        // Each tag is formatted with tags_tips and separated by two spaces; with no tags the line
        // is hidden.
        if (!sku.commentTags.isEmpty()) {
            tags.setVisibility(View.VISIBLE);
            StringBuilder tagsText = new StringBuilder();
            for (String tag : sku.commentTags) {
                tagsText.append(resources.getString(R.string.tags_tips, tag)).append("  ");
            }
            tags.setText(tagsText.toString());
        } else {
            tags.setVisibility(View.GONE);
        }
        if (sku.uploadImages.isEmpty()) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // Only the first four images have slots; the switch ignores index 4 and above.
            for (int i = 0; i < sku.uploadImages.size(); i++) {
                switch (i) {
                    case 0:
                        CYZSDraweeView upload_img1 = (CYZSDraweeView) view.findViewById(R.id.upload_img1);
                        upload_img1.setVisibility(View.VISIBLE);
                        // Only the first slot falls back to the upload background when its url is
                        // empty; the other slots are just made visible.
                        if (!TextUtils.isEmpty(sku.uploadImages.get(i).url)) {
                            ImageLoadUtils.loadImageWithHolder(sku.uploadImages.get(i).url, upload_img1, R.drawable.def_loading_img);
                        } else {
                            ImageLoadUtils.displayImage(upload_img1, R.drawable.evaluate_upload_bg);
                        }
                        break;
                    case 1:
                        CYZSDraweeView upload_img2 = (CYZSDraweeView) view.findViewById(R.id.upload_img2);
                        upload_img2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(sku.uploadImages.get(i).url)) {
                            ImageLoadUtils.loadImageWithHolder(sku.uploadImages.get(i).url, upload_img2, R.drawable.def_loading_img);
                        }
                        break;
                    case 2:
                        CYZSDraweeView upload_img3 = (CYZSDraweeView) view.findViewById(R.id.upload_img3);
                        upload_img3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(sku.uploadImages.get(i).url)) {
                            ImageLoadUtils.loadImageWithHolder(sku.uploadImages.get(i).url, upload_img3, R.drawable.def_loading_img);
                        }
                        break;
                    case 3:
                        CYZSDraweeView upload_img4 = (CYZSDraweeView) view.findViewById(R.id.upload_img4);
                        upload_img4.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(sku.uploadImages.get(i).url)) {
                            ImageLoadUtils.loadImageWithHolder(sku.uploadImages.get(i).url, upload_img4, R.drawable.def_loading_img);
                        }
                        break;
                }
            }
        }
        // Adding the editor here keeps commentEditors in the same order as the comments loop in
        // refreshMode.
        EditText append = (EditText) view.findViewById(R.id.evaluate_edit_append_comment);
        commentEditors.add(append);
        if (disable) append.setEnabled(false);

    }

    /**
     * The listener is given the card position, the selected tags text and the tag text.
     */
    private View.OnClickListener createTagClickListener(int position, TextView selectedTags, String tag) {
        return new TagClickListener(this, selectedTags, position, tag);
    }

    private View.OnClickListener createUploadClickListener(int position) {
        return new UploadClickListener(this, position);
    }

    /**
     * child is the index, within levelLay, of the level this listener selects: 0 good, 1 middle, 2
     * bad in addCommentItem.
     */
    private View.OnClickListener createLevelClickListener(int position, RelativeLayout levelLay, int child, FlowLayout tagsLay, TextView selectedTabs) {
        return new LevelClickListener(this, position, selectedTabs, child, levelLay, tagsLay);
    }

    /**
     * Rebuilds the tag chips for a level: 1 uses goodTags, 2 middleTags, 4 badTags. An empty list
     * hides the tag area; any other level changes nothing. Existing chips are removed first so
     * switching levels does not stack old chips.
     */
    private void populateTags(int position, int level, FlowLayout tagsLay, TextView selectedTags) {
        switch (level) {
            case 1:
                if (goodTags.isEmpty()) {
                    tagsLay.setVisibility(View.GONE);
                    return;
                }
                tagsLay.setVisibility(View.VISIBLE);
                tagsLay.removeAllViews();
                for (String tag : goodTags) {
                    EvaluateTagView tagView = new EvaluateTagView(GoodsEvaluateActivity.this);
                    tagView.setText(tag);
                    // Every new chip starts with the view tag 0.
                    tagView.setTag(0);
                    tagView.setOnClickListener(createTagClickListener(position, selectedTags, tag));
                    tagsLay.addView(tagView);
                }
                break;
            case 2:
                if (middleTags.isEmpty()) {
                    tagsLay.setVisibility(View.GONE);
                    return;
                }
                tagsLay.setVisibility(View.VISIBLE);
                tagsLay.removeAllViews();
                for (String tag : middleTags) {
                    EvaluateTagView tagView = new EvaluateTagView(GoodsEvaluateActivity.this);
                    tagView.setText(tag);
                    tagView.setTag(0);
                    tagView.setOnClickListener(createTagClickListener(position, selectedTags, tag));
                    tagsLay.addView(tagView);
                }
                break;
            case 4:
                if (badTags.isEmpty()) {
                    tagsLay.setVisibility(View.GONE);
                    return;
                }
                tagsLay.setVisibility(View.VISIBLE);
                tagsLay.removeAllViews();
                for (String tag : badTags) {
                    EvaluateTagView tagView = new EvaluateTagView(GoodsEvaluateActivity.this);
                    tagView.setText(tag);
                    tagView.setTag(0);
                    tagView.setOnClickListener(createTagClickListener(position, selectedTags, tag));
                    tagsLay.addView(tagView);
                }
                break;
        }
    }

    /**
     * Fills a SKU block: image when one is set, presale marker from futureGoods, then name, style,
     * size, price and count through formatted strings.
     */
    private void bindSkuView(View view, OrderSKU sku) {


        if (!TextUtils.isEmpty(sku.image)) {
            ImageLoadUtils.loadImageWithHolder(sku.image,(CYZSDraweeView)view.findViewById(R.id.goods_img),R.drawable.def_loading_img);
        }

        if (sku.futureGoods) {
            //预售标示
            view.findViewById(R.id.pre_sell_tips).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.pre_sell_tips).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.goods_name)).setText(sku.name);
        ((TextView) view.findViewById(R.id.goods_style)).setText(resources.getString(R.string.goods_style, sku.color));
        ((TextView) view.findViewById(R.id.goods_size)).setText(resources.getString(R.string.goods_size, sku.size));
        ((TextView) view.findViewById(R.id.goods_price)).setText(resources.getString(R.string.good_price, sku.price));
        ((TextView) view.findViewById(R.id.goods_count)).setText(resources.getString(R.string.goods_count, sku.count));
    }

    /**
     * Builds a full rating card for the comment at position and records its views in the per-card
     * lists. Type 1 shows a single SKU; any other type shows the suit's SKUs two per row under the
     * suit tag. The card starts at the first level with the level 1 tags, matching the vote of 1
     * set by refreshMode.
     */
    private void addCommentItem(GoodOrSuitComment comment, int position) {

        View view = inflater.inflate(R.layout.goods_evaluate_item, null);
        itemViews.add(view);
        if (comment.type == 1) {
            View skuView = view.findViewById(R.id.evaluate_lay_sku);
            skuView.setVisibility(View.VISIBLE);
            bindSkuView(skuView, comment.goodSku);
            view.findViewById(R.id.evaluate_all_buy_lay).setVisibility(View.GONE);
            view.findViewById(R.id.evaluate_all_buy_tag).setVisibility(View.GONE);
            view.findViewById(R.id.selected_tags_lay).setVisibility(View.GONE);
        } else {
            // For a suit, the selected tags line first shows the evaluate_all_buy_tags text.
            TextView selectedTags = (TextView) view.findViewById(R.id.selected_tags_lay);
            selectedTags.setVisibility(View.VISIBLE);
            selectedTags.setText(resources.getString(R.string.evaluate_all_buy_tags));
            view.findViewById(R.id.evaluate_lay_sku).setVisibility(View.GONE);
            view.findViewById(R.id.evaluate_all_buy_tag).setVisibility(View.VISIBLE);

            LinearLayout suit_good_container = (LinearLayout) view.findViewById(R.id.evaluate_all_buy_lay);
            suit_good_container.setVisibility(View.VISIBLE);
            int size = comment.suitSkus.size();
            // Rows are the SKU count divided by two, rounded up. Example: 5 SKUs give 2 + 1 = 3
            // rows, with the pairs (0,1), (2,3) and (4, none).
            int rows = size / 2 + size % 2;
            for (int i = 0; i < rows; i++) {
                boolean isLastRow = false;

                int left = i * 2;
                int right = i * 2 + 1;
                // Marks the final row: with 5 SKUs, row 2 has right 5 equal to the size; with 4
                // SKUs, row 1 has right 3 equal to size - 1.
                if (right == size || right == size - 1) {
                    isLastRow = true;
                }
                // When the right index is past the end, the row gets null and shows only its left
                // SKU.
                if (right < size) addSuitRow(suit_good_container, comment.suitSkus.get(left), comment.suitSkus.get(right), isLastRow);
                else addSuitRow(suit_good_container, comment.suitSkus.get(left), null, isLastRow);
            }
        }

        // selected_tags is the same view as selectedTags above, since both are looked up by
        // selected_tags_lay.
        FlowLayout tagsLay = (FlowLayout) view.findViewById(R.id.evaluate_tags_lay);
        TextView selected_tags = (TextView) view.findViewById(R.id.selected_tags_lay);
        RelativeLayout levelLay = (RelativeLayout) view.findViewById(R.id.evaluate_level_lay);
        // The good, middle and bad buttons select children 0, 1 and 2 of levelLay.
        view.findViewById(R.id.evaluate_level_good).setOnClickListener(createLevelClickListener(position, levelLay, 0, tagsLay, selected_tags));
        view.findViewById(R.id.evaluate_level_middle).setOnClickListener(createLevelClickListener(position, levelLay, 1, tagsLay, selected_tags));
        view.findViewById(R.id.evaluate_level_bad).setOnClickListener(createLevelClickListener(position, levelLay, 2, tagsLay, selected_tags));
        // The initial selection of child 0 matches the default vote of 1.
        selectLevel(levelLay, 0);

        // The initial tag chips come from level 1, the good tags.
        populateTags(position, 1, tagsLay, selected_tags);

        view.findViewById(R.id.evaluate_upload).setOnClickListener(createUploadClickListener(position));

        // Appending here puts the strip at index position, which onShareEvent relies on.
        View scroll = view.findViewById(R.id.evaluate_photos_scroll);
        photoScrollViews.add(scroll);

        // The four views and layouts are appended as lists, so slot j of a card uses views[j] and
        // layouts[j].
        ArrayList<CYZSDraweeView> photos = new ArrayList<>();
        CYZSDraweeView img1 = (CYZSDraweeView) view.findViewById(R.id.upload_img1);
        CYZSDraweeView img2 = (CYZSDraweeView) view.findViewById(R.id.upload_img2);
        CYZSDraweeView img3 = (CYZSDraweeView) view.findViewById(R.id.upload_img3);
        CYZSDraweeView img4 = (CYZSDraweeView) view.findViewById(R.id.upload_img4);
        photos.add(img1);
        photos.add(img2);
        photos.add(img3);
        photos.add(img4);
        photoViewsPerComment.add(photos);
        ArrayList<View> layouts = new ArrayList<>();
        View lay1 = view.findViewById(R.id.upload_img1_lay);
        View lay2 = view.findViewById(R.id.upload_img2_lay);
        View lay3 = view.findViewById(R.id.upload_img3_lay);
        View lay4 = view.findViewById(R.id.upload_img4_lay);
        layouts.add(lay1);
        layouts.add(lay2);
        layouts.add(lay3);
        layouts.add(lay4);
        photoLayoutsPerComment.add(layouts);
        // Each mask gets its own listener with that slot's layout, view, card position and photo
        // strip.
        view.findViewById(R.id.upload_img1_mask).setOnClickListener(new PhotoMaskListener1(this, lay1, position, img1, scroll));
        view.findViewById(R.id.upload_img2_mask).setOnClickListener(new PhotoMaskListener2(this, lay2, position, img2, scroll));
        view.findViewById(R.id.upload_img3_mask).setOnClickListener(new PhotoMaskListener3(this, lay3, position, img3, scroll));
        view.findViewById(R.id.upload_img4_mask).setOnClickListener(new PhotoMaskListener4(this, lay4, position, img4, scroll));
        // The editor joins commentEditors at the same index as this card in itemViews and
        // comments.
        EditText editor = (EditText) view.findViewById(R.id.evaluate_edit_comment);
        commentEditors.add(editor);


        // The card and a 10dp transparent spacer are added after every card, including the last.
        commentContainer.addView(view);
        View tailView = new View(this);
        tailView.setBackgroundColor(0);
        commentContainer.addView(tailView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10.0F)));

    }

    /**
     * Adds one row of a suit with sku on the left and, when sku2 is non-null, a second SKU on the
     * right; the right half is made visible only in that case. Rows other than the last get a 10dp
     * bottom margin.
     */
    private void addSuitRow(LinearLayout suit_good_container, OrderSKU sku, OrderSKU sku2, boolean isLast) {
        View suit_good_item = inflater.inflate(R.layout.evaluate_suit_good_item, null);
        View suit_good_item_left = suit_good_item.findViewById(R.id.suit_good_item_left);
        ImageLoadUtils.loadImageWithHolder(sku.image,((CYZSDraweeView) suit_good_item_left.findViewById(R.id.goods_img_left)),R.drawable.def_loading_img);
        ((TextView) suit_good_item_left.findViewById(R.id.left_goods_style)).setText(resources.getString(R.string.goods_style,sku.color));
        ((TextView) suit_good_item_left.findViewById(R.id.left_goods_size)).setText(resources.getString(R.string.goods_size,sku.size));
        ((TextView) suit_good_item_left.findViewById(R.id.left_goods_price)).setText(resources.getString(R.string.evaluate_good_price,sku.price));
        ((TextView) suit_good_item_left.findViewById(R.id.left_goods_count)).setText(resources.getString(R.string.goods_count,sku.count));
        if (sku2 != null) {
            View suit_good_item_right = suit_good_item.findViewById(R.id.suit_good_item_right);
            suit_good_item_right.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithHolder(sku2.image,((CYZSDraweeView)suit_good_item_right.findViewById(R.id.goods_img_right)),R.drawable.def_loading_img);
            ((TextView) suit_good_item_right.findViewById(R.id.right_goods_style)).setText(resources.getString(R.string.goods_style,sku2.color));
            ((TextView) suit_good_item_right.findViewById(R.id.right_goods_size)).setText(resources.getString(R.string.goods_size,sku2.size));
            ((TextView) suit_good_item_right.findViewById(R.id.right_goods_price)).setText(resources.getString(R.string.evaluate_good_price,sku2.price));
            ((TextView) suit_good_item_right.findViewById(R.id.right_goods_count)).setText(resources.getString(R.string.goods_count,sku2.count));
        }
        if (!isLast) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtils.dpToPx(10.0F);
            suit_good_container.addView(suit_good_item, params);
        } else {
            suit_good_container.addView(suit_good_item);
        }
    }

    /**
     * Clears focus from any card editor that holds it.
     */
    final void clearEditFocus() {
        for (EditText editor : commentEditors) {
            if (editor.hasFocus()) {
                editor.clearFocus();
            }
        }
    }

    /**
     * Adds the owner block with avatar, name, follow controls and the service rating bar, and
     * stores that bar in serviceLevelBar for submitComments. The rating is preset from
     * servicePoint only when appendMode is true and servicePoint is at most 50.
     */
    private void addOwnerInfo(OrderSKU.OwenerInfo owenerInfo, boolean appendMode) {
        View view = inflater.inflate(R.layout.goods_evaluate_ownerinfo_lay, null);
        CYZSDraweeView img_userAvatar = (CYZSDraweeView) view.findViewById(R.id.self_userAvatar);
        TextView username = (TextView) view.findViewById(R.id.self_store_name);
        serviceLevelBar = (RingRatingBar) view.findViewById(R.id.service_level_bar);
        View follow_lay = view.findViewById(R.id.follow_lay);
        // Follow state comes from isFollowed and isFans, with FollowCallback receiving the result
        // for this owner.
        FollowHelper.bindFollow(this, follow_lay, owenerInfo.userId, owenerInfo.isFollowed, owenerInfo.isFans, new FollowCallback(this, owenerInfo),null);
        if (!TextUtils.isEmpty(owenerInfo.avatar)) {
            ImageLoadUtils.loadImage(owenerInfo.avatar,img_userAvatar);
        }
        if (!TextUtils.isEmpty(owenerInfo.username))
            username.setText(owenerInfo.username);
        if (owenerInfo.servicePoint <= 50 && appendMode) serviceLevelBar.setRating(owenerInfo.servicePoint);
        commentContainer.addView(view);
    }


    /**
     * Sets state 1 on the child at selected and state 0 on every other child; every child of
     * levelLay is cast to EvaluateCommonLay.
     */
    private void selectLevel(RelativeLayout levelLay, int selected) {
        for (int i = 0; i < levelLay.getChildCount(); i++) {
            if (i == selected) {
                ((EvaluateCommonLay) levelLay.getChildAt(i)).setState(1);
            } else {
                ((EvaluateCommonLay) levelLay.getChildAt(i)).setState(0);
            }
        }
    }

    /**
     * Starts the screen for an order with the given status; no request code is put in the intent,
     * so onCreate reads 0.
     */
    public static void start(Context context, String orderId, int evaluateStatus) {
        Intent intent = new Intent(context, GoodsEvaluateActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_EVALUATE_STATUS, evaluateStatus);
        context.startActivity(intent);
    }


    /**
     * The request code is stored in the intent and also passed to startActivityForResult; a
     * context that is not an Activity starts nothing.
     */
    public static void startForResult(Context context, String orderId, int requestCode, int evaluateStatus) {
        Intent intent = new Intent(context, GoodsEvaluateActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_EVALUATE_STATUS, evaluateStatus);
        intent.putExtra(KEY_GOOD_EVALUATE_REQUEST_CODE, requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
