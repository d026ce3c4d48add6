/*
 * Shows one forum post as a white list row with an optional cover, the title, and click and reply
 * counts. The layout and the row's click listener are set up once in the constructors. bind later
 * fills the views and stores the model, which PostItemClickListener reads at tap time.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

public class ContentPostItemView extends FrameLayout {

    private TextView clickCountView;
    private TextView replyCountView;
    private TextView titleView;
    /**
     * Package-visible for PostItemClickListener; it stays null until the first bind.
     */
    PersonalContentDetailModel model;
    private CYZSDraweeView coverView;
    private View dividerView;

    public ContentPostItemView(Context context) {
        super(context);
        initView();
    }

    public ContentPostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.person_page_data_new_post, this);
        clickCountView = (TextView) findViewById(R.id.click_count_view);
        replyCountView = (TextView) findViewById(R.id.reply_count_view);
        titleView = (TextView) findViewById(R.id.title_view);
        coverView = (CYZSDraweeView) findViewById(R.id.cover_view);
        dividerView = findViewById(R.id.item_divider_view);
        // Set once here, not in bind. The listener reads the model field when tapped, so a rebound
        // row opens its latest post.
        setOnClickListener(new PostItemClickListener(this));
    }

    public void bind(PersonalContentDetailModel model, boolean showDivider) {
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        // Divider visibility depends on the row's position, so it is set before this check.
        // Rebinding the same model object (compared by reference) skips reloading the cover and
        // texts.
        if (this.model == model) {
            return;
        }
        this.model = model;
        // Without coverImage, or with an empty image string, the cover is hidden with GONE so it
        // takes no space.
        if (model.coverImage != null && !TextUtils.isEmpty(model.coverImage.image)) {
            coverView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImageNoHolder(model.coverImage.image, coverView, 300);
        } else {
            coverView.setVisibility(GONE);
        }
        titleView.setText(model.title);
        clickCountView.setText(StringUtils.formatCountWan(model.clickCount));
        replyCountView.setText(StringUtils.formatCountWan(model.replyCount));
    }
}
