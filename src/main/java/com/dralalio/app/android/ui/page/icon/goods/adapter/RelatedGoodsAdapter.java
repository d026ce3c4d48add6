/*
 * Lays out the related-goods page as a sectioned list. Each TagsAdapterModel in the data is a
 * group whose adapterItemType picks its holder, and its findList() entries are the group's
 * children. One extra group after the data holds a load-more footer. The tags header holder and
 * the footer view are each built once and kept, so refreshPresenter, scheduleFooterLoad and
 * setLoading act on the instances that are on screen. footerState is -1 while loading, 0 when more
 * can load and 1 when no more can load.
 */
package com.dralalio.app.android.ui.page.icon.goods.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsModel;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsTitleModel;
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel;
import com.dralalio.app.android.ui.page.icon.goods.related.GoodsTitleViewHolder;
import com.dralalio.app.android.ui.page.icon.goods.related.RelatedGoodsViewHolder;
import com.dralalio.app.android.ui.page.icon.goods.related.TagsItemViewHolder;
import com.dralalio.app.android.ui.page.icon.goods.related.TagsViewHolder;
import com.dralalio.app.android.widget.contacts.ChildViewHolder;
import com.dralalio.app.android.widget.contacts.GroupViewHolder;
import com.dralalio.app.android.widget.contacts.SectionAdapter;
import com.dralalio.app.android.widget.loadmore.LoadMoreDefaultFooterView;

import java.util.List;

public final class RelatedGoodsAdapter extends SectionAdapter<TagsAdapterModel> {
    /**
     * Shared forwarder to the static type ids, used in every type comparison below.
     */
    public static final ViewTypes typeIds = new ViewTypes();
    private TagsViewHolder presenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1, the value that isLoading reports as loading.
     */
    private int footerState = -1;
    private LoadMoreDefaultFooterView footerView;

    /**
     * These ids are compared against each model's adapterItemType; the footer uses 100, well apart
     * from the item types.
     */
    private static int typeTitle = 1;
    private static int typeTag = 2;
    private static int typeChild = 3;
    private static int typeGoods = 4;
    private static int typeFooter = 100;

    // Lets the delayed runnable reach the tags header.
    public static final TagsViewHolder getPresenter(RelatedGoodsAdapter adapter) {
        return adapter.presenter;
    }

    public static final int getTypeTitle() {
        return typeTitle;
    }

    public static final int getTypeTag() {
        return typeTag;
    }

    public static final int getTypeChild() {
        return typeChild;
    }

    public static final int getTypeGoods() {
        return typeGoods;
    }

    public static final int getTypeFooter() {
        return typeFooter;
    }

    public RelatedGoodsAdapter(Context context, List<TagsAdapterModel> list) {
        super(context, list);
    }

    /**
     * Creates the footer view on first use and returns the same instance after that, so every
     * footer holder wraps this one view.
     */
    private final LoadMoreDefaultFooterView getFooterView() {
        if(footerView == null) {
            footerView = new LoadMoreDefaultFooterView(mContext);
        }
        return footerView;
    }

    @Override
    public int getGroupItemViewType(int position) {
        // Positions past the data map to the footer: with 3 items, positions 0 to 2 read their
        // model and position 3 is the footer.
        return position < getData().size() ? getData().get(position).adapterItemType : typeIds.getTypeFooter();
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return groupPosition < getData().size() ? getData().get(groupPosition).findList().get(childPosition).adapterItemType : typeIds.getTypeFooter();
    }

    @Override
    public int getGroupCount() {
        // Adds one group for the footer, but only when there is data: 3 items give 4 groups, and
        // an empty list gives 0 groups and no footer.
        return getData().size() > 0 ? getData().size() + 1 : 0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The footer group and any position past the data have no children.
        return groupPosition < getData().size() ? getData().get(groupPosition).findList().size() : 0;
    }
    
    public final int getFooterState() {
        return footerState;
    }

    /** True while the footer is in its loading state (-1). */
    public final boolean isLoading() {
        return footerState == -1;
    }

    /**
     * Posts FooterRunnable on the main looper with a 16 ms delay; the scroll it performs is
     * skipped if the tags header has not been built.
     */
    public final void scheduleFooterLoad() {
        handler.postDelayed(new FooterRunnable(this), 16);
    }
    
    /**
     * Selects the tag at position in the tags header and then scrolls to it; both steps are
     * skipped until the header holder exists.
     */
    public final void refreshPresenter(int position) {
        TagsViewHolder tagsViewHolder = presenter;
        if (tagsViewHolder != null) {
            tagsViewHolder.selectTag(position);
        }
        tagsViewHolder = presenter;
        if (tagsViewHolder != null) {
            tagsViewHolder.scrollToSelected();
        }
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeIds.getTypeFooter()) {
            return new GroupViewHolder(getFooterView());
        } else if (viewType ==typeIds. getTypeTag()) {
            // Only one tags header holder is ever made, and it is cached so that refreshPresenter
            // and FooterRunnable can reach it.
            if (presenter == null) {
                presenter = new TagsViewHolder(mContext, parent);
            }
            return presenter;
        } else if (viewType == typeIds.getTypeGoods()) {
            return new TagsItemViewHolder(mContext, parent);
        } else {
            // Unknown group types get an empty placeholder View.
            return new GroupViewHolder(new View(mContext));
        }
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeIds.getTypeTitle()) {
            return new GoodsTitleViewHolder(mContext, parent);
        } else if (viewType == typeIds.getTypeChild()) {
            return new RelatedGoodsViewHolder(mContext, parent);
        } else {
            return new ChildViewHolder(new View(mContext));
        }
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder viewHolder, int position) {
        int viewType = getGroupItemViewType(position);
        if(viewType == typeIds.getTypeFooter()) {
            // The footer is refreshed here only while loading; otherwise it keeps whatever
            // setLoading or resetFooter last showed.
            if(footerState == -1) {
                getFooterView().showResult(null, false, false);
            }
        } else if(viewType == typeIds.getTypeTag()) {
            ((TagsViewHolder) viewHolder).bind(getData().get(position));
        } else if(viewType == typeIds.getTypeGoods()) {
            ((TagsItemViewHolder) viewHolder).bind(getData().get(position));
        }
    }

    public final void resetFooter() {
        // Sets the more-can-load state (0) while the footer shows its loading view.
        footerState = 0;
        getFooterView().showLoading(null);
    }
    
    public final void setLoading(boolean loading, boolean canLoadMore) {
        // Example: loading true gives -1 whatever canLoadMore is; loading false gives 0 when
        // canLoadMore is true and 1 when it is false.
        footerState = loading ? -1 : (canLoadMore ? 0 : 1);
        getFooterView().showResult(null, false, canLoadMore);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition,int childPosition) {
        int viewType = getChildItemViewType(groupPosition, childPosition);
        if(viewType == typeIds.getTypeTitle()) {
            // The child is cast only if it has the expected class; otherwise the holder is bound
            // with null.
            Object item = getData().get(groupPosition).findList().get(childPosition);
            ((GoodsTitleViewHolder) holder).bind(item instanceof GoodsTitleModel ? (GoodsTitleModel) item : null);
        } else if(viewType == typeIds.getTypeChild()) {
            Object item = getData().get(groupPosition).findList().get(childPosition);
            ((RelatedGoodsViewHolder) holder).bind(item instanceof GoodsModel ? (GoodsModel) item : null);
        }
    }

}
