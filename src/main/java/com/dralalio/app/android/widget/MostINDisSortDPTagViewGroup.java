/*
 * A FrameLayout that inflates a tag section and fills its row container with a tag group's
 * entries, three per row. When the group's name equals the recommend_txt string, every row shows
 * images in the narrow layout. Otherwise the first row shows images in the wide layout and later
 * rows are text buttons. Each image item or text button gets a click listener that holds this view
 * and its tag. reportTagClick sends a tag-click statistic when AppContext has a TagRecommendModel.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.bean.TagRecommendModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class MostINDisSortDPTagViewGroup extends FrameLayout {

    private LinearLayout itemsContainer;
    private TextView nameView;
    private TextView eNameView;
    private LayoutInflater inflater;

    private String recommendText;

    private View divider;

    //item
    private final int wideItemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(68)) / 3;
    /**
     * Worked example for a 1080px screen at density 3: the wide item is (1080 - 204) / 3 = 292px
     * and the narrow item is (1080 - 120) / 3 = 320px.
     */
    private final int narrowItemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
    private final int textItemHeight = ScreenUtils.dpToPx(30);
    //item margin
    private final int wideItemGap = (AppContext.getScreenWidth() - wideItemWidth * 3) / 4;
    private final int narrowItemGap = (AppContext.getScreenWidth() - narrowItemWidth * 3) / 4;

    public MostINDisSortDPTagViewGroup(Context context) {
        super(context);
        init(context);
    }

    public MostINDisSortDPTagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MostINDisSortDPTagViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // The layout is inflated directly into this view, so the lookups below find its children.
        inflater.inflate(R.layout.dis_dp_sorting_divide_lay, this, true);
        itemsContainer = (LinearLayout) findViewById(R.id.dp_sort_items);
        nameView = (TextView) findViewById(R.id.dp_tag_name);
        eNameView = (TextView) findViewById(R.id.tag_e_name);
        recommendText = context.getString(R.string.recommend_txt);

        divider = findViewById(R.id.divider);
    }

    public void bindTags(SortDPTag dpTag, boolean toHide) {
        // A true toHide hides the divider; false leaves its visibility as it is.
        if (toHide) divider.setVisibility(View.GONE);
        final int tagsNum = dpTag.tagList.size();
        // The row count is tagsNum divided by 3, rounded up: 7 tags give 3 rows holding tags 0 to
        // 2, 3 to 5 and 6. An empty list gives 0 rows and adds nothing.
        int rows = tagsNum / 3 + (tagsNum % 3 == 0 ? 0 : 1);
        nameView.setText(dpTag.name);
        eNameView.setText(dpTag.eName);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ScreenUtils.dpToPx(20);
        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ScreenUtils.dpToPx(20);
        if (recommendText.equals(dpTag.name)) {
            for (int i = 0; i < rows; i++) {
                // The last row ends at tagsNum, so it may hold one or two tags.
                if (i == (rows - 1)) {
                    itemsContainer.addView(buildCircleRow(dpTag.tagList.subList(i * 3, tagsNum), dpTag.isShowName, true), params);
                } else {
                    itemsContainer.addView(buildCircleRow(dpTag.tagList.subList(i * 3, (i + 1) * 3), dpTag.isShowName, true), params);
                }
            }
        } else {
            // With a single row, the image row takes every tag, since no text rows follow.
            if (rows == 1) {
                itemsContainer.addView(buildCircleRow(dpTag.tagList.subList(0, tagsNum), dpTag.isShowName, false), params);
            } else {
                for (int i = 0; i < rows; i++) {
                    if (i == 0) {
                        itemsContainer.addView(buildCircleRow(dpTag.tagList.subList(i * 3, (i + 1) * 3), dpTag.isShowName, false), params);
                    } else if (i == (rows - 1)) {
                        itemsContainer.addView(buildTextRow(dpTag.tagList.subList(i * 3, tagsNum)), params);
                    } else {
                        itemsContainer.addView(buildTextRow(dpTag.tagList.subList(i * 3, (i + 1) * 3)), params);
                    }
                }
            }
        }
    }

    /**
     * Each item is inflated without a parent and gets its left gap from the params passed to
     * addView. Its image is made square at the wide or narrow item width.
     */
    private View buildCircleRow(List<SortDPTag.Tag> tagList, boolean isShowName, boolean isNarrowLayout) {
        LinearLayout sortTagLay = new LinearLayout(getContext());
        sortTagLay.setOrientation(LinearLayout.HORIZONTAL);

        for (SortDPTag.Tag tag : tagList) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = isNarrowLayout ? narrowItemGap : wideItemGap;

            View itemView = inflater.inflate(R.layout.most_in_dis_sort_suit_item_lay, null);

            CYZSDraweeView circleImage = (CYZSDraweeView) itemView.findViewById(R.id.circle_img);
            TextView circleName = (TextView) itemView.findViewById(R.id.circle_name);
            if (isShowName) {
                circleName.setText(tag.name);
            } else {
                circleName.setVisibility(View.GONE);
            }
            circleImage.getLayoutParams().width = isNarrowLayout ? narrowItemWidth : wideItemWidth;
            circleImage.getLayoutParams().height = circleImage.getLayoutParams().width;

            // The image is loaded at size 300 whatever width the item is given.
            ImageLoadUtils.loadImageSize300(tag.image, circleImage, null);

            itemView.setOnClickListener(new TagClickListenerSecond(MostINDisSortDPTagViewGroup.this, tag));
            sortTagLay.addView(itemView, params);
        }
        return sortTagLay;
    }

    private View buildTextRow(List<SortDPTag.Tag> tagList) {
        LinearLayout sortTagLay = new LinearLayout(getContext());
        sortTagLay.setOrientation(LinearLayout.HORIZONTAL);

        for (SortDPTag.Tag tag : tagList) {
            // Every text button is the wide item width by 30dp high and uses the wide gap, so text
            // rows align with a wide image row above them.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wideItemWidth, textItemHeight);
            params.leftMargin = wideItemGap;

            TextView txt = new TextView(getContext());
            txt.setText(tag.name);
            txt.setGravity(Gravity.CENTER);
            txt.setTextSize(15.0f);
            txt.setTextColor(getResources().getColor(R.color.mositin));

            txt.setBackgroundResource(R.drawable.sort_dp_tag_txt_bg);
            txt.setOnClickListener(new SuitTagClickListener(this, tag));
            sortTagLay.addView(txt, params);
        }
        return sortTagLay;
    }

    void reportTagClick(String tagID) {
        // Nothing is sent without a TagRecommendModel. Otherwise the tag id, the model's
        // clickInTag, the current time in milliseconds, its modelId, the fixed code "5" and the
        // model itself go to statTagClick.
        TagRecommendModel tagRecommendModel = AppContext.getTagRecommendModel();
        if (tagRecommendModel != null) {
            StatisticsController.getInstance(getContext()).statTagClick(tagID, tagRecommendModel.clickInTag, System.currentTimeMillis()
                    , tagRecommendModel.modelId, "5", tagRecommendModel);
        }
    }
}
