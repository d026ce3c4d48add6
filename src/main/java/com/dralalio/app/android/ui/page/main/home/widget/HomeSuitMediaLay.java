/*
 * Shows three tappable items, each an image with a title, in a fixed layout. setData first calls
 * updateVisibility, which hides the whole view for a null list or one with fewer than three
 * entries. Otherwise it binds the first three models in order and ignores any extras. Each item
 * gets a HomeSuitMediaClickListener that opens that model's link.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.util.List;

/**
 * 首页的三个套装入口，数据不足三条时隐藏
 */
public class HomeSuitMediaLay extends FrameLayout {

    private View firstItem;
    private FitImageView firstImage;
    private TextView firstTitle;

    private View secondItem;
    private FitImageView secondImage;
    private TextView secondTitle;

    private View thirdItem;
    private FitImageView thirdImage;
    private TextView thirdTitle;


    public HomeSuitMediaLay(Context context) {
        this(context, null);
    }

    public HomeSuitMediaLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so the layout is inflated and the item views
     * are looked up exactly once.
     */
    public HomeSuitMediaLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.layout_main_home_suit_media, this);
        firstItem = findViewById(R.id.first_suit);
        firstImage = (FitImageView) findViewById(R.id.first_suit_image);
        firstTitle = (TextView) findViewById(R.id.first_suit_title);

        secondItem = findViewById(R.id.second_suit);
        secondImage = (FitImageView) findViewById(R.id.second_suit_image);
        secondTitle = (TextView) findViewById(R.id.second_suit_title);

        thirdItem = findViewById(R.id.third_suit);
        thirdImage = (FitImageView) findViewById(R.id.third_suit_image);
        thirdTitle = (TextView) findViewById(R.id.third_suit_title);

    }

    /**
     * Example: a list of five binds entries 0 to 2 and drops 3 and 4. A list of two hides the view
     * and binds nothing, so earlier images, titles and listeners stay on the hidden items.
     */
    public void setData(List<HomeSuitMediaModel> data) {
        boolean gone = updateVisibility(data);
        if (gone) return;
        HomeSuitMediaModel firstModel = data.get(0);
        HomeSuitMediaModel secondModel = data.get(1);
        HomeSuitMediaModel thirdModel = data.get(2);

        bindItem(firstModel, firstItem, firstImage, firstTitle);
        bindItem(secondModel, secondItem, secondImage, secondTitle);
        bindItem(thirdModel, thirdItem, thirdImage, thirdTitle);
    }

    /**
     * A new click listener replaces the item's previous one on every bind, so a tap always uses
     * the latest model.
     */
    private void bindItem(final HomeSuitMediaModel model, View item, FitImageView media, TextView title) {
        ImageLoadUtils.loadImageSized(model.image, media, 300);
        title.setText(model.title);
        item.setOnClickListener(new HomeSuitMediaClickListener(this, model));
    }

    /**
     * Public because HomeSuitTopLay calls it directly. A true result means the view was hidden,
     * and the caller then also hides its own outer container.
     */
    public boolean updateVisibility(List<HomeSuitMediaModel> data) {
        if (data == null || data.size() < 3) {
            setVisibility(GONE);
            return true;
        }
        setVisibility(VISIBLE);
        return false;
    }

}
