/*
 * One thumbnail cell in the photo strip. It holds a PhotoItem, shows its image loaded from a local
 * file, and can show a board and an arrow to mark the cell. A null photo is stored but leaves the
 * cell as it was.
 */
package com.dralalio.app.android.ui.page.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.filter.model.PhotoItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class FilterTitlePhotoItem extends FrameLayout {

    private CYZSDraweeView photoImage;

    private View boardView;

    private View arrowView;

    private View addButton;

    private PhotoItem photo;

    private boolean isEmpty;

    public FilterTitlePhotoItem(Context context) {
        super(context);
        initView();
    }

    public FilterTitlePhotoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public FilterTitlePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View topLayout = LayoutInflater.from(getContext()).inflate(R.layout.edit_photo_title_photo_item, null);
        photoImage = (CYZSDraweeView) topLayout.findViewById(R.id.image);
        boardView = topLayout.findViewById(R.id.board);
        arrowView = topLayout.findViewById(R.id.arrow);
        addButton = topLayout.findViewById(R.id.btn_add);
        addView(topLayout);
    }

    public void setPhoto(PhotoItem item) {
        photo = item;
        // The image and add-button visibility change only when the cell itself was not visible. A
        // visible cell keeps its current state and just reloads the image.
        if (item != null) {
            isEmpty = false;
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                photoImage.setVisibility(VISIBLE);
                addButton.setVisibility(GONE);
            }
            ImageLoadUtils.loadImageWithHolder("file://" + PhotoUtils.getDisplayPath(item),photoImage,null);
        }
    }

    public void setArrowVisible(boolean visible) {
        // The board and arrow are always shown or hidden together.
        boardView.setVisibility(visible ? View.VISIBLE : View.GONE);
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
