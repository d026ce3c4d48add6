/*
 * Base for recycler item holders. It inflates or takes the item view, sends clicks and long clicks
 * to optional listeners with the adapter position, and offers helpers for finding views, setting
 * text, loading images and setting visibility. Both constructors run init, which attaches the
 * listeners, lets the subclass find its views, supplies default layout params if none exist, and
 * applies the full-span flag on staggered grids. Subclasses implement findView and bindTo, which
 * the adapters call for each position.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public abstract class BaseViewHolder<V> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public Context mContext;
    protected List<V> mList;

    private ItemLongClickListener longClickListener;
    private ItemClickListener itemClickListener;
    private int sourceType = 0;
    private String sourceSubType = "";

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflates against the parent without attaching, so the parent's layout params are created
        // but the view is added later by the recycler.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        init(context);
    }

    public BaseViewHolder(Context context, ViewGroup parent, View view) {
        super(view);
        init(context);
    }

    public void init(Context mContext) {
        this.mContext = mContext;
        bindListeners();
        findView(itemView);
        initLayoutParams();
        initSpan();
    }

    public void initSpan() {
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(getFullSpan());
        }
    }

    public void initLayoutParams() {
        // Views passed in directly may have no params; those get a full-width, wrap-height
        // default, while inflated views keep theirs.
        if (itemView.getLayoutParams() == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Override to return true for items that should cover every column of a staggered grid; false
     * by default.
     */
    public boolean getFullSpan() {
        return false;
    }

    public abstract void findView(View itemView);

    public abstract void bindTo(V v, int position);

    public void setListData(List<V> mList) {
        this.mList = mList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private void bindListeners() {
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // Without a listener the long click is not consumed.
        return longClickListener == null ? false : longClickListener.onItemLongClick(getAdapterPosition(), itemView);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The adapter position is read at click time and can be -1 (NO_POSITION) while an update
        // is pending, so listeners can receive -1.
        if (itemClickListener != null)
            itemClickListener.onItemClick(getAdapterPosition(), view);
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceSubType() {
        return sourceSubType;
    }

    public void setSourceSubType(String sourceSubType) {
        this.sourceSubType = sourceSubType;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The id must name a TextView inside the item view; another type throws ClassCastException and
     * a missing id a NullPointerException.
     */
    public void setText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Both image helpers cast the found view to CYZSDraweeView and pass the width on to
     * ImageLoadUtils.
     */
    public void loadImage(String url, int id, int w) {
        ImageLoadUtils.loadImageSized(url, (CYZSDraweeView) findViewById(id), w);
    }

    public void loadRoundImage(String url, int id, int w) {
        ImageLoadUtils.loadImageWebp(url, (CYZSDraweeView) findViewById(id), w);
    }

    public void setVisibiblity(int id, int visibiblity) {
        findViewById(id).setVisibility(visibiblity);
    }
}
