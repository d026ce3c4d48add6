package com.dralalio.app.android.service;

import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.common.util.StringUtils;

import java.util.Comparator;

class NoticeIdComparator implements Comparator {
    final UnreadNoticeHandler handler;

    NoticeIdComparator(UnreadNoticeHandler handler) {
        this.handler = handler;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareNoticeIds((CYZSNotice) first, (CYZSNotice) second);
    }

    public int compareNoticeIds(CYZSNotice first, CYZSNotice last) {
        return StringUtils.parseIntOrZero(first.noticeId) - StringUtils.parseIntOrZero(last.noticeId);
    }
}
