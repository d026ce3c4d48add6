/*
 * Turns a message-center notice into a jump to the screen that shows it, then finishes without a
 * visible screen of its own. The notice comes from the Intent, from NoticeDb by id, or, when
 * neither is given, a bare link is opened through DeepLinkRouter. Before dispatching, it can
 * record a click statistic, and an unread notice is marked read and the global unread counter
 * lowered. The backNewsList flag is passed on to the web, deep-link and suit targets.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.NoticeDb;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

/**
 * 消息中心代理转发活动。<br>
 * 处理消息中心页面需要界面跳转的情况，根据情况转发到对应的页面
 */
public class NewsAgentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean backNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        String noticeId = intent.getStringExtra("extra_noticeId");
        CYZSNotice notice = intent.getParcelableExtra("extra_notice");
        // With no notice id, a generic click is counted; otherwise the id is parsed as an int, so
        // a non-numeric id throws NumberFormatException here.
        if (intent.getBooleanExtra("extra_need_statistics", false)) {
            if (TextUtils.isEmpty(noticeId)) {
                StatisticsController.getInstance(AppContext.baseContext)//消息中心点击
                        .statClickSubType(122, 0, "0", new PushClickStatCallback(this));
            } else {
                //消息中心点击推送id
                StatisticsController.getInstance(AppContext.baseContext).statClickSubType(123, Integer.parseInt(noticeId), "0", new XiaomiPushStatCallback(this));
            }
        }

        // Without a parcelled notice and with no id, only a non-empty link is opened, and notice
        // stays null, so the rest only finishes. With an id, the notice is looked up in NoticeDb,
        // which may also return null.
        if (notice == null) {
            if (TextUtils.isEmpty(noticeId)) {
                String link = intent.getStringExtra("extra_link");
                LogUtil.debug("NewsAgentActivity noticeId = " + noticeId + ", force finished!");
                if (!TextUtils.isEmpty(link)) {
                    finish();
                    DeepLinkRouter.openUri(link, this, true);
                }
            } else {
                notice = NoticeDb.queryById(noticeId);
            }
        }

        updateReadState(this, notice);

        LogUtil.debug("消息 NewsAgent news: " + notice + ", backNewsList = " + backNewsList);

        if (notice != null) {
            // Each type falls back to the notice's web URL when its own field is missing, and
            // goToNewsWebView ignores an empty URL; types outside 0 to 5 open nothing.
            switch (notice.contentType) {
                case 0://网页
                    goToNewsWebView(notice.webUrl, backNewsList);
                    break;
                case 1:
                    DeepLinkRouter.openUri(notice.link, this, true, backNewsList);
                    break;
                case 2:
                    CYZSSuit mSuit = notice.suit;
                    if (mSuit != null) {
                        CYZSSuit cyzsSuit = mSuit;
                        ArrayList<String> list = new ArrayList<String>();
                        // The suit becomes a single key, opened as a one-item list starting at
                        // index 0.
                        String suitId = SuitUtils.toSuitKey(cyzsSuit, 0, "");
                        list.add(suitId);
                        DPYXNewDetailActivity.startSuitListRecord(this, list, 0, backNewsList);
                    } else {
                        goToNewsWebView(notice.webUrl, backNewsList);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(notice.mediaId)) {
                        FashionTopicViewPagerActivity.start(this, "", notice.mediaId, 0);
                    } else {
                        goToNewsWebView(notice.webUrl, backNewsList);
                    }
                    break;
                case 4:
                    goToNewsWebView(notice.webUrl, backNewsList);
                    break;
                case 5:
                    if(!TextUtils.isEmpty(notice.tag)){
                        TagsGoodsWaterfallActivity.start(this,null,notice.tag,null);
                    } else {
                        goToNewsWebView(notice.webUrl, backNewsList);
                    }

                default:
                    break;
            }
        }
        // Finishes in every case, including when nothing was opened.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void goToNewsWebView(String url, boolean backNewsList) {
        LogUtil.debug("NewsListActivity goToNewsWebView url = " + url);
        if (!TextUtils.isEmpty(url)) {
            CyzsWebActivity.start(this, url, backNewsList);
        }
    }

    private void updateReadState(BaseActivity activity, CYZSNotice viewNotice) {
        LogUtil.debug("消息 updateReadState in newsagent, news = " + (viewNotice == null ? null : ("[noticeId = " + viewNotice.noticeId + ", isread = " + viewNotice.isread + "]")));
        // 没有读过才更新数据库
        if (viewNotice != null && 1 == viewNotice.isread) {
            viewNotice.isread = 0;
            CartService.getInstance(AppContext.instance).updateNoticeRead(activity, viewNotice); // 更新消息中心数据库读取状态
            AppContext.unreadNewsCount--; // 未读消息计数递减
        }
    }

}
