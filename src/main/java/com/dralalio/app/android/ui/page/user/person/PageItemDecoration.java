/*
 * Gives every item of the list a 10 dp inset on the left, right and top, converted to pixels on
 * each call; the bottom offset stays zero.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class PageItemDecoration extends RecyclerView.ItemDecoration {

    final PersonalPageListFragment fragment;

    PageItemDecoration(PersonalPageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = ScreenUtils.dpToPx(10.0F);
        outRect.right = ScreenUtils.dpToPx(10.0F);
        outRect.top = ScreenUtils.dpToPx(10.0F);
    }

}
