/*
 * Frame layout that, after its children are inflated from XML, looks up one image view and three
 * overlay views by id and exposes them as public fields.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.R;

public class MaterialGroupImageLay extends FrameLayout {

    public ImageView materialImage;
    public View overlayOne;
    public View overlayTwo;
    public View overlayThree;

    public MaterialGroupImageLay(Context context) {
        super(context);
    }

    public MaterialGroupImageLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields stay null until inflation finishes, or when an id is absent from the layout.
        materialImage = (ImageView) findViewById(R.id.material_image_three);
        overlayOne = findViewById(R.id.overlay_one);
        overlayTwo = findViewById(R.id.overlay_two);
        overlayThree = findViewById(R.id.overlay_three);
    }

}
