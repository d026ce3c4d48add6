/*
 * Holder for the standard content card in a section list. bindTo shows or hides the title, column
 * and author text, loads the first image, and picks one corner mark: a video mark when the item
 * has a play time, a picture mark when containPictureUnion is 1, or no mark. It styles the title
 * by the recorded flag from ForumRecordCache and sets a click listener for the bound item.
 * getVisibilityPercents measures how much of the card is on screen, using one Rect that is reused
 * between calls.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

public class SectionCommonVH extends BaseViewHolder<ForumContentListModel> {
    TextView commonTitle;
    private TextView commonAuthor;
    private CYZSImageView commonImage;
    private FrameLayout commonMark;
    private ImageView commonMarkImage;
    private ImageView commonUnionMarkImage;
    /**
     * A single Rect is filled again on each visibility check, which avoids creating one per call.
     */
    private final Rect mCurrentViewRect = new Rect();
    private TextView commonColumn;


    public SectionCommonVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_forum_home_frame);
    }


    @Override
    public void findView(View itemView) {
        commonTitle = (TextView) itemView.findViewById(R.id.common_title);
        commonColumn = (TextView) itemView.findViewById(R.id.up_column);
        commonAuthor = (TextView) itemView.findViewById(R.id.common_author);
        commonImage = (CYZSImageView) itemView.findViewById(R.id.common_forum_image);
        commonMark = (FrameLayout) itemView.findViewById(R.id.mark);
        commonMarkImage = (ImageView) itemView.findViewById(R.id.mark_image);
        commonUnionMarkImage = (ImageView) itemView.findViewById(R.id.mark_union);
    }

    @Override
    public void bindTo(ForumContentListModel data, int position) {
        // The text is set only when setTextOrHide returns true for the value.
        if (ImageLoadUtils.setTextOrHide(commonTitle, data.getTitle()))
            commonTitle.setText(data.getTitle());
        if (ImageLoadUtils.setTextOrHide(commonColumn, data.getColumnName()))
            commonColumn.setText("#" + data.getColumnName() + "#");
        if (ImageLoadUtils.setTextOrHide(commonAuthor, data.getAuthor())) {
            commonAuthor.setText(data.getAuthor());
        }
        if (data.getImages() != null && data.getImages().size() > 0) {
            ImageLoadUtils.loadImageSized(data.getImages().get(0).getImage(), commonImage, 500);
        } else {
            // With no images, an empty URL is still loaded. This replaces the picture a recycled
            // card may still be showing.
            ImageLoadUtils.loadImageSized("", commonImage, 500);
        }
        //显示视频标
        if (data.getVideo() != null && !TextUtils.isEmpty(data.getVideo().getPlayTime())) {
            commonUnionMarkImage.setVisibility(View.GONE);
            commonMarkImage.setVisibility(View.VISIBLE);
            commonMark.setVisibility(View.VISIBLE);
        } else {
            //显示图满标
            if (data.getContainPictureUnion() == 1) {
                commonMarkImage.setVisibility(View.GONE);
                commonUnionMarkImage.setVisibility(View.VISIBLE);
                commonMark.setVisibility(View.VISIBLE);
            } else {
                // With neither a video play time nor the picture flag, the whole mark frame is
                // hidden, so neither icon can show.
                commonMark.setVisibility(View.GONE);
            }
        }
        // The title's selected state follows the recorded flag set in SectionAdapterModel.convert.
        ImageLoadUtils.setSelectedState(commonTitle, data.isRecorded());
        setItemClickListener(new SectionCommonClickListener(this, data));
        // When the read count is not zero it replaces the text in the author view and the read
        // icon is shown. At zero only the read icon is hidden.
        if (data.getReadCount() != 0) {
            setVisibiblity(R.id.common_author, View.VISIBLE);
            setText("" + data.getReadCount(), R.id.common_author);
            setVisibiblity(R.id.read_icon, View.VISIBLE);
        } else {
            setVisibiblity(R.id.read_icon, View.GONE);
        }
    }

    public void setActive(View newActiveView, int newActiveViewPosition) {
    }

    public void deactivate(View currentView, int position) {
    }

    /**
     * The result is a percentage from 0 to 100 and starts at 100 for a fully visible card.
     * getLocalVisibleRect fills the rect in the card's own coordinates, so a top above 0 means the
     * top is clipped. For example, with a height of 200 and a top of 50, the result is (200 - 50)
     * * 100 / 200 = 75.
     */
    public int getVisibilityPercents(View currentView) {
        int percents = 100;
        currentView.getLocalVisibleRect(mCurrentViewRect);
        int height = currentView.getHeight();
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // When the bottom is clipped, for example a visible bottom of 120 with a height of
            // 200, the result is 120 * 100 / 200 = 60.
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        // The bottom counts as clipped when the visible bottom lies strictly between 0 and the
        // full height.
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        // Any visible top above 0 means part of the card is cut off above. This check runs first,
        // so a card clipped at both edges is measured from the top.
        return mCurrentViewRect.top > 0;
    }
}
