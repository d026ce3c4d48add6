/*
 * Feeds a RecyclerView with a mixed list: the topics come first, one row each, followed by one row
 * per media group. getItemViewType turns a topic's sortIndex into a view type (0, 5 or 6, anything
 * else 4) and gives every later position type 3. onCreateViewHolder and onBindViewHolder switch on
 * the same codes, so the three methods must stay in step. All topic types inflate one item layout
 * and differ only in which parts each bind shows, hides and wires to a listener. Sizes come from
 * the screen width once, at construction, and the listeners reach back into the adapter for its
 * context and requestMedia.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FashionTopicAdapter extends RecyclerView.Adapter {

    /**
     * One entry per media row; each list holds the left model at index 0 and, if present, the
     * right model at index 1, and must not be empty.
     */
    private List<ArrayList<FashionMediaModel>> mediaGroups;
    /**
     * Topic rows occupy positions 0 to topics.size() - 1, and the bind methods index this list
     * directly by position.
     */
    private List<FashionTopic> topics;
    Context context;

    private LayoutInflater inflater;
    private Resources resources;
    public int mediaWidth;
    public int coverWidth;
    public int coverHeight;
    public boolean editMode;
    /**
     * Card and full widths are read from the screen once, when the adapter is created, so a later
     * change in screen width is not picked up; a 1080 px screen with dpToPx(20) = 60 gives a
     * cardWidth of 1020.
     */
    private int cardWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
    public int fullWidth = AppContext.getScreenWidth();

    /**
     * The context must be a BaseActivity; it is kept for inflating, for resources and for the
     * listeners' activity launches.
     */
    public FashionTopicAdapter(List<ArrayList<FashionMediaModel>> mediaGroups, List<FashionTopic> topics, BaseActivity context, boolean editMode) {

        // Half of the screen width minus 15 dp, the width of each cell in a two-column media row:
        // a 1080 px screen with dpToPx(15) = 45 gives (1080 - 45) / 2 = 517.
        this.mediaWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(15.0F)) / 2;
        // Fits about 2.3 covers across the screen after 30 dp of margins: (1080 - 90) / 2.3 is
        // 430.4, cut to 430 by the int cast.
        this.coverWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F)) / 2.3);
        // A 2:1 shape, so a 430 px cover is 215 px high; this height also sizes the nested list in
        // bindTopicHolder.
        this.coverHeight = coverWidth * 150 / 300;
        this.mediaGroups = mediaGroups;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.topics = topics;
        this.resources = context.getResources();
        this.editMode = editMode;
    }

    /**
     * Only changes the flag read by bindTopicHolder; the caller has to refresh the list for rows
     * already on screen to show or hide their header.
     */
    public void setEditMode(boolean mode) {
        this.editMode = mode;
    }


    @Override
    public int getItemCount() {
        // Topic rows and media rows share one position range, topics first, so both lists must be
        // non-null.
        return mediaGroups.size() + topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // sortIndex 0, 5 and 6 map to the view type of the same number and any other value maps to
        // 4, which has no bind case; for example, sortIndex 3 gives type 4.
        if (position < topics.size()) {
            return topics.get(position).sortIndex == 0 ? 0 :
                    topics.get(position).sortIndex == 5 ? 5 :
                            topics.get(position).sortIndex == 6 ? 6 : 4;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 5:
                viewHolder = createTopicHolder(viewGroup);
                break;
            case 6:
                viewHolder = createTopicSimpleHolder(viewGroup);
                break;
            case 0:
                viewHolder = createTopicLiteHolder(viewGroup);
                break;
            case 3:
                viewHolder = createMediaHolder(viewGroup);
                break;
            default:
                viewHolder = createEmptyHolder(viewGroup);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The type is recomputed from the position rather than read from the holder, so it matches
        // the created holder only while the data is unchanged; type 4 is left unbound.
        switch (getItemViewType(i)) {
            case 5:
                bindTopicHolder(viewHolder, i);
                break;
            case 6:
                bindTopicSimpleHolder(viewHolder, i);
                break;
            case 0:
                bindTopicLiteHolder(viewHolder, i);
                break;
            case 3:
                bindMediaHolder(viewHolder, i);
                break;
        }
    }

    private RecyclerView.ViewHolder createEmptyHolder(ViewGroup viewGroup) {
        // A bare View with no content fills the position of a topic whose sortIndex has no layout.
        return new EmptyViewHolder(new View(context));
    }

    private RecyclerView.ViewHolder createTopicHolder(ViewGroup viewGroup) {

        View view = inflater.inflate(R.layout.item_fashion_topic, viewGroup, false);
        return new TopicRecyclerViewHolder(this, view);
    }

    /**
     * Binds a type-5 topic: header, title, counts and a full-width cover, plus a nested list of
     * the topic's media that gets a new FashionMediaAdapter on every bind.
     */
    private void bindTopicHolder(RecyclerView.ViewHolder viewHolder, int i) {

        TopicRecyclerViewHolder holder = (TopicRecyclerViewHolder) viewHolder;
        FashionTopic fashionTopic = topics.get(i);
        // Holders are reused between positions, so each part's visibility is set on every bind
        // rather than left as the layout had it.
        holder.recyclerView.setVisibility(View.VISIBLE);

        if (editMode) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerLayout.setOnClickListener(new TopicListClickListener(this));

        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        holder.divider.setVisibility(View.GONE);
        holder.moreView.setVisibility(View.GONE);
        holder.dateView.setText("最新专题");
        holder.titleView.setText(fashionTopic.name);
        // Counts of 6 to 8 digits are shown in units of ten thousand, rounded
        String collects = String.valueOf(fashionTopic.collectCount);
        // Worked example: 1234567 has 7 digits, so its first 4, 1234, are kept; 1234 / 10 = 123
        // with remainder 4, which rounds down to 123万. A count of 125000 keeps 125 and rounds up
        // to 13万, and 99999999 keeps 99999 and becomes 10000万.
        if (collects.length() > 5 && collects.length() <= 8) {
            int round = StringUtils.parseIntOrZero(collects.substring(0, collects.length() - 3));
            int front = round / 10;
            int back = round % 10;
            front = back < 5 ? front : front + 1;
            collects = String.valueOf(front) + "万";
        } else if (collects.length() != 5) {
            collects = StringUtils.formatCountChinese(fashionTopic.collectCount);
        }
        holder.subtitleView.setText(resources.getString(R.string.topic_collect_count, collects));
        holder.descView.setText(resources.getString(R.string.topic_media_count, String.valueOf(fashionTopic.mediaCount)));

        ViewGroup.LayoutParams coverParams = holder.coverImage.getLayoutParams();
        // A missing params object is replaced, but its width and height are overwritten just
        // below, so the cover always ends up full screen width and half as high, e.g. 1080 by 540.
        coverParams = coverParams == null ? new ViewGroup.LayoutParams(cardWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT) : coverParams;

        coverParams.width = fullWidth;
        coverParams.height = fullWidth / 2;
        holder.coverImage.setLayoutParams(coverParams);
        ImageLoadUtils.loadImageSized(fashionTopic.image, holder.coverImage, 600);

        ArrayList<FashionMediaModel> list = fashionTopic.mediaList;

        holder.recyclerView.createLinearLayoutManager(0, false);
        holder.recyclerView.setHasFixedSize(true);

        // height holds the topic's mediaCount and is passed to FashionMediaAdapter as its fourth
        // argument.
        int height = fashionTopic.mediaCount;

        holder.recyclerView.setAdapter(new FashionMediaAdapter(fashionTopic.mediaList,
                context, fashionTopic.link, height));

        // The arrow appears only when the topic has media to show; mediaList must not be null
        // here.
        if (fashionTopic.mediaList.size() == 0) {
            holder.arrowIcon.setVisibility(View.GONE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        // The cast requires the nested list's parent in item_fashion_topic to be a LinearLayout;
        // any other parent would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                holder.recyclerView.getLayoutParams();

        params.width = fullWidth;
        // One cover height plus fixed room for text: with coverHeight 215, dpToPx(31) = 93 and
        // spToPx(39) = 117, the list is 425 px high.
        params.height = coverHeight + ScreenUtils.dpToPx(31.0F) + ScreenUtils.spToPx(39.0F);
        holder.recyclerView.setLayoutParams(params);

        holder.coverImage.setOnClickListener(new TopicCardClickListener(this, fashionTopic));

    }

    /**
     * Type 0 inflates the same layout as the other topic types and only changes what is visible.
     */
    private RecyclerView.ViewHolder createTopicLiteHolder(ViewGroup viewGroup) {

        View view = inflater.inflate(R.layout.item_fashion_topic, viewGroup, false);
        return new TopicCardViewHolder(this, view);
    }

    private void bindTopicLiteHolder(RecyclerView.ViewHolder viewHolder, int i) {

        TopicCardViewHolder holder = (TopicCardViewHolder) viewHolder;
        FashionTopic fashionTopic = topics.get(i);

        holder.recyclerView.setVisibility(View.GONE);
        holder.headerLayout.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);
        holder.moreView.setVisibility(View.VISIBLE);


        // INVISIBLE rather than GONE keeps the date line's space in the layout when there are no
        // updates.
        if (fashionTopic.updateCount == 0) {
            holder.dateView.setVisibility(View.INVISIBLE);

        } else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(resources.getString(R.string.topic_update_count, String.valueOf(fashionTopic.updateCount)));
        }

        holder.titleView.setText(fashionTopic.name);
        // Counts of 6 to 8 digits are shown in units of ten thousand, rounded
        String collects = String.valueOf(fashionTopic.collectCount);
        if (collects.length() > 5 && collects.length() <= 8) {
            int round = StringUtils.parseIntOrZero(collects.substring(0, collects.length() - 3));
            int front = round / 10;
            int back = round % 10;
            front = back < 5 ? front : front + 1;
            collects = String.valueOf(front) + "万";
        } else if (collects.length() != 5) {
            collects = StringUtils.formatCountChinese(fashionTopic.collectCount);
        }
        holder.subtitleView.setText(resources.getString(R.string.topic_collect_count, collects));

        holder.descView.setText(resources.getString(R.string.topic_media_count, String.valueOf(fashionTopic.mediaCount)));


        // This cast needs the cover's parent to be a RelativeLayout, whereas bindTopicHolder only
        // uses ViewGroup.LayoutParams.
        RelativeLayout.LayoutParams coverParams1 = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();

        coverParams1 = coverParams1 == null ? new RelativeLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT) : coverParams1;

        coverParams1.width = fullWidth;
        coverParams1.height = fullWidth / 2;
        holder.coverImage.setLayoutParams(coverParams1);
        ImageLoadUtils.loadImageSized(fashionTopic.image, holder.coverImage, 600);
        holder.coverImage.setOnClickListener(new TopicLiteClickListener(this, fashionTopic));
    }

    private RecyclerView.ViewHolder createTopicSimpleHolder(ViewGroup viewGroup) {

        View view = inflater.inflate(R.layout.item_fashion_topic, viewGroup, false);
        return new TopicItemViewHolder(this, view);
    }

    /**
     * Type 6 looks like the lite card but keeps the header visible, and that header opens the full
     * topic list whatever the edit mode.
     */
    private void bindTopicSimpleHolder(RecyclerView.ViewHolder viewHolder, int i) {

        TopicItemViewHolder holder = (TopicItemViewHolder) viewHolder;
        FashionTopic fashionTopic = topics.get(i);

        holder.recyclerView.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);
        holder.headerLayout.setVisibility(View.VISIBLE);
        holder.moreView.setVisibility(View.VISIBLE);

        if (fashionTopic.updateCount == 0) {
            holder.dateView.setVisibility(View.INVISIBLE);

        } else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(resources.getString(R.string.topic_update_count, String.valueOf(fashionTopic.updateCount)));
        }

        holder.titleView.setText(fashionTopic.name);
        // Counts of 6 to 8 digits are shown in units of ten thousand, rounded
        String collects = String.valueOf(fashionTopic.collectCount);
        if (collects.length() > 5 && collects.length() <= 8) {
            int round = StringUtils.parseIntOrZero(collects.substring(0, collects.length() - 3));
            int front = round / 10;
            int back = round % 10;
            front = back < 5 ? front : front + 1;
            collects = String.valueOf(front) + "万";
        } else if (collects.length() != 5) {
            collects = StringUtils.formatCountChinese(fashionTopic.collectCount);
        }
        holder.subtitleView.setText(resources.getString(R.string.topic_collect_count, collects));
        holder.descView.setText(resources.getString(R.string.topic_media_count, String.valueOf(fashionTopic.mediaCount)));


        RelativeLayout.LayoutParams coverParams1 = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();

        coverParams1 = coverParams1 == null ? new RelativeLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT) : coverParams1;

        coverParams1.width = fullWidth;
        coverParams1.height = fullWidth / 2;
        ImageLoadUtils.loadImageSized(fashionTopic.image, holder.coverImage, 600);
        holder.coverImage.setOnClickListener(new TopicSimpleClickListener(this, fashionTopic));
        holder.headerLayout.setOnClickListener(new TopicListFooterClickListener(this));
    }

    private RecyclerView.ViewHolder createMediaHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_fashion_media, viewGroup, false);
        return new MediaGridViewHolder(this, view);
    }

    /**
     * Reports a media click to StatisticsController with codes 202 and "2" and the media id; the
     * callback ignores both success and failure, so nothing in the list changes.
     */
    public void requestMedia(FashionMediaModel model) {
        StatisticsController.getInstance(context).statClickWithSubType(202, "2", model.mediaId, new MediaRequestCallback(this));
    }

    /**
     * The position is shifted by the number of topics to find the group; with 3 topics, position 5
     * binds mediaGroups.get(2).
     */
    private void bindMediaHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MediaGridViewHolder holder = (MediaGridViewHolder) viewHolder;
        int index = position - topics.size();
        ArrayList<FashionMediaModel> models = mediaGroups.get(index);
        RelativeLayout.LayoutParams leftParam = (RelativeLayout.LayoutParams)
                holder.coverImage.getLayoutParams();
        // Both images are mediaWidth wide and half as high: 517 * 180 / 360 = 258 with integer
        // division.
        leftParam.width = mediaWidth;
        leftParam.height = mediaWidth * 180 / 360;
        holder.coverImage.setLayoutParams(leftParam);
        RelativeLayout.LayoutParams rightParam = (RelativeLayout.LayoutParams)
                holder.thumbnailView.getLayoutParams();
        rightParam.width = mediaWidth;
        rightParam.height = mediaWidth * 180 / 360;
        holder.thumbnailView.setLayoutParams(rightParam);

        // The first model fills the left cell and also decides the title block for the whole row.
        FashionMediaModel mediaModel = models.get(0);


        // typeItem 1 shows the title and rootLayout with no top margin, 2 shows the title alone
        // with a 10 dp top margin, and any other value hides both.
        if (mediaModel.typeItem == 1) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(mediaModel.title);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();

            titleParams.setMargins(0, 0, 0, 0);
            holder.titleView.setLayoutParams(titleParams);


        } else if (mediaModel.typeItem == 2) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.GONE);
            holder.titleView.setText(mediaModel.title);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();

            titleParams.setMargins(0, ScreenUtils.dpToPx(10.0F), 0, 0);
            holder.titleView.setLayoutParams(titleParams);
        } else {

            holder.titleView.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) holder.leftLayout.getLayoutParams();
        // The left column is 5 dp wider than its image, e.g. 517 + 15 = 532 px.
        rootParams.width = mediaWidth + ScreenUtils.dpToPx(5.0F);
        holder.leftLayout.setLayoutParams(rootParams);

        // A single-model group hides the right cell with INVISIBLE so the left cell keeps its
        // half-width place; groups with more than two models show only the first two.
        if (models.size() == 1) {
            if (mediaModel.hasVideo) {
                holder.leftIcon.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.GONE);
            } else {
                holder.leftIcon.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
            }

            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.INVISIBLE);
            ImageLoadUtils.loadImageHolder(mediaModel.image, holder.coverImage, 400, R.drawable.normal_place_holder);
            holder.subtitleView.setText(mediaModel.subject);
            holder.tagView.setText(mediaModel.topic);

        } else {

            FashionMediaModel rightModel = models.get(1);
            if (mediaModel.hasVideo) {
                holder.leftIcon.setVisibility(View.VISIBLE);
            } else {
                holder.leftIcon.setVisibility(View.GONE);
            }
            if (rightModel.hasVideo) {
                holder.rightIcon.setVisibility(View.VISIBLE);
            } else {
                holder.rightIcon.setVisibility(View.GONE);
            }
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageHolder(mediaModel.image, holder.coverImage, 400, R.drawable.normal_place_holder);
            holder.subtitleView.setText(mediaModel.subject);
            holder.tagView.setText(mediaModel.topic);
            ImageLoadUtils.loadImageHolder(rightModel.image, holder.thumbnailView, 400, R.drawable.normal_place_holder);
            holder.timeView.setText(rightModel.subject);
            holder.countView.setText(rightModel.topic);

            // Right-side listeners are set only when a right model exists, and each captures that
            // model so its click reports the right item.
            holder.bottomLayout.setOnClickListener(new MediaClickListener(this, rightModel));

            // Without a topic id the count text is not a link; the listener is cleared and
            // clickability switched off, since a listener from an earlier bind leaves the view
            // clickable.
            if (!TextUtils.isEmpty(rightModel.topicId)) {
                holder.countView.setOnClickListener(new MediaTopicClickListener(this, rightModel));
            } else {
                holder.countView.setOnClickListener(null);
                holder.countView.setClickable(false);
            }
        }

        holder.topLayout.setOnClickListener(new MediaClickListener2(this, mediaModel));

        if (!TextUtils.isEmpty(mediaModel.topicId)) {
            holder.tagView.setOnClickListener(new TopicClickListener(this, mediaModel));
        } else {
            holder.tagView.setOnClickListener(null);
            holder.tagView.setClickable(false);
        }
    }
}
