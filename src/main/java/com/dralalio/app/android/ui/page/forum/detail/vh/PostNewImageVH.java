/*
 * Shows one image block of a rich-text post body and handles the image dialog actions. bindTo
 * passes a changed body to refreshImageLay, which sizes the image by its pixel width, clears the
 * marks layer, starts the load with an ImageLoadListener and installs click and long-click
 * listeners. The ImageDialogListener callbacks then act on the bound body: they save the shown
 * bitmap or fetch it again, or start AntusoActivity with the image URL.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.image.show.ImageDialogListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.ActionDialog;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 用来处理新版本帖子中支持的richText模式图文混排
 */

public class PostNewImageVH extends BaseViewHolder<PostBody> implements ImageDialogListener{


    PostBody postBody;
    public FitImageView fitImageView;
    RelativeLayout marksLayout;
    /**
     * Dismissed by the save and same-goods callbacks, so it must be set before either of them
     * runs.
     */
    ActionDialog mImageDialog;

    public PostNewImageVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.posts_new_image_lay_with_marks);
    }

    @Override
    public void findView(View root) {
        marksLayout = (RelativeLayout) root.findViewById(R.id.marks_layout);
        fitImageView = (FitImageView) root.findViewById(R.id.fit_image_view);
    }

    @Override
    public void bindTo(PostBody data, int position) {
        // Reference check: the same body bound again keeps its loaded image and listeners.
        if (data != postBody) {
            postBody = data;
            refreshImageLay(position);
        }
    }

    private void refreshImageLay(int index) {
        // A body without an image leaves the views as the previous bind left them.
        if (postBody.image != null) {
            CYZSImage image = postBody.image;
            // These are the image view's own layout params, whatever the variable name suggests.
            RelativeLayout.LayoutParams marksLayoutParams = (RelativeLayout.LayoutParams) fitImageView.getLayoutParams();
            int imageWidth = AppContext.getScreenWidth();
            // Images at least 500px wide fill the row: center crop, match parent, 15dp negative
            // side margins and a size derived from the screen width, e.g. 1000x750 on a 1080px
            // screen calls setWidthFromRatio(1080, 1000, 750).
            if (image.width >= 500) {
                fitImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                marksLayoutParams.setMargins(-ScreenUtils.dpToPx(15), 0, -ScreenUtils.dpToPx(15), 0);
                marksLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                fitImageView.setWidthFromRatio(imageWidth, image.width, image.height);
            } else {
                // Narrower images keep their pixel width, e.g. 400x300 gets width 400. The margins
                // are zeroed because a recycled view may still carry the negative ones.
                fitImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                marksLayoutParams.setMargins(0, 0, 0, 0);
                marksLayoutParams.width = image.width;
                fitImageView.setWidthFromRatio(image.width, image.width, image.height);
            }

            marksLayout.removeAllViews();
            // The requested size comes from ImageUtils.getFitWidth with 600, and b11 is the
            // placeholder.
            ImageLoadUtils.loadImageCore(image.image, fitImageView, ImageUtils.getFitWidth(image, 600), R.drawable.b11, "webp", true,
                    new ImageLoadListener(this, image));

            //图片的点击事件
            fitImageView.setOnClickListener(new ImageClickListener(this, index));
            fitImageView.setOnLongClickListener(new ImageLongClickListener(this));
        }
    }

    /**
     * Requires mContext to be a ForumPostDetailActivity: loading is shown on it and its
     * messageHandler receives the save result.
     */
    @Override
    public void dialogSaveImage() {
        ((BaseActivity) mContext).showLoading();
        Bitmap mBitmap = ImageUtils.drawableToBitmap(fitImageView.getDrawable());

        // A drawable that converts to a bitmap is saved directly; otherwise the image is
        // downloaded at size 600 from its URL.
        if (null != mBitmap) {
            FileUtils.saveBitmapAsyncWithRecycle(mContext, mBitmap, ((ForumPostDetailActivity) mContext).messageHandler, false);
        } else {
            // 本地没有图片，联网加载
            FileUtils.loadImageAsync(mContext, 600, postBody.image.image, ((ForumPostDetailActivity) mContext).messageHandler);
        }
        mImageDialog.dismiss();
    }

    @Override
    public void dialogReconitionCode() {
    }

    @Override
    public void dialogReconitionSameGoods() {
        mImageDialog.dismiss();
        AntusoActivity.start(mContext, postBody.image.image, fitImageView.getHeight());
    }
}
