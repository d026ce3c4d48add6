/*
 * Supplies the goods detail image pager with one sized image view per CYZSImage and opens a
 * zoomable viewer over all the images on tap. instantiateItem builds and adds each page view and
 * returns it as the page key; destroyItem removes it. Each page gets an ImagePageClickListener,
 * which calls back through showImageViewer into openImageViewer with the page position. The
 * constructor stores the image list and aspect ratio by reference, and setImages replaces the
 * list.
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

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<CYZSImage> images;
    private CYZSImageRatio imageRatio;

    // Lets the click listener reach the private viewer launcher
    static void showImageViewer(ImagePagerAdapter adapter, int position) {
        adapter.openImageViewer(position);
    }

    public ImagePagerAdapter(Context context, List<CYZSImage> images, CYZSImageRatio ratio) {
        this.context = context;
        this.images = images;
        this.imageRatio = ratio;
    }


    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero pages.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with the pager's layout params, which its sizing sets, and added by
        // hand. It is the key object returned here, matched in isViewFromObject and removed in destroyItem.
        FitImageView imageView  = (FitImageView) LayoutInflater.from(context).inflate(R.layout.mygoods_image_item, container, false);
        imageView.setBackgroundResource(R.color.layout_bg);
        // Every page is sized from the screen width and the shared ratio, so all pages have the
        // same aspect.
        imageView.setWidthFromRatio(AppContext.mScreenWidth, imageRatio.width, imageRatio.height);

        ImageLoadUtils.loadImageSized(images.get(position).getImage(), imageView, 600);
        container.addView(imageView);
        imageView.setOnClickListener(new ImagePageClickListener(this, position));
        return imageView;
    }

    /**
     * Rebuilds the path list from the current images on every tap, so it reflects a list set
     * through setImages. The position selects the image shown first.
     */
    private void openImageViewer(int position) {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++){
            imagePaths.add(images.get(i).getImage());
        }
        ImageZoomViewerPager.startWithListNoDownload(context, imagePaths, null, position);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(185, "", "");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * Only replaces the reference. getCount and newly created pages read the new list; pages that
     * already exist keep their images until the pager creates them again.
     */
    public void setImages(List<CYZSImage> images) {
        this.images = images;
    }
}
