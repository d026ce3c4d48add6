/*
 * One option cell. The constructors inflate a layout into this view and cache its children. bind
 * paints the icon, check mark, name colour and description from option.selected, and the selection
 * methods write the flag into that same option object before repainting. Becoming selected plays a
 * short scale pulse, and toggle pulses in both directions.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * Describe: 穿搭定制 选择项目的布局
 */
public class CollocationSelectItemLay extends FrameLayout {
    /**
     * inflate with this as the parent returns this view itself, so the pulse scales the whole
     * cell.
     */
    private View container;

    private TextView nameView;
    private TextView descView;
    private ImageView icon;
    private View checkMark;

    private CollocationOption option;
    private int position;

    public CollocationSelectItemLay(Context context) {
        super(context);
        initViews();
    }

    public CollocationSelectItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollocationSelectItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        container = LayoutInflater.from(getContext()).inflate(R.layout.collocation_select_item_lay, this);
        icon = (ImageView) container.findViewById(R.id.collocation_select_item_icon);
        nameView = (TextView) container.findViewById(R.id.collocation_select_item_name);
        descView = (TextView) container.findViewById(R.id.collocation_select_item_description);
        checkMark = container.findViewById(R.id.collocation_check_mark);
    }

    /**
     * 将option用于当前选择项显示
     */
    public void bind(CollocationOption option, int position) {
        // A null option is ignored, and the previous binding stays in place.
        if (option == null) return;
        icon.setImageResource(option.selected ? option.selectedIconRes : option.normalIconRes);
        checkMark.setVisibility(option.selected ? View.VISIBLE : View.GONE);
        nameView.setTextColor(getContext().getResources().getColor(option.selected ? R.color.theme_red : R.color.text_color_333333));
        nameView.setText(option.name);
        descView.setText(option.description);

        // toggle and updateSelection read these fields, so they need a prior bind with a non-null
        // option.
        this.option = option;
        this.position = position;
    }

    public CollocationOption getOption() {
        return option;
    }

    /**
     * 设置图片大小
     */
    public void setIconSize(int width, int height) {
        // A zero in either dimension leaves the size unchanged. The cast requires the icon's
        // parent to be a RelativeLayout.
        if (width == 0 || height == 0) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        lp.width = width;
        lp.height = height;
    }

    /**
     * 设置选中状态
     */
    public void setChecked(boolean selected) {
        // Pulses only when turning on, because animatePulse(false) returns early for an unselected
        // option; clearing a selection is silent.
        updateSelection(selected, false, false);
    }

    /**
     * 切换选中状态
     */
    public boolean toggle() {
        // forceAnim makes the pulse play when turning off as well. The method returns the new
        // state.
        updateSelection(!option.selected, false, true);
        return option.selected;
    }

    /**
     * 更新选中状态
     */
    public void updateSelection(boolean selected, boolean noAnim, boolean forceAnim) {
        // The flag is written before bind so that the repaint reflects it, and any list holding
        // this option object sees the change too.
        option.selected = selected;
        bind(option, position);

        if (!noAnim) {
            animatePulse(forceAnim);
        }
    }

    private void animatePulse(boolean force) {
        if (option == null || (!option.selected && !force)) return;

        AnimatorSet animatorSet = new AnimatorSet();

        float[] point1 = new float[]{1.0f, 1.1f};
        float[] point2 = new float[]{1.1f, 1.0f};

        ObjectAnimator scaleXBegin = ObjectAnimator.ofFloat(container, "scaleX", point1);
        ObjectAnimator scaleYBegin = ObjectAnimator.ofFloat(container, "scaleY", point1);

        ObjectAnimator scaleXEnd = ObjectAnimator.ofFloat(container, "scaleX", point2);
        ObjectAnimator scaleYEnd = ObjectAnimator.ofFloat(container, "scaleY", point2);

        // X and Y scale together in each step, and the shrink starts after the grow ends.
        // setDuration on the set gives each step 200ms, so one pulse goes from 1.0 to 1.1 and back
        // in about 400ms.
        animatorSet.play(scaleXBegin).with(scaleYBegin);
        animatorSet.play(scaleXEnd).with(scaleYEnd).after(scaleXBegin);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
