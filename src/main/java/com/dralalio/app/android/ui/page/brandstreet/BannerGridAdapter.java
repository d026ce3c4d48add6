/*
 * Feeds a grid of banner images in rows of four. The constructor sizes each cell from the screen
 * width and a width-to-height ratio, and trims the image list to whole rows. getView then binds a
 * recycled or newly inflated cell through a BannerImageHolder cached in the view's tag. Holders
 * read the adapter's context, cell size and listener, so those fields are state shared by the
 * whole grid.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerGridAdapter extends BaseAdapter {

  Context context;
  int itemWidth;
  int itemHeight;
  private List<CYZSImage> images;
  ResultCallback<CYZSImage> listener;

  public BannerGridAdapter(Context context, List<CYZSImage> images, int w, int h) {
    // A zero in either dimension would give a zero or divide-by-zero height, so both fall back to
    // the 187:130 ratio.
    if (w == 0 || h == 0) {
      w = 187;
      h = 130;
    }
    this.context = context;
    // Each cell is a quarter of the screen after four 1dp gaps; e.g. width 1080 with 1dp = 3px
    // gives (1080 - 12) / 4 = 267, and the default ratio makes the height 267 * 130 / 187 = 185.
    this.itemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(1f) * 4) / 4;
    this.itemHeight = itemWidth * h / w;
    fillImages(images);
  }

  public void setListener(ResultCallback<CYZSImage> callback) {
    this.listener = callback;
  }

  /**
   * Keeps only whole rows of four: the first n*4-1 images plus the last image of the input. With 9
   * images n is 2, so indices 0 to 6 are copied and index 8 is added, giving 8 cells; with fewer
   * than 4 images the list stays empty.
   */
  private void fillImages(List<CYZSImage> images) {
    int n = images.size() / 4;
    this.images = new ArrayList<>();
    for (int i = 0, s = n * 4 - 1; i < s; i++) {
      this.images.add(images.get(i));
    }
    if (n > 0) {
      this.images.add(images.get(images.size() - 1));
    }
  }

  @Override public int getCount() {
    return images.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(R.layout.activity_banner_item_view, null);
    }
    getHolder(view).bind(images.get(position), position);
    return view;
  }

  /**
   * The holder is created once per inflated view and reused each time that view is recycled.
   */
  private BannerImageHolder getHolder(View view) {
    BannerImageHolder holder = (BannerImageHolder) view.getTag();
    if (holder == null) {
      holder = new BannerImageHolder(this, view);
      view.setTag(holder);
    }
    return holder;
  }
}
