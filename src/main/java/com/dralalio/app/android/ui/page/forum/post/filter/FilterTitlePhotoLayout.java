/*
 * Strip of four fixed thumbnail slots above the editor, filled in order from the photo list and
 * tracking one selected index. getItem maps indexes 0 to 3 to the slots. Each slot has its own
 * click listener built around this layout, and the OnPhotoMovedListener set by EditPhotoActivity
 * is kept in a field for them.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

import java.util.ArrayList;

public class FilterTitlePhotoLayout extends LinearLayout {
    private FilterTitlePhotoItem firstItem;
    private FilterTitlePhotoItem secondItem;
    private FilterTitlePhotoItem thirdItem;
    private FilterTitlePhotoItem fourthItem;

    /**
     * Stays -1 until setSelectedIndex runs, meaning no slot is selected; EditPhotoActivity treats
     * -1 as having no current photo.
     */
    int selectedIndex = -1;
    OnPhotoMovedListener listener;
    private ArrayList<FilterItem> photos;

    @TargetApi(11)
    public FilterTitlePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FilterTitlePhotoLayout(Context context) {
        super(context);
        initView();
    }

    public FilterTitlePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.title_photo_layout, null);

        firstItem = (FilterTitlePhotoItem) view.findViewById(R.id.photo_1);
        secondItem = (FilterTitlePhotoItem) view.findViewById(R.id.photo_2);
        thirdItem = (FilterTitlePhotoItem) view.findViewById(R.id.photo_3);
        fourthItem = (FilterTitlePhotoItem) view.findViewById(R.id.photo_4);

        addView(view);
        bindClicks();
    }

    private void bindClicks() {
        firstItem.setOnClickListener(new TitlePhotoFirstClickListener(this));
        secondItem.setOnClickListener(new TitlePhotoSecondClickListener(this));
        thirdItem.setOnClickListener(new TitlePhotoThirdClickListener(this));
        fourthItem.setOnClickListener(new TitlePhotoFourthClickListener(this));
    }

    public void setSelectedIndex(int index) {
        // Selecting the current index again does nothing. The new index must be 0 to 3, since its
        // slot is used without a null check. The old one may be -1, for which getItem returns null
        // and nothing is cleared.
        if (selectedIndex != index) {
            FilterTitlePhotoItem selectedItem = getItem(index);
            FilterTitlePhotoItem oldItem = getItem(selectedIndex);
            selectedIndex = index;
            selectedItem.showSelected(true);
            if (oldItem != null) {
                oldItem.showSelected(false);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setPhotos(ArrayList<FilterItem> photos) {
        // A null list is ignored. Slots are filled from index 0 upward, and slots past the list's
        // size keep their earlier state; for example, two photos fill only slots 0 and 1.
        if (photos != null) {
            this.photos = photos;
            for (int i = 0; i < photos.size(); i++) {
                FilterTitlePhotoItem item = getItem(i);
                item.setPhoto(photos.get(i));
            }
        }
    }

    public FilterTitlePhotoItem getItem(int index) {
        FilterTitlePhotoItem item = null;
        // Any index outside 0 to 3, including -1, returns null.
        switch (index) {
            case 0:
                item = firstItem;
                break;
            case 1:
                item = secondItem;
                break;
            case 2:
                item = thirdItem;
                break;
            case 3:
                item = fourthItem;
                break;
        }
        return item;
    }

    public void setListener(OnPhotoMovedListener listener) {
        this.listener = listener;
    }
}
