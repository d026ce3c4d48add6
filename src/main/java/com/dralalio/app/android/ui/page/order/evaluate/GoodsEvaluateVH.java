/*
 * Row view holder for one goods item on the evaluate page. bindTo shows the goods, the editable
 * score, the draft comment and up to three local photos. In append mode it hides the score and
 * shows the earlier comment, its score, its time and up to three remote photos. Listeners are
 * rebuilt on every bind, so a recycled holder acts on the model bound last. getRealIndex maps a
 * photo slot to its position in the photo list by checking which earlier slot containers are
 * hidden.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;
import com.dralalio.app.android.ui.page.order.evaluate.widget.GoodsEvaluateLevelLay;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;

public class GoodsEvaluateVH extends CYZSExtraViewHolder<GoodsEvaluateGoodsModel,
        Boolean> {

    /**
     * Number of photo slots for both the draft and the append section; the activity also uses it
     * as the chooser's limit.
     */
    public static final int MAX_PHOTO_SIZE = 3;
    private FitImageView goodsImage;
    /**
     * Model bound last; setEvaluateLevelData writes a default vote into it.
     */
    GoodsEvaluateGoodsModel mData;
    private TextView goodsNameTxt;
    private FitImageView image1;
    private FitImageView image2;
    private FitImageView image3;
    private View clostImage1;
    private View clostImage2;
    private View clostImage3;
    private GoodsEvaluateLevelLay goodsEvaluateLevelLay;
    private EditText commentContentEditTxt;
    private FrameLayout imageLay1;
    private FrameLayout imageLay2;
    private FrameLayout imageLay3;
    private ImageView addPhotoImage;
    private TextView appendCommentContentTxt;
    private FitImageView appendImage1;
    private FitImageView appendImage2;
    private FitImageView appendImage3;
    private View appendImageLay;
    private View appendCommentLay;
    private TextView appendTimeTxt;
    private TextView appendLevelTxt;
    /**
     * Slot views by index: 0 to 2 are the draft photo containers and 3 to 5 are the append images.
     * The list is refilled on every bind.
     */
    ArrayList<View> views = new ArrayList<>();
    /**
     * Kept so the next bind can detach it before attaching a new one.
     */
    private CommentTextWatcher commentTextWatcher;

    public GoodsEvaluateVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.evaluate_item);
    }

    @Override
    public void findView(View view) {
        goodsImage = (FitImageView) view.findViewById(R.id
                .goods_evaluate_goods_img);
        goodsNameTxt = (TextView) view.findViewById(R.id
                .goods_evaluate_goods_name);
        goodsEvaluateLevelLay = (GoodsEvaluateLevelLay) view.findViewById(R.id
                .comment_level);
        commentContentEditTxt = (EditText) view.findViewById(R.id
                .comment_content_txt);
        imageLay1 = (FrameLayout) view.findViewById(R.id
                .imageLay1);
        clostImage1 = view.findViewById(R.id.closeImg1);
        image1 = (FitImageView) view.findViewById(R.id.commentImg1);
        imageLay2 = (FrameLayout) view.findViewById(R.id
                .imageLay2);
        clostImage2 = view.findViewById(R.id.closeImg2);
        image2 = (FitImageView) view.findViewById(R.id.commentImg2);
        imageLay3 = (FrameLayout) view.findViewById(R.id
                .imageLay3);
        clostImage3 = view.findViewById(R.id.closeImg3);
        image3 = (FitImageView) view.findViewById(R.id.commentImg3);
        addPhotoImage = (ImageView) view.findViewById(R.id.addPhotoImg);

        appendCommentLay = view.findViewById(R.id.append_comment_lay);
        appendCommentContentTxt = (TextView) view.findViewById(R.id
                .append_comment_content_txt);

        appendImageLay = view.findViewById(R.id.append_commentImgLay);
        appendImage1 = (FitImageView) view.findViewById(R.id.append_commentImg1);
        appendImage2 = (FitImageView) view.findViewById(R.id.append_commentImg2);
        appendImage3 = (FitImageView) view.findViewById(R.id.append_commentImg3);
        appendTimeTxt = (TextView) view.findViewById(R.id.append_create_time_txt);
        appendLevelTxt = (TextView) view.findViewById(R.id.append_comment_level_txt);
    }

    @Override
    public void bindTo(final GoodsEvaluateGoodsModel data, final int position, final Boolean
            isAppendComment) {
        // Assigned first because setEvaluateLevelData below writes into mData.
        this.mData = data;
        ImageLoadUtils.loadImageSized(data.image, goodsImage, 200);
        goodsNameTxt.setText(data.name);
        setEvaluateLevelData(data.vote, isAppendComment);
        // A null or empty draft shows as an empty box.
        commentContentEditTxt.setText(TextUtils.isEmpty(data.commentContent) ? "" : data
                .commentContent);// 设置原先填写的评论内容
        setImageData(data.commentImages);// 设置原先添加的图片
        setAppendData(data, isAppendComment);// 设置追加评论的数据和图片
        setClickListener(data, position);
    }

    private void setClickListener(final GoodsEvaluateGoodsModel data, final int position) {
        addPhotoImage.setOnClickListener(new AddImageClickListener(this, data, position));
        // Close buttons are tied to fixed slot indices 0 to 2, not to list positions.
        clostImage1.setOnClickListener(buildColseClickListener(data, 0));
        clostImage2.setOnClickListener(buildColseClickListener(data, 1));
        clostImage3.setOnClickListener(buildColseClickListener(data, 2));
        // Removing the old watcher stops a recycled holder from stacking watchers on the same
        // EditText.
        commentContentEditTxt.removeTextChangedListener(commentTextWatcher);
        commentTextWatcher = new CommentTextWatcher(this);
        commentContentEditTxt.addTextChangedListener(commentTextWatcher);
        views.clear();
        views.add(imageLay1);//0
        views.add(imageLay2);//1
        views.add(imageLay3);//2
        views.add(appendImage1);//3
        views.add(appendImage2);//4
        views.add(appendImage3);//5
        imageLay1.setOnClickListener(buildImageClickListener(data.commentImages, 0));
        imageLay2.setOnClickListener(buildImageClickListener(data.commentImages, 1));
        imageLay3.setOnClickListener(buildImageClickListener(data.commentImages, 2));
        // Append previews get listeners only when the item has append images.
        if(data.images != null && data.images.size() > 0 ){
            appendImage1.setOnClickListener(buildImageClickListener(data.images, 0));
            appendImage2.setOnClickListener(buildImageClickListener(data.images, 1));
            appendImage3.setOnClickListener(buildImageClickListener(data.images, 2));
        }
    }

    // 根据前面的图片是否隐藏，换算出实际的图片下标
    final int getRealIndex(int index) {
        // Examples: index 1 with slot 1 hidden gives 0. Index 2 gives 0 when slots 1 and 2 are
        // both hidden, 1 when either is hidden, otherwise 2. Indices outside 0 to 2 come back
        // unchanged.
        int realIndex = index;
        if (index == 0){
            realIndex = 0;
        }
        else if (index == 1){
            if (imageLay1.getVisibility() != View.GONE){
                realIndex = 1;
            } else {
                realIndex = 0;
            }
        }
        else if (index == 2){
            if (imageLay1.getVisibility() == View.GONE && imageLay2.getVisibility() == View.GONE){
                realIndex = 0;
            }else if (imageLay1.getVisibility() == View.GONE || imageLay2.getVisibility() == View.GONE){
                realIndex = 1;
            }else {
                realIndex = 2;
            }
        }
        return realIndex;
    }

    private View.OnClickListener buildImageClickListener(ArrayList<String> list, int index) {
        return new ImagePreviewClickListener(this, list, index);
    }

    private View.OnClickListener buildColseClickListener(GoodsEvaluateGoodsModel data, int
            index) {
        return new DeleteImageClickListener(this, data, index);
    }

    /**
     * The earlier comment, its photos, the relative time and the score label show only in append
     * mode; otherwise the whole block is hidden.
     */
    private void setAppendData(GoodsEvaluateGoodsModel data, boolean isAppendComment) {
        if (isAppendComment) {//显示追加评论的样式
            appendCommentLay.setVisibility(View.VISIBLE);
            appendCommentContentTxt.setText(data.comment);
            setAppendImageData(data.images);
            // createTime is narrowed to int before it is turned into a date.
            appendTimeTxt.setText(DateUtils.formatRelativeDays(DateUtils.toDate((int) data
                    .createTime)));
            appendLevelTxt.setText(data.getLevelStr());
        } else {
            appendCommentLay.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the whole append photo block; otherwise each image view is shown
     * or hidden on its own.
     */
    private void setAppendImageData(ArrayList<String> images) {
        if (images == null || images.size() == 0) {
            appendImageLay.setVisibility(View.GONE);
            return;
        }else {
            appendImageLay.setVisibility(View.VISIBLE);
        }
        // Example: with 2 images, slots 0 and 1 load them and slot 2 is hidden.
        for (int i = 0; i < MAX_PHOTO_SIZE; i++) {
            FitImageView imageView = getImageViewByIndex(i, true);
            if (imageView == null) {
                continue;
            }
            if (i < images.size()) {
                ImageLoadUtils.loadImageSized(images.get(i), imageView, 200);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void setImageData(ArrayList<String> images) {
        if (images == null) {
            imageLay1.setVisibility(View.GONE);
            imageLay2.setVisibility(View.GONE);
            imageLay3.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < MAX_PHOTO_SIZE; i++) {
                FitImageView img = getImageViewByIndex(i, false);
                if (img == null) continue;
                if (i < images.size()) {
                    ImageLoadUtils.loadImageSized("file://" + images.get(i), img, 200);
                    ((View) img.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) img.getParent()).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns null for any index other than 0, 1 or 2, and callers skip that slot. The flag
     * chooses the append image or the draft image.
     */
    final FitImageView getImageViewByIndex(int index, boolean isAppendComment) {
        FitImageView img = null;
        switch (index) {
            case 0:
                img = isAppendComment ? appendImage1 : image1;
                break;
            case 1:
                img = isAppendComment ? appendImage2 : image2;
                break;
            case 2:
                img = isAppendComment ? appendImage3 : image3;
                break;
        }
        return img;
    }

    /**
     * In edit mode the score picker shows and its listener is renewed. In append mode it becomes
     * INVISIBLE, so the row keeps its layout space.
     */
    private void setEvaluateLevelData(int vote, boolean isAppendComment) {
        if (!isAppendComment) {
            goodsEvaluateLevelLay.setVisibility(View.VISIBLE);
            goodsEvaluateLevelLay.setLevelSelectListener(new VoteChangeListener(this));
            // A vote of 0 becomes 1 and is written back, so the default score is what gets
            // submitted.
            if (vote == 0) {
                mData.vote = 1;
                vote = 1;
            }
            goodsEvaluateLevelLay.setLevel(vote);
        } else {
            goodsEvaluateLevelLay.setVisibility(View.INVISIBLE);
        }
    }
}
