/*
 * Renders the suit search result header after a load whose current page is 2. Any results save the
 * trimmed keyword to history. No results, no banners and no tags with the footer added show the
 * no-match dialog. Otherwise the header is hidden when banners and tags are both empty, or shown
 * with the first banner and up to four tags.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

class SuitResultsRenderTask implements Runnable
{
    final SearchSuitFragment fragment;

    SuitResultsRenderTask(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.dataLoader.getCurrentPage() == 2) {
            final SearchSuitLoader loader = (SearchSuitLoader)this.fragment.dataLoader;
            if (this.fragment.dataLoader.dataList.size() > 0) {
                this.fragment.addHistoryKeyword(this.fragment.keyword.trim());
            }
            if (this.fragment.footerAdded && this.fragment.dataLoader.dataList.size() == 0 && loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()) {
                ((SearchActivity)this.fragment.activity).showNoMatchDialog(loader.headData.board);
            }
            else if (loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()) {
                this.fragment.bannerHeader.setVisibility(8);
            }
            else {
                this.fragment.bannerHeader.setVisibility(0);
                // Only the first banner is used: the view is sized from its declared width and
                // height, then the image loads at size 600 and the listener resizes the view again
                // from the real image.
                if (!loader.headData.banners.isEmpty()) {
                    final SearchSuitResultHeadData.Banner banner = loader.headData.banners.get(0);
                    this.fragment.bannerImage.setWidthFromRatio(this.fragment.bannerWidth, banner.width, banner.height);
                    ImageLoadUtils.loadImageSizedListener(banner.image, this.fragment.bannerImage, 600, new SuitBannerImageListener(this));
                    this.fragment.bannerImage.setOnClickListener(new SearchSuitBannerClickListener(this, banner));
                }
                if (!loader.headData.tags.isEmpty()) {
                    this.fragment.titleText.setVisibility(0);
                    this.fragment.tagsDivider.setVisibility(0);
                    // The title is a string resource formatted with the keyword, and its first
                    // keyword length plus two characters are coloured; for keyword "coat" that is
                    // characters 0 to 5.
                    final String string = this.fragment.resources.getString(2131231766, this.fragment.keyword);
                    final SpannableStringBuilder text = new SpannableStringBuilder(string);
                    text.setSpan(new ForegroundColorSpan(this.fragment.resources.getColor(2131558746)), 0, this.fragment.keyword.length() + 2, 33);
                    this.fragment.titleText.setText(text);
                    // Old tag views are removed so that a repeated render doesn't stack tags.
                    this.fragment.tagContainer.removeAllViews();
                    final int size = loader.headData.tags.size();
                    int tagWidth = this.fragment.tagWidth;
                    int leftMargin = 0;
                    // Wide tags are clamped to maxTagSize and spaced by a third of the screen
                    // width left after 295 dp; for example, a 1080 px screen at 3x density gives
                    // (1080 - 885) / 3 = 65 px. Otherwise the spacing is 10 dp.
                    if (tagWidth > this.fragment.maxTagSize) {
                        tagWidth = this.fragment.maxTagSize;
                        leftMargin = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(295.0f)) / 3;
                    }
                    else {
                        leftMargin = ScreenUtils.dpToPx(10.0f);
                    }
                    int index = 0;
                    // The index <= 3 check caps the row at four tags, so six tags show indices 0
                    // to 3; the first tag gets no left margin and later ones wrap content with the
                    // computed margin.
                    while (index < size && index <= 3) {
                        final View tagView = SearchSuitFragment.access$5800(this.fragment, loader.headData.tags.get(index), tagWidth);
                        if (index == 0) {
                            this.fragment.tagContainer.addView(tagView);
                        }
                        else {
                            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams.leftMargin = leftMargin;
                            this.fragment.tagContainer.addView(tagView, layoutParams);
                        }
                        ++index;
                    }
                }
                else {
                    this.fragment.titleText.setVisibility(8);
                    this.fragment.tagsDivider.setVisibility(8);
                }
            }
        }
    }
}
