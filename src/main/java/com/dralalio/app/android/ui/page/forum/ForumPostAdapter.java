/*
 * Binds forum post records to list rows. bindView looks up the row's child views once and stores
 * them in a ForumPostViewHolder set as the view's tag. bindItem casts its holder argument to that
 * type and fills it from one CYZSPost. The title gets inline badge icons from setTitleSpans, the
 * body gets smiley spans, and images appear either as one wide priority image or as up to four
 * square thumbnails via showImages and loadGridImage. Each row's container opens the post on
 * click, and a type 5 post in the first three positions shows a rank badge.
 */
package com.dralalio.app.android.ui.page.forum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CenteredImageSpan;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

/**
 * 小组列表适配器
 *
 */
public class ForumPostAdapter extends AbstractListAdapter {
    /**
     * The list is handed unchanged to AbstractListAdapter; bindItem ignores any element that is
     * not a CYZSPost.
     */
    public ForumPostAdapter(Context context, List<CYZSPost> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_post_layout;
    }

    /**
     * Only looks up views and tags the row with the new holder; no post data is applied here, that
     * happens in bindItem.
     */
    @Override
    protected void bindView(View view, int position) {
        ForumPostViewHolder postViewHolder = new ForumPostViewHolder(this);
        postViewHolder.container = view.findViewById(R.id.list_item_layout);
        postViewHolder.title = (TextView) view.findViewById(R.id.post_title);
        postViewHolder.content = (TextView) view.findViewById(R.id.post_content);
        postViewHolder.username = (TextView) view.findViewById(R.id.user_name);
        postViewHolder.updateTime = (TextView) view.findViewById(R.id.update_time);
        postViewHolder.clickCount = (TextView) view.findViewById(R.id.click_count);
        postViewHolder.replyCount = (TextView) view.findViewById(R.id.reply_count);
        postViewHolder.likeCount = (TextView) view.findViewById(R.id.like_count);
        postViewHolder.imageLayout = (LinearLayout) view.findViewById(R.id.ll_image_layout);
        postViewHolder.priorityImage = (CYZSDraweeView) view.findViewById(R.id.priority_image);
        postViewHolder.image0 = (CYZSDraweeView) view.findViewById(R.id.iv_1);
        postViewHolder.image1 = (CYZSDraweeView) view.findViewById(R.id.iv_2);
        postViewHolder.image2 = (CYZSDraweeView) view.findViewById(R.id.iv_3);
        postViewHolder.image3 = (CYZSDraweeView) view.findViewById(R.id.iv_4);
        postViewHolder.rankLayout = view.findViewById(R.id.rank_layout);
        postViewHolder.rankBadge = (ShapeTextView) view.findViewById(R.id.rank_badge);
        postViewHolder.rankNumber = (TextView) view.findViewById(R.id.rank_number);
        postViewHolder.rankSuffix = (TextView) view.findViewById(R.id.rank_name);
        view.setTag(postViewHolder);
    }

