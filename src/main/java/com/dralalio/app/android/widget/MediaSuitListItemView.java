/*
 * Builds a suit list item by inflating item_media_suit into this LinearLayout. It keeps references
 * to the title, large image, tip area, collect count and icon, divider, and goods container with
 * its title. imageWidth is fixed at the screen width less 24dp.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * Media套装列表项
 */
public class MediaSuitListItemView extends LinearLayout {
    private Context context;

    private int imageWidth;

    private TextView title;
    private FitImageView bigImage;
    private View tipsLayout;
    private View collectCountLayout;

    private ImageView collectIcon;
    private TextView collectCount;

    private LinearLayout goodsContainer;
    private TextView goodsTitle;
    private View dividerLayout;


    public MediaSuitListItemView(Context context) {
        super(context);
        init(context);
    }

    public MediaSuitListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaSuitListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context context
     */
    private void init(Context context) {
        this.context = context;
        // With a null root the inflated view loses its XML root params, so addView gives it this
        // LinearLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.item_media_suit, null));
        // Must follow addView, since findViewById only searches views already under this one.
        bindViews();
        // For example, a 1080 px screen where 24dp comes to 72 px gives 1008 px.
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(24.0f);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        tipsLayout = findViewById(R.id.txt_tips_lay);
        title = (TextView) findViewById(R.id.txt);
        bigImage = (FitImageView) findViewById(R.id.big_img);
        collectCountLayout = findViewById(R.id.collect_count_lay);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        collectCount = (TextView) findViewById(R.id.collect_count);
        dividerLayout = findViewById(R.id.divider_lay);
        goodsContainer = (LinearLayout) findViewById(R.id.theme_detail_goods_container);
        goodsTitle = (TextView)findViewById(R.id.theme_detail_goods_title);
    }

}
