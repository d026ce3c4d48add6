/*
 * List adapter for popular forum users. Each row shows the avatar, name, talent badges, signature,
 * thread and reply counts, up to two thread previews and a follow button. The constructor derives
 * a square thread-image size and a side padding from the screen width once. bindItem applies that
 * padding to several child views and uses it to cap the talent strip's width. Avatar and thread
 * clicks go to their own listeners, and FollowCallback writes follow changes back into the item
 * bean so later binds show them.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ForumTalentView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class PopularAdapter extends AbstractListAdapter {

    /**
     * Side of each square thread image in pixels, never more than 125dp.
     */
    private int imageSize;
    /**
     * Screen width minus paddingSide on both sides; the talent strip may use whatever of it the
     * name leaves.
     */
    private int contentWidth;
    private int paddingSide;
    private int talentItemWidth;

    public PopularAdapter(Context context, List<?> items) {
        super(context, items);
        int maxSize = ScreenUtils.dpToPx(125.0F);
        // Two images plus 52dp fill the width. When that would exceed 125dp, each image is capped
        // and the padding centres a 260dp block instead of using 20dp. At 720 px and 3 px per dp,
        // (720 - 156) / 2 = 282 px stays below 375, so paddingSide is 60 px and contentWidth is
        // 600 px. At 1440 px the image caps at 375 px and paddingSide becomes (1440 - 780) / 2 =
        // 330 px.
        imageSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(52.0F)) / 2;
        if (imageSize > maxSize) {
            imageSize = maxSize;
            paddingSide = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(260.0F)) / 2;
        } else {
            paddingSide = ScreenUtils.dpToPx(20.0F);
        }
        // Width allowed for each talent badge.
        talentItemWidth = ScreenUtils.dpToPx(26.0F);
        contentWidth = AppContext.getScreenWidth() - paddingSide * 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popular;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // One holder per inflated view, stored as its tag for bindItem to fill.
        PopularHolder holder = new PopularHolder();
        holder.avatarView = (CYZSDraweeView) convertView.findViewById(R.id.avatar);
        holder.nameText = (TextView) convertView.findViewById(R.id.name);
        holder.talentView = (ForumTalentView) convertView.findViewById(R.id.talent);
        holder.signatureText = (TextView) convertView.findViewById(R.id.signature);
        holder.followButton = convertView.findViewById(R.id.follow);
        holder.countText = (TextView) convertView.findViewById(R.id.count);
        holder.thread1Image = (CYZSDraweeView) convertView.findViewById(R.id.thread1_image);
        holder.thread2Image = (CYZSDraweeView) convertView.findViewById(R.id.thread2_image);
        holder.thread1Title = (TextView) convertView.findViewById(R.id.thread1_title);
        holder.thread2Title = (TextView) convertView.findViewById(R.id.thread2_title);
        holder.topDivider = convertView.findViewById(R.id.top_divider);
        holder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
        holder.talentLayout = (LinearLayout) convertView.findViewById(R.id.talent_layout);
        holder.threadsLayout = (RelativeLayout) convertView.findViewById(R.id.threads_layout);
        holder.threadsDivider = convertView.findViewById(R.id.threads_divider);
        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object entity, int position) {
        if (entity == null || !(entity instanceof ForumPopularOne)) {
            return;
        }
        ForumPopularOne popular = (ForumPopularOne) entity;
        PopularHolder popularHolder = (PopularHolder) holder;
        // The avatar image and its listener are set on every bind, so a recycled row opens the
        // profile of the user it now shows.
        ImageLoadUtils.loadImageNoHolder(popular.avatar, popularHolder.avatarView, 200);
        popularHolder.avatarView.setOnClickListener(new AvatarClickListener(this, popular));
        // Name text is cleared when the username is empty, so a recycled view keeps no previous
        // text.
        if (!TextUtils.isEmpty(popular.username)) {
            popularHolder.nameText.setText(popular.username);
        } else {
            popularHolder.nameText.setText("");
        }
        if (!TextUtils.isEmpty(popular.signature)) {
            popularHolder.signatureText.setVisibility(View.VISIBLE);
            // Padding is set only when the left value differs from paddingSide. The bottom divider
            // and the talent layout below use the same check.
            if (popularHolder.signatureText.getPaddingLeft() != paddingSide) {
                popularHolder.signatureText.setPadding(paddingSide, 0, paddingSide, 0);
            }
            popularHolder.signatureText.setText(popular.signature);
        } else {
            popularHolder.signatureText.setVisibility(View.GONE);
        }
        // divider
        if (position == 0) {
            // Only the first row shows the top divider; every other row hides it, so recycled rows
            // do not keep it.
            popularHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            popularHolder.topDivider.setVisibility(View.GONE);
        }
        if (popularHolder.bottomDivider.getPaddingLeft() != paddingSide) {
            popularHolder.bottomDivider.setPadding(paddingSide, 0, paddingSide, 0);
        }
        // threadCount and replyCount fill the threads_and_follower format string.
        popularHolder.countText.setText(resources.getString(R.string.threads_and_follower,
                popular.threadCount, popular.replyCount));

        // talents
        if (popularHolder.talentLayout.getPaddingLeft() != paddingSide) {
            popularHolder.talentLayout.setPadding(paddingSide, 0, paddingSide, 0);
        }
        if (!popular.talents.isEmpty()) {
            // 用姓名计算出的位置
            int nameWidth = 0;
            if (!TextUtils.isEmpty(popular.username)) {
                nameWidth = (int) popularHolder.nameText.getPaint().measureText(popular.username);
            }
            // 剩余可用宽度
            int remainWidth = 0;
            if (nameWidth > 0) {
                remainWidth = contentWidth - nameWidth;
            }
            // 显示达人，宽度不超过剩余可用宽度
            int talentTotalWidth = talentItemWidth * popular.talents.size();
            popularHolder.talentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popularHolder.talentView.getLayoutParams();
            // Without layout params, the talent view is shown but is neither resized nor given its
            // talents.
            if (layoutParams != null) {
                // With 3 badges at 78 px the total is 234 px. If contentWidth is 600 and the name
                // measures 450 px, remainWidth is 150 and the strip is cut to 150 px. An empty
                // name, or one at least as wide as contentWidth, leaves remainWidth at or below 0,
                // and the full total is used.
                if (remainWidth > 0) {
                    layoutParams.width = talentTotalWidth < remainWidth ? talentTotalWidth : remainWidth;
                } else {
                    layoutParams.width = talentTotalWidth;
                }
                popularHolder.talentView.setLayoutParams(layoutParams);
                // The width chosen for the layout params is the one passed to setTalentsByWidth.
                popularHolder.talentView.setTalentsByWidth(popular.talents, layoutParams.width);
            }
        } else {
            popularHolder.talentView.setVisibility(View.GONE);
        }
        // threads
        int threadCount = popular.threads.size();
        // Hides the whole threads block for a user with no threads.
        popularHolder.threadsLayout.setVisibility(threadCount == 0 ? View.GONE : View.VISIBLE);
        // With no threads the threads layout is hidden; any count above 1 shows the second slot.
        // Only indices 0 and 1 are bound, and extra threads are ignored.
        if (threadCount == 1) {
            popularHolder.thread2Image.setVisibility(View.GONE);
            popularHolder.thread2Title.setVisibility(View.GONE);
            popularHolder.threadsDivider.setVisibility(View.GONE);
        } else {
            popularHolder.thread2Image.setVisibility(View.VISIBLE);
            popularHolder.thread2Title.setVisibility(View.VISIBLE);
            popularHolder.threadsDivider.setVisibility(View.VISIBLE);
        }
        // Each bound thread gets its own listener, shared by its image and its title.
        for (int x = 0; x < threadCount; x++) {
            ForumPopularOne.Thread thread = popular.threads.get(x);
            ThreadClickListener listener = new ThreadClickListener(this, thread);
            switch (x) {
                case 0:
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) popularHolder.thread1Image.getLayoutParams();
                    // The image is resized to an imageSize square only when its width differs. It
                    // is then loaded at the size ImageUtils.getFitWidth returns for the thread and
                    // 300.
                    if (layoutParams1 != null && layoutParams1.width != imageSize) {
                        layoutParams1.width = imageSize;
                        layoutParams1.height = imageSize;
                        popularHolder.thread1Image.setLayoutParams(layoutParams1);
                    }
                    ImageLoadUtils.loadImageSized(thread.image, popularHolder.thread1Image,
                            ImageUtils.getFitWidth(toCYZSImage(thread), 300));
                    popularHolder.thread1Title.setText(thread.title);
                    popularHolder.thread1Image.setOnClickListener(listener);
                    popularHolder.thread1Title.setOnClickListener(listener);
                    break;
                case 1:
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) popularHolder.thread2Image.getLayoutParams();
                    if (layoutParams2 != null && layoutParams2.width != imageSize) {
                        layoutParams2.width = imageSize;
                        layoutParams2.height = imageSize;
                        popularHolder.thread2Image.setLayoutParams(layoutParams2);
                    }
                    ImageLoadUtils.loadImageSized(thread.image, popularHolder.thread2Image,
                            ImageUtils.getFitWidth(toCYZSImage(thread), 300));
                    popularHolder.thread2Title.setText(thread.title);
                    popularHolder.thread2Image.setOnClickListener(listener);
                    popularHolder.thread2Title.setOnClickListener(listener);
                    break;
            }
        }
        // follows
        FollowViewUtils.bindFollowButtonWithPage(context, popularHolder.followButton,
                popular.userId, popular.isFollowed, popular.isFans, new FollowCallback(this, popular), 28);
    }

    /**
     * Copies a thread's image fields into a CYZSImage for ImageUtils.getFitWidth; a null thread
     * yields null.
     */
    public CYZSImage toCYZSImage(ForumPopularOne.Thread thread) {
        CYZSImage newImage = null;
        if (thread == null) {
            newImage = null;
        } else {
            newImage = new CYZSImage();
            newImage.image = thread.image;
            newImage.width = thread.width;
            newImage.height = thread.width;
        }
        return newImage;
    }
}
