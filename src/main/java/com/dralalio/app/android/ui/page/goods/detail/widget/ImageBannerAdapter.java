/*
 * Supplies one full-width image page per goods image to a ViewPager, sizing every page from a
 * single shared ratio. Tapping any page opens the zoom viewer over all images, starting at the
 * tapped one.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面 图片轮播
 */
public class ImageBannerAdapter extends PagerAdapter {

    private Context context;
    private List<CYZSImage> images;
    private CYZSImageRatio ratio;

    public ImageBannerAdapter(Context context, List<CYZSImage> images, CYZSImageRatio ratio) {
        this.context = context;
        this.images = images;
        this.ratio = ratio;
    }

    @Override
    public int getCount() {
        // The image list must be non-null; its size is the page count.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the image view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FitImageView imageView = (FitImageView) LayoutInflater.from(context).inflate(R.layout.view_image_fixcenter, null);
        imageView.setBackgroundResource(R.color.white);
        // Pages ignore each image's own size: every page is screen-wide, with height from
        // ratio.width and ratio.height.
        imageView.setWidthFromRatio(AppContext.getScreenWidth(), ratio.width, ratio.height);
        ImageLoadUtils.loadImageSized(images.get(position).getImage(), imageView, 600);
        container.addView(imageView);
        imageView.setOnClickListener(new ImageBannerClickListener(this, position));
        return imageView;
    }

    void openZoomViewer(int position){
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < images.size(); ++i) {
            // Paths are rebuilt from the current list on each tap, so position indexes the same
            // order as the pager.
            imageList.add(images.get(i).getImage());
        }
        ImageZoomViewerPager.startWithPaths(context, imageList, null, null, position, false);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(185,"","");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Only swaps the list; the pager picks up a changed count after notifyDataSetChanged is
     * called.
     */
    public void setImages(List<CYZSImage> images) {
        this.images = images;
    }
}
