/*
 * RecyclerView adapter that shows the replies of one thread through CommentPostVH holders. The
 * activity pushes in the thread id, the thread owner id and the operator flag after each load
 * result. Every bind copies those three values onto the holder before the reply is bound, so a
 * holder reused for another row always sees the latest values.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.commentpost.vh.CommentPostVH;

import java.util.List;

/**
 * 评论详情列表Adapter
 */
public class CommentPostAdapter extends AbstractRecyclerAdapter<CYZSModel> {

    private String threadId;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private CommentPostVH viewHolder;
    private String threadOwnerId;
    private boolean operatorEnabled;

    public CommentPostAdapter(Context context, List<CYZSModel> items) {
        super(context, items);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter's own item list, so it sees the same list instance that
        // bindTo positions index into.
        viewHolder = new CommentPostVH(context, parent, items);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Thread id, owner id and operator flag are pushed onto the holder being bound before
        // binding. The values come from the setters below, which the activity calls after each
        // load.
        CommentPostVH commentHolder = (CommentPostVH) holder;
        commentHolder.setmThreadId(threadId);
        commentHolder.setmThreadOwnerId(threadOwnerId);
        commentHolder.setmOperatorEnable(operatorEnabled);
        // Every item must be a CYZSPostReply; any other CYZSModel in the list fails this cast at
        // bind time.
        commentHolder.bindTo((CYZSPostReply) items.get(position), position);
    }


    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setThreadOwnerId(String threadOwnerId) {
        this.threadOwnerId = threadOwnerId;
    }

    public void setOperatorEnable(boolean enable) {
        this.operatorEnabled = enable;
    }
}
