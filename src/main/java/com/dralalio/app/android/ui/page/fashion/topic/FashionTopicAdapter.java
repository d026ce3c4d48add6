/*
 * List adapter for topic rows. bindView finds each row's views once and keeps them in a
 * TopicViewHolder set as the view's tag. bindItem fills that holder from a FashionTopic: click
 * listener, update badge, title, fans and media counts, and a cover sized from the screen width
 * read once in the constructor.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import java.util.List;

public class FashionTopicAdapter extends AbstractListAdapter {

    private int screenWidth;

    public FashionTopicAdapter(Context context, List<?> items) {
        super(context, items);
        screenWidth = AppContext.getScreenWidth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fashion_topic_item;
    }

    @Override
    protected void bindView(View container, int position) {
        // bindItem casts holderObj to TopicViewHolder, so the tag stored here has to be that type.
        TopicViewHolder holder = new TopicViewHolder();
        holder.cover = (CYZSDraweeView) container.findViewById(R.id.topic_cover);
        holder.title = (TextView) container.findViewById(R.id.topic_title);
        holder.brief = (TextView) container.findViewById(R.id.top_title);
        holder.updateCount = (TextView) container.findViewById(R.id.item_update_count);
        holder.mediaCount = (TextView) container.findViewById(R.id.read_count);
        holder.container = container.findViewById(R.id.item_container);
        container.setTag(holder);
    }

    @Override
    protected void bindItem(Object holderObj, Object item, int position) {
        // Items that are not FashionTopic are skipped, leaving the row's views as they were.
        if (item instanceof FashionTopic) {
            FashionTopic model = (FashionTopic) item;
            TopicViewHolder holder = (TopicViewHolder) holderObj;
            holder.container.setOnClickListener(new TopicLinkClickListener(this, model));
            // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when
            // there are no updates.
            if (model.updateCount == 0) {
                holder.updateCount.setVisibility(View.INVISIBLE);
            } else {
                holder.updateCount.setVisibility(View.VISIBLE);
                holder.updateCount.setText(resources.getString(R.string.update_count, String
                        .valueOf(model.updateCount)));
            }
            holder.title.setText(model.name);
            String collectCount = String.valueOf(model.collectCount);
            // Same rounding as FashionTopicDetailActivity.formatCount: 1234567 drops its last
            // three digits to 1234, then 1234/10 = 123 and the remainder 4 is below 5, giving 123
            // plus the suffix, while 1235000 gives 124. Five-digit counts stay plain digits, and
            // other lengths go to formatCountChinese.
            if (collectCount.length() > 5 && collectCount.length() <= 8) {
                int result = StringUtils.parseIntOrZero(collectCount.substring(0, collectCount
                        .length() - 3));
                collectCount = String.valueOf((result / 10) + (result % 10 >= 5 ? 1 : 0)) + "\u4e07";
            } else if (collectCount.length() != 5) {
                collectCount = StringUtils.formatCountChinese(model.collectCount);
            }
            holder.brief.setText(resources.getString(R.string.fans_count, collectCount));
            holder.mediaCount.setText(resources.getString(R.string.read_count, String.valueOf(model
                    .mediaCount)));
            ViewGroup.LayoutParams coverParams = holder.cover.getLayoutParams();
            if (coverParams == null) {
                coverParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams
                        .WRAP_CONTENT);
            }
            // On a 1080 px wide screen the cover is 540 px tall. When the view has no layout
            // params yet, new ones are made at full screen width.
            coverParams.height = screenWidth / 2;
            holder.cover.setLayoutParams(coverParams);
            ImageLoadUtils.loadImageSized(model.image, holder.cover, 600);
        }
    }
}
