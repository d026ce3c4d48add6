/*
 * Fills the rows of the goods comment list in two steps. bindItemView looks up every child view
 * once into a CommentViewHolder stored as the view's tag, and fillItemView then writes one
 * CYZSComment into that holder. Each optional section (text, tags, up to four images, appended
 * comment, business reply, rating level and extra info) has its visibility set on every fill:
 * shown when its data is present, gone otherwise. The avatar and the bound image slots get new
 * click listeners on every fill; each listener holds this adapter for its context and the current
 * comment.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;
import java.util.Map;

/**
 * 商品评价Adapter
 */
public class CommentAdapter extends TaggedListAdapter {

    /**
     * The context and resources used in fillItemView are not declared here and are inherited from
     * TaggedListAdapter.
     */
    public CommentAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutType() {
        return R.layout.self_comment_item;
    }

    @Override
    protected void bindItemView(View view, int position) {
        // A new holder is built on each call and attached as the view's tag. fillItemView casts
        // its holder argument to CommentViewHolder, so that argument must be of this type.
        CommentViewHolder holder = new CommentViewHolder();
        holder.avatar = (CYZSDraweeView) view.findViewById(R.id.commentUserAvatar);
        holder.authIcon = view.findViewById(R.id.auth_icon);
        holder.username = (TextView) view.findViewById(R.id.self_comment_username);
        holder.time = (TextView) view.findViewById(R.id.self_comment_time);
        holder.content = (TextView) view.findViewById(R.id.self_comment_content);
        holder.imageLayout = view.findViewById(R.id.image_lay);
        holder.image1 = (CYZSDraweeView) view.findViewById(R.id.image1);
        holder.image2 = (CYZSDraweeView) view.findViewById(R.id.image2);
        holder.image3 = (CYZSDraweeView) view.findViewById(R.id.image3);
        holder.image4 = (CYZSDraweeView) view.findViewById(R.id.image4);
        holder.appendLayout = view.findViewById(R.id.append_comment_lay);
        holder.appendComment = (TextView) view.findViewById(R.id.append_comment);
        holder.appendTime = (TextView) view.findViewById(R.id.append_time);
        holder.businessText = (TextView) view.findViewById(R.id.business_text);
        holder.extraText = (TextView) view.findViewById(R.id.self_comment_extra_txt);
        holder.levelText = (TextView) view.findViewById(R.id.self_comment_level);
        holder.tagsText = (TextView) view.findViewById(R.id.self_comment_tags);
        view.setTag(holder);
    }

