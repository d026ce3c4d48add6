/*
 * List adapter for the rows of the fashion media feed. bindView looks up the row's subviews once
 * and stores them on the view as a MediaViewHolder tag. bindItem fills that holder from a
 * CYZSMedia: an optional tab label, a video icon beside the title, the two counts, a month-day
 * publish date, and a cover scaled to a fixed width. The cover is first sized from the model's
 * stored dimensions, then sized again from the real image once it has loaded.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FashionMediaAdapter extends AbstractListAdapter {

    /**
     * 图片的宽度
     */
    int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);

    private Drawable videoIcon;

    private boolean showTabName;

    public FashionMediaAdapter(Context context, List<?> items) {
        super(context, items);
        // The icon is loaded once per adapter, and its bounds are set here because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        videoIcon = resources.getDrawable(R.drawable.icon_fashion_video);
        videoIcon.setBounds(0, 0, videoIcon.getIntrinsicWidth(), videoIcon.getIntrinsicHeight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listitem_fashion_weekly;
    }

    /**
     * Turned on by the list fragment for category "0", so that each row shows which tab it belongs
     * to.
     */
    public void setShowTabName(boolean showTabName) {
        this.showTabName = showTabName;
    }

    @Override
    protected void bindView(View view, int position) {
        MediaViewHolder holder = new MediaViewHolder();
        holder.title = (TextView) view.findViewById(R.id.fashion_title);
        holder.cover = (FitImageView) view.findViewById(R.id.fashion_cover);
        holder.clickCount = (TextView) view.findViewById(R.id.fashion_click_count);
        holder.collectCount = (TextView) view.findViewById(R.id.fashion_collect_count);
        holder.publishTime = (TextView) view.findViewById(R.id.fashion_publish_time);
        holder.tabLabel = (TextView) view.findViewById(R.id.tab_text);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(final Object viewHolder, final Object item, int position) {
        // Items that are not a CYZSMedia leave the row as it was last bound.
        if (item == null || !(item instanceof CYZSMedia)) {
            return;
        }

        final CYZSMedia model = (CYZSMedia) item;
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;

        // Even with showTabName on, the label is hidden for an empty tab name and for "全部".
        if (showTabName && !TextUtils.isEmpty(model.tabName) && !"全部".equals(model.tabName)) {
            holder.tabLabel.setVisibility(View.VISIBLE);
            holder.tabLabel.setText(model.tabName);
        } else {
            holder.tabLabel.setVisibility(View.GONE);
        }

        if (model.hasVideo) {
            // Both branches set the drawables explicitly, because a recycled row would otherwise
            // keep the previous row's icon.
            holder.title.setCompoundDrawables(null, null, videoIcon, null);
        } else {
            holder.title.setCompoundDrawables(null, null, null, null);
        }

        holder.title.setText(model.subject);
        // Sizes the view from the model's stored cover width and height before the image arrives,
        // so the row has its height early.
        holder.cover.setWidthFromRatio(imageWidth, model.bigCoverImageWidth, model.bigCoverImageHeight);
        ImageLoadUtils.loadImageSizedListener(model.bigCoverImage, holder.cover, 600, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Resizes from the decoded image's own info, which covers images whose real size
                // differs from the stored values.
                holder.cover.setWidthByAspect(imageWidth, imageInfo);
            }
        });

        holder.clickCount.setText(String.valueOf(model.clickCount));
        holder.collectCount.setText(String.valueOf(model.collectCount));
        holder.publishTime.setText(DateUtils.formatMonthDay(model.publishTime));
    }
}
