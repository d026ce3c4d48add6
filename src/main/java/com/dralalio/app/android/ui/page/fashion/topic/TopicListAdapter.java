/*
 * Binds TopicInfo items to list rows. bindItemView looks up a row's views once and stores them as
 * the view's tag in a TopicViewHolder. fillItemView casts its holder argument back to that type
 * and fills it with the topic's name, counts, cover image and click handler. Collect counts with
 * six to eight digits are shortened to units of 万, and the cover height is tied to the screen
 * width.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class TopicListAdapter extends TaggedListAdapter {


    /**
     * Read once per adapter and used only to size the cover.
     */
    private int screenWidth = AppContext.getScreenWidth();


    public TopicListAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutType() {
        return R.layout.fashion_topic_list_item;
    }

    @Override
    protected void bindItemView(View itemView, int position) {
        TopicViewHolder vh = new TopicViewHolder();
        vh.avatarView = (CYZSDraweeView) itemView.findViewById(R.id.topic_image);
        vh.titleView = (TextView) itemView.findViewById(R.id.topic_name);
        vh.collectCountView = (TextView) itemView.findViewById(R.id.collect_count);
        vh.updateCountView = (TextView) itemView.findViewById(R.id.update_count);
        vh.mediaCountView = (TextView) itemView.findViewById(R.id.media_count);
        vh.itemView = itemView.findViewById(R.id.topic_item);
        itemView.setTag(vh);
    }

    @Override
    protected void fillItemView(Object holderObj, Object dataObj, final int position) {
        // Data of any other type leaves the row untouched.
        if (!(dataObj instanceof TopicInfo)) {
            return;
        }
        final TopicInfo topic = (TopicInfo) dataObj;
        TopicViewHolder vh = (TopicViewHolder) holderObj;
        // Set on every fill, so a recycled row opens the topic it now shows rather than an earlier
        // one.
        vh.itemView.setOnClickListener(new TopicItemClickListener(this, topic));

        if (topic.updateCount == 0) {
            // INVISIBLE, not GONE, keeps the view's space, so the other views in the row don't
            // shift.
            vh.updateCountView.setVisibility(View.INVISIBLE);
        } else {
            vh.updateCountView.setVisibility(View.VISIBLE);
            vh.updateCountView.setText(resources.getString(R.string.topic_update_count_weekly, String.valueOf(topic.updateCount)));
        }

        vh.titleView.setText(topic.name);

        //六到八位的收藏数以万为单位显示,四舍五入.
        String collect = String.valueOf(topic.collectCount);
        int collectLength = collect.length();
        // For example, 1567890 has 7 digits; dropping three leaves 1567 thousands, tm is 156, and
        // the last digit 7 rounds it up to 157万. 123456 leaves 123, tm is 12 and 3 rounds down, so
        // it shows 12万.
        if (collectLength > 5 && collectLength <= 8) {//100000 - 99999999
            String intCount = collect.substring(0, collectLength - 3);//去掉后三位
            int value = StringUtils.parseIntOrZero(intCount);
            String retuenVal = "";
            int tm = value / 10;
            if (value % 10 >= 5) {
                retuenVal = String.valueOf(tm + 1) + "万";
            } else {
                retuenVal = String.valueOf(tm) + "万";
            }
            collect = retuenVal;

        } else if (collectLength != 5) {
            collect = StringUtils.formatCountChinese(topic.collectCount);
        }

        vh.collectCountView.setText(resources.getString(R.string.topic_collect_count, collect));
        vh.mediaCountView.setText(resources.getString(R.string.topic_media_count, String.valueOf(topic.mediaCount)));

        // Existing params are reused with their own width; a full screen width is set only when
        // the view has no params yet.
        ViewGroup.LayoutParams layoutParams = vh.avatarView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The height is half the screen width, so a 1080 px wide screen gives a 540 px cover,
        // whatever the topic's width and height fields hold.
        layoutParams.height = screenWidth / 2;
        vh.avatarView.setLayoutParams(layoutParams);

        ImageLoadUtils.loadImageSized(topic.image, vh.avatarView, 600);
    }
}
