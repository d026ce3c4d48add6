/*
 * Starts card sharing from the view pager fragment, choosing the image the same way
 * ShareClickListener does. It uses the banner image if the fragment's data has a banner, else the
 * first item's image for type 7 when that item is a CYZSUserBrand, else an empty string. The link,
 * formatted title, page name, card id and type string come from the fragment and its data.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ViewPagerShareClickListener extends DebouncedClickListener {
  final BrandStreetViewPagerFragment fragment;

  ViewPagerShareClickListener(BrandStreetViewPagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDebouncedClick(View v) {
    String image = "";
    if (fragment.data.banner != null) {
      image = fragment.data.banner.image;
    } else if (7 == fragment.type && !fragment.data.dataList.isEmpty()
        && fragment.data.dataList.get(0) instanceof CYZSUserBrand) {
      image = ((CYZSUserBrand) fragment.data.dataList.get(0)).image;
    }
    CYZSShareViewChooser.startCardShare(fragment.activity, fragment.data.shareLink,
        fragment.resources.getString(R.string.brand_share_title, fragment.data.title),
        fragment.resources.getString(R.string.page_brand_street), image, fragment.cardId,
        String.valueOf(fragment.type));
  }
}
