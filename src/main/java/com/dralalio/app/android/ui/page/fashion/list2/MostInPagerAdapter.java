/*
 * Builds a looping carousel of featured outfit cards. Each page inflates a card, sizes its image
 * from a shared content width, loads the picture and up to three tags, and sends clicks to the
 * item's or tag's link. The constructor writes the layout widths into static fields. The static
 * height getters therefore return real values only after an adapter has been built, and they
 * reflect the most recent one. Tag clicks also report a statistics event through trackTagClick.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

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
import com.dralalio.app.android.bean.SortDPTag.Tag;
import com.dralalio.app.android.bean.TagRecommendModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;

/**
 * 最IN搭配的轮播适配器
 */
public class MostInPagerAdapter extends PagerAdapter {
    private ArrayList<MostIN> items = new ArrayList<MostIN>();
    Context context;

    private int screenWidth;
    private int usableWidth;

    int cardWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(50);

    /**
     * Card height is the image height plus a fixed 144 dp for the area below it; with a 1080 px
     * screen at 3 px per dp this gives 950 + 432 = 1382 px.
     */
    public static int getItemHeight() {
        return contentWidth * 660 / 500 + ScreenUtils.dpToPx(144);
    }

    /**
     * Keeps a 500:660 width-to-height ratio using integer division: a 1080 px screen at 3 px per
     * dp gives contentWidth 1080 - 300 - 60 = 720, and height 720 * 660 / 500 = 950.
     */
    public static int getImageHeight() {
        return contentWidth * 660 / 500;
    }

    public MostInPagerAdapter(Context context, ArrayList<MostIN> items) {
        this.context = context;
        // Copies the given items into the adapter's own list; null or empty input leaves it empty,
        // which makes getCount return 0.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        screenWidth = AppContext.getScreenWidth();
        usableWidth = screenWidth
                - ScreenUtils.dpToPx(50) * 2;

        tagSpacing = ScreenUtils.dpToPx(10);
        // Content width is the screen minus 50 dp and 10 dp of tag spacing on each side, that is,
        // screen minus 120 dp.
        contentWidth = usableWidth - tagSpacing * 2;
    }

    // 放大数量以实现循环滑动
    @Override
    public int getCount() {
        // Reports 1000 virtual pages per item, and instantiateItem maps each one back with a
        // modulo; for example, 3 items give 3000 pages.
        return items.size() * 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the inflated page view itself
        // as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.most_in_layout, null);
        View contanLay = view.findViewById(R.id.contain_lay);
        CYZSDraweeView collectionImage = (CYZSDraweeView) view.findViewById(R.id.collection_image);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) collectionImage.getLayoutParams();
        // The image height is set explicitly from the shared ratio so that every page has the same
        // size.
        lp.height = getImageHeight();
        collectionImage.setLayoutParams(lp);
        View collectTag0 = view.findViewById(R.id.collection_tag0);
        View collectionTag1 = view.findViewById(R.id.collection_tag1);
        View collectionTag2 = view.findViewById(R.id.collection_tag2);
        CYZSDraweeView collectionTagImg0 = (CYZSDraweeView) view.findViewById(R.id.collection_tag_img0);
        CYZSDraweeView collectionTagImg1 = (CYZSDraweeView) view.findViewById(R.id.collection_tag_img1);
        CYZSDraweeView collectionTagImg2 = (CYZSDraweeView) view.findViewById(R.id.collection_tag_img2);
        TextView collectionTagTxt0 = (TextView) view.findViewById(R.id.collection_tag_txt0);
        TextView collectionTagTxt1 = (TextView) view.findViewById(R.id.collection_tag_txt1);
        TextView collectionTagTxt2 = (TextView) view.findViewById(R.id.collection_tag_txt2);

        // Maps the virtual position to a real item: with 3 items, position 1004 gives 1004 % 3 =
        // 2.
        final MostIN mostIN = items.get(position % items.size());
        ImageLoadUtils.loadImageSize600(mostIN.image, collectionImage, R.drawable.def_loading_img);
        collectionImage.setOnClickListener(new MostInClickListener(this, mostIN));

        // Shows one tag slot per tag, up to three; tags after the third are not shown, and unused
        // slots are GONE so they take no space.
        if (mostIN.tagList.size() < 1) {
            collectTag0.setVisibility(View.GONE);
            collectionTag1.setVisibility(View.GONE);
            collectionTag2.setVisibility(View.GONE);
        } else if (mostIN.tagList.size() < 2) {
            collectTag0.setVisibility(View.VISIBLE);
            collectionTag1.setVisibility(View.GONE);
            collectionTag2.setVisibility(View.GONE);
            Tag tag0 = mostIN.tagList.get(0);
            bindTag(collectionTagImg0, collectionTagTxt0, tag0);
        } else if (mostIN.tagList.size() < 3) {
            collectTag0.setVisibility(View.VISIBLE);
            collectionTag1.setVisibility(View.VISIBLE);
            collectionTag2.setVisibility(View.GONE);
            Tag tag0 = mostIN.tagList.get(0);
            bindTag(collectionTagImg0, collectionTagTxt0, tag0);
            Tag tag1 = mostIN.tagList.get(1);
            bindTag(collectionTagImg1, collectionTagTxt1, tag1);
        } else {
            collectTag0.setVisibility(View.VISIBLE);
            collectionTag1.setVisibility(View.VISIBLE);
            collectionTag2.setVisibility(View.VISIBLE);
            Tag tag0 = mostIN.tagList.get(0);
            bindTag(collectionTagImg0, collectionTagTxt0, tag0);
            Tag tag1 = mostIN.tagList.get(1);
            bindTag(collectionTagImg1, collectionTagTxt1, tag1);
            Tag tag2 = mostIN.tagList.get(2);
            bindTag(collectionTagImg2, collectionTagTxt2, tag2);
        }
        // The page must be added to the container here; destroyItem later removes this same view.
        container.addView(view);
        return view;
    }

    /**
     * Loads the tag icon and sets the tag's name; only the icon, not the text, gets the
     * TagClickListener.
     */
    private void bindTag(final CYZSDraweeView collectionTagImg0, final TextView collectionTagTxt0, final Tag tag0) {
        ImageLoadUtils.loadImageWithHolder(tag0.image, collectionTagImg0, R.drawable.def_loading_img);
        collectionTagTxt0.setText(tag0.name);
        collectionTagImg0.setOnClickListener(new TagClickListener(this, tag0));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Static and shared by all adapter instances; zero until the first constructor runs.
     */
    private static int tagSpacing;
    private static int contentWidth;

    /**
     * Records a tag click only when AppContext holds a tag recommend model, passing the current
     * time and that model's values; otherwise nothing is recorded.
     */
    final void trackTagClick(String tagName) {
        TagRecommendModel model = AppContext.getTagRecommendModel();
        if (model != null) {
            StatisticsController.getInstance(context).statTagClick(tagName, model.clickInTag, System.currentTimeMillis(), model.modelId, "5", model);
        }
    }
}
