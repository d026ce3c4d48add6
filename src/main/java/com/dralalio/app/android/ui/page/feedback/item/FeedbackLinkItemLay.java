/*
 * Chat item layout for a message that carries a link. On each bind the card is styled for the
 * message side. It is shown, with a tap that opens the link, only when the link is non-empty.
 * inflateBody must run before binding so that itemView and separatorView exist.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.common.util.ScreenUtils;

public class FeedbackLinkItemLay extends FeedbackBasicItemLay {
    private View itemView;
    private View separatorView;

    public FeedbackLinkItemLay(Context context) {
        super(context);
    }

    public FeedbackLinkItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackLinkItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateBody(RelativeLayout body) {
        itemView = inflater.inflate(R.layout.chat_item_link, body);
        separatorView = itemView.findViewById(R.id.separator4);
    }

    @Override
    public void bindFeedback(CYZSFeedback feedback){
        super.bindFeedback(feedback);
        applyWidth();
        separatorView.setVisibility(isLeft()?VISIBLE:GONE);
        // A null or empty link hides the card, and no new listener is attached.
        itemView.setVisibility(TextUtils.isEmpty(feedback.link)?GONE:VISIBLE);
        if(!TextUtils.isEmpty(feedback.link)) {
            itemView.setOnClickListener(new FeedbackLinkClickListener(this, feedback));
        }
    }

    @Override
    protected int getPreferredWidth() {
        // Link cards take the full maxWidth.
        return maxWidth;
    }

    /**
     * Despite its name, this sets the background and the side-dependent padding, not a width. The
     * left-side card gets 15dp left and 10dp right, swapped on the other side, with 0dp top and
     * 10dp bottom.
     */
    private void applyWidth() {
        int padding3 = ScreenUtils.dpToPx(0);
        int padding4 = ScreenUtils.dpToPx(10);
        int padding1 = isLeft()?ScreenUtils.dpToPx(15):ScreenUtils.dpToPx(10);
        int padding2 = isLeft()?ScreenUtils.dpToPx(10):ScreenUtils.dpToPx(15);
        itemView.setBackgroundResource(R.drawable.chat_item_btn_bg1);
        itemView.setPadding(padding1, padding3, padding2, padding4);
    }

}
