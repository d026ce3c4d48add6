/*
 * Binds CYZSComment records into list rows. The display mode, fixed at construction, decides what
 * else each row shows. bindView looks up the row's child views once into a CommentHolder kept as
 * the view's tag. bindItem then fills that holder from one comment: author, relative date, text,
 * floor, attached image and brand badge. In SHOW_PRODUCT mode the row also shows the linked goods
 * card and the service-order footer; in SHOW_REPLY mode it shows the nested reply block styled by
 * bindReply. onReplyClick relies on the row position tagged in bindItem, records the clicked row
 * on the ListView and hands off to the hosting context.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.CategoryCache;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class CommentAdapter extends AbstractListAdapter {

    //默认状态type
    private static final int DEFAULT = 0;
    //显示商品type
    private static final int SHOW_PRODUCT = 2;
    //显示回复
    private static final int SHOW_REPLY = 3;


    /**
     * ListView whose tags onReplyClick uses to record the clicked row position and the comment
     * author's id.
     */
    private ListView listView;
    /**
     * One of DEFAULT, SHOW_PRODUCT or SHOW_REPLY. Only the four-argument constructor changes it,
     * and both bindItem and onReplyClick read it.
     */
    private int mode = DEFAULT;
    //当前页面的作者id，用于判断是否显示回复按钮
    private String ownerId;

    public CommentAdapter(Context context, List<?> list, ListView listView) {
        super(context, list);
        this.listView = listView;
    }

    public CommentAdapter(Context context, List<?> list, ListView listView, int mode) {
        super(context, list);
        this.listView = listView;
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dpyx_comment_item;
    }

    @Override
    protected void bindView(View view, int position) {
        // A fresh holder is built for each call. bindItem later casts its holder argument to this
        // type, so the view tag set below must stay a CommentHolder.
        CommentHolder holder = new CommentHolder(this);
        LogUtil.debug("init a holder");

        //绑定holder
        holder.root = view;
        holder.avatar = (CYZSDraweeView) view.findViewById(R.id.item_user_avatar);
        holder.nameText = (TextView) view.findViewById(R.id.item_user_name);
        holder.timeText = (TextView) view.findViewById(R.id.item_comment_date);
        holder.contentText = (TextView) view.findViewById(R.id.item_comment_content);
        holder.likeText = (TextView) view.findViewById(R.id.like_text);
        holder.replyText = (TextView) view.findViewById(R.id.comment_reply);
        holder.replyLayout = (TextView)view.findViewById(R.id.reply_layout);
        holder.goodsLayout = view.findViewById(R.id.goods_layout);
        holder.goodsName = (TextView)view.findViewById(R.id.goods_name);
        holder.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        holder.orderLayout = view.findViewById(R.id.service_order_layout);
        holder.goodsImage = (CYZSDraweeView) view.findViewById(R.id.goods_image);
        holder.imageLayout = view.findViewById(R.id.comment_reply_layout);
        holder.imageCount = (TextView) view.findViewById(R.id.comment_image_count);
        holder.likeCount = (TextView) view.findViewById(R.id.comment_like_count);
        holder.shareText = (TextView)view.findViewById(R.id.comment_share);
        holder.commentText = (TextView)view.findViewById(R.id.comment_discuss);
        holder.deleteText = (TextView)view.findViewById(R.id.comment_delete);
        holder.divider = view.findViewById(R.id.item_goods_divider);
        holder.coverImage = (CYZSDraweeView) view.findViewById(R.id.item_goods_image);
        holder.actionLayout = view.findViewById(R.id.item_action_layout);
        holder.thumbImage = (CYZSDraweeView) view.findViewById(R.id.action_goods_image);
        holder.titleText = (TextView) view.findViewById(R.id.action_goods_title);
        holder.subtitleText = (TextView) view.findViewById(R.id.action_goods_subtitle);
        holder.footer = view.findViewById(R.id.item_share_footer);
        holder.extraText = (TextView) view.findViewById(R.id.item_extra);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object o, Object o1, final int position) {
        // Null or non-comment data returns before any view of the holder is touched.
        if (o1 == null || !(o1 instanceof CYZSComment)) {
            LogUtil.debug("not a comment data");
            return;
        }

        CommentHolder holder = (CommentHolder) o;
        CYZSComment comment = (CYZSComment) o1;

        holder.root.setOnClickListener(new ImageItemClickListener(this, holder, position));

        //头像
        ImageLoadUtils.loadImage(comment.avatar, holder.avatar);
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));

        // 昵称
        holder.nameText.setText(comment.username);
        //日期
        holder.timeText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(comment.createTime)));

        //绑定反馈
        if (!TextUtils.isEmpty(comment.comment)){
        	// replyText carries the comment body itself; when the body is empty it is hidden
        	// rather than emptied.
        	holder.replyText.setVisibility(View.VISIBLE);
        	holder.replyText.setText(comment.comment);
        } else {
        	holder.replyText.setVisibility(View.GONE);
        }


        //绑定楼层
        if (comment.floor != 0) {
        	 // A zero floor hides the label. Any other value is passed as the format argument of a
        	 // string resource; for example, floor 3 is formatted into that resource's text.
        	 holder.goodsName.setVisibility(View.VISIBLE);
        	 holder.goodsName.setText(resources.getString(2131231055,comment.floor));        	
        } else {
        	holder.goodsName.setVisibility(View.GONE);
        }

        //记录位置，回复点击时使用
        holder.goodsLayout.setTag(position);

        //绑定评论图片
        if (!TextUtils.isEmpty(comment.image)) {
        	// The image block shows only when the comment has an image URL. Tapping the 300-size
        	// image passes the same URL to ImageZoomClickListener.
        	holder.orderLayout.setVisibility(View.VISIBLE);
        	ImageLoadUtils.loadImageSize300(comment.image, holder.goodsImage, null);
        	String url = comment.image;
        	holder.goodsImage.setOnClickListener(new ImageZoomClickListener(this, url));
        } else {
        	holder.orderLayout.setVisibility(View.GONE);
        }

        //绑定商家状态
        holder.statusIcon.setVisibility(comment.brandAuth == 1 ? View.VISIBLE : View.GONE);

            // Mode-specific parts follow. goodsLayout was tagged with the position above, and
            // onReplyClick depends on that tag. In DEFAULT mode none of the like, goods, reply or
            // footer views are touched here.
            switch (mode){
                // Product mode hides the like text and both reply areas before filling the goods
                // card and the order footer.
                case SHOW_PRODUCT:
                    //强制隐藏点赞数
                    holder.likeText.setVisibility(View.GONE);
                    //隐藏回复部分
                    holder.goodsLayout.setVisibility(View.GONE);
                    holder.replyLayout.setVisibility(View.GONE);
                    bindGoods(holder, comment);
                    bindOrder(holder, comment);
                    break;
                // Own comments, matched against AppContext.userId, hide goodsLayout. bindReply
                // runs afterwards and, when a reply exists, sets goodsLayout again by its own
                // rule, so that rule wins.
                case SHOW_REPLY:
                    //根据自己回复隐藏反馈部分
                    if ( comment.userId.equals(AppContext.userId) ) {
                    	holder.goodsLayout.setVisibility(View.GONE);
                    } else {
                    holder.goodsLayout.setVisibility(View.VISIBLE);
                    }
                    // 绑定回复
                    bindReply(position, holder, comment.replyComment);
                default:
                    break;
            }
    }

    //reply点击事件，由ImageItemClickListener调用
    void onReplyClick(View view, int position) {
        // Two gates apply: the clicked view must carry the position tag set in bindItem, and
        // checkLogin on the hosting activity must return true. The cast requires the adapter's
        // context to be a BaseActivity.
        if (view.getTag() == null || !((BaseActivity) context).checkLogin("登录后才能评论哦~")) {
            return;
        }
        CYZSComment data = (CYZSComment) getItem(position);
        LogUtil.debug("click replyBtn " + position);
        //用listView的Tag来保存当前点击的按钮
        listView.setTag(R.id.replyBtn, position);
        listView.setTag(R.id.currentUserId, data.userId);
        // Without a CommentActionListener context the click only records the tags. Product mode
        // passes the whole comment. Other modes pass a prefill such as "回复abc:", which is the form
        // bindReply strips when it shows replies.
        if (context instanceof CommentActionListener) {
            switch (mode){
                case SHOW_PRODUCT:
                    CommentActionListener listener = (CommentActionListener) context;
                    listener.onCommentAction(data);
                    break;
                default:
                    ((CommentActionListener) context).onUrlAction("回复" + data.username + ":");
                    break;
            }
        }
    }

    /**
     * The goods card shows only when the comment has cyzsGoods, and the thumbnail loads only for a
     * non-empty image. The title is the CategoryCache name, then " ：", then the goods name. The
     * price is truncated to an int, so 129.9 shows as "￥ 129".
     */
    private void bindGoods(CommentHolder holder, CYZSComment discuss) {
        if (discuss.cyzsGoods != null) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            //有商品图片时加载图片
            if (!TextUtils.isEmpty(discuss.cyzsGoods.image)) {
                ImageLoadUtils.loadImageWithHolder(discuss.cyzsGoods.image, holder.thumbImage, null);
            }
            //标题
            holder.titleText.setText(CategoryCache.getCategoryName(discuss.cyzsGoods.categoryId) + " ："  + discuss.cyzsGoods.name);
            //价格
            holder.subtitleText.setText("￥ " + (int) discuss.cyzsGoods.price);
            //点击事件
            holder.actionLayout.setOnClickListener(new CommentGoodsClickListener(this, discuss));
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A link takes precedence over an orderId. Both branches show the same orderId-formatted text
     * and differ only in the listener, LinkClickListener or OrderClickListener. With neither value
     * the footer is hidden.
     */
    private void bindOrder(CommentHolder holder, CYZSComment comment) {
        if (!TextUtils.isEmpty(comment.link)) {//有服单 link
            holder.footer.setVisibility(View.VISIBLE);
            holder.extraText.setText(resources.getString(2131231549, comment.orderId));
            holder.footer.setOnClickListener(new LinkClickListener(this, comment));
        } else if (!TextUtils.isEmpty(comment.orderId)) { //有服单 orderId
            holder.footer.setVisibility(View.VISIBLE);
            holder.extraText.setText(resources.getString(2131231549, comment.orderId));
            holder.footer.setOnClickListener(new OrderClickListener(this, comment));
        } else {
            holder.footer.setVisibility(View.GONE);
        }
    }

    private void bindReply(final int position, final CommentHolder holder, final CYZSComment discuss) {
        // A missing reply, or one whose userId is empty, hides the whole reply block.
        if (discuss == null || TextUtils.isEmpty(discuss.userId)) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);

            holder.commentText.setText("回复：");

            //店主回复
            SpannableString content = new SpannableString("店主" + discuss.username);
            ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA));
            content.setSpan(span, "店主".length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.imageCount.setText(content);
            holder.likeCount.setText(DateUtils.formatRelativeDays(DateUtils.toDate(discuss.createTime)));

            // goodsLayout hides only when the reply author is both the owner set through
            // setOwnerId and the logged-in user. While ownerId is still null the equals check is
            // false, so the layout stays visible.
            if ( discuss.userId.equals(ownerId) && discuss.userId.equals( AppContext.userId )){
                holder.goodsLayout.setVisibility(View.GONE);
            } else {
                holder.goodsLayout.setVisibility(View.VISIBLE);
            }


            //不显示分享
            holder.shareText.setVisibility(View.GONE);
            holder.commentText.setVisibility(View.VISIBLE);

            //以"回复"开头时去掉冒号前的部分
            if (!TextUtils.isEmpty(discuss.comment)){
                holder.deleteText.setVisibility(View.VISIBLE);
                String tmp;
                // Replies starting with "回复" drop everything up to the first colon, so "回复abc: 好的"
                // shows as "好的". With no colon, indexOf gives -1 and substring(0) keeps the whole
                // trimmed text.
                if (discuss.comment.startsWith("回复")){
                    tmp = discuss.comment.substring(discuss.comment.indexOf(":") + 1).trim();
                } else {
                    tmp = discuss.comment.trim();
                }
                holder.deleteText.setText(tmp);
            } else {
                holder.deleteText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(discuss.image)){
                holder.divider.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSize300(discuss.image, holder.coverImage, null);
                String url = discuss.image;
                holder.coverImage.setOnClickListener(new ImageUrlClickListener(this, url));
            } else {
                holder.divider.setVisibility(View.GONE);
            }

            // defaultHeight becomes the 50dp left margin, and the 10dp value serves as both right
            // and bottom margin. The params object is rebuilt on every bind.
            int defaultHeight = ScreenUtils.dpToPx(50.0F);
            int padding = ScreenUtils.dpToPx(10.0F);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(defaultHeight, 0, padding, padding);

            holder.imageLayout.setLayoutParams(layoutParams);
            holder.imageLayout.setBackgroundResource(2130837886);
        }
    }
    
    /**
     * bindReply reads this value, so it affects only rows bound after the call.
     */
    public void setOwnerId(String ownerId){
        this.ownerId = ownerId;
    }
}
