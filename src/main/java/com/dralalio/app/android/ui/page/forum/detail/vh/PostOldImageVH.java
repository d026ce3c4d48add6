/*
 * Shows one plain image block of a post body at the row's content width, with the same dialog
 * callbacks as the rich-text image holder. findView fixes the target width once. bindTo passes a
 * changed body to refreshImageLay, which sizes the view from the image's aspect ratio, clears the
 * marks layer, loads the image and installs click and long-click listeners.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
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
 * 图片
 * 1.一般图片，不带有标签
 */
public class PostOldImageVH extends BaseViewHolder<PostBody> implements ImageDialogListener{


    private PostBody postBody;
    public FitImageView fitImageView;
    RelativeLayout marksLayout;
    ActionDialog mImageDialog;

    /**
     * Screen width minus 32dp, computed once per holder, e.g. 1080 - 96 = 984px at density 3.
     */
    int imageWidth;

    public PostOldImageVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.posts_new_image_lay_with_marks);
    }

    @Override
    public void findView(View root) {
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32);

        marksLayout = (RelativeLayout) root.findViewById(R.id.marks_layout);
        fitImageView = (FitImageView) root.findViewById(R.id.fit_image_view);
    }

    @Override
    public void bindTo(PostBody data, int position) {
        // The same object bound again keeps its loaded image.
        if (data != postBody) {
            postBody = data;
            refreshImageLay(position);
        }
    }

  //刷新图片布局
    private void refreshImageLay(int index) {
        if (postBody.image != null) {
            CYZSImage image = postBody.image;
            // The expected height is imageWidth * height / width, e.g. 984 * 600 / 800 = 738.
            // setWidthFromRatio runs only when the current height differs from this; otherwise
            // only setRatio runs.
            if (fitImageView.getLayoutParams().height != (int) (imageWidth * image.height * 1.0f / image.width)) {
                fitImageView.setWidthFromRatio(imageWidth, image.width, image.height);
            } else {
                fitImageView.setRatio(image.width, image.height);
            }
            // Removes any views a previous bind left in the marks layer.
            marksLayout.removeAllViews();
            // The requested size comes from ImageUtils.getFitWidth with 600, and b11 is the
            // placeholder.
            ImageLoadUtils.loadImageCore(image.image, fitImageView, ImageUtils.getFitWidth(image, 600), R.drawable.b11, "webp",
                    true, new OldImageLoadListener(this, image));
            //图片的点击事件
            fitImageView.setOnClickListener(new OldImageClickListener(this, image, index));
            fitImageView.setOnLongClickListener(new OldImageLongClickListener(this));
        }
    }

    //保存图片到本地
    @Override
    public void dialogSaveImage() {
        ((BaseActivity) mContext).showLoading();
        // Needs mContext to be a ForumPostDetailActivity. A bitmap taken from the drawable is
        // saved; otherwise the image is downloaded at size 600. The result goes to the activity's
        // messageHandler.
        Bitmap mBitmap = ImageUtils.drawableToBitmap(fitImageView.getDrawable());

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
        // After the dialog closes, AntusoActivity is started with the image URL and the view's
        // current height.
        AntusoActivity.start(mContext, postBody.image.image, fitImageView.getHeight());

    }


}
