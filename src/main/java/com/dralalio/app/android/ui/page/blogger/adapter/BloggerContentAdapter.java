/*
 * Creates the row views for the blogger detail page list. It picks one of six view holder kinds by
 * matching viewType against the type constants in BloggerTabAdapterModel, and uses a default
 * holder for any other value. The two cursor buffers are handed by reference to the dynamic,
 * dynamic-new and photo holders. Any change made through one of them is therefore seen by every
 * such holder and by the caller that supplied them.
 */
package com.dralalio.app.android.ui.page.blogger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicVoteVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerGoodsVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerPhotoTiemVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerPhotoVH;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 标题:          博主详情页 Adapter
 * 功能描述:       负责创建 ViewHolder
 */
public class BloggerContentAdapter extends CYZSBaseAdapter<CYZSModel> {

    /**
     * Shared page cursor buffer. The same object goes to every dynamic, dynamic-new and photo
     * holder this adapter creates.
     */
    private StringBuffer pageCursor;

    /**
     * Shared next-cursor buffer, passed alongside pageCursor to the same three holder kinds.
     */
    private StringBuffer nextCursor;

    public BloggerContentAdapter(Context context, StringBuffer pageCursor, StringBuffer nextCursor) {
        super(context);
        this.pageCursor = pageCursor;
        this.nextCursor = nextCursor;
    }

    /**
     * Mask bit 2 swaps the first buffer for a new empty StringBuffer, and bit 4 does the same for
     * the second. For example, mask 6 ignores both arguments and gives the adapter two fresh empty
     * buffers. The marker argument is unused.
     */
    public BloggerContentAdapter(Context context, StringBuffer stringBuffer, StringBuffer stringBuffer2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? new StringBuffer("") : stringBuffer, (i & 4) != 0 ? new StringBuffer("") : stringBuffer2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The types are tested in this order and the first match wins. A viewType that matches
        // none of the six reaches the default holder.
        if (viewType == BloggerTabAdapterModel.Companion.getDynamicType()) {
            Context context = this.context;
            // A null parent throws NullPointerException before any holder is built, in this branch
            // and in the photo, photo-time and goods branches.
            if (parent == null) {
                throw new NullPointerException();
            }
            return new BloggerDynamicVH(context, parent, false, this.pageCursor, this.nextCursor);
        } else if (viewType == BloggerTabAdapterModel.Companion.getDynamicNewType()) {
            Context context = this.context;
            return new BloggerDynamicNewVH(context, parent, false, this.pageCursor, this.nextCursor);
        } else if (viewType == BloggerTabAdapterModel.Companion.getDynamicVoteType()) {
            Context context = this.context;
            return new BloggerDynamicVoteVH(context, parent);
        } else if (viewType == BloggerTabAdapterModel.Companion.getPhotoType()) {
            Context context = this.context;
            if (parent == null) {
                throw new NullPointerException();
            }
            return new BloggerPhotoVH(context, parent, this.pageCursor, this.nextCursor);
        } else if (viewType == BloggerTabAdapterModel.Companion.getPhotoTimeType()) {
            if (parent == null) {
                throw new NullPointerException();
            }
            return new BloggerPhotoTiemVH(this.context, parent);
        } else if (viewType == BloggerTabAdapterModel.Companion.getGoodsType()) {
            if (parent == null) {
                throw new NullPointerException();
            }
            return new BloggerGoodsVH(this.context, parent);
        } else {
            // Fallback for any unrecognised viewType, so the list still gets a holder rather than
            // failing.
            Context context = this.context;
            return new CYZSDefaultViewHolder(context, parent);
        }
    }
}
