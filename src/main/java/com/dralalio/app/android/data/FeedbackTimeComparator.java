/*
 * Orders feedback items by ascending time, breaking ties by chatId string order, for sorting a
 * batch before its time labels are marked.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSFeedback;

import java.util.Comparator;

class FeedbackTimeComparator implements Comparator {
    final FeedbackLoader feedbackLoader;
    FeedbackTimeComparator(FeedbackLoader feedbackLoader){
        this.feedbackLoader = feedbackLoader;
    }
    @Override
    public int compare(Object object1, Object object2) {
        return compareByTime((CYZSFeedback)object1,(CYZSFeedback)object2);
    }

    public int compareByTime(CYZSFeedback cell1, CYZSFeedback cell2) {
        if ((cell1.time - cell2.time) == 0) {
            return cell1.chatId.compareTo(cell2.chatId);
        }
        // Times 5 and 9 give -4, so the earlier item comes first.
        return (cell1.time - cell2.time);
    }
}
