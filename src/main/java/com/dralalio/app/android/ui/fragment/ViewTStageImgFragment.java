/*
 * Shows one suit's picture as a page of the big-image pager, using two stacked image views loaded
 * from the same URL. Loads into imageView drive the activity's loading indicator through the
 * small-image listener and handler. Loads into swapImageView decide, through the large-image
 * listener and handler, which of the two views is visible. newInstance puts the suit and page
 * position into the arguments, and onActivityCreated then reads the suit, binds the views, starts
 * both loads and attaches the click listener. onDone lets callers such as SavePicClickListener
 * reach the view on screen.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 搭配阶段大图页面，含有一个大图
 */
public class ViewTStageImgFragment extends BaseFragment {

    /**
     * Visible by default and sized to the suit's aspect ratio; swapImageView takes its place once
     * its own final image arrives.
     */
    private CYZSDraweeView imageView;
    private CYZSDraweeView swapImageView;
    /**
     * Package-visible so the image handlers can log suit.image; stays null until loadSuitArgument
     * reads the arguments.
     */
    CYZSSuit suit;
    /**
     * Kept only in this field and not in the arguments, so a fragment rebuilt from its arguments
     * has none and bindClickListeners attaches nothing.
     */
    private DebouncedClickListener clickListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The suit is read first because showImage and bindClickListeners both do nothing without
        // it.
        loadSuitArgument();
        bindViews();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_vpager_img, container, false);
    }

    @Override
    protected void onLazyLoad() {
        LogUtil.debug("ViewTStageImgFragment log onDestroyFragment! pos = " + getPosition());
    }

    @Override
    protected void onLazyUnload() {
        LogUtil.debug("ViewTStageImgFragment log onRebuildFragment! pos = " + getPosition());
        // Starts both image loads again, with new handlers and listeners.
        showImage();
    }

    /**
     * 生成一个ViewTStageImgFragment实例
     */
    public static ViewTStageImgFragment newInstance(CYZSSuit suit, int position, DebouncedClickListener clickListener) {
        ViewTStageImgFragment fragment = new ViewTStageImgFragment();

        // The suit and position go into the arguments, where loadSuitArgument and getPosition read
        // them back.
        Bundle b = new Bundle();
        b.putParcelable("suit", suit);
        b.putInt("position", position);
        fragment.setArguments(b);

        fragment.clickListener = clickListener;

        return fragment;
    }

    /**
     * 供外部使用此方法，取得当前正确的ImageView对象
     * @return 取得当前ViewTstage大图页的应该使用的ImageView控件以进行操作处理
     */
    public ImageView onDone(){
        // Returns swapImageView while it is shown, otherwise imageView, matching whatever
        // switchImageView last made visible.
        return swapImageView.isShown() ? swapImageView : imageView;
    }

    /**
     * 获得Suit对象
     */
    private void loadSuitArgument() {
        // A suit already set is kept; the arguments are read only while it is null.
        if(suit == null && getArguments() != null){
            suit = getArguments().getParcelable("suit");
        }
    }

    /**
     * 获得position，即当前页的位置
     */
    private int getPosition() {
        if(getArguments() != null) {
            return getArguments().getInt("position");
        }
        // Without arguments the position is 0.
        return 0;
    }

    /**
     * 绑定View，获取ImageView对象
     */
    private void bindViews() {
        imageView = (CYZSDraweeView) contentView.findViewById(R.id.iv_content);
        swapImageView = (CYZSDraweeView) contentView.findViewById(R.id.swap_iv_content);

        // Runs after both views are found because it sets imageView's height and loads into both
        // views.
        showImage();

        bindClickListeners();
    }

    /**
     * 显示或隐藏加载动画
     * @param isDone 为true时显示加载动画，否则隐藏
     */
    void showLoadingAnim(boolean isDone) {
        // true shows the activity's loading indicator, false hides it.
        if (isDone) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
    }

    /**
     * 切换显示图片
     * @param try1200 是否尝试使用大图覆盖小图的显示
     */
    void switchImageView(boolean try1200) {
        // After this call exactly one of the two views is visible: true shows swapImageView, false
        // shows imageView.
        swapImageView.setVisibility(try1200 ? View.VISIBLE : View.GONE);
        imageView.setVisibility(try1200 ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示图片
     */
    private void showImage() {
        if (suit != null) {
            LogUtil.debug("ViewTStageImgFragment log showImg: width = " + suit.width + ", height = " + suit.height + ", pos = " + getPosition() + ", pic = " + suit.image);
            // Scaling the height to the screen width keeps the suit's aspect ratio. For example,
            // width 1080 and an 800x1200 suit give 1080*1200/800 = 1620. Integer division drops
            // any remainder, and a zero or negative size leaves the height alone.
            if (suit.width > 0 && suit.height > 0) {
                int vWidth = AppContext.getScreenWidth();
                int vHeight = vWidth * suit.height / suit.width;
                imageView.getLayoutParams().height = vHeight;
            }

            // New handlers are made on each call and bound to the calling thread's Looper, so
            // listener callbacks touch the views on that thread.
            ViewTStageSmallImageHandler handler1 = new ViewTStageSmallImageHandler(this);
            ViewTStageLargeImageHandler handler2 = new ViewTStageLargeImageHandler(this);
            if (!TextUtils.isEmpty(suit.image)) {
                // Both views load the same suit.image with different integer arguments, and
                // nothing is loaded when the URL is empty.
                ImageLoadUtils.loadImageIntListener(suit.image, imageView, 300, null, new ViewTStageSmallImageListener(this, handler1));
                ImageLoadUtils.loadImageIntListener(suit.image, swapImageView, 600, null, new ViewTStageLargeImageListener(this, handler2));
            }

        }
    }

    /**
     * 添加onclick事件
     */
    private void bindClickListeners() {
        // Both views share one listener, attached only when a suit and a listener are present.
        if (suit != null && clickListener != null) {
            imageView.setOnClickListener(clickListener);
            swapImageView.setOnClickListener(clickListener);
        }
    }

}
