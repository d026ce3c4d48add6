/*
 * Custom FrameLayout that shows a goods-detail activity entry: every constructor inflates
 * goods_detail_activity_lay into itself and caches its line, image and two text views, and bind
 * fills them from a GoodsDetailActivityModel. A null model hides the whole layout; otherwise the
 * subject is shown, the image and line appear only when the model's image is non-empty, and a tap
 * goes to ActivityLinkClickListener.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailActivityModel;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 商品详情页活动入口自定义布局
 */
public class GoodsDetailActivityLay extends FrameLayout {

    Context context;

    private TextView tagView;
    private TextView tipsView;
    private FitImageView image;
    private View exerciseLine;

    public GoodsDetailActivityLay(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailActivityLay(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public GoodsDetailActivityLay(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        init(context);
    }

    @TargetApi(21)
    public GoodsDetailActivityLay(Context context, AttributeSet attr, int i, int j) {
        super(context, attr, i, j);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout, so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.goods_detail_activity_lay, this);
        exerciseLine = findViewById(R.id.exercise_line);
        image = (FitImageView) findViewById(R.id.img_exercise);
        tagView = (TextView) findViewById(R.id.txt_exercise_tag);
        tipsView = (TextView) findViewById(R.id.txt_exercise_tips);
    }

    public void bind(final GoodsDetailActivityModel activityModel) {
        // hasModel also sets this view's visibility, so a null model hides the view but leaves the
        // earlier text, image and click listener in place.
        if (hasModel(activityModel)) {
            tipsView.setText(activityModel.subject);

            if (!TextUtils.isEmpty(activityModel.image)) {
                exerciseLine.setVisibility(VISIBLE);
                image.setVisibility(VISIBLE);
                // The target width is the screen width less 20dp, and it is passed together with
                // the model's width and height.
                image.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), activityModel.width, activityModel.height);
                ImageLoadUtils.loadImageSized(activityModel.image, image, 600);
            }else {
                image.setVisibility(GONE);
                exerciseLine.setVisibility(GONE);
            }

            setOnClickListener(new ActivityLinkClickListener(this, activityModel));
        }
    }

    private boolean hasModel(GoodsDetailActivityModel model) {
        if (model == null) {
            setVisibility(GONE);
            return false;
        }
        setVisibility(VISIBLE);
        return true;
    }
}
