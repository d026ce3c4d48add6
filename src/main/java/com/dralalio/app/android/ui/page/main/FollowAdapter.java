/*
 * Feeds a RecyclerView with follow-feed cards and puts up to two header rows ahead of the items: a
 * login banner when the current user is anonymous, and a shopkeeper strip when a non-empty
 * shopkeeper list has been set. getItemViewType turns each item's feedType into a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder recomputes that type and
 * subtracts the header count to reach the item index before it calls a per-type bind method. Most
 * bind methods follow one pattern: load or clear the avatar, show a relative date, build a styled
 * title from {tag} and {count} placeholders, then size image cells from the screen width. The
 * anonymous flag is read from AppContext on every call, and shopKeepers can be replaced at any
 * time, so either one shifts every item's adapter position. The width fields are fixed once, when
 * the adapter is created.
 */
package com.dralalio.app.android.ui.page.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.app.android.ui.page.main.followSuit.viewholder.FollowAnoymouseUserVH;
import com.dralalio.app.android.ui.page.main.followSuit.viewholder.FollowCollocationVH;
import com.dralalio.app.android.ui.page.main.followSuit.viewholder.FollowShopKeeperVH;
import com.dralalio.app.android.ui.page.main.followSuit.viewholder.FollowThemeVH;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowAdapter<T> extends AbstractRecyclerAdapter {

    /**
     * The same list handed to the superclass. Items are read by index, through getItem or
     * directly, and each is cast to CYZSFollow when bound, so the elements must be CYZSFollow
     * objects whatever T is declared as.
     */
    private List<T> items4;
    Context context4;
    private LayoutInflater inflater2;
    private Resources resources2;
    /**
     * Static, so all instances share it; each constructor call overwrites it with the
     * find_interesting_link setting.
     */
    public static String interestingLink;
    /**
     * When null or empty there is no shopkeeper header row; otherwise the whole list is bound into
     * that single header row.
     */
    private List<FollowShopKeeperModel> shopKeepers;
    /**
     * Passed to the shopkeeper header on every bind of that row, so a value set later appears the
     * next time the row is rebound.
     */
    private String followMoreLink;



    /**
     * Keeps the caller's list by reference, so later changes to that list show up in the counts
     * and bindings. When the user is anonymous at construction time, a banner show event of type
     * login is tracked here once, whether or not the banner row is ever bound.
     */
    public FollowAdapter(List<T> items, Context context) {
        super(context, items);
        items4 = items;
        context4 = context;
        inflater2 = LayoutInflater.from(context);
        interestingLink = AppSettings.getInstance().getString("find_interesting_link");
        resources2 = context.getResources();
        if(isAnonymous()){
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "login");
            EventStats.trackEventWithType("pfeedfollowed", "","banner", "show", map);
        }
    }


    /**
     * Replacing the list can add or remove a header row, which moves every item by one position;
     * nothing here refreshes the adapter, so the caller has to.
     */
    public void setShopKeepers(List<FollowShopKeeperModel> shopKeepers){
        this.shopKeepers = shopKeepers;
    }

    public void setMoreLink(String link) {
        this.followMoreLink = link;
    }

    /**
     * Counts header rows in a fixed order: the anonymous banner first, then the shopkeeper row.
     * Example: an anonymous user with three shopkeepers gives 2; a signed-in user with an empty
     * list gives 0.
     */
    private int getHeaderCount() {
        int count = 0;
        if (isAnonymous()) {
            count++;
        }
        if (hasShopKeepers()) {
            count++;
        }
        return count;
    }

    /**
     * Read live on every call rather than cached, so a sign-in or sign-out changes the header
     * count and every item position at once.
     */
    private boolean isAnonymous(){
        return AppContext.isAnoymouseUser();
    }

    /**
     * Treats null and an empty list alike; either one removes the shopkeeper row from the count.
     */
    private boolean hasShopKeepers(){
        return shopKeepers != null && shopKeepers.size() > 0;
    }

    @Override
    public int getItemCount() {
        // A null or empty item list yields no rows at all, so the headers never show on their own.
        // Example: 10 items, anonymous, shopkeepers set gives 10 + 2 = 12.
        if (items4 == null || items4.size() == 0) {
            return 0;
        } else if (items4 != null) {
            return items4.size() + getHeaderCount();
        } else {
            return getHeaderCount();
        }
    }

    // 13: anonymous user banner, 14: shopkeeper list
    private int getHeaderViewType(int position) {
        // Only called for positions below the header count. Position 0 is the banner when
        // anonymous and the shopkeeper row otherwise; a later header position can only be the
        // shopkeeper row, since there are at most two headers. Example: anonymous with shopkeepers
        // maps 0 to 13 and 1 to 14.
        if (position == 0) {
            if (isAnonymous()) {
                return 13;
            } else {
                return 14;
            }
        } else {
            return 14;
        }
    }

    /**
     * Header rows come first; any other position is shifted down by the header count to reach its
     * item. Example: with two headers, position 5 reads item 3. When the item is null, the type
     * stays 0 and the row gets the empty view.
     */
    @Override
    public int getItemViewType(int position) {
        int item = 0;
        if (position < getHeaderCount()) {
            item = getHeaderViewType(position);
        } else {
            // getItem returns null instead of throwing for an index outside the list, and the null
            // check below relies on that.
            CYZSFollow itemModel = (CYZSFollow) getItem(position - getHeaderCount());
            if (itemModel != null) {
                int viewType = itemModel.feedType;
                // feed types 256, 512, 1024 and unknown ones fall back to the empty view (0)
                if (viewType == 1) {
                    item = 1;
                } else if (viewType == 4) {
                    item = 7;
                } else if (viewType == 2) {
                    item = 2;
                } else if (viewType == 16) {
                    item = 3;
                } else if (viewType == 32) {
                    item = 4;
                } else if (viewType == 64) {
                    item = 5;
                } else if (viewType == 128) {
                    item = 6;
                } else if (viewType == 0) {
                    item = 12;
                } else if (viewType == 8192) {
                    item = 15;
                } else if (viewType == 4096) {
                    item = 16;
                } else if (viewType == 2048) {
                    item = 17;
                }
            }
        }
        return item;
    }

    /**
     * Bounds-checked read: a negative index, or one at or past the end, returns null instead of
     * throwing.
     */
    private T getItem(int position) {
        if (items4 != null && position >= 0 && position < items4.size()) {
            return items4.get(position);
        }
        return null;
    }

    /**
     * Every type that getItemViewType can return has a case here, and 0 falls to the default.
     * Types 4, 16 and 17 share FollowThemeVH. The holders from other classes take the context and
     * parent, while the local create methods inflate a layout themselves.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1: {
                holder = createArticleVH(parent);
                break;
            }
            case 2: {
                holder = createFourImageVH(parent);
                break;
            }
            case 3: {
                holder = createGridImageVH(parent);
                break;
            }
            case 4: {
                holder = new FollowThemeVH(context4, parent);
                break;
            }
            case 5: {
                holder = createClickReplyVH(parent);
                break;
            }
            case 6: {
                holder = createImageListVH(parent);
                break;
            }
            case 7: {
                holder = createUserVH(parent);
                break;
            }
            case 12: {
                holder = createFooterVH(parent);
                break;
            }
            case 13: {
                holder = new FollowAnoymouseUserVH(context4, parent);
                break;
            }
            case 14: {
                holder = new FollowShopKeeperVH(context4, parent);
                break;
            }
            case 15: {
                holder = new FollowCollocationVH(context4, parent);
                break;
            }
            case 16:
            case 17: {
                holder = new FollowThemeVH(context4, parent);
                break;
            }
            // Catches type 0, which getItemViewType returns for unmatched feed types and null
            // items, and gives that row an empty view.
            default: {
                holder = createEmptyVH(parent);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it matches
        // the holder only while the data, the sign-in state and the shopkeeper list are unchanged
        // since the holder was created.
        final int viewType = getItemViewType(position);
        // Negative for header rows; the header cases below use position instead and never read
        // index.
        final int index = position - getHeaderCount();
        switch (viewType) {
            case 1: {
                bindArticleVH(holder, index);
                break;
            }
            case 2: {
                bindFourImageVH(holder, index);
                break;
            }
            case 3: {
                bindGridImageVH(holder, index);
                break;
            }
            // Unlike the local bind methods, this case and cases 15 to 17 read items4 directly and
            // pass the adapter position, not the item index, to bindTo.
            case 4: {
                FollowThemeVH vh = (FollowThemeVH) holder;
                vh.bindTo((CYZSFollow) items4.get(index), position);
                break;
            }
            case 5: {
                bindClickReplyVH(holder, index);
                break;
            }
            case 6: {
                bindImageListVH(holder, index);
                break;
            }
            case 7: {
                bindUserVH(holder, index);
                break;
            }
            case 12: {
                bindFooterVH(holder, index);
                break;
            }
            // The banner needs no item, so null is passed along with the adapter position.
            case 13: {
                FollowAnoymouseUserVH vh = (FollowAnoymouseUserVH) holder;
                vh.bindTo(null, position);
                break;
            }
            // The more link is pushed on every bind, ahead of bindTo, and the whole shopKeepers
            // list goes to this one row.
            case 14: {
                FollowShopKeeperVH vh = (FollowShopKeeperVH) holder;
                vh.setFollowUserMoreLink(followMoreLink);
                vh.bindTo(shopKeepers, position);
                break;
            }
            case 15: {
                FollowCollocationVH collocationVH = (FollowCollocationVH) holder;
                collocationVH.bindTo((CYZSFollow) items4.get(index), position);
                break;
            }
            case 16:
            case 17: {
                FollowThemeVH vh = (FollowThemeVH) holder;
                vh.bindTo((CYZSFollow) items4.get(index), position);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 文章类型
     */
    private RecyclerView.ViewHolder createArticleVH(ViewGroup parent) {
        RecommendListViewHolder holder = new RecommendListViewHolder(inflater2.inflate(R.layout.cell_card_desc, parent, false));
        return holder;
    }

    /**
     * Binds the header line (avatar, name, relative date), a styled title, and a horizontal strip
     * of the item's images held in a nested adapter.
     */
    private void bindArticleVH(RecyclerView.ViewHolder holder, int position) {
        RecommendListViewHolder vh = (RecommendListViewHolder) holder;
        final CYZSFollow follow = (CYZSFollow) getItem(position);
        // An empty icon clears the controller, so a reused holder does not keep the previous row's
        // avatar.
        if (follow.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            ImageLoadUtils.loadImageHolder(follow.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder);
        }
        vh.titleText.setText(follow.name);
        // A time of 0 or less hides the date line; visibility is set in both branches because
        // holders are reused.
        if (follow.time > 0) {
            vh.subtitleText.setVisibility(View.VISIBLE);
            vh.subtitleText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(follow.time)));
        } else {
            vh.subtitleText.setVisibility(View.GONE);
        }
        vh.footerLayout.setOnClickListener(new FollowShopAction2(this, follow));

        // The styling assumes the tag text opens the title: the first tag.length() characters get
        // the FirstSub style wherever {tag} actually sat.
        String tag = follow.tag;
        String first = follow.title;
        // The tag length is taken before any replacement and serves as the end of the FirstSub
        // span in both branches below.
        int firstLength = tag.length();
        //中间图片数量用{count}占位
        String replaceHolder = " " + follow.count + " ";
        //替换原title中的{tag}
        first = first.replaceAll("\\{tag\\}",tag);
        //如果有图片数量，再作处理
        if(first.contains("{count}")){
            // A limit of -1 keeps a trailing empty piece, so clips[1] exists even when {count}
            // ends the title.
            String[] clips = first.split("\\{count\\}", -1);
            String firstPart = clips[0];
            // height and width hold character offsets: the end of the text before the count and
            // the end of the padded count. Example: tag Ann, title "{tag} posted {count} photos",
            // count 5 gives firstPart "Ann posted " (11 characters) plus " 5 " (3), so the offsets
            // are 11 and 14 in a 21-character string.
            int height = firstPart.length();
            int width = (firstPart + replaceHolder).length();
            String concatStr = (firstPart + replaceHolder + clips[1]);
            int length = concatStr.length();
            // The spans in the example are 0-3 FirstSub, 3-11 Tertiary, 11-14 bold plus Tertiary,
            // and 14-21 Tertiary; the ranges meet end to end, so each character gets one text
            // appearance.
            SpannableString ss = new SpannableString(concatStr);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstLength, height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), width, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }else{
            // Without {count} the title gets only two styles: the tag-length prefix in FirstSub
            // and the rest in Tertiary. The tag must be no longer than the title, or setSpan gets
            // an end past the text.
            int firstPosition = tag.length();
            int second = first.length();
            SpannableString ss = new SpannableString(first);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstPosition, second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }

        replaceHolder.trim();

        ArrayList<CYZSFollowImage> list = follow.images;

        vh.recyclerView.createLinearLayoutManager(0, false);
        vh.recyclerView.setHasFixedSize(true);
        // A new nested adapter is built on every bind from the item's images and link; it is the
        // FollowAdapter in the adapter package, not this class.
        vh.recyclerView.setAdapter(new com.dralalio.app.android.adapter.FollowAdapter<>(list, context4, follow.link, true));
        ViewGroup.LayoutParams layoutParams = vh.recyclerView.getLayoutParams();
        layoutParams.width = fullWidth;
        // The strip is one thumbnail tall plus 5 dp. Example at 1080 px and density 3: thumbHeight
        // 636 plus 15 gives 651 px, with the strip 1020 px wide.
        layoutParams.height = thumbHeight + ScreenUtils.dpToPx(5);
        vh.recyclerView.setLayoutParams(layoutParams);


    }

    /**
     * 用户类型
     */
    private RecyclerView.ViewHolder createUserVH(ViewGroup parent) {
        FollowCardViewHolder holder = new FollowCardViewHolder(inflater2.inflate(R.layout.cell_follow_user_item, parent, false));
        return holder;
    }

    /**
     * Binds a user card: avatar, name, fan count, a follow button wired to a callback, a styled
     * title, and a row of three images sized from the screen width.
     */
    private void bindUserVH(RecyclerView.ViewHolder holder, int position) {
        CYZSFollow user = (CYZSFollow) getItem(position);
        final FollowCardViewHolder vh = (FollowCardViewHolder) holder;

        if (user.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            ImageLoadUtils.loadImageHolder(user.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder);
        }
        vh.titleText.setText(user.name);
        vh.subtitleText.setText("粉丝数：" + user.fansCount);
        // Copies userId into the item's id before the follow layout is bound with that item.
        user.setId(user.userId);
        vh.followLayout.setStyle(0);
        vh.followLayout.bind(user);
        vh.followLayout.setCallback(new FollowFansCallback(this, user, vh));

        vh.footerLayout.setOnClickListener(new FollowShopListener(this, user));
        // Tag and count are inserted here without padding, unlike the image-list card, which wraps
        // them in spaces.
        String tag = "";
        String count = "";
        String first = user.title;

        if (TextUtils.isEmpty(user.tag)) {
            tag = "";
        } else {
            tag = tag + user.tag;
        }
        if (TextUtils.isEmpty(user.count)) {
            count = "";
        } else {
            count = count + user.count;
        }
        // The tag offset comes from the raw title, and the count offset from text where {tag} is
        // already replaced, so the count offset already allows for the tag's length. Example: tag
        // Ann, count 12, title "{tag} got {count} likes" gives a tag span of 0-3 and, in "Ann got
        // {count} likes", a count span of 8-10; the final text is "Ann got 12 likes".
        int startTag = first.indexOf("{tag}");
        int endTag = startTag + tag.length();

        first = first.replace("{tag}", tag);
        int startNum = first.indexOf("{count}");
        int endNum = startNum + count.length();
        first = first.replace("{count}", count);
        SpannableString ss = new SpannableString(first);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The count span is set when the placeholder was found and its end lies within the final
        // text; the tag span only when its end lies before the last character.
        if(startNum >= 0 && endNum <= first.length()){
            ss.setSpan(styleSpan, startNum, endNum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        if(startTag >= 0 && endTag < first.length()) {
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), startTag, endTag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);

        // All three images are made visible first because a reused holder may have hidden them in
        // the fewer-than-three branch.
        vh.imageOne.setVisibility(View.VISIBLE);
        vh.imageTwo.setVisibility(View.VISIBLE);
        vh.imageThree.setVisibility(View.VISIBLE);
        // Three cells share the screen width minus 40 dp. Example at 1080 px and density 3: (1080
        // - 120) / 3 = 320 px wide.
        int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) vh.imageOne.getLayoutParams();
        vlp.width = width;
        // publishType 1 makes the cells 2:3 portrait, 480 px high in the example; any other value
        // keeps them square at 320.
        if(user.publishType == 1){
            vlp.height = width * 3 / 2;
        }else{
            vlp.height = width;
        }
        vh.imageOne.setLayoutParams(vlp);


        ArrayList<CYZSFollowImage> images = user.images;
        // Fewer than three images hides the whole row; images past the third are never shown.
        if (images.size() < 3) {
            vh.imageOne.setVisibility(View.GONE);
            vh.imageTwo.setVisibility(View.GONE);
            vh.imageThree.setVisibility(View.GONE);
        } else {
            CYZSFollowImage productImage = images.get(0);
            if (!TextUtils.isEmpty(productImage.image)) {
                ImageLoadUtils.loadImageHolder(productImage.image, vh.imageOne, 400, R.drawable.bg_place_holder);
            }
            // The listeners on the second and third cells also receive the first image along with
            // their own.
            vh.imageOne.setOnClickListener(new FollowSuitImageListener(this, productImage));
            // The second and third cells copy the first cell's computed size rather than
            // recomputing it.
            LinearLayout.LayoutParams vlp2 = (LinearLayout.LayoutParams) vh.imageTwo.getLayoutParams();
            vlp2.width = vlp.width;
            vlp2.height = vlp.height;
            vh.imageTwo.setLayoutParams(vlp2);
            CYZSFollowImage productImage2 = images.get(1);
            if (!TextUtils.isEmpty(productImage2.image)) {
                ImageLoadUtils.loadImageHolder(productImage2.image, vh.imageTwo, 400, R.drawable.bg_place_holder);
            }
            vh.imageTwo.setOnClickListener(new FollowSuitImageAction(this, productImage2, productImage));
            LinearLayout.LayoutParams vlp3 = (LinearLayout.LayoutParams) vh.imageThree.getLayoutParams();
            vlp3.width = vlp.width;
            vlp3.height = vlp.height;
            vh.imageThree.setLayoutParams(vlp2);
            CYZSFollowImage productImage3 = images.get(2);
            if (!TextUtils.isEmpty(productImage3.image)) {
                ImageLoadUtils.loadImageHolder(productImage3.image, vh.imageThree, 400, R.drawable.bg_place_holder);
            }
            vh.imageThree.setOnClickListener(new FollowSuitImageAction2(this, productImage3, productImage));
        }
    }


    /**
     * 四张图类型
     */
    private RecyclerView.ViewHolder createFourImageVH(ViewGroup parent) {
        GoodsCardViewHolder holder = new GoodsCardViewHolder(inflater2.inflate(R.layout.cell_card_goods, parent, false));
        return holder;
    }

    /**
     * Binds a card with one wide image above three smaller ones, plus read and comment counts.
     */
    private void bindFourImageVH(RecyclerView.ViewHolder holder, int position) {
        CYZSFollow follow = (CYZSFollow) getItem(position);
        final GoodsCardViewHolder vh = (GoodsCardViewHolder) holder;

        if (follow.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            ImageLoadUtils.loadImageHolder(follow.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder);
        }
        vh.titleText.setText(follow.name);
        if (follow.time > 0) {
            vh.subtitleText.setVisibility(View.VISIBLE);
            vh.subtitleText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(follow.time)));
        } else {
            vh.subtitleText.setVisibility(View.GONE);
        }
        // In this card the header listener goes on actionLayout rather than footerLayout.
        vh.actionLayout.setOnClickListener(new FollowShopAction2(this, follow));

        String tag = follow.tag;
        String first = follow.title;

        int firstLength = tag.length();
        //中间图片数量用{count}占位
        String replaceHolder = " " + follow.count + " ";
        //替换原title中的{tag}
        first = first.replaceAll("\\{tag\\}",tag);
        //如果有图片数量，再作处理
        if(first.contains("{count}")){
            String[] clips = first.split("\\{count\\}", -1);
            String firstPart = clips[0];
            int height = firstPart.length();
            int width = (firstPart + replaceHolder).length();
            String concatStr = (firstPart + replaceHolder + clips[1]);
            int length = concatStr.length();
            SpannableString ss = new SpannableString(concatStr);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstLength, height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), width, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }else{
            int firstPosition = tag.length();
            int second = first.length();
            SpannableString ss = new SpannableString(first);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstPosition, second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }


        // Reset to visible first because the fewer-than-four branch hides them and holders are
        // reused.
        vh.imageOne.setVisibility(View.VISIBLE);
        vh.imageTwo.setVisibility(View.VISIBLE);
        vh.imageThree.setVisibility(View.VISIBLE);
        vh.imageFour.setVisibility(View.VISIBLE);

        ArrayList<CYZSFollowImage> images = follow.images;
        // 小图数量小于4时隐藏图片
        if (images.size() < 4) {
            vh.imageOne.setVisibility(View.GONE);
            vh.imageTwo.setVisibility(View.GONE);
            vh.imageThree.setVisibility(View.GONE);
            vh.imageFour.setVisibility(View.GONE);
            // The counts are still filled in when the images are hidden.
            int tagNumber = follow.readCount;
            int totalComment = follow.commentCount;
            vh.tagText.setText(tagNumber + "");
            vh.countText.setText(totalComment + "");
        } else {
            CYZSFollowImage productImage = images.get(0);
            // The lead image spans cardWidth at a 691:345 ratio. Example at 1080 px and density 3:
            // 990 wide and 990 * 345 / 691 = 494 high.
            RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) vh.imageOne.getLayoutParams();
            vlp.width = cardWidth;
            vlp.height = (cardWidth * 345 / 691);
            vh.imageOne.setLayoutParams(vlp);
            if (!TextUtils.isEmpty(productImage.image)) {
                ImageLoadUtils.loadImageHolder(productImage.image, vh.imageOne, 600, R.drawable.bg_place_holder);
            }
            vh.imageOne.setOnClickListener(new FollowImageAction2(this, productImage));
            CYZSFollowImage productImage2 = images.get(1);
            RelativeLayout.LayoutParams vlp2 = (RelativeLayout.LayoutParams) vh.imageTwo.getLayoutParams();
            // Each small image is a third of the screen minus 40 dp, with 223:300 proportions; the
            // division by 3 truncates before the multiply. Example: 320 wide and 320 * 300 / 223 =
            // 430 high.
            vlp2.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
            vlp2.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3 * 300 / 223;
            vh.imageTwo.setLayoutParams(vlp2);
            if (!TextUtils.isEmpty(productImage2.image)) {
                ImageLoadUtils.loadImageHolder(productImage2.image, vh.imageTwo, 300, R.drawable.bg_place_holder);
            }
            vh.imageTwo.setOnClickListener(new FollowImageAction(this, productImage2));
            CYZSFollowImage productImage3 = images.get(2);
            RelativeLayout.LayoutParams vlp3 = (RelativeLayout.LayoutParams) vh.imageThree.getLayoutParams();
            vlp3.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
            vlp3.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3 * 300 / 223;
            vh.imageThree.setLayoutParams(vlp3);
            if (!TextUtils.isEmpty(productImage3.image)) {
                LogUtil.debug(productImage3.image + "这个是图片的地址");
                ImageLoadUtils.loadImageHolder(productImage3.image, vh.imageThree, 300, R.drawable.bg_place_holder);
            }
            vh.imageThree.setOnClickListener(new FollowImageAction(this, productImage3));
            CYZSFollowImage productImage4 = images.get(3);
            RelativeLayout.LayoutParams vlp4 = (RelativeLayout.LayoutParams) vh.imageFour.getLayoutParams();
            vlp4.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
            vlp4.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3 * 300 / 223;
            vh.imageFour.setLayoutParams(vlp4);
            if (!TextUtils.isEmpty(productImage4.image)) {
                ImageLoadUtils.loadImageHolder(productImage4.image, vh.imageFour, 300, R.drawable.bg_place_holder);
            }
            vh.imageFour.setOnClickListener(new FollowImageAction(this, productImage4));
            // 显示标签和评论
            vh.commentLayout.setVisibility(View.VISIBLE);
            // commentLayout is shown, then hidden again when there are no comments; its visibility
            // is set only on this branch.
            int tagNumber = follow.readCount;
            int totalComment = follow.commentCount;
            if (totalComment==0){
                vh.commentLayout.setVisibility(View.GONE);
            }
            vh.tagText.setText(tagNumber + "");
            vh.countText.setText(totalComment + "");
            // Tapping the tag area acts on the second image, the first of the small ones.
            vh.tagLayout.setOnClickListener(new FollowImageAction(this, productImage2));
        }
    }


    /**
     * 多图宫格类型
     */
    private RecyclerView.ViewHolder createGridImageVH(ViewGroup parent) {
        MultiPhotoViewHolder holder = new MultiPhotoViewHolder(inflater2.inflate(R.layout.cell_card_desc_5, parent, false));
        return holder;
    }

    /**
     * Binds a photo grid whose layout depends on the image count: two side by side, three as one
     * tall cell beside two stacked, four as a 2x2 grid, and six or more as one large cell plus
     * five small ones.
     */
    private void bindGridImageVH(RecyclerView.ViewHolder holder, int position) {
        CYZSFollow follow = (CYZSFollow) getItem(position);
        final MultiPhotoViewHolder vh = (MultiPhotoViewHolder) holder;

        if (follow.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            ImageLoadUtils.loadImageHolder(follow.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder);
        }
        vh.titleText.setText(follow.name);
        if (follow.time > 0) {
            vh.subtitleText.setVisibility(View.VISIBLE);
            vh.subtitleText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(follow.time)));
        } else {
            vh.subtitleText.setVisibility(View.GONE);
        }
        vh.footerLayout.setOnClickListener(new FollowShopAction2(this, follow));

        String tag = follow.tag;
        String first = follow.title;

        int firstLength = tag.length();
        //中间图片数量用{count}占位
        String replaceHolder = " " + follow.count + " ";
        //替换原title中的{tag}
        first = first.replaceAll("\\{tag\\}",tag);
        //如果有图片数量，再作处理
        if(first.contains("{count}")){
            String[] clips = first.split("\\{count\\}", -1);
            String firstPart = clips[0];
            int height = firstPart.length();
            int width = (firstPart + replaceHolder).length();
            String concatStr = (firstPart + replaceHolder + clips[1]);
            int length = concatStr.length();
            SpannableString ss = new SpannableString(concatStr);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstLength, height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), width, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }else{
            int firstPosition = tag.length();
            int second = first.length();
            SpannableString ss = new SpannableString(first);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstPosition, second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }
        // All six cells are made visible before the layout method hides the ones it does not use.
        vh.photoOne.setVisibility(View.VISIBLE);
        vh.photoTwo.setVisibility(View.VISIBLE);
        vh.photoThree.setVisibility(View.VISIBLE);
        vh.photoFour.setVisibility(View.VISIBLE);
        vh.photoFive.setVisibility(View.VISIBLE);
        vh.photoSix.setVisibility(View.VISIBLE);
        ArrayList<CYZSFollowImage> images = follow.images;

        // A null or empty list, like one of one or five, hides all six cells.
        int size = images == null ? 0 : images.size();
        if (size == 2) {
            bindTwoImages(vh, images);
        } else if (size == 3) {
            bindThreeImages(vh, images);
        } else if (size == 4) {
            bindFourGridImages(vh, images);
        } else if(size >= 6){
            bindSixImages(vh, images);
        } else {
            vh.photoOne.setVisibility(View.GONE);
            vh.photoTwo.setVisibility(View.GONE);
            vh.photoThree.setVisibility(View.GONE);
            vh.photoFour.setVisibility(View.GONE);
            vh.photoFive.setVisibility(View.GONE);
            vh.photoSix.setVisibility(View.GONE);
        }

    }

    /**
     * Only the first six images are used. Cell 0 is bigHeight wide and as tall as two small rows
     * plus a 5 dp gap; cells 1 to 5 are small squares. Example at 1080 px and density 3: width
     * 975, big 654, small 320, so cell 0 is 654 by 655.
     */
    private void bindSixImages(MultiPhotoViewHolder vh, ArrayList<CYZSFollowImage> images){
        int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(35));

        int bigHeight = width * 456 / 679;
        int smallHeight = width * 223 / 679;
        int totalHeight = smallHeight + smallHeight + ScreenUtils.dpToPx(5);

        for(int i = 0; i < 6; i ++){
            int horizLength = bigHeight;
            int size = totalHeight;
            if(i != 0){
                horizLength = size = smallHeight;
            }
            // Each cell's listener gets the first image's userId, not one from its own image.
            bindGridCell(vh.photoViews[i], horizLength, size, images.get(i), images.get(0).userId);
        }
    }

    /**
     * Two equal squares, each half the screen minus 35 dp, truncated: 975 / 2 = 487 px at 1080 px
     * and density 3. Cells 2 to 5 are hidden.
     */
    private void bindTwoImages(MultiPhotoViewHolder vh, ArrayList<CYZSFollowImage> images) {
        int each = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) / 2.0f);
        for (int i = 0; i < 6; i++){
            if(i >= 2){
                vh.photoViews[i].setVisibility(View.GONE);
            }else{
                bindGridCell(vh.photoViews[i], each, each, images.get(i), images.get(0).userId);
            }
        }
    }

    /**
     * Sets the cell's size, loads its image only when the image string is non-empty, and attaches
     * a listener built from the user id and the image.
     */
    private void bindGridCell(CYZSDraweeView cell, int horizontalLength, int verticalLength, CYZSFollowImage resource, String userId){
        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) cell.getLayoutParams();
        vlp.width = horizontalLength;
        vlp.height = verticalLength;
        cell.setLayoutParams(vlp);
        if(!TextUtils.isEmpty(resource.image)){
            ImageLoadUtils.loadImageHolder(resource.image, cell, 400, R.drawable.bg_place_holder);
        }
        cell.setOnClickListener(new GoodsListClickListener(this, userId, resource));
    }

    private void bindThreeImages(MultiPhotoViewHolder vh, ArrayList<CYZSFollowImage> images) {
        // The subtraction is 35 dp. Example: with 1080 px at a density of 3, left = 975 *
        // 0.5764705882, which truncates to 562, and right = 413.
        int leftWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) * 0.5764705882f);
        int rightWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) - leftWidth;
        // Cells 3 to 5 are hidden, and cells 1 and 2 are rightWidth squares stacked beside the
        // tall cell 0.
        for(int j=0;j < 6;j++) {
            if (j >= 3){
                vh.photoViews[j].setVisibility(View.GONE);
            }else{
                int horizLength = rightWidth;
                int verticalLength = rightWidth;
                if(j == 0){
                    horizLength = leftWidth;
                    // The tall left cell matches two right cells stacked with a 5 dp gap. Example:
                    // 413 * 2 + 15 = 841 px at a density of 3.
                    verticalLength = rightWidth * 2 + ScreenUtils.dpToPx(5);
                }
                bindGridCell(vh.photoViews[j], horizLength, verticalLength, images.get(j), images.get(0).userId);

            }
        }
    }

    private void bindFourGridImages(MultiPhotoViewHolder vh, ArrayList<CYZSFollowImage> images) {
        int each = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) / 2.0f);
        // j counts images separately from cells, so cells 0, 1, 3 and 4 receive images 0 to 3 in
        // order.
        int j= 0;
        for (int i = 0; i < 6; i++) {
            // cells 2 and 5 are not used in the 2x2 layout
            if (i == 2 || i == 5){
                vh.photoViews[i].setVisibility(View.GONE);
            }else {
                bindGridCell(vh.photoViews[i], each, each, images.get(j), images.get(0).userId);
                j++;
            }
        }
    }

    /**
     * 带点击数和回复数的四图类型
     */
    private RecyclerView.ViewHolder createClickReplyVH(ViewGroup parent) {
        GoodsCardCompactViewHolder holder = new GoodsCardCompactViewHolder(inflater2.inflate(R.layout.cell_card_desc_4, parent, false));
        return holder;
    }

    /**
     * Binds a card with up to four equal thumbnails in a row plus click and reply counts. The
     * thumbnail listeners and the counts listener are each built from the whole item, not from a
     * single image.
     */
    private void bindClickReplyVH(RecyclerView.ViewHolder holder, int position) {
        CYZSFollow follow = (CYZSFollow) getItem(position);
        final GoodsCardCompactViewHolder vh = (GoodsCardCompactViewHolder) holder;

        if (follow.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            // This card type and the image-list card use the second avatar placeholder.
            ImageLoadUtils.loadImageHolder(follow.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder_2);
        }
        vh.titleText.setText(follow.name);
        if (follow.time > 0) {
            vh.subtitleText.setVisibility(View.VISIBLE);
            vh.subtitleText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(follow.time)));
        } else {
            vh.subtitleText.setVisibility(View.GONE);
        }
        vh.footerLayout.setOnClickListener(new FollowShopAction2(this, follow));

        String tag = follow.tag;
        String first = follow.title;

        int firstLength = tag.length();
        //中间图片数量用{count}占位
        String replaceHolder = " " + follow.count + " ";
        //替换原title中的{tag}
        first = first.replaceAll("\\{tag\\}",tag);
        //如果有图片数量，再作处理
        if(first.contains("{count}")){
            String[] clips = first.split("\\{count\\}", -1);
            String firstPart = clips[0];
            int height = firstPart.length();
            int width = (firstPart + replaceHolder).length();
            String concatStr = (firstPart + replaceHolder + clips[1]);
            int length = concatStr.length();
            SpannableString ss = new SpannableString(concatStr);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstLength, height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), height, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), width, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }else{
            int firstPosition = tag.length();
            int second = first.length();
            SpannableString ss = new SpannableString(first);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), 0, firstPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_Tertiary), firstPosition, second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }


        // Made visible first because earlier binds of this holder may have hidden them.
        vh.imageOne.setVisibility(View.VISIBLE);
        vh.imageTwo.setVisibility(View.VISIBLE);
        vh.imageThree.setVisibility(View.VISIBLE);
        vh.imageFour.setVisibility(View.VISIBLE);

        ArrayList<CYZSFollowImage> images = follow.images;


        // With no images all four cells are GONE, which collapses the row. With one to three
        // images the unused cells turn INVISIBLE, so the filled ones keep their place and size.
        // Only the first four images are used.
        if (images.size() == 0) {
            vh.imageOne.setVisibility(View.GONE);
            vh.imageTwo.setVisibility(View.GONE);
            vh.imageThree.setVisibility(View.GONE);
            vh.imageFour.setVisibility(View.GONE);
        } else if (images.size() == 1) {
            // Each thumbnail is a square a quarter of the screen minus 45 dp wide. Example at 1080
            // px and density 3: (1080 - 135) / 4 = 236 px.
            RelativeLayout.LayoutParams vlp_left = (RelativeLayout.LayoutParams) vh.imageOne.getLayoutParams();
            vlp_left.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageOne.setLayoutParams(vlp_left);
            CYZSFollowImage img = images.get(0);
            if (!TextUtils.isEmpty(img.image)) {
                ImageLoadUtils.loadImageHolder(img.image, vh.imageOne, 300, R.drawable.bg_place_holder);
            }
            vh.imageOne.setOnClickListener(new FollowThreadLinkAction1(this, follow));
            vh.imageTwo.setVisibility(View.INVISIBLE);
            vh.imageThree.setVisibility(View.INVISIBLE);
            vh.imageFour.setVisibility(View.INVISIBLE);
        } else if (images.size() == 2) {
            RelativeLayout.LayoutParams vlp_left = (RelativeLayout.LayoutParams) vh.imageOne.getLayoutParams();
            vlp_left.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageOne.setLayoutParams(vlp_left);
            CYZSFollowImage img1 = images.get(0);
            if (!TextUtils.isEmpty(img1.image)) {
                ImageLoadUtils.loadImageHolder(img1.image, vh.imageOne, 300, R.drawable.bg_place_holder);
            }
            vh.imageOne.setOnClickListener(new FollowThreadLinkAction2(this, follow));
            RelativeLayout.LayoutParams vlp_left2 = (RelativeLayout.LayoutParams) vh.imageTwo.getLayoutParams();
            vlp_left2.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left2.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageTwo.setLayoutParams(vlp_left2);
            CYZSFollowImage img2 = images.get(1);
            if (!TextUtils.isEmpty(img2.image)) {
                ImageLoadUtils.loadImageHolder(img2.image, vh.imageTwo, 300, R.drawable.bg_place_holder);
            }
            vh.imageTwo.setOnClickListener(new FollowThreadLinkAction3(this, follow));
            vh.imageThree.setVisibility(View.INVISIBLE);
            vh.imageFour.setVisibility(View.INVISIBLE);
        } else if (images.size() == 3) {
            RelativeLayout.LayoutParams vlp_left = (RelativeLayout.LayoutParams) vh.imageOne.getLayoutParams();
            vlp_left.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageOne.setLayoutParams(vlp_left);
            CYZSFollowImage img1 = images.get(0);
            if (!TextUtils.isEmpty(img1.image)) {
                ImageLoadUtils.loadImageHolder(img1.image, vh.imageOne, 300, R.drawable.bg_place_holder);
            }
            vh.imageOne.setOnClickListener(new FollowThreadLinkAction4(this, follow));
            RelativeLayout.LayoutParams vlp_left2 = (RelativeLayout.LayoutParams) vh.imageTwo.getLayoutParams();
            vlp_left2.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left2.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageTwo.setLayoutParams(vlp_left2);
            CYZSFollowImage img2 = images.get(1);
            if (!TextUtils.isEmpty(img2.image)) {
                ImageLoadUtils.loadImageHolder(img2.image, vh.imageTwo, 300, R.drawable.bg_place_holder);
            }
            vh.imageTwo.setOnClickListener(new FollowThreadLinkAction5(this, follow));
            RelativeLayout.LayoutParams vlp_left3 = (RelativeLayout.LayoutParams) vh.imageThree.getLayoutParams();
            vlp_left3.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left3.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageThree.setLayoutParams(vlp_left3);
            CYZSFollowImage img3 = images.get(2);
            if (!TextUtils.isEmpty(img3.image)) {
                ImageLoadUtils.loadImageHolder(img3.image, vh.imageThree, 300, R.drawable.bg_place_holder);
            }
            vh.imageThree.setOnClickListener(new FollowThreadLinkAction6(this, follow));
            vh.imageFour.setVisibility(View.INVISIBLE);
        } else if (images.size() >= 4) {
            RelativeLayout.LayoutParams vlp_left = (RelativeLayout.LayoutParams) vh.imageOne.getLayoutParams();
            vlp_left.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageOne.setLayoutParams(vlp_left);
            CYZSFollowImage img1 = images.get(0);
            if (!TextUtils.isEmpty(img1.image)) {
                ImageLoadUtils.loadImageHolder(img1.image, vh.imageOne, 300, R.drawable.bg_place_holder);
            }
            vh.imageOne.setOnClickListener(new FollowThreadLinkAction7(this, follow));
            RelativeLayout.LayoutParams vlp_left2 = (RelativeLayout.LayoutParams) vh.imageTwo.getLayoutParams();
            vlp_left2.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left2.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageTwo.setLayoutParams(vlp_left2);
            CYZSFollowImage img2 = images.get(1);
            if (!TextUtils.isEmpty(img2.image)) {
                ImageLoadUtils.loadImageHolder(img2.image, vh.imageTwo, 300, R.drawable.bg_place_holder);
            }
            vh.imageTwo.setOnClickListener(new FollowThreadLinkAction8(this, follow));
            RelativeLayout.LayoutParams vlp_left3 = (RelativeLayout.LayoutParams) vh.imageThree.getLayoutParams();
            vlp_left3.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left3.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageThree.setLayoutParams(vlp_left3);

            CYZSFollowImage img3 = images.get(2);
            if (!TextUtils.isEmpty(img3.image)) {
                ImageLoadUtils.loadImageHolder(img3.image, vh.imageThree, 300, R.drawable.bg_place_holder);
            }
            vh.imageThree.setOnClickListener(new FollowThreadLinkAction9(this, follow));

            RelativeLayout.LayoutParams vlp_left4 = (RelativeLayout.LayoutParams) vh.imageFour.getLayoutParams();
            vlp_left4.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vlp_left4.height = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(45)) / 4;
            vh.imageFour.setLayoutParams(vlp_left4);

            CYZSFollowImage img4 = images.get(3);
            if (!TextUtils.isEmpty(img4.image)) {
                ImageLoadUtils.loadImageHolder(img4.image, vh.imageFour, 300, R.drawable.bg_place_holder);
            }
            vh.imageFour.setOnClickListener(new FollowThreadLinkAction10(this, follow));
        }


        // This card shows clickCount and replyCount, while the four-image card shows readCount and
        // commentCount.
        int tagNumber = follow.clickCount;
        int totalComment = follow.replyCount;
        vh.tagText.setText(tagNumber + "");
        vh.countText.setText(totalComment + "");
        vh.tagLayout.setOnClickListener(new FollowThreadLinkListener(this, follow));
    }

    /**
     * 图片列表类型
     */
    private RecyclerView.ViewHolder createImageListVH(ViewGroup parent) {
        ProductListViewHolder holder = new ProductListViewHolder(inflater2.inflate(R.layout.cell_card_desc_3, parent, false));
        return holder;
    }

    /**
     * Binds a card whose title pads the tag and count with spaces, with its images in a scrolling
     * nested strip like the article card's.
     */
    private void bindImageListVH(RecyclerView.ViewHolder holder, int position) {
        CYZSFollow follow = (CYZSFollow) getItem(position);
        final ProductListViewHolder vh = (ProductListViewHolder) holder;

        if (follow.icon.isEmpty()) {
            vh.imageHead.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } else {
            ImageLoadUtils.loadImageHolder(follow.icon, vh.imageHead, 200, R.drawable.bg_user_place_holder_2);
        }
        vh.titleText.setText(follow.name);
        if (follow.time > 0) {
            vh.subtitleText.setVisibility(View.VISIBLE);
            vh.subtitleText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(follow.time)));
        } else {
            vh.subtitleText.setVisibility(View.GONE);
        }
        vh.footerLayout.setOnClickListener(new FollowShopListener2(this, follow));

        String tag = "";
        String count = "";
        String first = follow.title;

        if (TextUtils.isEmpty(follow.tag)) {
            tag = "";
        } else {
            // One space on each side makes the tag and count spans below two characters wider than
            // the raw values.
            tag = " " + follow.tag + " ";
        }
        if (TextUtils.isEmpty(follow.count)) {
            count = "";
        } else {
            count = " " + follow.count + " ";
        }

        // Here {count} is replaced first and the tag offset is taken afterwards. The count offset
        // is shifted by the tag's change in length when {tag} comes before {count}.
        int startNum = first.indexOf("{count}");
        // Example: tag Jo becomes " Jo " and count 3 becomes " 3 ". In "{tag} bought {count}
        // items", {count} starts at 13 and {tag} at 0, so startNum moves by 4 - 5 to 12. That
        // gives a bold span of 12-15 and a tag span of 0-4 in " Jo  bought  3  items".
        int endNum = startNum + count.length();
        first = first.replace("{count}", count);
        int startTag = first.indexOf("{tag}");
        int endTag = startTag + tag.length();
        if (startTag >= 0 && startTag < startNum) {
            startNum += tag.length() - "{tag}".length();
            endNum = startNum + count.length();
        }
        first = first.replace("{tag}", tag);
        SpannableString ss = new SpannableString(first);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The count span is set when the placeholder was found and its end lies within the text;
        // the tag span only when its end lies before the last character.
        if(startNum >= 0 && endNum <= first.length()){
            ss.setSpan(styleSpan, startNum, endNum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(startTag >= 0 && endTag < first.length()) {
            ss.setSpan(new TextAppearanceSpan(context4, R.style.TextAppearance_FirstSub), startTag, endTag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        // The title itself is clickable here, with its own listener, besides the footer.
        vh.priceText.setOnClickListener(new FollowShopAction(this, follow));
        ArrayList<CYZSFollowImage> list = follow.images;

        vh.recyclerView.createLinearLayoutManager(0, false);
        vh.recyclerView.setHasFixedSize(true);
        vh.recyclerView.setAdapter(new com.dralalio.app.android.adapter.FollowAdapter<>(list, context4, follow.link, true));
        // Cast to RelativeLayout params here, where the article card uses plain ViewGroup params,
        // so in this layout the nested list must sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.recyclerView.getLayoutParams();
        layoutParams.width = fullWidth;
        layoutParams.height = thumbHeight + ScreenUtils.dpToPx(5);
        vh.recyclerView.setLayoutParams(layoutParams);
    }



    /**
     * 底部卡片类型
     */
    private RecyclerView.ViewHolder createFooterVH(ViewGroup parent) {
        SimpleCardViewHolder holder = new SimpleCardViewHolder(inflater2.inflate(R.layout.cell_card_bottom, parent, false));
        return holder;
    }

    /**
     * Binds a full-width banner image with a caption; the image and the caption each get their own
     * click listener.
     */
    private void bindFooterVH(RecyclerView.ViewHolder holder, int position) {
        SimpleCardViewHolder vh = (SimpleCardViewHolder) holder;
        CYZSFollow follow = (CYZSFollow) getItem(position);
        int width = follow.widthFooter;
        int height = follow.heightFooter;
        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) vh.imageView.getLayoutParams();
        // A zero width or height falls back to a 710 by 300 shape, which also keeps the height
        // calculation below from dividing by zero.
        if (width == 0 || height == 0) {
            width = 710;
            height = 300;
        }
        vlp.width = (AppContext.getScreenWidth()- ScreenUtils.dpToPx(20));
        // The height keeps the source aspect ratio at a width of the screen minus 20 dp. Example
        // at 1080 px and density 3 with the fallback: 300 * 1020 / 710 = 430 px.
        vlp.height = height * (AppContext.getScreenWidth()- ScreenUtils.dpToPx(20)) / width;
        vh.imageView.setLayoutParams(vlp);
        vh.titleText.setText(follow.jumpTipsFooter);
        if (!TextUtils.isEmpty(follow.imageFooter)) {
            ImageLoadUtils.loadImageHolder(follow.imageFooter, vh.imageView, 600, R.drawable.bg_place_holder);
        }
        vh.imageView.setOnClickListener(new FollowFooterAction(this, follow));
        vh.titleText.setOnClickListener(new FollowFooterListener(this, follow));
    }


    /**
     * A plain View with no content, used for rows whose type matched no card.
     */
    private RecyclerView.ViewHolder createEmptyVH(ViewGroup parent) {
        EmptyViewHolder holder = new EmptyViewHolder(new View(context4));
        return holder;
    }

    /**
     * These widths are instance fields computed once, when the adapter is built, from the screen
     * width at that moment. Example at 1080 px and density 3: cardWidth 990 and fullWidth 1020.
     */
    public int cardWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(30);
    public int fullWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20));
    /**
     * The screen width minus 35 dp, divided by 2.3 and truncated: 975 / 2.3 = 423 at 1080 px and
     * density 3.
     */
    public int thumbWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) / 2.3);
    /**
     * Keeps a 299:450 portrait ratio: 423 * 450 / 299 = 636. The nested strips in the article and
     * image-list cards are sized from this value.
     */
    public int thumbHeight = (thumbWidth * 450 / 299);
}
