/*
 * Carries the counts and lists parsed by UserInfoCallback over to the UI thread and passes them
 * unchanged to page.updateUserInfo.
 */
package com.dralalio.app.android.ui.page.user.person;

import java.util.List;

class UserInfoRunnable implements Runnable {

    final UserInfoCallback outer;

    /**
     * The counts keep the order thread, collect, reply both in the constructor and in the
     * updateUserInfo call, so a change to one order must be made in the other too.
     */
    final int threadCount;
    final int collectCount;
    final int replyCount;
    final List threads;
    final List collects;
    final List replies;
    final List talents;

    UserInfoRunnable(UserInfoCallback outer, int threadCount, int collectCount, int replyCount, List threads, List collects, List replies, List talents) {
        this.outer = outer;
        this.threadCount = threadCount;
        this.collectCount = collectCount;
        this.replyCount = replyCount;
        this.threads = threads;
        this.collects = collects;
        this.replies = replies;
        this.talents = talents;
    }

    @Override
    public void run() {
        PersonalPage personalPage = this.outer.page;
        int threadTotal = this.threadCount;
        int collectTotal = this.collectCount;
        int replyTotal = this.replyCount;
        List threadList = this.threads;
        List collectList = this.collects;
        List replyList = this.replies;
        List talentList = this.talents;
        // updateUserInfo takes the totals first and the lists after them; the lists follow the
        // same thread, collect, reply order, with talents last.
        personalPage.updateUserInfo(threadTotal, collectTotal, replyTotal, threadList, collectList, replyList, talentList);
    }
}