    @Override
    protected void bindItem(Object holder, Object dataItem, int position) {
        // Null and non-post items return before any view is touched, so such a row keeps whatever
        // it showed before.
        if (dataItem == null || !(dataItem instanceof CYZSPost)) {
            return;
        }
        CYZSPost post = (CYZSPost) dataItem;
        ForumPostViewHolder postViewHolder = (ForumPostViewHolder) holder;
        setTitleSpans(postViewHolder.title, post);
        // The text size is passed as an int so the smiley images are scaled to the current body
        // font.
        postViewHolder.content.setText(SmileyParser.replaceWithSpans(post.content, (int) postViewHolder.content.getTextSize()));
        // With no images the body text is always shown and the whole image strip is hidden.
        if (post.images == null || post.images.size() == 0) {
            postViewHolder.imageLayout.setVisibility(View.GONE);
            postViewHolder.content.setVisibility(View.VISIBLE);
        } else {
            // With three or more images, or a priority image, the body is hidden. For example, two
            // images show text plus two thumbnails, while three images show thumbnails only.
            if (post.images.size() > 2 || post.isPriority) {
                postViewHolder.content.setVisibility(View.GONE);
            } else {
                postViewHolder.content.setVisibility(View.VISIBLE);

            }
            postViewHolder.imageLayout.setVisibility(View.VISIBLE);
            showImages(post, postViewHolder);
        }
        postViewHolder.username.setText(post.username);
        postViewHolder.updateTime.setText(DateUtils.formatRelativeDays(DateUtils.toDate(post.updateTime)));
        postViewHolder.clickCount.setText(String.valueOf(post.clickCount));
        postViewHolder.replyCount.setText(String.valueOf(post.replyCount));
        postViewHolder.likeCount.setText(String.valueOf(post.likeCount));

        // A new listener is created on every bind so the click always opens the post bound most
        // recently to this row.
        postViewHolder.container.setOnClickListener(new PostClickListener(this, post));
        // The rank badge depends on the row position, not on the post: positions 0, 1 and 2 get
        // 1st, 2nd and 3rd with their own fill colours. Later positions of a type 5 post, and all
        // other types, hide the badge.
        if (post.type == 5) {
            postViewHolder.rankLayout.setVisibility(View.VISIBLE);
            if (position == 0) {
                postViewHolder.rankNumber.setText("1");
                postViewHolder.rankSuffix.setText("st");
                postViewHolder.rankBadge.setFillColor(resources.getColor(R.color.rank_1st));
            } else if (position == 1) {
                postViewHolder.rankNumber.setText("2");
                postViewHolder.rankSuffix.setText("nd");
                postViewHolder.rankBadge.setFillColor(resources.getColor(R.color.rank_2nd));

            } else if (position == 2) {
                postViewHolder.rankNumber.setText("3");
                postViewHolder.rankSuffix.setText("rd");
                postViewHolder.rankBadge.setFillColor(resources.getColor(R.color.rank_3rd));

            } else {
                postViewHolder.rankLayout.setVisibility(View.GONE);
            }
        } else {
            postViewHolder.rankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title as one marker word per active flag, followed by the title text. Each marker
     * is then replaced by an image span over exactly its characters.
     */
    private void setTitleSpans(TextView postTitle, CYZSPost cyzsPost) {
        // Markers are appended in a fixed order (top, hot, refined, locked, video, thread type)
        // and come before the title. This lets each indexOf below match the marker rather than a
        // word in the title. For example, a pinned hot post titled "Hi" gives "tophotHi", with
        // spans at 0..3 and 3..6.
        StringBuilder titleSpans = new StringBuilder();
        if (cyzsPost.isOnTop) {
            titleSpans.append("top");
        }
        if (cyzsPost.isHot) {
            titleSpans.append("hot");
        }
        if (cyzsPost.isRefined) {
            titleSpans.append("isRefined");
        }
        if (cyzsPost.isLocked) {
            titleSpans.append("isLocked");
        }
        if (cyzsPost.hasVideo) {
            titleSpans.append("hasVideo");
        }
        // Thread types 1 and 2 share the marker word "type" but get different drawables below; any
        // other thread type adds no marker.
        if (cyzsPost.threadType == 1) {
            titleSpans.append("type");
        } else if (cyzsPost.threadType == 2) {
            titleSpans.append("type");
        }
        titleSpans.append(cyzsPost.title);
        // The spannable copies the plain marker text, so the offsets found in titleSpans are valid
        // in it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(titleSpans.toString());
        if (cyzsPost.isOnTop) {
            int startIndex = titleSpans.toString().indexOf("top");
            int endIndex = startIndex + "top".length();
            Drawable drawable = resources.getDrawable(R.drawable.top);
            // Bounds must be set before the drawable is used in a span, or it has no size to draw;
            // the intrinsic size keeps each icon at its natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            // Each icon is given a 5dp end offset through CenteredImageSpan; the same value is
            // used for every badge.
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (cyzsPost.isHot) {
            int startIndex = titleSpans.toString().indexOf("hot");
            int endIndex = startIndex + "hot".length();
            Drawable drawable = resources.getDrawable(R.drawable.hot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (cyzsPost.isRefined) {
            int startIndex = titleSpans.toString().indexOf("isRefined");
            int endIndex = startIndex + "isRefined".length();
            Drawable drawable = resources.getDrawable(R.drawable.refined);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (cyzsPost.isLocked) {
            int startIndex = titleSpans.toString().indexOf("isLocked");
            int endIndex = startIndex + "isLocked".length();
            Drawable drawable = resources.getDrawable(R.drawable.locked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (cyzsPost.hasVideo) {
            int startIndex = titleSpans.toString().indexOf("hasVideo");
            int endIndex = startIndex + "hasVideo".length();
            Drawable drawable = resources.getDrawable(R.drawable.video);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The drawable is chosen by thread type: 1 uses the pic icon and 2 uses the outfit icon.
        if (cyzsPost.threadType == 1) {
            int startIndex = titleSpans.toString().indexOf("type");
            int endIndex = startIndex + "type".length();
            Drawable drawable = resources.getDrawable(R.drawable.pic);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (cyzsPost.threadType == 2) {
            int startIndex = titleSpans.toString().indexOf("type");
            int endIndex = startIndex + "type".length();
            Drawable drawable = resources.getDrawable(R.drawable.outfit);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            span.setEndOffset(ScreenUtils.dpToPx(5f));
            spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the text is the last step, so the title is only replaced once every span is in
        // place.
        postTitle.setText(spannableStringBuilder);
    }

    /**
     * Called only when the post has at least one image, so get(0) below always has an element.
     */
    private void showImages(CYZSPost post, ForumPostViewHolder holder) {
        // All four thumbnails are reset to GONE first, so only the slots filled below become
        // visible and slots left over from an earlier bind stay hidden.
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        holder.image0.setVisibility(View.GONE);
        // A priority post shows only its first image in the wide view; the remaining images are
        // not displayed.
        if (post.isPriority) {//优先显示大图
            holder.priorityImage.setVisibility(View.VISIBLE);
            // The height is a fixed fraction of the screen width. For a 1080 px wide screen this
            // is (int)(1080 * 0.37333333) = 403 px.
            int priorityImageHeight = (int) (AppContext.mScreenWidth * 0.37333333f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.priorityImage.getLayoutParams();
            // When the view has no layout params, it is neither sized nor loaded.
            if (layoutParams != null) {
                layoutParams.width = AppContext.mScreenWidth;
                layoutParams.height = priorityImageHeight;
                holder.priorityImage.setLayoutParams(layoutParams);
                CYZSImage image = post.images.get(0);
                // The image is requested at a fitted width derived from 600 through
                // ImageUtils.getFitWidth.
                ImageLoadUtils.loadImageSized(image.getImage(), holder.priorityImage, ImageUtils.getFitWidth(image, 600));
            }

        } else {
            //非优先显示大图，并且最多显示4张小图
            holder.priorityImage.setVisibility(View.GONE);
            int imageCount = post.images.size();
            // The switch covers indices 0 to 3, so a fifth or later image is read but falls
            // through without being shown.
            for (int i = 0; i < imageCount; i++) {
                CYZSImage image = post.images.get(i);
                switch (i) {
                    case 0:
                        holder.image0.setVisibility(View.VISIBLE);
                        loadGridImage(holder.image0, image);
                        break;
                    case 1:
                        holder.image1.setVisibility(View.VISIBLE);
                        loadGridImage(holder.image1, image);
                        break;
                    case 2:
                        holder.image2.setVisibility(View.VISIBLE);
                        loadGridImage(holder.image2, image);
                        break;
                    case 3:
                        holder.image3.setVisibility(View.VISIBLE);
                        loadGridImage(holder.image3, image);
                        break;
                }

            }
        }
    }

    /**
     * Sizes one thumbnail as a square and loads its image at a fitted width derived from 200.
     */
    private void loadGridImage(CYZSDraweeView imageView, CYZSImage image) {
        // The screen width minus five 10dp gaps (around and between four cells) is split four
        // ways. For example, 1080 px at 3x density gives (1080 - 150) / 4 = 232 px.
        int imageWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(10f) * 5) / 4;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Like the priority image, a thumbnail without layout params is skipped entirely,
        // including the load.
        if (layoutParams != null) {
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            imageView.setLayoutParams(layoutParams);
            ImageLoadUtils.loadImageSized(image.getImage(), imageView, ImageUtils.getFitWidth(image, 200));
        }
    }


}
