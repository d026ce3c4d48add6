/*
 * List adapter for media article rows. bindItemView gathers a row's views into a MediaItemHolder
 * kept as the view's tag, and fillItemView writes one CYZSMedia item into that holder. A row shows
 * the title (with a video icon for video articles), an optional category label, a cover sized to
 * the list width, the click and collect counts and the month-day publish time. The cover is sized
 * twice: first from the item's stored dimensions, then again by CoverImageListener once the image
 * has loaded.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.util.List;

/**
 * 列表页适配器
 */
public class MediaListAdapter extends TaggedListAdapter {

    /**
     * Screen width less 20dp of margin. If dpToPx(20) gives 60, a 1080 px screen yields 1020 px.
     * CoverImageListener reads this value too.
     */
    int coverWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
    /**
     * Turned on by MediaListFragment for the "0" category list; it enables the per-row category
     * label.
     */
    private boolean showCategoryName;

    // 标题右侧的视频图标
    private Drawable videoIcon = resources.getDrawable(R.drawable.video_camera);

    public MediaListAdapter(Context context, List<?> objects) {
        super(context, objects);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set here once to
        // the icon's own size and shared by all rows.
        videoIcon.setBounds(0, 0, videoIcon.getIntrinsicWidth(),
                videoIcon.getIntrinsicHeight());
    }

    /**
     * 重写父类的
     *
     * @return 列表项的布局
     */
    @Override
    protected int getLayoutType() {
        return R.layout.fashion_weekly_list_item;
    }

    public void setShowCategoryName(boolean showCategoryName) {
        this.showCategoryName = showCategoryName;
    }

    /**
     * 绑定 viewHolder
     */
    @Override
    protected void bindItemView(View itemView, int position) {
        MediaItemHolder holder = new MediaItemHolder();
        holder.titleView = (TextView) itemView.findViewById(R.id.media_title);
        holder.coverView = (FitImageView) itemView.findViewById(R.id.media_img);
        holder.readView = (TextView) itemView.findViewById(R.id.media_read);
        holder.collectView = (TextView) itemView.findViewById(R.id.media_collect);
        holder.timeView = (TextView) itemView.findViewById(R.id.media_time);
        holder.categoryView = (TextView) itemView.findViewById(R.id.cate_name);
        itemView.setTag(holder);
    }

    /**
     * 填充 ViewHolder
     */
    @Override
    protected void fillItemView(Object holder, Object data, int itemViewType) {
        // Rows whose data is not a CYZSMedia are left unfilled.
        if (data != null && data instanceof CYZSMedia) {
            CYZSMedia item = (CYZSMedia) data;
            MediaItemHolder viewHolder = (MediaItemHolder) holder;

            // The label shows only when it is enabled and the item has a tab name other than "全部";
            // otherwise GONE hides it so it takes no space.
            if (showCategoryName && !TextUtils.isEmpty(item.tabName) && !"全部".equals(item.tabName)) {
                viewHolder.categoryView.setVisibility(View.VISIBLE);
                viewHolder.categoryView.setText(item.tabName);
            } else {
                viewHolder.categoryView.setVisibility(View.GONE);
            }
            // The non-video branch clears the icon explicitly, so a row view reused for a
            // non-video item does not keep an earlier icon.
            if (item.hasVideo) { // 视频文章 图标显示
                viewHolder.titleView.setCompoundDrawables(null, null, videoIcon, null);
            } else {
                viewHolder.titleView.setCompoundDrawables(null, null, null, null);
            }
            viewHolder.titleView.setText(item.subject); // 标题
            viewHolder.coverView.setWidthFromRatio(coverWidth, item.bigCoverImageWidth, item.bigCoverImageHeight);  // 设置图片大小
            ImageLoadUtils.loadImageHolder(item.bigCoverImage, viewHolder.coverView, 600,
                    new CoverImageListener(this, viewHolder));
            viewHolder.readView.setText(String.valueOf(item.clickCount)); // 设置点击量
            viewHolder.collectView.setText(String.valueOf(item.collectCount));
            viewHolder.timeView.setText(DateUtils
                    .formatMonthDay(item.publishTime));  // 设置时间
        }
    }

}
