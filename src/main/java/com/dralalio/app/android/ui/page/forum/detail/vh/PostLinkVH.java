/*
 * Shows one link entry of a post body as a single clickable row. bindTo writes the link's name and
 * hands the body to a PostLinkClickListener, and skips the same object bound twice.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 贴子链接产生的ViewHolder
 */
public class PostLinkVH extends BaseViewHolder<PostBody> {

    private TextView title;
    /**
     * Last bound body, compared by reference.
     */
    private PostBody postBody;

    public PostLinkVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.post_link_layout);
    }

    @Override
    public void findView(View root) {
        title =(TextView) root.findViewById(R.id.postlink);
    }

    @Override
    public void bindTo(PostBody data, int position) {
        if (data != postBody) {
            postBody = data;
            title = (TextView) itemView.findViewById(R.id.postlink);
            title.setText(data.name);
            // The listener is set on itemView, so a tap anywhere in the row triggers it.
            itemView.setOnClickListener(new PostLinkClickListener(this, data));
        }
    }
}
