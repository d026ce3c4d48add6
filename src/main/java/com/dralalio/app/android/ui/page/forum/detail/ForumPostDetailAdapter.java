/*
 * Turns the flat CYZSModel list that ForumPostDetailAdapterModel builds into RecyclerView rows.
 * getItemViewType reads each item's adapterItemType, onCreateViewHolder maps that id to a holder
 * class, and onBindViewHolder picks the bind call by the holder's class and casts the item to the
 * model that carries that id. Thread-wide values (state, operator flag, thread and owner ids,
 * reply count) live here and are copied into each reply row as it binds. The setters only assign
 * fields and never notify the adapter, so a new value reaches only rows bound after it is set.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.commentpost.vh.CommentPostVH;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostRecommendModel;
import com.dralalio.app.android.ui.page.forum.detail.model.Source;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.page.forum.detail.vh.ForumArticleTitleVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.ForumPostRecommendContentVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.ForumPostRecommendTitleVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.ForumSourceVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostLinkVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostNewImageVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostNewTextVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostOldImageVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostOldTextVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostQuoteVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostVideoVH;
import com.dralalio.app.android.ui.page.forum.home.vh.MarginSidesDivider;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

class ForumPostDetailAdapter extends AbstractRecyclerAdapter<CYZSModel> {

    /**
     * Package-private so LookAllReplyClickListener can read both ids when its click fires.
     */
    String replyId;
    String threadId;
    private String threadOwnerId;
    /**
     * state and operatorEnable are shared by every reply row and pushed into each CommentPostVH by
     * bindCommentState on every bind.
     */
    private boolean state;
    private boolean operatorEnable;
    /**
     * Shown in the "view all" link on the last row; it stays 0 until setReplyCount is called and
     * is not derived from items.
     */
    private int replyCount;

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    void setOperatorEnable(boolean operatorEnable) {
        this.operatorEnable = operatorEnable;
    }

    void setThreadOwnerId(String threadOwnerId) {
        this.threadOwnerId = threadOwnerId;
    }

    /**
     * threadId and replyId are fixed here, while the other thread values come later through the
     * setters.
     */
    ForumPostDetailAdapter(Activity context, List<CYZSModel> items, String threadId, String replyId) {
        super(context, items);
        this.threadId = threadId;
        this.replyId = replyId;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Each id here must match one that ForumPostDetailAdapterModel writes into adapterItemType, or
     * the item falls to the default zero-sized divider.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case ForumPostDetailAdapterModel.POST_RECOMMEND_TITLE_TYPE:
                viewHolder = new ForumPostRecommendTitleVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.POST_RECOMMEND_CONTENT_TYPE:
                viewHolder = new ForumPostRecommendContentVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.POST_DECORATION_TYPE:
                // Type 3 spacer holder built with the same arguments as the recommendation
                // dividers in convertRecommend: margins 15, 5, 15, 10, then the background colour,
                // line count and line colour.
                viewHolder = new MarginSidesDivider(context, parent, 15, 5, 15, 10, 0xfff5f5f5, 1, 0xffffffff);
                break;
            case ForumPostDetailAdapterModel.POST_ARTICLE_TITLE_TYPE:
                viewHolder = new ForumArticleTitleVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.POST_SOURCE_TYPE:
                viewHolder = new ForumSourceVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_OLD_TEXT_TYPE:
                viewHolder = new PostOldTextVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_NEW_TEXT_TYPE:
                viewHolder = new PostNewTextVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_OLD_IMAGE_TYPE:
                viewHolder = new PostOldImageVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_NEW_IMAGE_TYPE:
                viewHolder = new PostNewImageVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_LINK_TYPE:
                viewHolder = new PostLinkVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_VIDEO_TYPE:
                viewHolder = new PostVideoVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.BODY_QUOTE_TYPE:
                viewHolder = new PostQuoteVH(context, parent);
                break;
            case ForumPostDetailAdapterModel.POST_REPLAY_ITEM_TYPE:
                // The reply holder receives the adapter's whole items list, the same instance this
                // adapter indexes.
                viewHolder = new CommentPostVH(context, parent, items);
                break;
            default:
                // Any id not listed gets a divider with every margin, colour and line count at 0,
                // so the item takes no visible space.
                viewHolder = new MarginSidesDivider(context, parent, 0, 0, 0, 0, 0, 0, 0);
                break;
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than the view type. Each cast holds only while the
     * type-to-model pairing in ForumPostDetailAdapterModel stays as it is: type 2 is set only on
     * ForumPostRecommendModel, type 4 on ThreadInfo, type 5 on Source, type 20 on CYZSPostReply,
     * and types 6–12 on PostBody. Changing that pairing breaks the cast with a ClassCastException
     * at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumPostRecommendTitleVH) {
            ((ForumPostRecommendTitleVH) holder).bindTo(items.get(position), position);
        } else if (holder instanceof ForumPostRecommendContentVH) {
            ((ForumPostRecommendContentVH) holder).bindTo((ForumPostRecommendModel) items.get(position), position);
        } else if (holder instanceof MarginSidesDivider) {
            ((MarginSidesDivider) holder).bindTo(items.get(position), position);
        } else if (holder instanceof ForumSourceVH) {
            ((ForumSourceVH) holder).bindTo((Source) items.get(position), position);
        } else if (holder instanceof ForumArticleTitleVH) {
            ((ForumArticleTitleVH) holder).bindTo((ThreadInfo) items.get(position), position);
        } else if (holder instanceof CommentPostVH) {
            CommentPostVH vh = ((CommentPostVH) holder);
            // Copies the adapter-wide reply settings into the holder before bindTo, so they are
            // already in place when the row's content is bound.
            bindCommentState(vh);
            vh.bindTo((CYZSPostReply) items.get(position), position);
            // Runs after bindTo so that the link's visibility set here is what the row ends up
            // with.
            bindLookAllReply(((CommentPostVH) holder), ((CYZSPostReply) items.get(position)), position);
        } else if (holder instanceof PostOldTextVH) {
            ((PostOldTextVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostNewTextVH) {
            ((PostNewTextVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostOldImageVH) {
            ((PostOldImageVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostNewImageVH) {
            ((PostNewImageVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostLinkVH) {
            ((PostLinkVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostVideoVH) {
            ((PostVideoVH) holder).bindTo((PostBody) items.get(position), position);
        } else if (holder instanceof PostQuoteVH) {
            ((PostQuoteVH) holder).bindTo((PostBody) items.get(position), position);
        }

    }

    /**
     * Delegates entirely to the model, so an item whose adapterItemType was never set gets
     * whatever default CYZSModel gives it.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).adapterItemType;
    }

    private void bindLookAllReply(CommentPostVH vh, CYZSPostReply cyzsPostReply, int position) {
        // The link shows only on the very last row of the whole list, and only when that reply's
        // showAllComment is not 1. For example, with 12 items, a reply at position 11 and
        // showAllComment 0, it reads "查看全部" plus replyCount plus "个回复"; the same reply at position
        // 10 hides it.
        if (position == getItemCount() - 1 && cyzsPostReply.showAllComment != 1) {
            vh.lookAllReplay.setText("查看全部" + replyCount + "个回复");
            vh.lookAllReplay.setVisibility(View.VISIBLE);
            vh.lookAllReplay.setOnClickListener(new LookAllReplyClickListener(this));
        } else {
            // Recycled holders may still carry VISIBLE from an earlier bind, so every other row
            // must hide the link explicitly.
            vh.lookAllReplay.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current field values, so a setter called after this row was bound takes effect
     * only on its next bind.
     */
    private void bindCommentState(CommentPostVH vh) {
        vh.setState(state);
        vh.setmOperatorEnable(operatorEnable);
        vh.setmThreadId(threadId);
        vh.setmThreadOwnerId(threadOwnerId);
    }

}
