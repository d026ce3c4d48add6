/*
 * Builds a forum user's summary page with three sections, for posts, collocations and replies.
 * Each section has a count header, a "see all" tip and a stack of item views. onCreate reads the
 * user id, inflates the layout, binds the views and click listeners in ensureDelegate, and in
 * reportPageDuration shows loading and asks BoardController.loadViewUser with a
 * ViewUserLoadCallback. showCounts fills the three sections from counts and lists, and it is not
 * called anywhere in this class. A section is hidden whenever its count is zero or negative.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.BoardController;
import com.dralalio.app.android.widget.UserForumPostItem;
import com.dralalio.app.android.widget.UserForumReplyItem;

import java.util.List;

/**
 * 查看一个论坛用户
 */
public class ForumViewUserActivity extends BaseActivity {


    private LinearLayout postLayout;
    private LinearLayout collocationLayout;
    private LinearLayout replyLayout;
    private View allPostLayout;
    private View allReplyLayout;
    private View allCollocationLayout;
    private TextView allPostTips;
    private TextView allCollocationTips;
    private TextView allReplyTips;

    /**
     * Null when the extra is absent. start refuses empty ids, but a direct launch could still
     * leave this unset.
     */
    String viewUserId;
    private BoardController userController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            viewUserId = getIntent().getStringExtra("extra_view_user_id");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_view_user_lay);
        ensureDelegate();
        reportPageDuration();
    }

    /**
     * Sets the title text, looks up the three item containers, the three "all" rows and their tip
     * labels, and gives each "all" row a click listener bound to this activity.
     */
    private void ensureDelegate() {
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.shopkeeper_cyzs_forum);
        postLayout = (LinearLayout) findViewById(R.id.person_post_lay);
        collocationLayout = (LinearLayout) findViewById(R.id.person_collocation_lay);
        replyLayout = (LinearLayout) findViewById(R.id.person_reply_lay);

        allPostLayout = findViewById(R.id.all_post_lay);
        allCollocationLayout = findViewById(R.id.all_collocation_lay);
        allReplyLayout = findViewById(R.id.all_reply_lay);

        allPostTips = (TextView)findViewById(R.id.all_post_tips);
        allCollocationTips = (TextView)findViewById(R.id.all_collocation_tips);
        allReplyTips = (TextView)findViewById(R.id.all_reply_tips);

        findViewById(R.id.all_post_lay).setOnClickListener(new AllPostClickListener(this));
        findViewById(R.id.all_reply_lay).setOnClickListener(new AllReplyClickListener(this));
        findViewById(R.id.all_collocation_lay).setOnClickListener(new AllCollocationClickListener(this));

    }

    /**
     * The controller is fetched once and kept. Loading is shown before the request starts, and the
     * callback receives this activity.
     */
    private void reportPageDuration() {
        if (userController == null) {
            userController = BoardController.getInstance(this);
        }

        showLoading();

        userController.loadViewUser(viewUserId, new ViewUserLoadCallback(this));
    }


    /**
     * Handles each of the three sections in the same way. The tip text appears only when posts or
     * replies exceed 3, or collocations exceed 10, and is an empty string otherwise. For example,
     * postCount 5 shows all_user_post, while postCount 2 shows "".
     */
    final void showCounts(int postCount, int collocationCount, int replyCount, List<CYZSPost> postList,
                          List<CYZSPost> collocationList, List<CYZSReply> replyList) {

        // Every count header colors its text from index 2 to the end, so the first two characters
        // keep the default color. For a 6-character string, characters 2 to 5 are colored. The
        // formatted string must be at least two characters long for this span.
        int color = resources.getColor(R.color.order_refund_color2);
        if(postCount > 0) {
            allPostLayout.setVisibility(View.VISIBLE);
            allPostTips.setText(postCount > 3 ? resources.getString(R.string.all_user_post) : "");

            String format = resources.getString(R.string.all_user_post_count, String.valueOf(postCount));
            SpannableStringBuilder sp = new SpannableStringBuilder(format);
            sp.setSpan(new ForegroundColorSpan(color), 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)allPostLayout.findViewById(R.id.post_count)).setText(sp);

            postLayout.setVisibility(View.VISIBLE);
            // Old rows are cleared before new ones are added, so a repeated call does not stack
            // duplicates.
            postLayout.removeAllViews();

            // A null list leaves the section visible but empty. Every list entry is added whatever
            // the count says. Only the final entry is flagged as last: with size 3, indices 0 and
            // 1 get false and index 2 gets true.
            if (postList != null) {
                int size = postList.size();
                for (int i = 0; i< size; i++) {
                    if (i == size - 1) {
                        postLayout.addView(createPostItem(postList.get(i), true));
                    } else {
                        postLayout.addView(createPostItem(postList.get(i), false));
                    }
                }
            }
        } else {
            allPostLayout.setVisibility(View.GONE);
            postLayout.setVisibility(View.GONE);
        }

        if (replyCount > 0) {
            allReplyLayout.setVisibility(View.VISIBLE);

            allReplyTips.setText(replyCount > 3 ? resources.getString(R.string.all_user_reply) : "");

            String format = resources.getString(R.string.all_user_reply_count, String.valueOf(replyCount));
            SpannableStringBuilder sp = new SpannableStringBuilder(format);
            sp.setSpan(new ForegroundColorSpan(color), 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)allReplyLayout.findViewById(R.id.reply_count)).setText(sp);

            replyLayout.setVisibility(View.VISIBLE);
            replyLayout.removeAllViews();

            if (replyList != null) {
                int size = replyList.size();
                for (int i = 0; i< size; i++) {
                    if (i == size - 1) {
                        replyLayout.addView(createReplyItem(replyList.get(i), true));
                    } else {
                        replyLayout.addView(createReplyItem(replyList.get(i), false));
                    }
                }
            }
        } else {
            allReplyLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.GONE);
        }

        // Collocations are CYZSPost objects, so they are rendered with the same post item view as
        // the posts section.
        if (collocationCount > 0) {

            allCollocationLayout.setVisibility(View.VISIBLE);
            allCollocationTips.setText(collocationCount > 10 ? resources.getString(R.string.all_user_collocation) : "");

            String format = resources.getString(R.string.all_user_collocation_count, String.valueOf(collocationCount));
            SpannableStringBuilder sp = new SpannableStringBuilder(format);
            sp.setSpan(new ForegroundColorSpan(color), 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)allCollocationLayout.findViewById(R.id.collocation_count)).setText(sp);

            collocationLayout.setVisibility(View.VISIBLE);
            collocationLayout.removeAllViews();
            if (collocationList != null) {
                int size = collocationList.size();
                for (int i = 0; i < size; i ++) {
                    if (i == size - 1) {
                        collocationLayout.addView(createPostItem(collocationList.get(i), true));
                    } else {
                        collocationLayout.addView(createPostItem(collocationList.get(i), false));
                    }

                }
            }

        } else {
            allCollocationLayout.setVisibility(View.GONE);
            collocationLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Each call creates a fresh UserForumPostItem and binds the post with its last-row flag.
     * createReplyItem does the same for replies.
     */
    private View createPostItem(CYZSPost post, boolean isLastPost) {
        UserForumPostItem postItem = new UserForumPostItem(this);
        postItem.bindPost(post, isLastPost);
        return postItem;
    }

    private View createReplyItem(CYZSReply reply, boolean isLastPost) {
        UserForumReplyItem replyItem = new UserForumReplyItem(this);
        replyItem.bindReply(reply, isLastPost);
        return replyItem;
    }

    /**
     * Starts nothing when the id is null or empty.
     */
    public static void start(Context context, String viewUserId) {

        if (!TextUtils.isEmpty(viewUserId)) {
            Intent intent = new Intent(context, ForumViewUserActivity.class);
            intent.putExtra("extra_view_user_id", viewUserId);
            context.startActivity(intent);
        }
    }
}
