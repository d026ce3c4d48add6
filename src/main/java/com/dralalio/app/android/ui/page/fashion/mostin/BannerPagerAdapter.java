/*
 * Pager adapter for the banner that pages over a list of MostIN items. It reports a count a
 * thousand times the list size, so the pager appears to loop, and maps each position back to an
 * item with a modulo. Each page is inflated with a fixed-ratio image and up to three tag slots.
 * Image clicks go to MostInClickListener and tag clicks go to TagClickListener, which calls back
 * into recordTagClick for statistics. Image sizes are kept in static fields that are computed from
 * the screen width whenever an adapter is constructed.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.bean.TagRecommendModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * These are static and set by each constructor, so getImageHeight and getItemHeight follow the
     * most recently built adapter, and imageWidth is 0 before any adapter exists.
     */
    private static int imageWidth;
    private static int padding;

    /**
     * The adapter keeps its own list of items; a null or empty input leaves it empty.
     */
    private ArrayList<MostIN> items = new ArrayList<>();
    int itemWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(50);
    private int screenWidth;
    private int contentWidth;
    Context context;

    /**
     * The page height is the image height plus a fixed 144dp for the rest of the page.
     */
    public static int getItemHeight() {
        return getImageHeight() + ScreenUtils.dpToPx(144);
    }

    /**
     * Keeps a 500:660 width-to-height ratio in integer arithmetic; for example, an imageWidth of
     * 500px gives 660px and 400px gives 528px.
     */
    public static int getImageHeight() {
        return imageWidth * 660 / 500;
    }

    public BannerPagerAdapter(Context context, ArrayList<MostIN> mostINs) {
        this.context = context;
        if (mostINs != null && !mostINs.isEmpty()) {
            items.addAll(mostINs);
        }
        screenWidth = AppContext.getScreenWidth();
        // Subtracts a 50dp margin on each side of the screen.
        contentWidth = screenWidth - ScreenUtils.dpToPx(50) * 2;        // 内容宽度

        padding = ScreenUtils.dpToPx(10);

        // The image is the content width less 10dp on both sides. For example, a 1080px screen at
        // 3x density gives 1080 - 300 = 780 for the content, 780 - 60 = 720px for the image width,
        // and 720 * 660 / 500 = 950px for the image height.
        imageWidth = contentWidth - padding * 2;
    }

    @Override
    public int getCount() {
        // The list is repeated 1000 times so swiping seems endless, and instantiateItem folds each
        // position back with position % items.size(). With no items the count is 0, so no page is
        // requested and the modulo never runs.
        return items.size() * 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.category_banner_page, null);
        contentView.findViewById(R.id.suit_container);

        CYZSDraweeView imageView = (CYZSDraweeView) contentView.findViewById(R.id.suit_image_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Every page image is forced to the shared ratio height, whatever size the loaded image
        // has.
        params.height = getImageHeight();
        imageView.setLayoutParams(params);

        View firstTagContainer = contentView.findViewById(R.id.tag_container_1);
        View secondTagContainer = contentView.findViewById(R.id.tag_container_2);
        View thirdTagContainer = contentView.findViewById(R.id.tag_container_3);
        CYZSDraweeView firstTagImageView = (CYZSDraweeView) contentView.findViewById(R.id.suit_tag_img_view_1);
        CYZSDraweeView secondTagImageView = (CYZSDraweeView) contentView.findViewById(R.id.suit_tag_img_view_2);
        CYZSDraweeView thirdTagImageView = (CYZSDraweeView) contentView.findViewById(R.id.suit_tag_img_view_3);
        TextView firstTagName = (TextView) contentView.findViewById(R.id.suit_tag_name_view_1);
        TextView secondTagName = (TextView) contentView.findViewById(R.id.suit_tag_name_view_2);
        TextView thirdTagName = (TextView) contentView.findViewById(R.id.suit_tag_name_view_3);

        // For example, with 3 items, position 1504 maps to item 1504 % 3 = 1.
        MostIN mostIN = items.get(position % items.size());
        ImageLoadUtils.loadImageSize600(mostIN.image, imageView, R.drawable.image_holder);
        imageView.setOnClickListener(new MostInClickListener(this, mostIN));

        // One slot is shown and bound per tag, up to three; tags past the third are not displayed.
        // Unused slots are GONE so they take no space; for example, with 2 tags slots 1 and 2 are
        // bound and slot 3 is hidden.
        if (mostIN.tagList.size() < 1) {
            firstTagContainer.setVisibility(View.GONE);
            secondTagContainer.setVisibility(View.GONE);
            thirdTagContainer.setVisibility(View.GONE);
        } else if (mostIN.tagList.size() < 2) {
            firstTagContainer.setVisibility(View.VISIBLE);
            secondTagContainer.setVisibility(View.GONE);
            thirdTagContainer.setVisibility(View.GONE);
            bindTag(firstTagImageView, firstTagName, mostIN.tagList.get(0));
        } else if (mostIN.tagList.size() < 3) {
            firstTagContainer.setVisibility(View.VISIBLE);
            secondTagContainer.setVisibility(View.VISIBLE);
            thirdTagContainer.setVisibility(View.GONE);
            bindTag(firstTagImageView, firstTagName, mostIN.tagList.get(0));
            bindTag(secondTagImageView, secondTagName, mostIN.tagList.get(1));
        } else {
            firstTagContainer.setVisibility(View.VISIBLE);
            secondTagContainer.setVisibility(View.VISIBLE);
            thirdTagContainer.setVisibility(View.VISIBLE);
            bindTag(firstTagImageView, firstTagName, mostIN.tagList.get(0));
            bindTag(secondTagImageView, secondTagName, mostIN.tagList.get(1));
            bindTag(thirdTagImageView, thirdTagName, mostIN.tagList.get(2));
        }
        // The pager expects instantiateItem to add the view to the container itself; destroyItem
        // removes it again.
        container.addView(contentView);
        return contentView;
    }

    /**
     * Loads the tag image with a placeholder, sets the tag name, and makes the image open the
     * tag's link and record the click.
     */
    private void bindTag(CYZSDraweeView imageView, TextView nameView, SortDPTag.Tag tag) {
        ImageLoadUtils.loadImageWithHolder(tag.image, imageView, R.drawable.image_holder);
        nameView.setText(tag.name);
        imageView.setOnClickListener(new TagClickListener(this, tag));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Sends a tag-click statistic stamped with the current time, only when AppContext holds a
     * TagRecommendModel; otherwise the click goes unrecorded.
     */
    final void recordTagClick(String tagName) {
        TagRecommendModel recommendModel = AppContext.getTagRecommendModel();
        if (recommendModel != null) {
            StatisticsController.getInstance(context).statTagClick(tagName, recommendModel.clickInTag, System.currentTimeMillis(), recommendModel.modelId, "5", recommendModel);
        }

    }
}
