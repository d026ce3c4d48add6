/*
 * List adapter for a topic's media items. bindItemView looks up each row's views once and stores
 * them as a ViewHolder tag. fillItemView fills that holder from a FashionMediaModel, sets the
 * row's click listener and queues a one-time check of the title's line limit.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class TopicMediaAdapter extends TaggedListAdapter {

    private String topicId;

    public TopicMediaAdapter(Context context, List<?> data) {
        super(context, data);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected int getLayoutType() {
        return R.layout.fashion_topic_detail_item;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    protected void bindItemView(View view, int position) {
        ViewHolder holder = new ViewHolder();
        holder.imageView = (CYZSDraweeView) view.findViewById(R.id.image_view);
        holder.titleView = (TextView) view.findViewById(R.id.title_text_view);
        holder.descView = (TextView) view.findViewById(R.id.desc_text_view);
        holder.readCountView = (TextView) view.findViewById(R.id.read_count_text_view);
        holder.rootView = view;
        view.setTag(holder);
    }

    @Override
    protected void fillItemView(Object itemView, Object item, int position) {
        if (item != null && item instanceof FashionMediaModel) {
            ViewHolder holder = (ViewHolder) itemView;
            FashionMediaModel model = (FashionMediaModel) item;
            ImageLoadUtils.loadImageSized(model.image, holder.imageView, 200);
            holder.titleView.setText(model.subject);
            holder.descView.setText(model.description);
            // Concatenating with an empty string yields a String, so the CharSequence overload of
            // setText is used, not the one that takes a resource id.
            holder.readCountView.setText("" + model.readCount);
            // Line counts are only known after layout, so the title limit is set in a listener
            // that runs just before drawing.
            holder.titleView.getViewTreeObserver().
                    addOnPreDrawListener(
                            new MaxLinesPreDrawListener(this, holder));
            holder.rootView.setOnClickListener(new MediaItemClickListener(this, model));
        }
    }

}
