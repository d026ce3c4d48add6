/*
 * Shows four title photo items inflated from one layout and tracks which of them shows its arrow.
 * initViews adds the inflated tree and gives each item its own click listener object that holds a
 * reference to this layout. setData and setSelectedIndex both reach the items by position through
 * getItem, which maps 0 to 3 onto the four fields. A listener can also be stored through
 * setListener.
 */
package com.dralalio.app.android.ui.page.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.filter.model.PhotoItem;

import java.util.ArrayList;

/**
 * @Description 选择时的标题图片，一共四张
 */

public class FilterTitlePhotoLayout extends LinearLayout {

    /**
     * The four items are reached by position only through getItem, so indexes 0 to 3 are the only
     * ones that resolve to a view.
     */
    private FilterTitlePhotoItem firstItem;
    private FilterTitlePhotoItem secondItem;
    private FilterTitlePhotoItem thirdItem;
    private FilterTitlePhotoItem fourthItem;

    private ArrayList<PhotoItem> titles;


    public FilterTitlePhotoLayout(Context context) {
        super(context);
        initViews();
    }

    public FilterTitlePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(11)
    public FilterTitlePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The tree is inflated with no parent, so the layout_ attributes on its root are ignored
        // and addView below gives it default params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.edit_photo_title_photo, null);
        firstItem = (FilterTitlePhotoItem) rootView.findViewById(R.id.item1);
        secondItem = (FilterTitlePhotoItem) rootView.findViewById(R.id.item2);
        thirdItem = (FilterTitlePhotoItem) rootView.findViewById(R.id.item3);
        fourthItem = (FilterTitlePhotoItem) rootView.findViewById(R.id.item4);
        addView(rootView);

        bindClickListeners();
    }

    private void bindClickListeners() {
        firstItem.setOnClickListener(new FirstItemClickListener(this));
        secondItem.setOnClickListener(new SecondItemClickListener(this));
        thirdItem.setOnClickListener(new ThirdItemClickListener(this));
        fourthItem.setOnClickListener(new FourthItemClickListener(this));
    }

    /**
     * A value of -1 means nothing is selected yet; getItem(-1) returns null, so the first
     * selection has no previous arrow to hide.
     */
    int selectedIndex = -1;

    /**
     * Choosing the current index again does nothing. Otherwise the new item shows its arrow and
     * the old one hides it; for example, going from 1 to 3 hides the second item's arrow and shows
     * the fourth's. The index must be 0 to 3, since getItem returns null for any other value
     * before the arrow call.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex != index) {
            FilterTitlePhotoItem item = getItem(index);
            FilterTitlePhotoItem selectedItem = getItem(selectedIndex);

            selectedIndex = index;
            item.setArrowVisible(true);
            if (selectedItem != null) {
                selectedItem.setArrowVisible(false);
            }
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    /**
     * A null list is ignored and keeps the earlier photos. A list shorter than four leaves the
     * later items as they were, and a list longer than four reaches a null item at index 4.
     */
    public void setData(ArrayList<PhotoItem> data) {
        if (data != null) {
            titles = data;
            for (int i = 0; i < data.size(); i++) {
                getItem(i).setPhoto(data.get(i));
            }
        }
    }

    public FilterTitlePhotoItem getItem(int selectedIndex2) {
        switch (selectedIndex2) {
            case 0:
                return firstItem;
            case 1:
                return secondItem;
            case 2:
                return thirdItem;
            case 3:
                return fourthItem;
        }
        return null;
    }

    OnPhotoSelectedListener listener;

    public void setListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

}
