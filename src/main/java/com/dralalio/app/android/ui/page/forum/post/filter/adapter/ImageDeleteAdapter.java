/*
 * Lists the text marks placed on the photo so that each can be deleted. bindView stores an
 * ImageDeleteViewHolder on the item view's tag the first time it sees that view. bindItem fills in
 * the mark text and attaches an ImageDeleteClickListener, which opens the delete confirmation.
 * anchorView is the view that gets hidden once the list is empty.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.widget.MoveMarkTextView;

import java.util.List;

public class ImageDeleteAdapter extends AbstractListAdapter {
    View anchorView;

    public ImageDeleteAdapter(Context context,View anchorView,List<?> items) {
        super(context,items);
        this.anchorView = anchorView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_mark_set_item;
    }

    @Override
    protected void bindView(View itemView, int position) {
        ImageDeleteViewHolder holder = (ImageDeleteViewHolder)itemView.getTag();
        // A recycled view already carries its holder, so the view lookups run only once per view.
        if(holder == null){
            holder = new ImageDeleteViewHolder(this);
            holder.markText = (MoveMarkTextView) itemView.findViewById(R.id.mark_text);
            holder.container = itemView.findViewById(R.id.title_layout);
            itemView.setTag(holder);
        }
    }

    @Override
    protected void bindItem(Object itemViewHolder, Object item, int position) {
        // Items that are not a FilterSubItem return early, and the holder keeps whatever it showed
        // before.
        if (item == null || !(item instanceof FilterSubItem)) {
            return;
        }

        final FilterSubItem content = (FilterSubItem) item;
        ImageDeleteViewHolder holder = (ImageDeleteViewHolder)itemViewHolder;
        holder.markText.setMarkStyle(2);
        holder.markText.setMarkInfo(content,false);
        holder.markText.sendRefreshMessage();
        // A new listener per bind ties the recycled row to its current item, so a delete removes
        // the mark the row now shows.
        holder.container.setOnClickListener(new ImageDeleteClickListener(this,content));
    }
}
