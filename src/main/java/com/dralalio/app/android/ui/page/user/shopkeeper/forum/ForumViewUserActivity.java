/*
 * Shows a forum summary for one user in three sections, posts, replies and collected posts, each
 * with a header and a list of item views. onCreate reads the viewed user id from the
 * "extra_view_user_id" extra, looks up the views and asks ForumController for the summary with a
 * UserForumCallback. That callback parses the counts and lists and posts ShowForumRunnable, which
 * hides the loading indicator and calls showUserForum on the UI thread. The header click listeners
 * read viewUserId to choose between the current user's own lists and another user's lists.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;
import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;

import java.util.List;

/**
 * 查看用户的帖子、回帖和收藏
 */
public class ForumViewUserActivity extends BaseActivity {

    /**
     * 显示用户的帖子，回帖，收藏
     */
    private LinearLayout postContainer, collectionContainer, replyContainer;

    private View postHeader, collectionHeader, replyHeader;

    private TextView postTitleView, collectionTitleView, replyTitleView;

    /**
     * Package-visible so the click listeners can read it; it stays null when the intent lacks the
     * extra, and the listeners treat that like the current user.
     */
    String viewUserId;

    /**
     * Fetched lazily in loadSummary and reused on later calls.
     */
    private ForumController presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the null check on getIntent leaves viewUserId null instead
        // of failing.
        if (getIntent() != null) {
            viewUserId = getIntent().getStringExtra("extra_view_user_id");
        }
        // The layout is set before initViews, which looks up the views. initViews runs before
        // loadSummary so the views exist when the summary arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_my_post);
        initViews();
        loadSummary();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.textView_title)).setText(R.string.user_forum_title);
        postContainer = (LinearLayout) findViewById(R.id.my_post_list);
        collectionContainer = (LinearLayout) findViewById(R.id.my_collection_list);
        replyContainer = (LinearLayout) findViewById(R.id.my_reply_list);
        postHeader = findViewById(R.id.header_post);
        collectionHeader = findViewById(R.id.header_collection);
        replyHeader = findViewById(R.id.header_reply);

        postTitleView = (TextView) findViewById(R.id.post_header_title);
        collectionTitleView = (TextView) findViewById(R.id.collection_header_title);
        replyTitleView = (TextView) findViewById(R.id.reply_header_title);

        // The headers are looked up again instead of through the fields above; each listener gets
        // this activity so it can read viewUserId when clicked.
        findViewById(R.id.header_post).setOnClickListener(new MyPostsClickListener(this));
        findViewById(R.id.header_reply).setOnClickListener(new MyRepliesClickListener(this));
        findViewById(R.id.header_collection).setOnClickListener(new MyCollocationClickListener(this));
    }

    private void loadSummary() {
        if (null == presenter)
            presenter = ForumController.getInstance(this);
        // The indicator stays up until ShowForumRunnable or onFailure in UserForumCallback hides
        // it.
        showLoading();
        presenter.getSummary(viewUserId,new UserForumCallback(this));
    }


    /**
     * Runs on the UI thread via ShowForumRunnable. Each section follows one rule: a count above
     * zero shows its header and list, zero or less hides both. Containers are cleared before items
     * are added, so a second call replaces the lists instead of appending to them.
     */
    final void showUserForum(int threadCount,
                             int collectCount,
                             int replyCount,
                             List<CYZSPost> threads,
                             List<CYZSPost> collects,
                             List<CYZSReply> replies
    ) {
        int color = resources.getColor(R.color.color_call_out_text);
        if (threadCount > 0) {
            postHeader.setVisibility(View.VISIBLE);
            // The more label appears only above three posts: 5 shows check_more, 3 shows an empty
            // text.
            postTitleView.setText(threadCount > 3 ? resources.getString(R.string.check_more) : "");
            String postCount = resources.getString(R.string.count_post, String.valueOf(threadCount));
            SpannableStringBuilder postCountBuilder = new SpannableStringBuilder(postCount);
            // The color runs from index 2 to the end of the formatted count, so the first two
            // characters keep the default color; setSpan throws if the formatted text is shorter
            // than two characters.
            postCountBuilder.setSpan(new ForegroundColorSpan(color), 2, postCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView postCountView = (TextView) postHeader.findViewById(R.id.post_header_count);
            postCountView.setText(postCountBuilder);
            postContainer.setVisibility(View.VISIBLE);
            postContainer.removeAllViews();
            // A null list leaves the header and an empty container visible; the number of items
            // added follows the list size, not threadCount.
            if (threads != null) {
                int len = threads.size();
                for (int i = 0; i < len; i++) {
                    // Only the final item is built with isLast true; with one thread, that single
                    // item is both first and last.
                    if (i == len - 1) {
                        postContainer.addView(createPostItem(threads.get(i), true));
                    } else {
                        postContainer.addView(createPostItem(threads.get(i), false));
                    }
                }
            }

        } else {
            postHeader.setVisibility(View.GONE);
            postContainer.setVisibility(View.GONE);
        }

        if (replyCount > 0) {
            replyHeader.setVisibility(View.VISIBLE);
            // Replies use the same threshold of three as posts.
            replyTitleView.setText(replyCount > 3 ? resources.getString(R.string.check_more_reply) : "");
            String replies2 = resources.getString(R.string.count_reply, String.valueOf(replyCount));
            SpannableStringBuilder replyCountBuilder =
                    new SpannableStringBuilder(replies2);
            replyCountBuilder.setSpan(
                    new ForegroundColorSpan(color),
                    2, replies2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            TextView replyCountView = (TextView) replyHeader.findViewById(R.id.reply_header_count);
            replyCountView.setText(replyCountBuilder);
            replyContainer.setVisibility(View.VISIBLE);
            replyContainer.removeAllViews();
            if (replies != null) {
                int len2 = replies.size();
                for (int i = 0; i < len2; i++) {
                    if (i == len2 - 1) {
                        replyContainer.addView(createReplyItem(replies.get(i), true));
                    } else {
                        replyContainer.addView(createReplyItem(replies.get(i), false));
                    }
                }
            }
        } else {
            replyHeader.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
        }

        if (collectCount > 0) {
            collectionHeader.setVisibility(View.VISIBLE);
            // Collections use a higher threshold: the more label appears only above ten, so 11
            // shows it and 10 does not.
            collectionTitleView.setText(collectCount > 10 ? resources.getString(R.string.check_more_collection) : "");
            String collectCountString = resources.getString(R.string.count_collection, String.valueOf(collectCount));
            SpannableStringBuilder collectCountBuilder = new SpannableStringBuilder(collectCountString);
            collectCountBuilder.setSpan(new ForegroundColorSpan(color), 2, collectCountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView collectionCountView = (TextView) collectionHeader.findViewById(R.id.collection_header_count);
            collectionCountView.setText(collectCountBuilder);
            collectionContainer.setVisibility(View.VISIBLE);
            collectionContainer.removeAllViews();
            if (collects != null) {
                int len3 = collects.size();
                for (int i = 0; i < len3; i++) {
                    if (i == len3 - 1) {
                        // Collected threads are CYZSPost, so they reuse createPostItem.
                        collectionContainer.addView(createPostItem(collects.get(i), true));
                    } else {
                        collectionContainer.addView(createPostItem(collects.get(i), false));
                    }
                }
            }
        } else {
            collectionHeader.setVisibility(View.GONE);
            collectionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one item view with this activity as its context and binds the post, passing isLast
     * through to the item.
     */
    private View createPostItem(CYZSPost post, boolean isLast) {
        UserForumPostItem item = new UserForumPostItem(this);
        item.bind(post, isLast);
        return item;
    }

    /**
     * Reply counterpart of createPostItem.
     */
    private View createReplyItem(CYZSReply reply, boolean isLast) {
        UserForumReplyItem item = new UserForumReplyItem(this);
        item.bind(reply, isLast);
        return item;
    }
}
