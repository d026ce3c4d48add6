/*
 * Binds suits into a two-column waterfall grid. Each cell gets a cover sized to half the usable
 * width and scaled to the suit's aspect ratio, a collect button, the author's avatar row and an
 * optional tag icon. Suits of type 4 get no collect button, and their cover opens the suit's link;
 * other covers open the detail view by position. The three click listeners come from protected
 * factory methods, so subclasses can change where taps lead.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 经典瀑布流
 */
public class SuitGridAdapter extends AbstractRecyclerAdapter<CYZSSuit> {
    public int sourceType = 0;
    public String sourceId = "";
    int displayMode;
    private boolean showFollowButton = true;

    /**
     * Half the screen width after 15dp is taken off. For example, a 1080px screen at density 3
     * gives (1080 - 45) / 2 = 517px, since integer division drops the half pixel.
     */
    protected int imageWidth = (AppContext.getScreenWidth() - ScreenUtils
            .dpToPx(15f)) / 2;

    public SuitGridAdapter(Context context, List<CYZSSuit> datas) {
        super(context, datas);

    }

    /**
     * 设置数据源
     */
    public void setSource(int sourceType, String sourceId) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View convertView = inflater.inflate(R.layout.item_suit_grille, null);
        return new SuitGridViewHolder(this, convertView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SuitGridViewHolder viewHolder = (SuitGridViewHolder) holder;

        CYZSSuit suit = items.get(position);

        if (suit == null)
            return;

        // The cover's layout params are changed in place, and only when the computed width is
        // positive.
        if (imageWidth > 0) {
            viewHolder.cover.getLayoutParams().width = imageWidth;

            // With both dimensions known the ratio is kept: a 600x800 suit at width 517 gets 517 *
            // 800 / 600 = 689px. A missing or zero dimension gives a square cover instead.
            if (suit.width > 0 && suit.height > 0)
                viewHolder.cover.getLayoutParams().height = imageWidth * suit.height
                        / suit.width;
            else
                viewHolder.cover.getLayoutParams().height = imageWidth;
        }

        if (!TextUtils.isEmpty(suit.image)) {
            ImageLoadUtils.loadImageSized(suit.image, viewHolder.cover,
                    400);
        }

        // Type 4 suits hide the whole collect area. Every other type shows it and binds the icon,
        // the count and a SuitGridCollectClickListener for this suit and holder.
        if (suit.type == 4) {
            viewHolder.collectArea.setVisibility(View.GONE);
        } else {
            viewHolder.collectArea.setVisibility(View.VISIBLE);
            bindCollectButton(suit, viewHolder.collectArea, viewHolder.collectIcon,
                    viewHolder.collectCount,
                    new SuitGridCollectClickListener(this, suit, viewHolder));
        }

        ImageLoadUtils.loadImage(suit.avatar, viewHolder.avatar);
        viewHolder.authBadge.setVisibility(suit.brandAuth == 1 ? View.VISIBLE
                : View.GONE);
        viewHolder.username.setText(suit.username);

        // The avatar area is hidden when isCYZSUser accepts the suit's user id, or when
        // showFollowButton is false. Its click listener is set either way.
        if (CYZSUser.isCYZSUser(suit.userId) || !isShowFollowButton()) {
            viewHolder.avatarArea.setVisibility(View.GONE);
        } else {
            viewHolder.avatarArea.setVisibility(View.VISIBLE);
        }

        viewHolder.avatarArea.setOnClickListener(createAvatarListener(suit, position));

        if (suit.type == 4) {
            viewHolder.cover.setOnClickListener(createLinkListener(suit.link));
        } else {
            viewHolder.cover.setOnClickListener(createDetailListener(suit.suitId, suit.userId, position));
        }

        // The tag shows only when the icon table has an entry for iconId with a non-empty icon.
        // Otherwise it is hidden, so a recycled cell does not keep an earlier suit's tag.
        CYZSIcon icon = AppContext.icons.get(suit
                .iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            viewHolder.tagView.applyIconLayout(0, icon);
            viewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
        }

    }

    /**
     * 创建头像点击监听器，子类可重写自定义行为
     */
    protected DebouncedClickListener createAvatarListener(CYZSSuit suit, int position) {
        return new SuitGridAvatarClickListener(this, suit);
    }

    /**
     * 创建详情点击监听器，子类可重写自定义行为
     */
    protected DebouncedClickListener createDetailListener(String suitId, String userId, int position) {
        // The base version uses only the position; suitId and userId are passed along for
        // overriding subclasses.
        return new PositionDetailClickListener(this, position);
    }

    /**
     * 创建链接点击监听器，子类可重写自定义跳转逻辑
     */
    protected DebouncedClickListener createLinkListener(String link) {
        return new LinkClickListener(this, link);
    }

    private void bindCollectButton(CYZSSuit suit, View collectArea,
                                   ImageView collectIcon, TextView collectCount,
                                   View.OnClickListener clickListener) {
        // A null suit hides the collect area and leaves its old listener in place.
        if (suit == null) {
            collectArea.setVisibility(View.GONE);
            return;
        }

        collectArea.setVisibility(View.VISIBLE);
        // A collected suit gets pic_likedzt and an uncollected one gets pic_likedzt_red. The count
        // is shown as its plain decimal value.
        collectIcon.setImageResource(suit.isCollected
                ? R.drawable.pic_likedzt
                : R.drawable.pic_likedzt_red);
        collectCount.setText(suit.collectCount + "");

        // A given listener is used as is. With null, a CollectToggleListener is attached for this
        // icon, count and suit.
        if (clickListener != null) {
            collectArea.setOnClickListener(clickListener);
        } else {
            collectArea.setOnClickListener(new CollectToggleListener(this, collectIcon, collectCount, suit));
        }
    }

    /**
     * Starts true and is read on each bind to decide whether the avatar area is visible.
     */
    public boolean isShowFollowButton() {
        return showFollowButton;
    }

}
