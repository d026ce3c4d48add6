/*
 * Removes the image at path from the selection and its page from the pager, then moves the pager
 * to a valid page. Deleting the only remaining page closes the viewer through back press instead.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DeleteImageClickListener extends DebouncedClickListener {

    final ImageZoomViewerPager pager;
    final String path;
    final View view;

    DeleteImageClickListener(ImageZoomViewerPager pager, String path, View view) {
        this.pager = pager;
        this.path = path;
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        int size = this.pager.pageViews.size();
        this.pager.selectedPaths.remove(path);
        if (size > 1) {
            this.pager.pageViews.remove(view);
            this.pager.pagerAdapter.notifyDataSetChanged();
            // size was read before the removal, so deleting the last page steps back: with 3 pages
            // and currentIndex 2, size becomes 2 and currentIndex becomes 1.
            if (this.pager.currentIndex == size - 1) {
                ImageZoomViewerPager imageZoomViewerPager = this.pager;
                size--;
                imageZoomViewerPager.currentIndex = size - 1;
                this.pager.viewPager.setCurrentItem(this.pager.currentIndex);
            } else {
                this.pager.viewPager.setCurrentItem(this.pager.currentIndex);
            }
            this.pager.showCurrentPage();
            return;
        }
        this.pager.onBackPressed();
    }
}
