/*
 * Binds post rows for broadcast lists. bindView looks up each row's widgets once into a ViewHolder
 * kept as the view's tag, and bindItem fills them from a ShopkeeperBroadcast. A non-empty
 * filterUserId marks a single user's list, which hides the author bar and the last-seen marker,
 * while hideCategory hides category labels. Row listeners such as AvatarClickListener,
 * FollowCallback and CategoryClickListener call back into this adapter's context, filter and
 * updateFollowState.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.FollowActionListener;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.List;

public class ShopkeeperBroadcastAdapter extends AbstractListAdapter {

    /**
     * Image width in pixels: the screen width minus 21 dp.
     */
    private int itemWidth = 0;
    /**
     * Package-visible so CategoryClickListener can pass it on; null or empty means the list covers
     * all users.
     */
    String filterUserId;
    /**
     * Id of the last-seen post, read from settings once when the adapter is built and used to
     * place the marker.
     */
    private String seenBroadcastId;
    private Drawable commentIcon, readIcon;
    /**
     * True on a single-category list, where rows do not repeat the category name.
     */
    private boolean hideCategory;

    public void setHideCategory(boolean hideCategory) {
        this.hideCategory = hideCategory;
    }

    public ShopkeeperBroadcastAdapter(Context context, List<?> items, String filterUserId) {
        super(context, items);
        this.filterUserId = filterUserId;
        initResources();
    }

    private void initResources() {
        itemWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(21.0F);
        seenBroadcastId = AppSettings.getInstance().getString("hasSeeBroadcastId");

        commentIcon = resources.getDrawable(R.drawable.ic_broadcast_list_item_comment);
        readIcon = resources.getDrawable(R.drawable.ic_broadcast_list_item_read);

        int wIcon = commentIcon.getIntrinsicWidth();
        int hIcon = commentIcon.getIntrinsicHeight();

        // Scales each icon's bounds to four fifths of its size, dividing first so the remainder is
        // dropped; a width of 50 gives 50/5*4 = 40, and so does 52, since 52/5 is 10 and 10*4 =
        // 40.
        commentIcon.setBounds(0, 0, wIcon / 5 * 4, hIcon / 5 * 4);

        wIcon = readIcon.getIntrinsicWidth();
        hIcon = readIcon.getIntrinsicHeight();

        readIcon.setBounds(0, 0, wIcon / 5 * 4, hIcon / 5 * 4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_broadcast_list_item;
    }

    @Override
    protected void bindView(View parent, int position) {
        // Each widget lookup happens once per row view here, so bindItem only fills the cached
        // widgets.
        ViewHolder holder = new ViewHolder(this);
        holder.picture = (FitImageView) parent.findViewById(R.id.broadcast_item_image);
        holder.avatar = (CYZSDraweeView) parent.findViewById(R.id.broadcast_item_avatar);
        holder.brandIcon = (ImageView) parent.findViewById(R.id.iv_shop_owner_brand_logo);
        holder.typeLabel = (TextView) parent.findViewById(R.id.text_user_average_extended_type);
        holder.username = (TextView) parent.findViewById(R.id.broadcast_item_username);
        holder.commentCountText = (TextView) parent.findViewById(R.id.broadcast_item_comment);
        holder.readCountText = (TextView) parent.findViewById(R.id.broadcast_item_view);
        holder.publishTimeText = (TextView) parent.findViewById(R.id.broadcast_item_time);
        holder.titleText = (TextView) parent.findViewById(R.id.broadcast_list_thread_title);
        holder.categoryText = (TextView) parent.findViewById(R.id.broadcast_list_category_text);
        holder.newMark = parent.findViewById(R.id.shopkeeper_broadcast_new_mark);
        holder.followButton = parent.findViewById(R.id.broadcast_item_brand_owner_follow);
        holder.followBar = parent.findViewById(R.id.broadcast_info_bar);
        // This padding sets the gap between the icons placed in bindItem and the count text.
        holder.commentCountText.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));
        holder.readCountText.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));

        parent.setTag(holder);
    }

    @Override
    protected void bindItem(Object viewHolder, Object item, int position) {
        // Rows whose item is not a post keep whatever they showed before.
        if (item == null || !(item instanceof ShopkeeperBroadcast)) {
            return;
        }
        final ShopkeeperBroadcast broadcast = (ShopkeeperBroadcast) item;
        ViewHolder holder = (ViewHolder) viewHolder;
        // 上次看到的帖子（非首条）显示标记
        if (broadcast.broadcastId.equals(seenBroadcastId) && position != 0 && TextUtils.isEmpty(filterUserId)) {
            holder.newMark.setVisibility(View.VISIBLE);
        } else {
            holder.newMark.setVisibility(View.GONE);
        }
        // Sizes the image view from itemWidth and the 640 by 325 ratio.
        holder.picture.setWidthFromRatio(itemWidth, 640, 325);

        if (!TextUtils.isEmpty(broadcast.image)) {
            holder.picture.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(broadcast.image, holder.picture, 600);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so rows without an image keep
            // the same height.
            holder.picture.setVisibility(View.INVISIBLE);
        }
        // On a single user's list the author bar is hidden, so its avatar, name, label and follow
        // button are not bound.
        if (!TextUtils.isEmpty(filterUserId)) {
            holder.followBar.setVisibility(View.GONE);
        } else {
            holder.followBar.setVisibility(View.VISIBLE);
            // One listener serves both the avatar and the username.
            DebouncedClickListener avatarClickListener = new AvatarClickListener(this, broadcast);
            ImageLoadUtils.loadImage(broadcast.avatar, holder.avatar);
            holder.avatar.setOnClickListener(avatarClickListener);
            // The brand icon shows only when brandAuth equals 1.
            holder.brandIcon.setVisibility(broadcast.brandAuth == 1 ? View.VISIBLE : View.GONE);
            holder.username.setText(broadcast.username);
            holder.username.setOnClickListener(avatarClickListener);

            // 设置 type label
            if (StringUtils.isBitSet(broadcast.socialShowType, 1)) {
                holder.typeLabel.setVisibility(View.VISIBLE);
                holder.typeLabel.setText(R.string.brand_master);
            } else if (StringUtils.isBitSet(broadcast.socialShowType, 3)) {
                holder.typeLabel.setVisibility(View.VISIBLE);
                holder.typeLabel.setText(R.string.brand_store);
            } else if (StringUtils.isBitSet(broadcast.socialShowType, 2)) {
                holder.typeLabel.setVisibility(View.VISIBLE);
                holder.typeLabel.setText(R.string.style_shopper);
            } else {
                holder.typeLabel.setVisibility(View.GONE);
            }

            // 关注动作处理以及事件监听
            FollowActionListener callback = new FollowCallback(this, broadcast);
            // A new FollowCallback per bind ties the button to this post and to other posts by the
            // same author.
            FollowViewUtils.bindFollowButton(context, holder.followButton, broadcast.userId,
                    broadcast.isFollowed, broadcast.isFans, callback, null);
        }

        holder.commentCountText.setCompoundDrawables(commentIcon, null, null, null);
        holder.readCountText.setCompoundDrawables(readIcon, null, null, null);
        // Counts of zero or less show a placeholder string instead of a number.
        holder.commentCountText.setText(broadcast.commentCount > 0 ? String.valueOf(broadcast.commentCount) : resources.getString(R.string.broadcast_item_no_comment));
        holder.readCountText.setText(broadcast.readCount > 0 ? String.valueOf(broadcast.readCount) : resources.getString(R.string.broadcast_item_no_read));

        // publishTime is converted to a date and shown as a relative day count.
        holder.publishTimeText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(broadcast.publishTime)));
        holder.titleText.setText(broadcast.title);
        if (!hideCategory) { // 如果是查看全部分类，帖子显示分类名字的；如果是查看具体某个分类，帖子不显示分类名字
            if (TextUtils.isEmpty(broadcast.categoryName)) {
                holder.categoryText.setVisibility(View.GONE);
            } else {
                holder.categoryText.setVisibility(View.VISIBLE);
                holder.categoryText.setText(resources.getString(R.string.broadcast_item_cate_str, broadcast.categoryName));
                // The listener is rebuilt on each bind so that it carries this post's category.
                holder.categoryText.setOnClickListener(createCategoryClickListener(broadcast.categoryName, broadcast.categoryId));
            }
        } else {
            holder.categoryText.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener createCategoryClickListener(String categoryName, String categoryId) {
        return new CategoryClickListener(this, categoryId, categoryName);
    }

    @SuppressWarnings("unchecked")
    void updateFollowState(String userId, boolean isFollowed) {
        List<ShopkeeperBroadcast> broadcasts = (List<ShopkeeperBroadcast>) items;
        for (ShopkeeperBroadcast broadcast : broadcasts) {
            if (userId.equals(broadcast.userId)) {
                broadcast.isFollowed = isFollowed;
            }
        }
    }

}
