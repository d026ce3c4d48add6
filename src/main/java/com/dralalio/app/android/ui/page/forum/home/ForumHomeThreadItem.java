/*
 * A card view for one forum thread. bindThread shows or hides the author, cover, countdown, title,
 * create time, read count and reply sections based on flags in the thread's tabSwitch, on tabFlag
 * "1" marking a special tab, and on showTabName and showCreateTime. The setters for those fields
 * only store values, so they must be called before bindThread to take effect. Replies go into a
 * looping pager that auto-scrolls when there is more than one; the attach and detach overrides
 * stop that scrolling off screen and restart it on return.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.forumhome.ForumHomeThread;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 论坛首页帖子卡片
 */
public class ForumHomeThreadItem extends CYZSCardView {
    TabSelectCallback listener;
    public String tabFlag;
    ForumHomeThread thread;
    private CYZSDraweeView avatarView;
    private TextView nameView;
    private CYZSDraweeView coverView;
    private TextView tabNameView;
    private TextView timeView;
    private TextView titleView;
    private TextView readCountView;
    private TextView createTimeView;
    private boolean showCreateTime;
    private boolean showTabName;

    private View readLayout;
    private View authorLayout;
    private View talentLayout;
    private LoopViewPager replyPager;
    private View placeholderView;
    private CYZSDraweeView talentImage1;
    private CYZSDraweeView talentImage2;
    private CYZSDraweeView talentImage3;
    private CYZSDraweeView talentImage4;
    private CYZSDraweeView talentImage5;
    private CYZSDraweeView talentImage6;
    private View coverContainer;
    /**
     * Half of the screen width minus 20dp. For example, a 1080px screen at density 3 gives (1080 -
     * 60) / 2 = 510px for the cover height.
     */
    private int cardHeight = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20))/2;
    /**
     * Target height for talent badges; bindTalent scales each badge's width to keep its aspect
     * ratio at this height.
     */
    private int talentMaxHeight = ScreenUtils.dpToPx(15);

    private int layoutRes = R.layout.forum_home_thread_item;

    /**
     * The caller picks the layout, which must contain every id that initViews looks up, or the
     * findViewById calls there return null.
     */
    public ForumHomeThreadItem(Context context, int layout) {
        super(context, null);
        setClipChildren(false);
        setClipToPadding(false);
        setPreventCornerOverlap(false);
        layoutRes = layout;
        initViews();
    }

    public void setListener(TabSelectCallback listener) {
        this.listener = listener;
    }

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }

    public void setShowTabName(boolean showTabName) {
        this.showTabName = showTabName;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(layoutRes, this);
        avatarView = (CYZSDraweeView) findViewById(R.id.avatarImage);
        nameView = (TextView) findViewById(R.id.name);
        talentLayout = findViewById(R.id.talentLayout);
        authorLayout = findViewById(R.id.authorLayout);
        coverView = (CYZSDraweeView) findViewById(R.id.coverImage);
        coverContainer = findViewById(R.id.coverContainer);
        tabNameView = (TextView) findViewById(R.id.tabName);
        timeView = (TextView) findViewById(R.id.time);
        titleView = (TextView) findViewById(R.id.title);
        readLayout = findViewById(R.id.readLayout);
        readCountView = (TextView) findViewById(R.id.readCount);
        replyPager = (LoopViewPager) findViewById(R.id.replyPager);
        // Each reply stays for 4000 ms before auto-scroll moves on.
        replyPager.setInterval(4000L);
        createTimeView = (TextView) findViewById(R.id.createTime);
        placeholderView = findViewById(R.id.placeholder);
        talentImage1 = (CYZSDraweeView) findViewById(R.id.talent1);
        talentImage2 = (CYZSDraweeView) findViewById(R.id.talent2);
        talentImage3 = (CYZSDraweeView) findViewById(R.id.talent3);
        talentImage4 = (CYZSDraweeView) findViewById(R.id.talent4);
        talentImage5 = (CYZSDraweeView) findViewById(R.id.talent5);
        talentImage6 = (CYZSDraweeView) findViewById(R.id.talent6);

        tabNameView.setOnClickListener(new ThreadTabClickListener(this));
    }

    public void bindThread(ForumHomeThread item) {
        if (item != null) {
            thread = item;
            // Flag 4 of tabSwitch controls the author row. The talent row is also reset to GONE
            // when the list is empty, so a reused card does not keep old badges.
            if (StringUtils.isBitSet(item.tabSwitch, 4)){
                authorLayout.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageHolder(item.avatar, avatarView, 100, R.drawable.default_head);
                nameView.setText(item.username);
                if (item.talents != null && !item.talents.isEmpty()){
                    talentLayout.setVisibility(View.VISIBLE);
                    bindTalents(item.talents);
                } else {
                    talentLayout.setVisibility(View.GONE);
                }
            } else {
                authorLayout.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams lp = coverContainer.getLayoutParams();
            // Layout params are set only when the height differs, so rebinding a recycled card
            // with the right height skips the extra layout request.
            if (lp != null && lp.height != cardHeight){
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = cardHeight;
                coverContainer.setLayoutParams(lp);
            }
            // Tab name and countdown are shown only when the thread has a cover image.
            if (item.image == null || TextUtils.isEmpty(item.image.image)) {
                placeholderView.setVisibility(View.VISIBLE);
                tabNameView.setVisibility(GONE);
                timeView.setVisibility(GONE);
            } else {
                placeholderView.setVisibility(View.GONE);
                ImageLoadUtils.loadImageHolder(item.image.image, coverView, 600, R.drawable.bg_default_image);
                if (showTabName && !TextUtils.isEmpty(item.tabName)) {
                    tabNameView.setVisibility(VISIBLE);
                    tabNameView.setText(item.tabName + " >");
                } else {
                    tabNameView.setVisibility(GONE);
                }
                // Flag 3 controls the countdown. An ended thread gets a finished background, while
                // a running one gets a red background and white text.
                if (StringUtils.isBitSet( item.tabSwitch, 3)){
                    timeView.setVisibility(VISIBLE);
                    if (item.isEnd) {
                        AndroidUtils.setBackgroundCompat(timeView, getResources().getDrawable(R.drawable.bg_time_finish));
                        timeView.setTextColor(getResources().getColor(R.color.txt_price_red));
                        timeView.setText("已结束");
                    } else {
                        // Uses the same seconds arithmetic as the priority item: endTime in
                        // seconds minus the current epoch seconds, converted to ms for formatting.
                        long d = item.endTime - new Date().getTime() / 1000;
                        if (d > 0){
                            timeView.setBackgroundColor(getResources().getColor(R.color.bg_red));
                            timeView.setTextColor(getResources().getColor(R.color.white));
                            String text = DateUtils.formatDurationRounded(d*1000);
                            if (!TextUtils.isEmpty(text)) {
                                timeView.setText("剩余时间: " + text);
                            } else {
                                timeView.setVisibility(GONE);
                            }
                        } else {
                            timeView.setVisibility(GONE);
                        }
                    }
                } else {
                    timeView.setVisibility(GONE);
                }

            }
            if (TextUtils.isEmpty(item.title)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setVisibility(VISIBLE);
                titleView.setText(item.title);
            }

            if (showCreateTime) {
                createTimeView.setVisibility(VISIBLE);
                createTimeView.setText(DateUtils.formatEnMonthDayYear(item.createTime));
            } else {
                createTimeView.setVisibility(GONE);
            }

            // On the special tab the read count always shows; otherwise it depends on flag 2.
            if (isSpecialTab() || StringUtils.isBitSet(item.tabSwitch, 2)){
                readLayout.setVisibility(View.VISIBLE);
                readCountView.setText(String.valueOf(item.readCount));
            } else {
                readLayout.setVisibility(View.GONE);
            }

            //特殊tab不显示回复
            if (!isSpecialTab() && item.replyList != null && !item.replyList.isEmpty()) {
                replyPager.setVisibility(VISIBLE);
                // The first and last reply each get a second view with the same content, stored as
                // the tag of the original; only the originals go into the adapter list.
                int size = item.replyList.size();
                ArrayList<View> replyList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ForumHomeThread.Reply rr = item.replyList.get(i);
                    ForumHomeReplyItem vv = new ForumHomeReplyItem(getContext());
                    vv.setReply(rr, item.threadId);
                    replyList.add(vv);
                    if (i == 0 || i == size - 1){
                        ForumHomeReplyItem vv2 = new ForumHomeReplyItem(getContext());
                        vv2.setReply(rr, item.threadId);
                        vv.setTag(vv2);
                    }
                }
                // More than two replies get offscreen limit 9 and a (2, 1.0f, 0.6f) transformer,
                // and two replies get limit 1 and (1, 1.0f, 0.8f). A single reply sets neither.
                if (size > 2) {
                    replyPager.setOffscreenPageLimit(9);
                    replyPager.setPageTransformer(false, new PageScaleTransformer(2, 1.0f, 0.6f));
                } else if (size == 2) {
                    replyPager.setOffscreenPageLimit(1);
                    replyPager.setPageTransformer(false, new PageScaleTransformer(1, 1.0f, 0.8f));
                }
                // After reversing, index size-1 holds the first reply. For replies A, B, C the
                // list becomes C, B, A, and item 2 shows A.
                Collections.reverse(replyList);
                replyPager.setDirection(0);
                replyPager.setStopScrollWhenTouch(false);
                replyPager.setAdapter(new LoopPagerAdapter(replyList));
                replyPager.setCurrentItem(size - 1, false);
                // One reply means nothing to cycle, so auto-scroll is started only for two or
                // more.
                if (size > 1) {
                    replyPager.startAutoScroll();
                }
            } else {
                // Stopped as well as hidden, so a reused card that now has no replies does not
                // keep its timer running.
                replyPager.stopAutoScroll();
                replyPager.setVisibility(GONE);
            }

            setOnClickListener(new ThreadClickListener(this, item));
        }
    }

    /**
     * All six badges are hidden first so a reused card drops the previous thread's badges. At most
     * six are shown, and any further talents are ignored.
     */
    private void bindTalents(List<CYZSTalent> talents) {
        talentImage1.setVisibility(GONE);
        talentImage2.setVisibility(GONE);
        talentImage3.setVisibility(GONE);
        talentImage4.setVisibility(GONE);
        talentImage5.setVisibility(GONE);
        talentImage6.setVisibility(GONE);

        int n = talents.size();
        if (n > 6){
            n = 6;
        }
        for (int i = 0; i < n; i++){
            bindTalent(i, talents.get(i));
        }
    }

    private void bindTalent(int pos, CYZSTalent talent){
        CYZSDraweeView iv = null;
        // Positions 0 to 5 map to the six badge views; any other position leaves iv null and
        // nothing is bound.
        switch (pos){
            case 0:
                iv = talentImage1;
                break;
            case 1:
                iv = talentImage2;
                break;
            case 2:
                iv = talentImage3;
                break;
            case 3:
                iv = talentImage4;
                break;
            case 4:
                iv = talentImage5;
                break;
            case 5:
                iv = talentImage6;
                break;
        }
        if (iv != null){
            iv.setVisibility(View.VISIBLE);
            int width = ScreenUtils.dpToPx(15);
            if (talent.width > 0 && talent.height > 0){
                // The multiplication comes before the integer division to keep precision. For
                // example, a 60x20 talent with talentMaxHeight 45px gives 60 * 45 / 20 = 135px
                // wide. Without both sizes, the width stays a 15dp square.
                width = talent.width * talentMaxHeight/talent.height;
            }
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            if (lp != null){
                lp.width = width;
                iv.setLayoutParams(lp);
            }
            ImageLoadUtils.loadImageNoHolder(talent.image, iv, 100);
            iv.setOnClickListener(new TalentClickListener(this, talent));
        }
    }

    private boolean isSpecialTab(){
        // Calling equals on the literal gives false for a null tabFlag instead of throwing.
        return "1".equals(tabFlag);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        replyPager.stopAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only what bindThread would have started: a visible pager with an adapter, a
        // bound thread with more than one reply, and not already scrolling.
        if (replyPager.getAdapter() != null && !replyPager.isAutoScrolling()
                && replyPager.getVisibility() == VISIBLE && thread != null
                && thread.replyList != null && thread.replyList.size() > 1) {
            replyPager.startAutoScroll();
        }
    }
}
