/*
 * Turns the CYZSModel items of the topic search page into view holders, chosen by numeric view
 * type. The code for each row kind lives in this class's static fields and is read back through
 * the shared ViewTypes instance, so both ways of reading the codes agree. The two listeners given
 * at construction go to the holders that need them: the clear listener to the clearable history
 * row and the image listener to the advertisement row. Any type not matched here falls through to
 * CYZSBaseAdapter.
 */
package com.dralalio.app.android.ui.page.search.topics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.search.topics.ClearListener;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdBinder;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.ui.page.search.topics.vh.HistoryListVH;
import com.dralalio.app.android.ui.page.topic.list.vh.TopicMiniItemVH;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTopicsAdapter extends CYZSBaseAdapter<CYZSModel> {
    /**
     * <p>View types</p>
     */
    public static final ViewTypes viewTypes = new ViewTypes(null);
    /**
     * Codes are 1 for clearable history, 2 for history, 3 for topic and 100 for advertisement, and
     * no code in this class assigns them again. A base adapter type equal to one of them is
     * handled here before the base adapter is asked.
     */
    private static int historyClearViewType = 1;
    private static int historyViewType = 2;
    private static int topicViewType = 3;
    private static int adViewType = 100;
    /**
     * Required at construction and passed only to holders of the clearable history type, which
     * reach it through HistoryClearClickListener.
     */
    private ClearListener clearListener;
    /**
     * May be null; every advertisement holder gets it and passes it on to AdBinder.bindAd.
     */
    private ImageClickListener imageClickListener;

    /** Historyclearviewtype */
    public static final int getHistoryClearViewType() {
        return SearchTopicsAdapter.historyClearViewType;
    }

    /** Historyviewtype */
    public static final int getHistoryViewType() {
        return SearchTopicsAdapter.historyViewType;
    }

    /** Topicviewtype */
    public static final int getTopicViewType() {
        return SearchTopicsAdapter.topicViewType;
    }

    /** Adviewtype */
    public static final int getAdViewType() {
        return SearchTopicsAdapter.adViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Branches are tested in order, so viewType 100, for example, fails the three history and
        // topic checks and builds an AdvertisementImageVH.
        if (viewType == viewTypes.getHistoryClearType()) {
            Context mContext = this.context;
            // The adapter's context must be set, and a null parent is turned into a
            // NullPointerException before any holder is built.
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            return new HistoryListVH(mContext, parent, this.clearListener);
        } else if (viewType == viewTypes.getHistoryType()) {
            Context mContext = this.context;
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            // Plain history rows get no clear listener: mask 4 makes the HistoryListVH constructor
            // use null, so tapping their clear icon only empties the activity's history list.
            return new HistoryListVH(mContext, parent, null, 4, null);
        } else if (viewType == viewTypes.getTopicType()) {
            Context mContext = this.context;
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            return new TopicMiniItemVH(mContext, parent);
        } else if (viewType == viewTypes.getAdType()) {
            AdBinder companion = AdvertisementImageVH.Companion;
            Context mContext = this.context;
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            if (parent == null) {
                Intrinsics.throwNpe();
            }
            ImageClickListener imageClickListener = this.imageClickListener;
            // The true flag makes the ad closeable; the listener may be null.
            return new AdvertisementImageVH(mContext, parent, true, imageClickListener);
        } else {
            // Unknown types go to CYZSBaseAdapter, and a null result from it raises an exception
            // instead of reaching RecyclerView.
            RecyclerView.ViewHolder DefaultConstructorMarker = super.onCreateViewHolder(parent, viewType);
            Intrinsics.checkExpressionValueIsNotNull(DefaultConstructorMarker, "super.onCreateViewHolder(parent, viewType)");
            return DefaultConstructorMarker;
        }
    }

    public SearchTopicsAdapter(Context context, ClearListener clear, ImageClickListener imageClickListener) {
        super(context);
        // Null context or clear listener is rejected; the image listener is stored without a
        // check.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(clear, "clear");
        this.clearListener = clear;
        this.imageClickListener = imageClickListener;
    }
}
