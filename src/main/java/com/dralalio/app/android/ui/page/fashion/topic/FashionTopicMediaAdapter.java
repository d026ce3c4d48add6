/*
 * Adapter for a topic's media rows. bindView stores the row's image, subject, description and
 * read-count views in a MediaViewHolder tag. bindItem fills them from a FashionMediaModel, sets
 * the row click to open the item's link, and adds a one-shot pre-draw listener that picks the
 * subject's line limit from the description's line count.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class FashionTopicMediaAdapter extends AbstractListAdapter {
    private String topicId;

    public FashionTopicMediaAdapter(Context context, List<?> items) {
        super(context, items);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fashion_topic_media_item;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    protected void bindView(View container, int position) {
        MediaViewHolder holder = new MediaViewHolder();
        holder.image = (CYZSDraweeView) container.findViewById(R.id.item_pic);
        holder.subject = (TextView) container.findViewById(R.id.item_title);
        holder.description = (TextView) container.findViewById(R.id.topic_desc);
        holder.readCount = (TextView) container.findViewById(R.id.media_read_count);
        holder.root = container;
        container.setTag(holder);
    }

    @Override
    protected void bindItem(Object holderObj, Object item, int position) {
        if (item != null && item instanceof FashionMediaModel) {
            MediaViewHolder holder = (MediaViewHolder) holderObj;
            FashionMediaModel model = (FashionMediaModel) item;
            ImageLoadUtils.loadImageSized(model.image, holder.image, 200);
            holder.subject.setText(model.subject);
            holder.description.setText(model.description);
            // Appending an empty string turns the read count into text, so 120 becomes "120".
            holder.readCount.setText(model.readCount + "");
            // Line counts are known only after layout, so the subject limit is set just before
            // drawing.
            holder.subject.getViewTreeObserver().addOnPreDrawListener(new TitleLinesPreDrawListener(this, holder));
            holder.root.setOnClickListener(new MediaItemClickListener(this, model));
        }

    }

}
