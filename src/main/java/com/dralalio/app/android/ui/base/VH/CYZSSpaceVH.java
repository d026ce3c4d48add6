/*
 * Sizes and colours a single spacer view from a CYZSSpaceModel. A height or width of 0 keeps the
 * current size of the view, and a colour of -1 keeps its current background.
 */
package com.dralalio.app.android.ui.base.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.model.CYZSSpaceModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CYZSSpaceVH extends BaseViewHolder<CYZSSpaceModel> {

    private View mSpaceView;

    public CYZSSpaceVH( Context context, ViewGroup parent ) {
        super( context, parent, R.layout.activity_recyclerview_itemlayout_content_space );
    }

    @Override
    public void findView(View itemView) {
        mSpaceView = itemView.findViewById( R.id.activity_recyclerview_itemlayout_content_space_content );
    }

    @Override
    public void bindTo( CYZSSpaceModel item, int position ) {
        // Layout params are changed in place, so the new size applies from the next layout pass.
        if ( item.getHeight() != 0 ) {
            mSpaceView.getLayoutParams().height = item.getHeight();
        }
        if ( item.getBackgroundColor() != -1 ) {
            // The model's colour is a colour resource id that is resolved through the context, not
            // a raw colour value.
            mSpaceView.setBackgroundColor( mContext.getResources().getColor( item.getBackgroundColor() ) );
        }
        if ( item.getWidth() != 0 ) {
            mSpaceView.getLayoutParams().width = item.getWidth();
        }

    }

}