    @Override
    protected void fillItemView(Object viewHolder, Object model, int position) {
        // A null model or one that is not a CYZSComment returns early and leaves the row's views
        // as they were.
        if (model == null || !(model instanceof CYZSComment)) {
            return;
        }
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        CYZSComment comment = (CYZSComment) model;

        // The listener is replaced on every fill, so a click refers to the comment bound most
        // recently.
        holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));
        ImageLoadUtils.loadImage(comment.avatar, holder.avatar);
        // Only a brandAuth of exactly 1 shows the auth icon; any other value hides it.
        holder.authIcon.setVisibility(comment.brandAuth == 1 ? View.VISIBLE : View.GONE);

        holder.username.setText(comment.username);
        // createTime is first converted by DateUtils.toDate, and the resulting Date is passed to
        // formatRelativeDays.
        holder.time.setText(DateUtils.formatRelativeDays(DateUtils.toDate(comment.createTime)));

        // A null or empty comment hides the content view.
        if (!TextUtils.isEmpty(comment.comment)) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(comment.comment);
        } else {
            holder.content.setVisibility(View.GONE);

        }

        // Each tag is formatted through R.string.tags_tips and followed by two spaces. For tags
        // [a, b] the text is tips(a), two spaces, tips(b), two spaces, so the trailing spaces
        // remain.
        if (!comment.commentTags.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String tag : comment.commentTags) {
                String tags = resources.getString(R.string.tags_tips, tag);
                sb.append(tags).append("  ");
            }
            holder.tagsText.setVisibility(View.VISIBLE);
            holder.tagsText.setText(sb.toString());
        } else {
            holder.tagsText.setVisibility(View.GONE);
        }

        // Sets the content text again through setLinkifiedText with the same comment string,
        // replacing the plain setText above. This runs even when the content view was just hidden.
        ImageLoadUtils.setLinkifiedText(context, holder.content, comment.comment);

        int size = comment.images.size();
        if (size > 0) {
            // Shows exactly as many image slots as there are images, up to four slots.
            switch (size) {
                case 1:
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.GONE);
                    holder.image3.setVisibility(View.GONE);
                    holder.image4.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.GONE);
                    holder.image4.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.VISIBLE);
                    holder.image4.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.VISIBLE);
                    holder.image4.setVisibility(View.VISIBLE);
                    break;
                // Five or more images show all four slots, the same as exactly four.
                default:
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.VISIBLE);
                    holder.image3.setVisibility(View.VISIBLE);
                    holder.image4.setVisibility(View.VISIBLE);
                    break;
            }

            holder.imageLayout.setVisibility(View.VISIBLE);
            // Binds image i to slot i+1 with def_loading_img as the placeholder and a listener for
            // that slot. With six images, i = 4 and 5 match no branch, so only the first four
            // load.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    ImageLoadUtils.loadImageWithHolder(comment.images.get(0), holder.image1, R.drawable.def_loading_img);
                    holder.image1.setOnClickListener(new FirstImageClickListener(this, comment));
                } else if (1 == i) {
                    ImageLoadUtils.loadImageWithHolder(comment.images.get(1), holder.image2, R.drawable.def_loading_img);
                    holder.image2.setOnClickListener(new SecondImageClickListener(this, comment));
                } else if (2 == i) {
                    ImageLoadUtils.loadImageWithHolder(comment.images.get(2), holder.image3, R.drawable.def_loading_img);
                    holder.image3.setOnClickListener(new ThirdImageClickListener(this, comment));
                } else if (3 == i) {
                    ImageLoadUtils.loadImageWithHolder(comment.images.get(3), holder.image4, R.drawable.def_loading_img);
                    holder.image4.setOnClickListener(new FourthImageClickListener(this, comment));

                }
            }
        } else {
            // With no images the whole image layout is hidden, and the single slots keep whatever
            // visibility they had before.
            holder.imageLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.appendComment)) {
            holder.appendLayout.setVisibility(View.VISIBLE);
            // The appended text goes into R.string.evaluate_good_append_comment, and its time is
            // formatted by DateUtils.formatMonthDay from appendCommentTime.
            holder.appendComment.setText(resources.getString(R.string.evaluate_good_append_comment, comment.appendComment));
            String remindStr = DateUtils.formatMonthDay(comment.appendCommentTime);
            holder.appendTime.setText(remindStr);
        } else {
            holder.appendLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.businessReply)) {
            holder.businessText.setVisibility(View.VISIBLE);
            // The reply is wrapped in R.string.business_reply_comment; a null or empty reply hides
            // the view.
            holder.businessText.setText(resources.getString(R.string.business_reply_comment, comment.businessReply));
        } else {
            holder.businessText.setVisibility(View.GONE);
        }

        // The level text is the value stored under the key "评价" in commentInfoList. A missing key
        // or an empty value hides the level view.
        String levelTxt = comment.commentInfoList.get("评价");
        if (!TextUtils.isEmpty(levelTxt)) {
            holder.levelText.setVisibility(View.VISIBLE);
            holder.levelText.setText(levelTxt);

            // "好评" selects evaluate_record_good and "中评" selects evaluate_record_middle. Any other
            // non-empty text falls through to evaluate_record_bad.
            if ("好评".equals(levelTxt)) {
                holder.levelText.setBackgroundResource(R.drawable.evaluate_record_good);
            } else if ("中评".equals(levelTxt)) {
                holder.levelText.setBackgroundResource(R.drawable.evaluate_record_middle);
            } else {
                holder.levelText.setBackgroundResource(R.drawable.evaluate_record_bad);
            }
        } else {
            holder.levelText.setVisibility(View.GONE);
        }

        // With more than one entry, every entry except "评价" is added in the map's iteration order.
        // A map with a single entry hides the line whatever that entry's key is. Example: {评价: 好评,
        // k: v} gives self_comment_extra_info(k, v) followed by two spaces.
        if (comment.commentInfoList.size() > 1) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : comment.commentInfoList.entrySet()) {
                if ("评价".equals(entry.getKey())) continue;
                sb.append(resources.getString(R.string.self_comment_extra_info, entry.getKey(), entry.getValue()));
                sb.append("  ");
            }
            holder.extraText.setVisibility(View.VISIBLE);
            holder.extraText.setText(sb);
        } else {
            holder.extraText.setVisibility(View.GONE);
        }
    }
}
