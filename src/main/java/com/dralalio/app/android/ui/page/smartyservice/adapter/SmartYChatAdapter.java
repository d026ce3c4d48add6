/*
 * Adapter for the chat list that puts a pull-to-refresh header row at position 0 and follows it
 * with the models in reverse list order. Type 5 is the header, and types 1, 2, 3, 6, 7 and 8
 * create UserMessageVH, YMessageVH, JumpServiceVH, MoreSuggestVH, LoadingVH and RecommendVH. The
 * header holder is created once and kept in refreshVh so that the PtrUIHandler callbacks can be
 * forwarded to it. Listeners stored on the adapter are attached to the matching holders as they
 * are bound.
 */
package com.dralalio.app.android.ui.page.smartyservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel.BaseModel;
import com.dralalio.app.android.ui.page.smartyservice.vh.JumpServiceVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.LoadingVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.MessageVHListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.MoreSuggestListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.MoreSuggestVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.RecommendImageListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.RecommendVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.RefreshVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.UserMessageVH;
import com.dralalio.app.android.ui.page.smartyservice.vh.YMessageVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

public class SmartYChatAdapter extends AbstractRecyclerAdapter<BaseModel> implements PtrUIHandler {
    private RecommendImageListener recommendListener;
    private MessageVHListener messageListener;
    /**
     * This is the only header holder, reused for every type-5 request, so refresh callbacks have a
     * single target.
     */
    private RefreshVH refreshVh;
    private MoreSuggestListener suggestListener;

    public SmartYChatAdapter(Context context, List<BaseModel> list) {
        super(context, list);
    }

    // One extra row on top for the pull-to-refresh header.
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public void setSuggestListener(MoreSuggestListener moreSuggestListener) {
        this.suggestListener = moreSuggestListener;
    }

    public void setMessageListener(MessageVHListener messageVHListener) {
        this.messageListener = messageVHListener;
    }

    public void setRecommendListener(RecommendImageListener recommendImageListener) {
        this.recommendListener = recommendImageListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType: it is the item's getItemType code, or 5 for the
        // header row.
        switch (viewType) {
            case 1:
                return new UserMessageVH(this.context, viewGroup);
            case 2:
                return new YMessageVH(this.context, viewGroup);
            case 3:
                return new JumpServiceVH(this.context, viewGroup);
            case 5:
                if (this.refreshVh == null) {
                    this.refreshVh = new RefreshVH(this.context, viewGroup);
                }
                return this.refreshVh;
            case 6:
                return new MoreSuggestVH(this.context, viewGroup);
            case 7:
                return new LoadingVH(this.context, viewGroup);
            case 8:
                return new RecommendVH(this.context, viewGroup);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // Position 0 is the header; it is never bound to a model and gets no listener.
        if (position != 0) {
            // For example, with 3 items, position 1 gives index 0 and shows items[2], and position
            // 3 gives index 2 and shows items[0]; index + 1 passed to bindTo is just the adapter
            // position.
            int index = position - 1;
            // Items are stored newest first and shown in reverse order.
            baseViewHolder.bindTo(getItems().get((getItems().size() - 1) - index), index + 1);
            // Each listener goes only to the holder type that uses it, and the instanceof check
            // keeps the cast valid if a type code ever comes with a different holder class.
            if (baseViewHolder.getItemViewType() == 6 && (baseViewHolder instanceof MoreSuggestVH)) {
                ((MoreSuggestVH) baseViewHolder).setListener(this.suggestListener);
            } else if (baseViewHolder.getItemViewType() == 2 && (baseViewHolder instanceof YMessageVH)) {
                ((YMessageVH) baseViewHolder).setListener(this.messageListener);
            } else if (baseViewHolder.getItemViewType() == 1 && (baseViewHolder instanceof UserMessageVH)) {
                ((UserMessageVH) baseViewHolder).setListener(this.messageListener);
            } else if (baseViewHolder.getItemViewType() == 8 && (baseViewHolder instanceof RecommendVH)) {
                ((RecommendVH) baseViewHolder).setVhListenter(this.recommendListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must match onBindViewHolder's mapping: position p above 0 reads the item at size -
        // p, so with 4 items position 1 reads items[3].
        if (position == 0) {
            return 5;
        }
        int index = position - 1;
        return getItems().get((getItems().size() - 1) - index).getItemType();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        // Each PtrUIHandler callback is dropped while the header holder has not been created yet.
        if (this.refreshVh != null) {
            this.refreshVh.onUIRefreshPrepare(ptrFrameLayout);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        if (this.refreshVh != null) {
            this.refreshVh.onUIPositionChange(ptrFrameLayout, isUnderTouch, status, indicator);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (this.refreshVh != null) {
            this.refreshVh.onUIRefreshBegin(ptrFrameLayout);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        if (this.refreshVh != null) {
            this.refreshVh.onUIReset(ptrFrameLayout);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        if (this.refreshVh != null) {
            this.refreshVh.onUIRefreshComplete(ptrFrameLayout);
        }
    }
}
