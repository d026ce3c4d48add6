/*
 * Base chat-row view that inflates a shared frame of avatar, time, brand badge and a content area.
 * Subclasses fill the content area through inflateContent and choose its width through
 * getPreferredWidth. Construction runs initView, which finds the shared views, wires the avatar
 * click, computes contentWidth, calls inflateContent and sizes the content area. Later, setChat
 * binds one message: its time, avatar, side and badge, with setDirection moving the avatar and
 * content between sides and swapping the bubble colors.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 聊天消息基于消息头的基础布局
 */
public abstract class ChatBaseItemLay extends FrameLayout {

    // 最大允许的气泡宽度
    public static final int maxWidth = ScreenUtils.dpToPx(300.0f);

    // 头像
    protected CYZSDraweeView avatarView;

    // 时间
    protected TextView timeView;

    // 内容布局
    protected LinearLayout contentLayout;

    // 显示的聊天信息
    protected CYZSChat chat;

    // 背景
    protected View backgroundView;

    // 消息方向
    private int direction;

    // 内容布局的显示宽度
    public int contentWidth;

    // 提供 Inflater 的上下文
    protected Context context;

    // 提供资源的上下文
    protected Resources resources;

    // 布局加载器
    protected LayoutInflater inflater;

    // 品牌认证角标
    private View brandAuthView;

    /**
     * Every constructor ends in initView, so subclass overrides such as initView, inflateContent
     * and getPreferredWidth run inside this super call, before the subclass's own field
     * initializers and constructor body.
     */
    public ChatBaseItemLay(Context context) {
        super(context);
        initView();
    }

    public ChatBaseItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatBaseItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 初始化View
     */
    protected void initView(){
        this.context = getContext();
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
        // Inflating with this view as parent attaches the layout and returns this view, so the
        // lookups below search the attached layout.
        View root = inflater.inflate(R.layout.chat_base_item_lay, this);
        backgroundView = root.findViewById(R.id.chat_background);
        avatarView = (CYZSDraweeView) root.findViewById(R.id.chat_user_avatar);
        timeView = (TextView) root.findViewById(R.id.chat_time);
        contentLayout = (LinearLayout) root.findViewById(R.id.chat_main_content_lay);
        brandAuthView = root.findViewById(R.id.chat_brand_auth_badge);

        // Order matters: the listener needs avatarView found above, and applyLayoutWidth reads the
        // contentWidth set by calculateContentWidth.
        bindListeners();
        calculateContentWidth();
        inflateContent(contentLayout);
        applyLayoutWidth();
    }

    /**
     * 绑定事件
     */
    protected void bindListeners(){
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    /**
     * 计算主体内容布局的显示宽度
     */
    protected void calculateContentWidth(){
        int screenWidth = AppContext.mScreenWidth;
        int leftMargin = ScreenUtils.dpToPx(40.0f);
        int rightMargin = ScreenUtils.dpToPx(40.0f);
        int leftPadding = ScreenUtils.dpToPx(15.0f);
        int rightPadding = ScreenUtils.dpToPx(15.0f);
        int avatarWidth = ScreenUtils.dpToPx(5.0f);
        // Allowed width is the screen width minus 40 dp margins and 15 dp paddings on each side
        // and 5 dp for the avatar; for a 360 dp screen that is 360 − 80 − 30 − 5 = 245 dp.
        int allowedWidth = screenWidth - (leftMargin + rightMargin) - (leftPadding + rightPadding) - avatarWidth;
        int prefWidth = getPreferredWidth();
        // contentWidth becomes the smaller of the allowed width and the target, which is maxWidth
        // when the preferred width is WRAP_CONTENT; with 245 dp allowed against a 300 dp maxWidth,
        // contentWidth is 245 dp.
        if(allowedWidth > (prefWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? maxWidth : prefWidth)){
            contentWidth = prefWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? maxWidth : prefWidth;
        }else{
            contentWidth = allowedWidth;
        }
    }

    /**
     * 画出主体部分的内容布局
     */
    public abstract void inflateContent(ViewGroup contentLayout);

    /**
     * 应用布局大小
     */
    private void applyLayoutWidth(){
        // Base rows keep the content area at WRAP_CONTENT; only a subclass returning a concrete
        // preferred width gets contentWidth as a fixed width.
        int prefWidth = getPreferredWidth();
        int layoutWidth = getPreferredWidth();
        if(prefWidth != ViewGroup.LayoutParams.WRAP_CONTENT){
            layoutWidth = contentWidth;
        }
        // The cast requires contentLayout's parent to be a RelativeLayout; existing params are
        // edited in place, otherwise new ones with WRAP_CONTENT height are set.
        RelativeLayout.LayoutParams existingParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if(existingParams != null){
            existingParams.width = layoutWidth;
        }else{
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(params);
        }
    }

    /**
     * 设置消息方向
     * 1 | 左侧
     * 2 | 右侧
     */
    public void setDirection(int direction){
        // Values other than 1 and 2 are stored but change no rule, margin, color or background.
        this.direction = direction;
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if(direction == 1){ // 左边，头像靠左，内容靠右
            // An anchor of 0 removes a rule, so each branch clears the rules the other adds, and
            // setMargins replaces all four margins, letting a later call switch sides without old
            // rules or margins remaining.
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            contentParams.addRule(RelativeLayout.LEFT_OF, 0);
            contentParams.addRule(RelativeLayout.RIGHT_OF, R.id.chat_user_avatar);
            contentParams.setMargins(ScreenUtils.dpToPx(5.0f), 0, 0, 0);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_chat_item_bg));
            backgroundView.setBackgroundResource(R.drawable.chat_item_bg_triangle_left);
        }else if(direction == 2){ // 右边，头像靠右，内容靠左
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.LEFT_OF, R.id.chat_user_avatar);
            contentParams.addRule(RelativeLayout.RIGHT_OF, 0);
            contentParams.setMargins(0, 0, ScreenUtils.dpToPx(5.0f), 0);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_chat_item_bg_right));
            backgroundView.setBackgroundResource(R.drawable.chat_item_bg_triangle_right);
        }
    }

    /**
     * 设置显示内容聊天内容
     */
    public void setChat(CYZSChat chat){
        // A null chat is ignored, leaving the previous chat and its display as they were.
        if(chat == null){
            return;
        }
        this.chat = chat;
        bindChat(this.chat);
    }

    /**
     * 按聊天内容绑定通用显示内容
     */
    protected void bindChat(CYZSChat chat){
        // 绑定通用内容
        setTimeText(chat.showTime);
        loadAvatar(chat.avatar);
        // Direction is set here, before subclasses run their own bindChat steps that read
        // getDirection and isLeftSide.
        setDirection(chat.direction);
        brandAuthView.setVisibility(chat.brandAuth == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载头像
     */
    public void loadAvatar(String url){
        ImageLoadUtils.loadImage(url, avatarView);
    }

    /**
     * 设置要显示的消息时间
     */
    public void setTimeText(int time){
        timeView.setText(DateUtils.formatSmartDate(DateUtils.toDate(time)));
        // A time of 0 hides the view, although its text is still set from the formatted value.
        timeView.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取消息来向
     */
    public int getDirection() {
        return direction;
    }

    /**
     * 是否为左侧消息
     * 见 setDirection
     */
    public boolean isLeftSide(){
        return direction == 1;
    }

    /**
     * 获取聊天内容布局的首选宽度
     * @return 内容布局的宽度
     */
    protected int getPreferredWidth(){
        // Subclasses return a pixel width to get a fixed-width content area; because this is
        // called during construction, an override must not depend on subclass fields.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
