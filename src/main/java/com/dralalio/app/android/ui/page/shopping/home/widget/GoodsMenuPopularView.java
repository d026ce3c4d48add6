/*
 * Shows a title and a description above a grid of image tiles, four per row. bind derives the tile
 * width and a capped image side from the screen width, then splits the image list into rows of
 * four. It empties the row container and refills it with rows from createRow. Each tile is
 * inflated from a layout and given its name and a square image. Tiles with a link also get a
 * PopularClickListener built with this view.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.shopping.home.bean.PopularBanner;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 热销爆款 View
 */
public class GoodsMenuPopularView extends LinearLayout {

    private TextView titleText;
    private TextView descriptionText;
    private LinearLayout rowContainer;

    public GoodsMenuPopularView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuPopularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuPopularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_popular_topview, this);
        titleText = (TextView) contentView.findViewById(R.id.tv_popular_title);
        descriptionText = (TextView) contentView.findViewById(R.id.tv_popular_description);
        rowContainer = (LinearLayout) contentView.findViewById(R.id.popular_container);
    }

    public void bind(PopularBanner item) {
        titleText.setText(item.title);
        descriptionText.setText(item.description);
        int marginPX = ScreenUtils.dpToPx(8);
        // With 8 dp equal to 24 px on a 1080 px screen, the tile width is (1080 − 120) / 4 = 240.
        // The image stays at 65 dp, which is 195 px at that density, because 195 is below 240.
        int itemWidth = (AppContext.getScreenWidth() - marginPX * 5) / 4;
        int imageWidth = ScreenUtils.dpToPx(65);
        // 图片不超过 65dp，也不超过单项宽度
        if (itemWidth <= imageWidth) {
            imageWidth = itemWidth;
        }
        List<CYZSImage> images = item.images;
        int size = images.size();
        // This is ceiling division. Nine images give 2 + 1 = 3 rows, eight give 2, and zero give
        // none, which leaves the container empty.
        int rowCount = size / 4 + (size % 4 == 0 ? 0 : 1);
        // All rows are removed first, so a rebind replaces the grid instead of appending to it.
        rowContainer.removeAllViews();
        for (int i = 0; i < rowCount; i++) {
            View row;
            // The last row takes whatever is left. For nine images the rows hold indexes 0–3, 4–7
            // and 8.
            if (i == rowCount - 1) {
                row = createRow(images.subList(i * 4, size), imageWidth, itemWidth, marginPX);
            } else {
                row = createRow(images.subList(i * 4, (i + 1) * 4), imageWidth, itemWidth, marginPX);
            }
            rowContainer.addView(row);
        }
    }

    private View createRow(List<CYZSImage> images, int imageWidth, int itemWidth, int leftMarginPX) {
        LinearLayout rowContainer = new LinearLayout(getContext());
        rowContainer.setOrientation(HORIZONTAL);
        for (CYZSImage image : images) {
            // Each tile gets a left margin only. Four tiles with four margins fill the screen
            // minus about one margin, which is left at the right edge along with any rounding.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = leftMarginPX;
            // Inflating with a null parent drops the layout params of the layout's root. The
            // tile's size comes from the params passed to addView instead.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_popular_image, null);
            CYZSDraweeView itemImage = (CYZSDraweeView) itemView.findViewById(R.id.img_popular_image);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_popular_name);
            itemName.setText(image.name);
            // Using the same value for width and height keeps every image square.
            itemImage.getLayoutParams().width = imageWidth;
            itemImage.getLayoutParams().height = imageWidth;
            ImageLoadUtils.loadImageSized(image.image, itemImage, 300);
            bindLink(itemView, image.link);
            rowContainer.addView(itemView, layoutParams);
        }
        return rowContainer;
    }

    /**
     * The tiles are rebuilt on every bind, so a tile without a link simply never gets a listener.
     */
    private void bindLink(View view, String link) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new PopularClickListener(this, link));
        }
    }

}
