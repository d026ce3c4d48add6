/*
 * Holder for a recommendation card with an image sized to half the usable screen width, an
 * optional title with its divider line, a description and, when the message has links, the first
 * link's text. Image taps go to RecommendClickListener and item taps go to
 * RecommendLinksClickListener, each given this holder.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

public class RecommendVH extends BaseVH<SmartYChatAdapterModel.RecommendModel> {

    SmartYChatAdapterModel.RecommendModel recommendModel;
    private CYZSDraweeView imageView;
    private TextView titleTextView, descTextView, linkTextView;
    private View lineView, linkView;
    RecommendImageListener vhListenter;

    public RecommendVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.smarty_chat_recommendation);

        // Turning off clipping on the parent lets this card draw beyond its own bounds and the
        // parent's padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
    }

    @Override
    public SmartYChatAdapterModel.RecommendModel getModel() {
        return recommendModel;
    }

    @Override
    public void findView(View convertView) {
        imageView = (CYZSDraweeView) convertView.findViewById(R.id.image_view);
        titleTextView = (TextView) convertView.findViewById(R.id.title_tv);
        lineView = convertView.findViewById(R.id.line_view);
        descTextView = (TextView) convertView.findViewById(R.id.desc_tv);
        linkTextView = (TextView) convertView.findViewById(R.id.link_tv);
        linkView = convertView.findViewById(R.id.link_view);

        imageView.setOnClickListener(new RecommendClickListener(this));
        setItemClickListener(new RecommendLinksClickListener(this));
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.RecommendModel model, int position) {
        // Binding the same model instance again is skipped, so the views keep what they already
        // show.
        if (recommendModel != model) {
            recommendModel = model;

            // Half of the screen width less 40 dp, then less another 15 dp. Example at density 3
            // on a 1080 px screen: (1080 - 120) * 0.5 - 45 = 435 px.
            int maxWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) * .5F
                    - ScreenUtils.dpToPx(15));

            imageView.setWidthFromRatio(maxWidth, model.message.image.getWidth(), model.message.image.getHeight());

            ImageLoadUtils.loadImageNoHolder(model.message.image.getImage(), imageView, 400);

            if (!TextUtils.isEmpty(model.message.title)) {
                titleTextView.setVisibility(View.VISIBLE);
                // The divider line is shown and hidden together with the title.
                lineView.setVisibility(View.VISIBLE);
                titleTextView.setText(model.message.title);
            } else {
                titleTextView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
            descTextView.setText(model.message.content);

            if (model.message.links == null || model.message.links.size() <= 0) {
                linkView.setVisibility(View.GONE);
            } else {
                linkView.setVisibility(View.VISIBLE);
                // Only the first link is shown, with " >" added; any other links are not
                // displayed.
                linkTextView.setText(model.message.links.get(0).content + " >");
            }
        }
    }

    public void setVhListenter(RecommendImageListener vhListenter) {
        this.vhListenter = vhListenter;
    }
}
