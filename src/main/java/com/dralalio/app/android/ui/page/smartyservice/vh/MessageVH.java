/*
 * Holder for a chat bubble that can hold text, an image and a list of links, each shown only when
 * the message has it. bindTo checks them in that order and shows a spacer for each visible section
 * that follows another. It sizes the image from its reported width and height and inflates one
 * LinkView per link into the link container. Subclasses restyle the bubble through the protected
 * fields set in findView, and image taps go to MessageClickListener with this holder.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class MessageVH extends BaseVH<SmartYChatAdapterModel.MessageModel> {

    protected LinearLayout chatWrapLay;
    protected TextView textView;
    private View paddingView1, paddingView2;
    private FitImageView imageView;
    private LinearLayout linkWrapView;
    protected SmartYChatAdapterModel.MessageModel model;
    MessageVHListener listener;
    protected View paddingView;
    /**
     * Layout inflated for each link; subclasses may replace it in findView after calling super.
     */
    protected int linkViewResource;

    /**
     * Widest an image may be, in pixels: the screen width less 122 dp, fixed when the views are
     * found.
     */
    private float maxWidth;

    public MessageVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.smarty_chat_message);
    }

    @Override
    public void findView(View convertView) {
        linkViewResource = R.layout.smarty_chat_link_message;
        maxWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(122);

        paddingView = convertView.findViewById(R.id.padding_view);
        chatWrapLay = (LinearLayout) convertView.findViewById(R.id.chat_wrap_lay);
        textView = (TextView) convertView.findViewById(R.id.item_name_tv);
        imageView = (FitImageView) convertView.findViewById(R.id.image_view);
        linkWrapView = (LinearLayout) convertView.findViewById(R.id.link_wrap_lay);

        paddingView1 = convertView.findViewById(R.id.padding_view1);
        paddingView2 = convertView.findViewById(R.id.padding_view2);

        imageView.setOnClickListener(new MessageClickListener(this));
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.MessageModel model, int position) {
        if (this.model == model) {
            return;
        }

        this.model = model;

        // Both spacers start hidden. The local paddingView holds the spacer after the last shown
        // section and is made visible only when a later section appears. Example: text and links
        // with no image shows only padding_view1; an image and links with no text shows only
        // padding_view2.
        paddingView1.setVisibility(View.GONE);
        paddingView2.setVisibility(View.GONE);
        View paddingView = null;

        if (!TextUtils.isEmpty(model.message.content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(model.message.content);
            paddingView = paddingView1;
        } else {
            textView.setVisibility(View.GONE);
        }

        if (model.message.image == null || TextUtils.isEmpty(model.message.image.image)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (paddingView != null)
                paddingView.setVisibility(View.VISIBLE);
            paddingView = paddingView2;

            float w = model.message.image.width;
            float h = model.message.image.height;

            float width;
            float maxHeight;
            // Taller images get a height of 230 dp and a width scaled to match; all others take
            // the full maxWidth with their height scaled. Example at density 3: a 300x600 image
            // becomes 690 px tall and 690 / 600 * 300 = 345 px wide.
            if (w < h) {
                width = ScreenUtils.dpToPx(230) * 1f / h * w;

                int limitWidth = (int) (200f / h * w);
                maxHeight = ScreenUtils.dpToPx(230);
            } else {
                width = maxWidth;
                maxHeight = width / w * h;
            }

            imageView.setWidthFromRatio((int) width, (int) w, (int) h);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) width;
            params.height = (int) maxHeight;
            imageView.setLayoutParams(params);

            ImageLoadUtils.loadImageNoHolder(model.message.image.image, imageView, 600);
        }

        if (model.message.links == null || model.message.links.size() <= 0) {
            linkWrapView.setVisibility(View.GONE);
        } else {
            linkWrapView.setVisibility(View.VISIBLE);
            if (paddingView != null)
                paddingView.setVisibility(View.VISIBLE);

            // Clearing first keeps a rebind from stacking the previous message's links.
            linkWrapView.removeAllViews();

            for (int i = 0; i < model.message.links.size(); i++) {
                // Inflated with no root, so addView gives it LinearLayout params, which the cast
                // below relies on. setLink comes after onFinishInflate has already found the
                // LinkView's text view.
                LinkView linkView = (LinkView) LayoutInflater.from(mContext).inflate(linkViewResource, null);
                linkWrapView.addView(linkView);
                linkView.setLink(model.message.links.get(i));

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkView.getLayoutParams();
                // Links after the first get a 6 dp top gap.
                if (i > 0) {
                    params.setMargins(0, ScreenUtils.dpToPx(6), 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                linkView.setLayoutParams(params);
            }
        }
    }

    @Override
    public SmartYChatAdapterModel.MessageModel getModel() {
        return model;
    }

    public void setListener(MessageVHListener listener) {
        this.listener = listener;
    }
}
