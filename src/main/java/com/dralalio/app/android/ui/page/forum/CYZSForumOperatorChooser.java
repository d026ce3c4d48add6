/*
 * Shows a chooser for a forum thread, with a collect toggle in the top row and five share targets
 * in the bottom row. onCreate reads the intent into fields and the shareParams map, inflates the
 * buttons, and then gets the ForumController. doShareClick dispatches on the tapped view id. The
 * QQ, Sina and other-app targets pass listeners that finish the chooser. The collect button calls
 * the controller, whose callbacks update collocation and the icon on the UI thread. finish returns
 * the current collocation to the caller.
 */
package com.dralalio.app.android.ui.page.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OperatorBtnInfo;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择分享Activity
 */

public class CYZSForumOperatorChooser extends BaseChooserActivity {

    private LinearLayout topButtons;
    private LinearLayout bottomButtons;

    /**
     * Icon and label of the collect button. initButtons assigns them from the top row, which holds
     * one item, so setCollected changes that button.
     */
    private View iconView;
    private TextView labelView;

    private ForumController controller;

    /**
     * Content type from the intent, 0 if absent. It selects the QQ branch and is passed to every
     * share call.
     */
    private int type;
    /**
     * Whether the thread is collected. The collect updaters read and write it, and finish returns
     * it.
     */
    boolean collocation;
    private String threadId;
    private String shareTitle;

