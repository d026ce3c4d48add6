/*
 * Starts card sharing for the brand street list fragment. The share image is the loader's banner
 * image when a banner exists. Otherwise it is the first list item's image when the type is 7 and
 * that item is a CYZSUserBrand, and an empty string in every other case. The link, the title
 * formatted with the loader's title, the page name, the card id and the type as text come from the
 * fragment and its loader.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {

  final BrandStreetListFragment fragment;

  ShareClickListener(BrandStreetListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDebouncedClick(View v) {
    String url = "";
    if (fragment.dataLoader.banner != null) {
      url = fragment.dataLoader.banner.image;
    } else if (7 == fragment.type && !fragment.dataLoader.dataList.isEmpty()
        && fragment.dataLoader.dataList.get(0) instanceof CYZSUserBrand) {
      url = ((CYZSUserBrand) fragment.dataLoader.dataList.get(0)).image;
    }
    CYZSShareViewChooser.startCardShare(fragment.activity, fragment.dataLoader.shareLink, fragment.resources
            .getString(R.string.brand_share_title, fragment.dataLoader.title),
        fragment.resources.getString(R.string.page_brand_street), url, fragment.cardId,
        String.valueOf(fragment.type));
  }
}
