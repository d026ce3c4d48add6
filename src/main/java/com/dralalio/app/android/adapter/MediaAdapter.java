/*
 * Binds CYZSMedia entries into rows built from item_media through the AbstractListAdapter hooks.
 * bindView looks up the child views once and stores them in a MediaViewHolder set as the view's
 * tag. bindItem casts its itemView argument to that holder and fills it. Each optional part is
 * either shown or hidden on every bind, so a reused row does not keep text from an earlier item.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class MediaAdapter extends AbstractListAdapter {
    private int imageWidth = 0;
    public MediaAdapter(Context context, List<?> listData) {
        super(context, listData);
        // The cover width is the screen width less 40dp, computed once in the constructor and
        // reused for every row.
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(40.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_media;
    }

    @Override
    protected void bindView(View view, int position) {
        MediaViewHolder holder = new MediaViewHolder(this);
        holder.dayView = (TextView) view.findViewById(R.id.tv_day);
        holder.weekView = (TextView) view.findViewById(R.id.tv_week);
        holder.dateView = (TextView) view.findViewById(R.id.tv_date);
        holder.subjectView = (TextView) view.findViewById(R.id.tv_subject);
        holder.briefView = (TextView) view.findViewById(R.id.tv_brief);
        holder.coverImageView = (FitImageView) view.findViewById(R.id.iv_cover);
        holder.categoryIcon = (ImageView) view.findViewById(R.id.iv_category_icon);
        holder.categoryView = (TextView) view.findViewById(R.id.tv_category);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object itemView, Object item, int position) {
        // Anything that is not a CYZSMedia, null included, leaves the row untouched.
        if (item != null && item instanceof CYZSMedia) {
            CYZSMedia media = (CYZSMedia) item;
            MediaViewHolder holder = (MediaViewHolder) itemView;
            // All three date views start hidden, so a row whose item lacks a date, or some part of
            // one, does not keep the previous item's values.
            holder.weekView.setVisibility(View.INVISIBLE);
            holder.dayView.setVisibility(View.INVISIBLE);
            holder.dateView.setVisibility(View.INVISIBLE);
            // A negative publishTime skips the date block, and the three views stay hidden.
            if (media.publishTime >= 0) {
                String date = DateUtils.formatMonthDay(media.publishTime);
                String day = DateUtils.formatDay(media.publishTime);
                String month = DateUtils.formatMonth(media.publishTime);
                // The converted month name, not a weekday, is what goes into weekView below.
                month = DateUtils.toChineseMonth(month);
                if (!TextUtils.isEmpty(day)) {
                    holder.dayView.setVisibility(View.VISIBLE);
                    holder.dayView.setText(day);
                }
                if (!TextUtils.isEmpty(month)) {
                    holder.weekView.setVisibility(View.VISIBLE);
                    holder.weekView.setText(month);
                }
                if (!TextUtils.isEmpty(date)) {
                    holder.dateView.setVisibility(View.VISIBLE);
                    holder.dateView.setText(date);
                }
            }
            // The category icon and label are shown or removed together.
            if (!TextUtils.isEmpty(media.categoryName)) {
                holder.categoryView.setVisibility(View.VISIBLE);
                holder.categoryIcon.setVisibility(View.VISIBLE);
                holder.categoryView.setText(media.categoryName);
            } else {
                holder.categoryIcon.setVisibility(View.GONE);
                holder.categoryView.setVisibility(View.GONE);
            }
            // The cover is sized from imageWidth with 640 by 325 proportions before its picture is
            // checked. A missing cover is made INVISIBLE rather than GONE, so its space stays.
            holder.coverImageView.setWidthFromRatio(imageWidth, 640, 325);
            if (!TextUtils.isEmpty(media.bigCoverImage)) {
                holder.coverImageView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSized(media.bigCoverImage, holder.coverImageView, 600);
            } else {
                holder.coverImageView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(media.subject)) {
                holder.subjectView.setVisibility(View.VISIBLE);
                holder.subjectView.setText(media.subject);
            } else {
                // A missing subject keeps its space (INVISIBLE), while a missing brief below
                // collapses (GONE).
                holder.subjectView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(media.brief)) {
                holder.briefView.setVisibility(View.VISIBLE);
                holder.briefView.setText(media.brief);
            } else {
                holder.briefView.setVisibility(View.GONE);
            }
        }
    }
}
