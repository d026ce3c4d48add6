/*
 * Binds CYZSComment items into listitem_comment rows. bindView looks up a row's views into a
 * CommentViewHolder kept as the row's tag. bindItem fills that holder from one comment and
 * attaches a fresh AvatarClickListener and ReplyClickListener on every bind. Two values span rows:
 * taobaoPosition lets just one comment flagged isFromTaobao show its extra container, and the
 * public commentCount is printed in row 0's header. The ListView passed in is kept for
 * ReplyClickListener to store reply tags on.
 */
package com.dralalio.app.android.ui.page.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class CommentAdapter extends AbstractListAdapter {

    ListView listView;

    public CommentAdapter(Context context, List<?> items, ListView lv) {
        super(context, items);
        listView = lv;
    }

    // Position of the only Taobao comment whose container is shown
    private int taobaoPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.listitem_comment;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // A new holder is built on every call, and the casts assume the layout ids are of these
        // widget types; a mismatch throws ClassCastException here.
        CommentViewHolder holder = new CommentViewHolder(this);
        LogUtil.debug("init a holder");
        holder.firstItemHeader = convertView.findViewById(R.id.comment_first_item_headdder);
        holder.taobaoContainer = convertView.findViewById(R.id.comment_taobao_delete_container_post);
        holder.background = convertView.findViewById(R.id.commentbackground);
        holder.avatar = (CYZSDraweeView) convertView.findViewById(R.id.avatar);
        holder.username = (TextView) convertView.findViewById(R.id.cyzs_name_tv);
        holder.time = (TextView) convertView.findViewById(R.id.cyzs_time_tv);
        holder.content = (TextView) convertView.findViewById(R.id.cyzs_content_tv);
        holder.replyButton = convertView.findViewById(R.id.btn_reply);
        holder.brandAuthIcon = (ImageView) convertView.findViewById(R.id.brand_auth_icon);
        holder.replyLayout = convertView.findViewById(R.id.reply_layout);
        holder.replyIcon = (ImageView) convertView.findViewById(R.id.reply);
        holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_count_text);

        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object viewHolder, final Object data, final int position) {
        if (data != null && data instanceof CYZSComment) {
            CommentViewHolder holder = (CommentViewHolder) viewHolder;
            final CYZSComment comment = (CYZSComment) data;
            ImageLoadUtils.loadImage(comment.avatar, holder.avatar);
            holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));
            holder.username.setText(comment.username);
            holder.time.setText(DateUtils.formatRelativeDays(DateUtils.toDate(comment.createTime)));
            holder.content.setText(comment.comment);
            // The position tag matters because ReplyClickListener ignores clicks on a reply button
            // that has no tag.
            holder.replyButton.setTag(position);
            holder.replyButton.setOnClickListener(new ReplyClickListener(this, position));
            ImageLoadUtils.setLinkifiedText(context, holder.content, comment.comment);
            holder.brandAuthIcon.setVisibility(comment.brandAuth == 1 ? View.VISIBLE : View.GONE);

            // Comments flagged isFromTaobao get the gray background and no reply button. Others
            // get the card background and a reply button, and their container is hidden.
            if (comment.isFromTaobao) {
                // The slot goes to the first flagged comment bound after a reset, in bind order
                // rather than list order. If flagged positions 3 and then 5 are bound, only 3
                // shows its container. Rebinding 3 keeps it shown, and rebinding 5 keeps it
                // hidden.
                if (taobaoPosition == -1 || taobaoPosition == position) {
                    holder.taobaoContainer.setVisibility(View.VISIBLE);
                    taobaoPosition = position;
                } else {
                    holder.taobaoContainer.setVisibility(View.GONE);
                }
                holder.background.setBackgroundResource(R.drawable.taobao_comment_bg_gray_selector);
                holder.replyButton.setVisibility(View.GONE);
            } else {
                holder.background.setBackgroundResource(R.drawable.ic_card_bg_selector);
                holder.replyButton.setVisibility(View.VISIBLE);
                holder.taobaoContainer.setVisibility(View.GONE);
            }

            // Only row 0 shows the header, with commentCount filled into the comment_count string.
            if (position == 0) {
                holder.firstItemHeader.setVisibility(View.VISIBLE);
                holder.commentCountText.setText(context.getResources().getString(R.string.comment_count,commentCount));
            } else {
                holder.firstItemHeader.setVisibility(View.GONE);
            }

        } else {
            LogUtil.debug("not a comment data");
        }

    }

    /**
     * Public so other code can set it; until it is set, row 0 shows -1.
     */
    public int commentCount = -1;

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();        //清除
        // Resetting lets the next flagged comment that is bound claim the container again.
        taobaoPosition=-1;
    }
}
