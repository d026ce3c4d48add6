/*
 * One thumbnail slot in the title strip, showing a photo loaded from a local file path and a
 * selected state made of a border and an add icon. FilterTitlePhotoLayout fills slots through
 * setPhoto and toggles their selection through showSelected.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class FilterTitlePhotoItem extends FrameLayout {
    private CYZSDraweeView photoImage;
    private View selectedBorder;
    private View addIcon;
    private View emptyHint;
    private FilterItem photo;
    private boolean pendingLoad;

    public FilterTitlePhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FilterTitlePhotoItem(Context context) {
        super(context);
        initView();
    }

    public FilterTitlePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.title_photo_item, null);
        photoImage = (CYZSDraweeView) view.findViewById(R.id.photo);
        selectedBorder = view.findViewById(R.id.selected_item);
        addIcon = view.findViewById(R.id.add_icon);
        emptyHint = view.findViewById(R.id.photo_empty);
        addView(view);
    }


    public void setPhoto(FilterItem photoInfo) {
        photo = photoInfo;
        // A null photo is ignored, and the slot keeps whatever it showed before.
        if (photo != null) {
            pendingLoad = false;
            // Visibility is switched only when the slot was hidden, which also shows the image and
            // hides the empty hint.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
                photoImage.setVisibility(View.VISIBLE);
                emptyHint.setVisibility(View.GONE);
            }
            ImageLoadUtils.loadImageWithHolder("file://" + FilterTextUtils.getDisplayName(photo), photoImage, null);
        }
    }

    public void showSelected(boolean b) {
        // The border and the add icon always change together.
        selectedBorder.setVisibility(b ? View.VISIBLE : View.GONE);
        addIcon.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
