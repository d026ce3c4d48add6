/*
 * Shows five clickable ring images as a rating. Two parallel lists are kept: stars holds the
 * images and states holds whether each ring is filled, both indexed 0 to 4 in display order.
 * setStarState changes one ring's image and its state together, so the lists stay in step.
 * getScore adds 10 for each filled ring. Each ring's click goes to a RatingClickListener built
 * with this bar and the ring's index.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 5环评分条自定义View
 * 两状态 {空心, 实心}
 */
public class RingRatingBar extends LinearLayout {
    /**
     * 状态定义
     * TRUE : 实心
     * FALSE : 空心
     */
    ArrayList<Boolean> states = new ArrayList<>();
    private ArrayList<ImageView> stars = new ArrayList<>();

    public RingRatingBar(Context context) {
        super(context);
        initStars();
    }

    public RingRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    /**
     * 初始化5个星星
     */
    private void initStars() {
        ImageView star_1 = new ImageView(getContext());
        ImageView star_2 = new ImageView(getContext());
        ImageView star_3 = new ImageView(getContext());
        ImageView star_4 = new ImageView(getContext());
        ImageView star_5 = new ImageView(getContext());

        // 1.配置参数
        LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(22), ScreenUtils.dpToPx(22));
        params.setMargins(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        params.weight = 1;

        // 2.设置图片资源
        star_1.setImageResource(R.mipmap.icon_ring_praise);
        star_2.setImageResource(R.mipmap.icon_ring_praise);
        star_3.setImageResource(R.mipmap.icon_ring_praise);
        star_4.setImageResource(R.mipmap.icon_ring_praise);
        star_5.setImageResource(R.mipmap.icon_ring_praise);

        // 3.加入布局中
        this.addView(star_1, params);
        this.addView(star_2, params);
        this.addView(star_3, params);
        this.addView(star_4, params);
        this.addView(star_5, params);

        // 附加设置状态
        states.add(true);
        states.add(true);
        states.add(true);
        states.add(true);
        states.add(true);

        // Added in the same order as states, so an index means the same ring in both lists and in
        // its click listener.
        stars.add(star_1);
        stars.add(star_2);
        stars.add(star_3);
        stars.add(star_4);
        stars.add(star_5);

        // 注册事件
        star_1.setOnClickListener(createStarClickListener(0));
        star_2.setOnClickListener(createStarClickListener(1));
        star_3.setOnClickListener(createStarClickListener(2));
        star_4.setOnClickListener(createStarClickListener(3));
        star_5.setOnClickListener(createStarClickListener(4));
    }


    /**
     * 生成事件监听器
     *
     * @param index 哪一个星星的Index
     */
    private OnClickListener createStarClickListener(final int index) {
        return new RatingClickListener(this, index);
    }

    /**
     * The index must be 0 to 4, or the list access throws. The image and the state are set in one
     * branch so they cannot disagree.
     */
    final void setStarState(int index, boolean state) {
        if (state) {
            stars.get(index).setImageResource(R.mipmap.icon_ring_praise);
            states.set(index, true);
        } else {
            stars.get(index).setImageResource(R.mipmap.icon_ring_praise_empty);
            states.set(index, false);
        }
    }

    /**
     * The score ranges from 0 to 50 in steps of 10; for example, 3 filled rings give 30.
     */
    public int getScore() {
        int score = 0;
        for (Boolean s : states) {
            if (s) {
                score += 10;
            }
        }
        return score;
    }
}
