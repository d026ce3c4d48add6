/*
 * Shows three tappable level icons for rating goods and tracks a level of 1, 2 or 4. Taps go
 * through LevelOneListener, LevelTwoListener and LevelThreeListener, which redraw the icons
 * through updateLevelIcons and then report the level to the registered LevelSelectListener.
 * setLevel redraws the icons without reporting.
 */
package com.dralalio.app.android.ui.page.order.evaluate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.R;

/**
 * 商品评论等级选择
 */
public class GoodsEvaluateLevelLay extends FrameLayout {

    /**
     * Package-private so the three click listeners can read it; while it is null, taps only redraw
     * the icons.
     */
    LevelSelectListener levelListener;

    private ImageView levelOneView;
    private ImageView levelTwoView;
    private ImageView levelThreeView;

    public GoodsEvaluateLevelLay(Context context) {
        super(context);
        init(context);
    }

    public GoodsEvaluateLevelLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsEvaluateLevelLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor ends here, so the views exist whichever constructor built the widget.
     * Inflating with this widget as root attaches the layout's children directly to the frame.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_evaluate_level_lay, this);

        levelOneView = (ImageView) findViewById(R.id.iv_level1);
        levelTwoView = (ImageView) findViewById(R.id.iv_level2);
        levelThreeView = (ImageView) findViewById(R.id.iv_level3);

        // Each listener holds this widget and fixes its own level: 1, 2 and 4, in that order.
        levelOneView.setOnClickListener(new LevelOneListener(this));
        levelTwoView.setOnClickListener(new LevelTwoListener(this));
        levelThreeView.setOnClickListener(new LevelThreeListener(this));
    }

    /**
     * Unlike a tap, this does not call the LevelSelectListener, so restoring a saved level raises
     * no callback.
     */
    public void setLevel(int level) {
        updateLevelIcons(level);
    }

    /**
     * Each handled case sets all three icons, so nothing from the previous level remains. Any
     * level other than 1, 2 or 4 leaves the icons as they were.
     */
    final void updateLevelIcons(int level) {

        switch (level)
        {
            case 1:
                levelOneView.setImageResource(R.drawable.good_icon_small);
                levelTwoView.setImageResource(R.drawable.bad_icon_big);
                levelThreeView.setImageResource(R.drawable.bad_icon_small);
                break;
            case 2:
                levelOneView.setImageResource(R.drawable.good_icon_big);
                levelTwoView.setImageResource(R.drawable.middle_icon_big);
                levelThreeView.setImageResource(R.drawable.bad_icon_small);
                break;
            case 4:
                levelOneView.setImageResource(R.drawable.good_icon_big);
                levelTwoView.setImageResource(R.drawable.bad_icon_big);
                levelThreeView.setImageResource(R.drawable.bad_icon_other);
                break;
        }
    }

    public void setLevelSelectListener(LevelSelectListener listener) {
        this.levelListener = listener;
    }
}
