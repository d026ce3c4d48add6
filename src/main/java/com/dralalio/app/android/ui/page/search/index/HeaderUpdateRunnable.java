/*
 * Rebuilds the header above the search results after a page of data is stored, reading the
 * fragment's SearchSuitLoader. It saves the keyword to history when there are results, then shows
 * the no-match dialog, hides the header, or fills it with the first banner and up to four tags.
 * Banner clicks and image sizing go to listener objects that reach the fragment through this
 * runnable.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

class HeaderUpdateRunnable implements Runnable {
    final SearchSuitWaterFallFragment fragment;

    HeaderUpdateRunnable(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only a first page (current page 2 right after page 1 was stored) touches the header.
        if (fragment.dataLoader.getCurrentPage() == 2) {
            SearchSuitLoader loader = (SearchSuitLoader) fragment.dataLoader;
            // Only a search that returned items is added to the keyword history.
            if (fragment.dataLoader.dataList.size() > 0) {
                fragment.addKeyword(fragment.pendingKeyword.trim());
            }
            // With hideEmptyTip set and no items, banners or tags, the dialog is shown and the
            // header is left untouched; the host must be a SearchActivity for this cast.
            if (fragment.hideEmptyTip && fragment.dataLoader.dataList.size() == 0 && loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()) {
                ((SearchActivity)fragment.activity).showNoMatchDialog(loader.headData.board);
            } else if(loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()){
                fragment.headerView.setVisibility(View.GONE);
            } else {
                fragment.headerView.setVisibility(View.VISIBLE);

                if (!loader.headData.banners.isEmpty()) {
                    SearchSuitResultHeadData.Banner banner = loader.headData.banners.get(0);
                    // The declared banner size sizes the view before loading; BannerImageListener
                    // corrects it afterwards.
                    fragment.headerImage.setWidthFromRatio(fragment.contentWidth, banner.width, banner.height);
                    ImageLoadUtils.loadImageSizedListener(banner.image, fragment.headerImage, 600, new BannerImageListener(this));
                    fragment.headerImage.setOnClickListener(new BannerClickListener(this, banner));
                }

                if (!loader.headData.tags.isEmpty()) {
                    fragment.headerTitle.setVisibility(View.VISIBLE);
                    fragment.headerDivider.setVisibility(View.VISIBLE);
                    String text = fragment.resources.getString(R.string.header_view_title, fragment.pendingKeyword);
                    SpannableStringBuilder span = new SpannableStringBuilder(text);
                    // The colour spans characters 0 to keyword length plus 2; for the keyword
                    // "dress" that is the first 7 characters.
                    span.setSpan(new ForegroundColorSpan(fragment.resources.getColor(R.color.orange_theme)), 0, fragment.pendingKeyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragment.headerTitle.setText(span);

                    // Clearing first keeps tags from an earlier run from piling up.
                    fragment.headerTagContainer.removeAllViews();
                    int count = loader.headData.tags.size();
                    int tagSize = fragment.itemSize;
                    int gap;
                    // When itemSize exceeds itemHeight, tags use itemHeight and four are spread
                    // over the screen width less two 20dp amounts with three equal gaps; e.g.
                    // 1080px, itemHeight 200 and 20dp = 60px give (1080-800-60-60)/3 = 53px.
                    if (tagSize > fragment.itemHeight ) {
                        tagSize = fragment.itemHeight;
                        gap = (AppContext.getScreenWidth() - fragment.itemHeight * 4 - ScreenUtils.dpToPx(20.0F) - ScreenUtils.dpToPx(20.0F)) / 3;
                    } else {
                        gap = ScreenUtils.dpToPx(10.0F);
                    }
                    // At most four tags are shown (indices 0 to 3); only tags after the first get
                    // the left gap.
                    for (int i = 0; i < count && i <= 3; i++) {
                        SearchSuitResultHeadData.Tag tag = loader.headData.tags.get(i);
                        View view = fragment.buildTagView(tag, tagSize);
                        if (i == 0) {
                            fragment.headerTagContainer.addView(view);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = gap;
                            fragment.headerTagContainer.addView(view, params);
                        }
                    }
                } else {
                    fragment.headerTitle.setVisibility(View.GONE);
                    fragment.headerDivider.setVisibility(View.GONE);
                }
            }
        }

    }

}
