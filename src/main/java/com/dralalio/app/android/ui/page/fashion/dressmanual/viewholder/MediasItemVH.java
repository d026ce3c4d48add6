/*
 * Shows a section's media images as a horizontal list with an optional "more" text. One adapter is
 * created in findView and reused; bindTo swaps in the model's list. bindTo sizes the list's height
 * from the first image's aspect ratio.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel.MediasItemModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel.MediaImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class MediasItemVH extends BaseViewHolder<MediasItemModel> {

    MediasItemModel mediasItemModel;

    private CYZSRecyclerView recyclerView;
    private MediasAdapter adapter;
    private TextView moreTextView;

    /**
     * Last list height in pixels, computed in bindTo.
     */
    int height;

    public MediasItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_dress_manual_media);
    }

    @Override
    public void findView(View view) {
        recyclerView = (CYZSRecyclerView) view.findViewById(R.id.list);
        // horizontal orientation, not reversed
        recyclerView.createLinearLayoutManager(0, false);
        recyclerView.addItemDecoration(new MediasSpacingDecoration(this));
        moreTextView = (TextView) view.findViewById(R.id.more_textview);
        moreTextView.setOnClickListener(new MediasMoreClickListener(this));
        // Starts empty; bindTo replaces its items for each new model.
        adapter = new MediasAdapter(this, mContext, new ArrayList<MediaImage>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindTo(MediasItemModel mediasItemModel, int position) {
        if (this.mediasItemModel != mediasItemModel) {
            this.mediasItemModel = mediasItemModel;
            // A null or empty link hides the "more" text.
            if (TextUtils.isEmpty(mediasItemModel.moreLink)) {
                moreTextView.setVisibility(View.GONE);
            } else {
                moreTextView.setVisibility(View.VISIBLE);
            }
            adapter.setItems(mediasItemModel.list);
            adapter.notifyDataSetChanged();
            // The list must be non-empty, since get(0) throws otherwise.
            MediaImage mediaImage = mediasItemModel.list.get(0);
            // Height is the screen width less 20dp, divided by 1.6666667, then scaled by the first
            // image's height/width. Example: a 1080px screen with 10dp = 30px gives 1020 /
            // 1.6666667 ≈ 612, and a 400×300 image gives 612 × 300 / 400 = 459.
            height = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 2) / 1.6666667F * 1.0F * mediaImage.height / mediaImage.width);
            recyclerView.getLayoutParams().height = height;
            // A recycled holder may keep the previous model's scroll offset, so the list is
            // returned to its start.
            recyclerView.scrollToPosition(0);
        }
    }

}
