/*
 * One fifth-step option cell. bind stores the StepFiveOption and shows its label and check state,
 * then sizes and places a badge image around an anchor view using the option's iconRes, width,
 * height, anchor and column values. setChecked updates both the views and option.selected, and
 * toggleItem flips that state and hands the option back to the click listener.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * Describe: 穿搭定制选择 身材缺点 选项项目
 */
public class CollocationStepFiveItemLay extends FrameLayout {
    private View root;

    private ImageView image;
    private TextView label;

    private View anchor;
    private ImageView badge;

    private StepFiveOption option;

    public CollocationStepFiveItemLay(Context context) {
        super(context);
        initViews();
    }

    public CollocationStepFiveItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollocationStepFiveItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.collocation_stepfive_item_lay, this);
        image = (ImageView) root.findViewById(R.id.collocation_stepfive_item_icon);
        label = (TextView) root.findViewById(R.id.collocation_stepfive_item_label);
        anchor = root.findViewById(R.id.collocation_stepfive_item_anchor);
        badge = (ImageView) root.findViewById(R.id.collocation_stepfive_badge);
    }

    /**
     * 将选择 option 与本视图进行绑定
     */
    public void bind(StepFiveOption option) {
        // The field is set before setChecked runs, because setChecked does nothing while option is
        // null.
        if (option == null) return;
        this.option = option;

        label.setText(option.label);  //标签

        setChecked(option.selected);    //是否选中

        layoutBadge();
    }

    /**
     * 根据左右边布局徽标
     */
    private void layoutBadge() {
        badge.setImageResource(option.iconRes);

        //图标大小
        RelativeLayout.LayoutParams badgeLP = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        badgeLP.width = option.width;
        badgeLP.height = option.height;

        //anchor位置
        badgeLP.addRule(RelativeLayout.BELOW, option.anchor == 1 ? R.id.collocation_stepfive_item_anchor : 0);
        // anchor 1 puts the badge below the anchor view, anchor 2 aligns their bottoms, and anchor
        // 3 instead aligns the anchor's bottom to the badge. Passing 0 clears a rule, so each bind
        // also undoes rules left by an earlier one; other anchor values set none of the three.
        badgeLP.addRule(RelativeLayout.ALIGN_BOTTOM, option.anchor == 2 ? R.id.collocation_stepfive_item_anchor : 0);

        //更新anchor位置
        RelativeLayout.LayoutParams anchorLP = (RelativeLayout.LayoutParams) anchor.getLayoutParams();
        anchorLP.addRule(RelativeLayout.ALIGN_BOTTOM, option.anchor == 3 ? R.id.collocation_stepfive_badge : 0);

        //左右布局
        if (option.column == 1) {
            // Column 1 puts the badge flush left and ties the anchor's right edge to the badge.
            // Any other column gives the badge a 13dp left margin and clears that tie with 0.
            badgeLP.setMargins(0, 0, 0, 0);
            anchorLP.addRule(RelativeLayout.ALIGN_RIGHT, R.id.collocation_stepfive_badge);
        } else {
            badgeLP.setMargins(ScreenUtils.dpToPx(13), 0, 0, 0);
            anchorLP.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        }
        badge.setLayoutParams(badgeLP);
    }

    /**
     * 设置是否是选中状态
     */
    public void setChecked(boolean selected) {
        if (option == null) return;
        // The views change first and the model flag second, so the option object stays in step
        // with what is drawn.
        image.setImageResource(selected ? R.drawable.icon_checked : R.drawable.collocation_stepfive_icon_normal);
        label.setTextColor(selected ? getResources().getColor(R.color.theme_red) : getResources().getColor(R.color.text_color_333333));
        option.selected = selected;
    }

    /**
     * 切换选中状态
     */
    public StepFiveOption toggleItem() {
        // Returns null when no option is bound. Otherwise it returns the same option object,
        // already flipped, so the caller can read its new state from option.selected.
        if(option == null) return null;
        this.setChecked(!option.selected);
        return option;
    }
}
