/*
 * Row view for one forum post on a user page. Each constructor inflates the same layout once and
 * caches its child views, and bind fills them from a CYZSPost. bind limits the title width by the
 * room the status icons take and shows only the icons whose flags are set. It writes the three
 * counters and wires the board label and the whole row to debounced click handlers.
 * setItemClickable only takes effect if called before bind, since the row listener is attached
 * inside bind.
 */
package com.dralalio.app.android.ui.page.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.common.util.ScreenUtils;

/**
 * UserForumPostItem
 */
public class UserForumPostItem extends FrameLayout {
    private View rootView;

    private TextView titleView;

    private View refinedIcon;

    private View lockedIcon;

    private View hotIcon;

    private View topIcon;

    private View videoIcon;

    private View threadTypeOneIcon;

    private View threadTypeTwoIcon;

    private TextView clickCountView;

    private TextView replyCountView;

    private TextView likeCountView;

    private View boardView;

    private TextView boardNameView;

    private View dividerView;

    private View bottomView;

    private boolean clickable = true;

    public UserForumPostItem(Context context) {
        super(context);
        init();
    }

    public UserForumPostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserForumPostItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addView(createContentView());
    }

    private View createContentView() {
        // Inflated with no parent, so the layout root's own layout attributes are dropped and
        // addView gives it FrameLayout's default layout params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.person_page_post_item_lay, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        refinedIcon = rootView.findViewById(R.id.refined);
        lockedIcon = rootView.findViewById(R.id.locked);
        hotIcon = rootView.findViewById(R.id.hot);
        topIcon = rootView.findViewById(R.id.top);
        videoIcon = rootView.findViewById(R.id.video);
        threadTypeOneIcon = rootView.findViewById(R.id.threadTypeOne);
        threadTypeTwoIcon = rootView.findViewById(R.id.threadTypeTwo);
        clickCountView = (TextView) rootView.findViewById(R.id.click);
        replyCountView = (TextView) rootView.findViewById(R.id.reply);
        likeCountView = (TextView) rootView.findViewById(R.id.like);
        boardView = rootView.findViewById(R.id.board);
        boardNameView = (TextView) rootView.findViewById(R.id.boardName);
        dividerView = rootView.findViewById(R.id.divider);
        bottomView = rootView.findViewById(R.id.bottom);
        return rootView;
    }

    public void setItemClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void bind(final CYZSPost post, boolean isLast) {
        titleView.setText(post.title);

        // Counts the icons sharing the title's line, apart from the top icon; thread types 1 and 2
        // take a single slot between them, since only one of their icons is shown.
        int iconNumberCount = 0;
        iconNumberCount += post.isRefined ? 1 : 0;
        iconNumberCount += post.isLocked ? 1 : 0;
        iconNumberCount += post.isHot ? 1 : 0;
        iconNumberCount += post.hasVideo ? 1 : 0;
        iconNumberCount += (post.threadType == 1 || post.threadType == 2) ? 1 : 0;

        // Width kept free of the title: dpToPx(20) plus dpToPx(25) per counted icon. For example,
        // a refined, hot post with threadType 2 reserves 20 + 3 × 25 = 95 in dpToPx units, or 133
        // if it is also on top.
        int maxTitleWidth = ScreenUtils.dpToPx(20) + iconNumberCount * ScreenUtils.dpToPx(25);

        if (post.isOnTop) {
            // 置顶比较特殊
            maxTitleWidth += ScreenUtils.dpToPx(38);
        }

        // The title may use the screen width minus that reserve, so it stops before the icons.
        titleView.setMaxWidth(AppContext.getScreenWidth() - maxTitleWidth);

        refinedIcon.setVisibility(post.isRefined ? VISIBLE : GONE);
        lockedIcon.setVisibility(post.isLocked ? VISIBLE : GONE);
        hotIcon.setVisibility(post.isHot ? VISIBLE : GONE);
        topIcon.setVisibility(post.isOnTop ? VISIBLE : GONE);
        videoIcon.setVisibility(post.hasVideo ? VISIBLE : GONE);

        // At most one thread type icon is visible, and any other type hides both; each branch sets
        // both icons, so a reused view loses its previous state.
        if (post.threadType == 1) {
            threadTypeTwoIcon.setVisibility(GONE);
            threadTypeOneIcon.setVisibility(VISIBLE);
        } else if (post.threadType == 2) {
            threadTypeOneIcon.setVisibility(GONE);
            threadTypeTwoIcon.setVisibility(VISIBLE);
        } else {
            threadTypeOneIcon.setVisibility(GONE);
            threadTypeTwoIcon.setVisibility(GONE);
        }

        clickCountView.setText(String.valueOf(post.clickCount));
        replyCountView.setText(String.valueOf(post.replyCount));
        likeCountView.setText(String.valueOf(post.likeCount));

        // The board handler is set only when a board exists, because it reads post.board.boardId.
        if (post.board != null) {
            boardView.setVisibility(VISIBLE);
            boardNameView.setText(post.board.name);
            boardView.setOnClickListener(new PostBoardClickListener(this,post));
        } else {
            boardView.setVisibility(GONE);
        }

        // For the last row the divider is hidden and the bottom view shown; other rows leave both
        // views as they are.
        if (isLast) {
            dividerView.setVisibility(GONE);
            bottomView.setVisibility(VISIBLE);
        }

        // The row handler is attached only while clickable is true at bind time.
        if (clickable) {
            rootView.setOnClickListener(new PostClickListener(this,post));
        }
    }


}
