/*
 * Binds the post's source block: a source title, a wrapped row of clickable tag chips, and an
 * optional column card with avatar, title, description and read count. bindTo fills the title,
 * rebuilds the chips, then hands the same Source to setPostColumn. All of this is skipped when the
 * identical object is bound again. Each chip's click handling comes from buildTagsClickListener,
 * which subclasses may override.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.Source;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;

/**
 * 贴子来源模块
 */
public class ForumSourceVH extends BaseViewHolder<Source> {

    /**
     * Last bound Source, compared by reference to skip rebuilding the chip row for the same
     * object.
     */
    private Source source;
    private TextView sourceTextView;
    private FlowLayout flowLayout;

    private RelativeLayout columnLay;
    private CYZSDraweeView columnAvatar;
    private TextView columnTitle;
    private TextView columnDes;
    private TextView columnReadCount;

    public ForumSourceVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.post_source_layout);
    }

    @Override
    public void findView(View root) {
        sourceTextView = (TextView) findViewById(R.id.sourceTextView);
        flowLayout = (FlowLayout) findViewById(R.id.flowLayout);
        columnLay = (RelativeLayout) findViewById(R.id.postColumnlay);
        columnAvatar = (CYZSDraweeView) findViewById(R.id.column_avatar_image_view);
        columnTitle = (TextView) findViewById(R.id.column_title_text_view);
        columnDes = (TextView) findViewById(R.id.column_des_text_view);
        columnReadCount = (TextView) findViewById(R.id.column_read_count_text_view);
    }

    @Override
    public void bindTo(Source data, int position) {
        if (data != source) {
            source = data;
            // The title text is set only when ImageLoadUtils.setTextOrHide returns true for it.
            if(ImageLoadUtils.setTextOrHide(sourceTextView,data.title)) {
                sourceTextView.setText(data.title);
            }
            if (data.tags != null && data.tags.size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps chips from a previously bound Source from piling up in a
                // recycled holder.
                flowLayout.removeAllViews();
                for (int i = 0; i < data.tags.size(); i++) {
                    // Each chip gets its own wrap-content params, so the FlowLayout sizes it to
                    // its text.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    flowLayout.addView(buildTagsTxt(data.tags.get(i).tag, data.tags.get(i).link), params);
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }
            setPostColumn(data);
        }

    }

    /**
     * Builds one chip: 13sp text in a fixed colour, 16dp side and 5dp vertical padding, one line
     * ellipsized at the end. A null or empty tag becomes an empty chip that still carries its link
     * listener.
     */
    private TextView buildTagsTxt(String tag, String link) {
        TextView textView = new TextView(mContext);
        textView.setClickable(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_1bbc9b));
        int padding = ScreenUtils.dpToPx(16);
        int tagPadding = ScreenUtils.dpToPx(5);
        textView.setPadding(padding, tagPadding, padding, tagPadding);
        textView.setText(TextUtils.isEmpty(tag) ? "" : tag);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.drawable.post_flow_tag_bg);
        final DebouncedClickListener clickListener = buildTagsClickListener(link);
        textView.setOnClickListener(clickListener);
        return textView;
    }

    /**
     * Protected hook; the default returns a TagClickListener that holds this holder and the link.
     */
    protected DebouncedClickListener buildTagsClickListener(String link){
        return new TagClickListener(this, link);
    }

    /**
     * The card is hidden when there is no column or its title is empty; a description alone does
     * not make it show.
     */
    private void setPostColumn(Source data) {
        if (data.column == null || TextUtils.isEmpty(data.column.title)) {
            columnLay.setVisibility(View.GONE);
        } else {
            columnLay.setVisibility(View.VISIBLE);
            // With no column image, the avatar view is cleared so it shows no earlier picture.
            if (data.column.image != null) {
                ImageLoadUtils.loadImageWithPlaceholder(data.column.image.getImage(), columnAvatar);
            } else {
                columnAvatar.setImageURI((Uri) null);
            }
            columnTitle.setText(data.column.title);
            // An empty description hides its line instead of leaving a blank gap.
            if (TextUtils.isEmpty(data.column.description)) {
                columnDes.setVisibility(View.GONE);
            } else {
                columnDes.setVisibility(View.VISIBLE);
                columnDes.setText(data.column.description);
            }
            // The read count is joined with a fixed Chinese suffix, e.g. 1200 becomes "1200人阅读";
            // String.valueOf receives a string that is already built.
            columnReadCount.setText(String.valueOf(data.column.readCount + "人阅读"));
            // The listener receives the whole Source, not just its column.
            columnLay.setOnClickListener(new SectionClickListener(this, data));
        }
    }
}
