/*
 * Binds a forum content item into a recommended-section row: bindTo fills the image, title,
 * column, author or read count and a corner flag for video or picture-set items, then installs a
 * click listener that holds the bound model. bindTo relies on the view fields that findView looks
 * up. It carries its own copy of the visible-percentage helper and empty setActive/deactivate
 * hooks, since it extends BaseViewHolder directly rather than SectionVH.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

public class SectionRecommendVH extends BaseViewHolder<ForumContentListModel> {

    /**
     * Package-visible so SectionRecommendClickListener can set its selected state on click.
     */
    TextView recommendTitle;
    private CYZSImageView recommendImage;
    private TextView recommendTime;
    private TextView recommendColumn;
    private TextView recommendAuthor;
    private ImageView recommendUnionImage;
    private ImageView recommendVideo;
    private FrameLayout recommendFlag;


    /**
     * Reused by every getVisibilityPercents call instead of allocating a Rect per call.
     */
    private final Rect mCurrentViewRect = new Rect();

    /**
     * 根据view的上下高度，计算view的可见百分比
     */
    public int getVisibilityPercents(View view) {
        // Worked example for a 200-pixel view: a visible rect with top 50 gives (200 - 50) * 100 /
        // 200 = 75; one with top 0 and bottom 120 gives 120 * 100 / 200 = 60; a fully shown view
        // returns 100. Integer division rounds down.
        int percents;
        view.getLocalVisibleRect(mCurrentViewRect);
        int height = view.getHeight();

        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        } else {
            percents = 100;
        }

        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0
                && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    public SectionRecommendVH(Context context,ViewGroup parent) {
        super(context, parent, R.layout.item_section_recommend);
    }

    public void setActive(View view, int i) {

    }

    public void deactivate(View view, int i) {

    }

    @Override
    public void findView(View builder) {
        recommendImage = (CYZSImageView) builder.findViewById(R.id.recommend_image);
        recommendFlag = (FrameLayout) builder.findViewById(R.id.recommend_flag);
        recommendTime = (TextView) builder.findViewById(R.id.recommend_time);
        recommendTitle = (TextView) builder.findViewById(R.id.recommend_title);
        recommendColumn = (TextView) builder.findViewById(R.id.recommend_column);
        recommendAuthor = (TextView) builder.findViewById(R.id.recommend_author);
        recommendUnionImage = (ImageView) builder.findViewById(R.id.recommend_union_image);
        recommendVideo = (ImageView) builder.findViewById(R.id.recommend_video);
    }

    @Override
    public void bindTo(ForumContentListModel value, int position) {
        //这里先判断是不是有视频
        if (value.getVideo()!=null && ImageLoadUtils.setTextOrHide(recommendTime, value.getVideo().getPlayTime())) {
            // Video with a play time: the picture-set icon is hidden and the video icon, duration
            // and flag are shown; the duration text is set again after setTextOrHide has accepted
            // it.
            recommendUnionImage.setVisibility(View.GONE);
            recommendVideo.setVisibility(View.VISIBLE);
            recommendTime.setText(value.getVideo().getPlayTime());
            recommendFlag.setVisibility(View.VISIBLE);
        }
        //判断是不是有组图标志
        else if (value.getContainPictureUnion() == 1) {
            recommendVideo.setVisibility(View.GONE);
            recommendTime.setVisibility(View.GONE);
            recommendUnionImage.setVisibility(View.VISIBLE);
            recommendFlag.setVisibility(View.VISIBLE);
        } else {
            recommendFlag.setVisibility(View.GONE);
        }

        if(value.getImages() != null && value.getImages().size() > 0) {
                ImageLoadUtils.loadImageSized(value.getImages().get(0).getImage(), recommendImage, 500);
        } else {
            // With no images the loader is still called with an empty address, so this view goes
            // through the loader on every bind.
            ImageLoadUtils.loadImageSized("", recommendImage, 500);
        }

        // Selected state follows isRecorded(), which the click listener sets to true.
        ImageLoadUtils.setSelectedState(recommendTitle, value.isRecorded());

        if (ImageLoadUtils.setTextOrHide(recommendTitle, value.getTitle())) {
            recommendTitle.setText(value.getTitle());
        }

        if (ImageLoadUtils.setTextOrHide(recommendColumn, value.getColumnName())) {
            // The column name is wrapped in hashes, so "Travel" shows as "#Travel#".
            recommendColumn.setText("#"+value.getColumnName()+"#");
        }

        if (ImageLoadUtils.setTextOrHide(recommendAuthor, value.getAuthor())) {
            recommendAuthor.setText(value.getAuthor());
        }

        // A non-zero read count overwrites the author text in the same view and forces it visible,
        // so 42 reads show "42" in place of the author; a zero count keeps the author line.
        if( value.getReadCount()!= 0) {
            setText("" + value.getReadCount(), R.id.recommend_author);
            setVisibiblity(R.id.recommend_author, View.VISIBLE);
        }

        // A fresh listener per bind holds this bind's model, so a tap acts on the item last bound
        // to the row.
        setItemClickListener(new SectionRecommendClickListener(this, value));
    }
}