    //分享用户信息
    private HashMap<String, String> shareParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_choose_share);
        // readIntent must run before initButtons, which reads collocation to choose the collect
        // icon and label.
        readIntent();
        initLayouts();
        initButtons();
        // Fetched after the views; only the collect calls made later use it.
        controller = ForumController.getInstance(this);
    }

    private void readIntent() {
        //获取生成链接数据
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        collocation = intent.getBooleanExtra("extra_collocation", false);
        threadId = intent.getStringExtra("threadId");

        // type is stored as text, so 3 becomes "3". A missing string extra goes into the map as a
        // null value.
        shareParams.put("type", type + "");
        shareParams.put("shareLink", intent.getStringExtra("shareLink"));
        shareParams.put("title", intent.getStringExtra("title"));
        shareParams.put("content", intent.getStringExtra("content"));
        shareParams.put("image", intent.getStringExtra("image"));
        shareParams.put("threadId", threadId);
    }

    private void initLayouts() {
        bottomButtons = (LinearLayout) findViewById(R.id.share_bottom_buttons);
        topButtons = (LinearLayout) findViewById(R.id.share_top_buttons);
    }

    private void initButtons() {
        LinearLayout.LayoutParams textWrapLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each button takes a fifth of the screen width, so the five bottom buttons share one row.
        // A width of 1080 gives 216 per button.
        textWrapLayoutParams.width = AppContext.mScreenWidth / 5;

        List<OperatorBtnInfo> topList = new ArrayList<>();
        topList.add(new OperatorBtnInfo(collocation ? R.drawable.forum_topic_taocan_reveal_picked_icon : R.drawable.forum_topic_taocan_reveal_icon,
                collocation ? R.string.collocation_revealed : R.string.collocation_reveal, R.id.share_collocation_reveal));
        for (int i = 0; i < topList.size(); i++) {
            OperatorBtnInfo item = topList.get(i);
            // Inflated with a null parent; the layout params passed to addView set its size.
            View layoutItem = layoutInflater.inflate(R.layout.chooser_operator_button, null);
            // These fields are overwritten on each pass, so they end up pointing at the last
            // top-row item.
            iconView = layoutItem.findViewById(R.id.share_image);
            labelView = (TextView) layoutItem.findViewById(R.id.share_label);
            iconView.setBackgroundResource(item.iconResId);
            labelView.setText(item.textResId);
            // doShareClick compares against the id set here to tell the buttons apart.
            layoutItem.setId(item.shareViewId);
            topButtons.addView(layoutItem, textWrapLayoutParams);
        }

        List<OperatorBtnInfo> buttons = new ArrayList<>();
        buttons.add(new OperatorBtnInfo(R.drawable.chat_share_wechat_timeline_icon, R.string.wechat_moments, R.id.share_platform_wtimeline));
        buttons.add(new OperatorBtnInfo(R.drawable.chat_share_wechat_icon, R.string.wechat, R.id.share_platform_wechat));
        buttons.add(new OperatorBtnInfo(R.drawable.chat_share_more_icon, R.string.other, R.id.share_platform_others));
        buttons.add(new OperatorBtnInfo(R.drawable.chat_share_sina_icon, R.string.sina, R.id.share_platform_sina));
        buttons.add(new OperatorBtnInfo(R.drawable.chat_share_qq_icon, R.string.qq, R.id.share_platform_qq));
        for (int i = 0; i < buttons.size(); i++) {
            OperatorBtnInfo item = buttons.get(i);
            View layoutItem = layoutInflater.inflate(R.layout.chooser_operator_button, null);
            View shareImageView = layoutItem.findViewById(R.id.share_image);
            shareImageView.setBackgroundResource(item.iconResId);
            TextView shareLabel = (TextView) layoutItem.findViewById(R.id.share_label);
            shareLabel.setText(item.textResId);
            layoutItem.setId(item.shareViewId);
            bottomButtons.addView(layoutItem, textWrapLayoutParams);
        }
    }

    /**
     * Tells the tapped button apart by its view id, which initButtons set from each
     * OperatorBtnInfo.
     */
    public void doShareClick(View v) {
        if (v.getId() == R.id.share_platform_wtimeline) {
            // The third argument is 0 for the moments button and 1 for the chat button. Unlike the
            // branches below, no finish listener is passed.
            ShareUtils.share(this, ShareUtils.copyMap(shareParams), 0, type, shareTitle, false);
        } else if (v.getId() == R.id.share_platform_wechat) {
            ShareUtils.share(this, ShareUtils.copyMap(shareParams), 1, type, shareTitle, false);
        } else if (v.getId() == R.id.share_platform_qq) {
            // Share_Platform is written into shareParams itself, not only into the copy, so it
            // stays set for later taps.
            shareParams.put("Share_Platform", "1");
            HashMap<String, String> cv = ShareUtils.copyMap(shareParams);
            // A negative indexOfKey means oauthInfo has no entry for key 1. The user is then sent
            // to LoginHelper.login instead of sharing.
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                //强制用户绑定
                LoginHelper.login(this, 1, 3, 21, new ForumShareProgressListener(this), false);
            } else {
                switch (type) {
                    // Types 1, 2 and 11 start no QQ share in this branch. Any other type shares
                    // and then finishes the chooser through ForumChooserFinishListener.
                    case 1:
                    case 2:
                    case 11:
                        break;
                    default:
                        ShareUtils.shareWithListener(CYZSForumOperatorChooser.this, cv, type, shareTitle, new ForumChooserFinishListener(this));
                }
            }
        } else if (v.getId() == R.id.share_platform_sina) {
            shareParams.put("Share_Platform", "2");
            HashMap<String, String> cv = ShareUtils.copyMap(shareParams);
            // Title and content are swapped only in the copy. Title "A" with content "B" goes out
            // as title "B" and content "A".
            String title = cv.get("title");
            cv.put("title", cv.get("content"));
            cv.put("content", title);
            ShareUtils.shareWithListener(this, cv, type, shareTitle, new ForumShareFinishListener(this));
        } else if (v.getId() == R.id.share_platform_others) {
            HashMap<String, String> cv = ShareUtils.copyMap(shareParams);
            String title = cv.get("title");
            cv.put("title", cv.get("content"));
            cv.put("content", title);
            ShareUtils.shareToOther(CYZSForumOperatorChooser.this, cv, type, shareTitle, new ForumSharePlatformListener(this));
        } else if (v.getId() == R.id.share_collocation_reveal) {
            // Anonymous users are sent to the login page instead of toggling the collect state.
            if (!AppContext.isAnoymouseUser()) {
                toggleCollect();
            } else {
                Login.start(this, false);
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The caller gets the latest collect state in "isCollocation", with RESULT_OK, on every
        // finish.
        intent.putExtra("isCollocation", collocation);
        setResult(RESULT_OK, intent);
        super.finish();
        // Runs after super.finish so that the custom exit animation replaces the default one.
        overridePendingTransition(android.R.anim.fade_in, R.anim.top_silent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 17 with RESULT_OK closes the chooser, and 35 with RESULT_OK reloads the collect
        // state. Every other result goes to LoginHelper.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            this.finish();
        } else if (requestCode == 35 && resultCode == RESULT_OK) {
            loadCollectState();
        } else {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Changes only the top-row button through iconView and labelView, so initButtons must have run
     * first.
     */
    public void setCollected(boolean isCollected) {
        iconView.setBackgroundResource(isCollected ? R.drawable.forum_topic_taocan_reveal_picked_icon
                : R.drawable.forum_topic_taocan_reveal_icon);
        labelView.setText(isCollected ? R.string.collocation_revealed : R.string.collocation_reveal);
    }

    /**
     * Shows loading first. The UI-thread updaters posted by ForumCollectCallback hide it again.
     */
    public void loadCollectState() {
        showLoading();
        controller.collectThreadById(threadId, new ForumCollectCallback(this));
    }

    private void toggleCollect() {
        showLoading();
        // Sends 1 when the thread is already collected and 0 when it is not. collocation flips
        // only when ForumCollectToggleUpdater sees success.
        controller.collectThread(threadId, collocation ? 1 : 0, new ForumCollectToggleCallback(this));
    }

}
