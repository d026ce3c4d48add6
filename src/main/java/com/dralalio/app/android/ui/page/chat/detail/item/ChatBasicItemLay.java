/*
 * Chat row with an image and a text line inside the base content area, leaving subclasses to add
 * their own bubble contents through inflateBubble. inflateContent runs during base construction
 * and sets up these views and their listeners. bindChat first binds the shared header through the
 * base class, then sizes and loads any image, sets the text and applies side-dependent text
 * padding.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

public abstract class ChatBasicItemLay extends ChatBaseItemLay {

    // 内容
    protected TextView textView;

    // 大图
    protected CYZSDraweeView imageView;

    // 对话框整体
    private RelativeLayout bubbleLayout;

    public ChatBasicItemLay(Context context) {
        super(context);
    }

    public ChatBasicItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatBasicItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateContent(ViewGroup contentLayout) {
        // The layout is attached to contentLayout and root is contentLayout itself; inflateBubble
        // runs here, so subclass bubbles are built during base construction.
        View root = inflater.inflate(R.layout.layout_chat_basic_item_lay, contentLayout);
        imageView = (CYZSDraweeView) root.findViewById(R.id.cyzs_image_view);
        textView = (TextView) root.findViewById(R.id.cyzs_message_view);
        bubbleLayout = (RelativeLayout) root.findViewById(R.id.message_lay);
        inflateBubble(bubbleLayout);
        textView.setOnLongClickListener(new MessageLongClickListener(this));
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void bindChat(CYZSChat chat) {
        super.bindChat(chat);
        // 绑定内容
        if(chat.image != null){
            bindImage(chat.image);
        }
        // An image is sized and loaded only when present; otherwise the image view is hidden.
        imageView.setVisibility(chat.image == null ? View.GONE : View.VISIBLE);
        textView.setText(chat.message);
        ImageLoadUtils.setLinkifiedText(context, textView, chat.message);
        // Text is hidden when the message is null or empty.
        textView.setVisibility(!TextUtils.isEmpty(chat.message) ? View.VISIBLE : View.GONE);
        textView.setMaxWidth(contentWidth);

        // This calls this class's private applyLayoutWidth, not the base method of the same name,
        // and must follow super.bindChat so getDirection reflects this chat.
        applyLayoutWidth();
    }

    /**
     * 应用图片尺寸到 View 并加载图片
     */
    private void bindImage(CYZSImage image){
        // 长边取内容宽度的 0.675，短边不小于内容宽度的 0.4
        int maxLength = (int)(0.675f * contentWidth);
        int offset = (int)(0.4f * contentWidth);
        // With contentWidth 600, maxLength is 405 and offset 240; an 800×400 image gets width 405
        // and height 405×400/800 = 202, raised to 240, while a 300×600 image gets height 405 and
        // width 202, raised to 240.
        int imageWidth;
        int imageHeight;
        // A missing or non-positive size gives a square with offset on each side.
        if(image.width <= 0 || image.height <= 0){
            imageWidth = offset;
            imageHeight = offset;
        }else{
            // Square images take the else branch, so height is maxLength and width equals it.
            if(image.width > image.height){
                imageWidth = maxLength;
                imageHeight = imageWidth * image.height / image.width;
                if(imageHeight < offset){
                    imageHeight = offset;
                }
            }else{
                imageHeight = maxLength;
                imageWidth = imageHeight * image.width / image.height;
                if(imageWidth < offset){
                    imageWidth = offset;
                }
            }
        }

        // LinearLayout params are used, so the image view's parent must be a LinearLayout.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        imageView.setLayoutParams(imageParams);
        ImageLoadUtils.loadImageSized(image.link, imageView, 200);
    }

    /**
     * 按消息方向设置文字内边距
     */
    private void applyLayoutWidth(){
        int topPadding = ScreenUtils.dpToPx(8.0f);
        int bottomPadding = ScreenUtils.dpToPx(6.0f);
        // Left-side messages get 15 dp on the left and 10 dp on the right, right-side messages the
        // reverse; top and bottom stay 8 dp and 6 dp.
        int leftPadding = getDirection() == 1 ? ScreenUtils.dpToPx(15.0f) : ScreenUtils.dpToPx(10.0f);
        int rightPadding = getDirection() == 1 ? ScreenUtils.dpToPx(10.0f) : ScreenUtils.dpToPx(15.0f);
        textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * 画出气泡内的具体消息布局
     */
    public abstract void inflateBubble(RelativeLayout bubbleLayout);
}
