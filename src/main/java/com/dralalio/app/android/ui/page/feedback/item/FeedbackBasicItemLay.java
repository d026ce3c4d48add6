/*
 * Adds a shared body to the chat row: an image view and a message text view, plus a container that
 * subclasses fill through inflateBody. Binding sizes the image from contentWidth and the image's
 * own dimensions, sets linkified message text, caps the text width and pads the text by row side.
 * Long press on the text and taps on the image go to listener objects that receive this row.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 带文字和图片的对话项基类
 */
public abstract class FeedbackBasicItemLay extends FeedbackBaseItemLay {

    public FeedbackBasicItemLay(Context context) {
        super(context);
    }

    public FeedbackBasicItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackBasicItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * These fields are assigned in inflateContent during the superclass constructor, so they must
     * keep having no initializers.
     */
    protected CYZSDraweeView imageView;

    protected TextView messageView;

    private RelativeLayout container;


    @Override
    public void inflateContent(ViewGroup parent) {
        // Inflating with parent as root attaches the layout to the content area and returns
        // parent, so the lookups search inside it.
        View viewRoot = inflater.inflate(R.layout.my_feedback_basic_item, parent);
        imageView = (CYZSDraweeView) viewRoot.findViewById(R.id.image);
        messageView = (TextView) viewRoot.findViewById(R.id.message);
        container = (RelativeLayout) viewRoot.findViewById(R.id.container);
        // 填入内容区
        inflateBody(container);

        // Listeners are attached once, at construction, not on each bind.
        messageView.setOnLongClickListener(new FeedbackItemCopyListener(this));
        imageView.setOnClickListener(new FeedbackItemImageClickListener(this));
    }


    public abstract void inflateBody(RelativeLayout container);


    /**
     * A non-null image is laid out and loaded; a null image only hides the view.
     */
    @Override
    public void bindFeedback(CYZSFeedback feedback) {
        super.bindFeedback(feedback);
        // 图片
        if (feedback.image != null) {
            showImage(feedback.image);
        }
        imageView.setVisibility(feedback.image == null ? GONE : VISIBLE);

        // 文字
        messageView.setText(feedback.message);
        // After setText, the linkify helper sets the text again. A null or empty message hides the
        // text view.
        ImageLoadUtils.setLinkifiedText(context, messageView, feedback.message);
        messageView.setVisibility(TextUtils.isEmpty(feedback.message) ? GONE : VISIBLE);

        // Runs after super.bindFeedback, so setDirection has already stored the side that
        // applyWidth reads for padding.
        messageView.setMaxWidth(contentWidth);
        applyWidth();
    }


    /**
     * Sizes are derived from contentWidth. Landscape images take the full maxWidth and at least
     * maxHeight; portrait and square images take maxWidth as height and at least maxHeight as
     * width. For example, with contentWidth 735, maxWidth is 496 and maxHeight is 294. An 800x400
     * image gives 496 by 248, raised to 294. A 300x600 image gives width 248, raised to 294, by
     * height 496. Missing dimensions give 294 by 294.
     */
    private void showImage(CYZSImage image) {
        int maxWidth = (int) (contentWidth * 0.675f);
        int maxHeight = (int) (contentWidth * 0.4f);
        int width , height;
        if (image.width > 0 && image.height > 0) {
            if (image.width > image.height) {
                width = maxWidth;
                height = image.height * width / image.width;
                if (height < maxHeight) {
                    height = maxHeight;
                }
            } else {
                height = maxWidth;
                width = image.width * height / image.height;
                if (width < maxHeight) {
                    width = maxHeight;
                    height = maxWidth;
                }
            }
        } else {
            width = maxHeight;
            height = maxHeight;
        }

        // LinearLayout params expect the image's parent in my_feedback_basic_item to be a
        // LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(lp);

        ImageLoadUtils.loadImageSized(image.link, imageView, 200);
    }

    /**
     * Private, so it neither overrides nor is replaced by the base or subclass applyWidth. The
     * wider 15dp padding goes on the left for left rows and on the right otherwise.
     */
    private void applyWidth() {
        int paddingTop = ScreenUtils.dpToPx(8.0F);
        int paddingBottom = ScreenUtils.dpToPx(6.0F);
        int paddingLeft = getDirection() == 1 ? ScreenUtils.dpToPx(15.0F) : ScreenUtils.dpToPx(10.0F);
        int paddingRight = getDirection() == 1 ? ScreenUtils.dpToPx(10.0F) : ScreenUtils.dpToPx(15.0F);
        messageView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
