/*
 * Takes the detection result for one item fragment and turns it into on-screen marks. onData casts
 * the model and passes it to showDetectModel. That method may log an analytics event, copies the
 * returned marks into the suit, stores the suit back in the fragment's suit array at the
 * fragment's position and draws the marks into detect_marks. The host callback or the guide flag
 * then decides what stays visible. onFailure only shows a no-network toast and leaves the suit as
 * it was.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

import java.util.Iterator;

public final class ImageDetectModelCallback extends com.dralalio.app.android.subscriber.ModelSubscriber {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public void onData(com.dralalio.app.android.bean.CYZSModel data) {
        showDetectModel((com.dralalio.app.android.ui.page.image.show.detect.model.ImageDetectModel) data);
    }
    @Override
    public void onFailure(java.lang.String code, java.lang.String msg) {
        com.dralalio.app.android.utils.ImageLoadUtils.showToast(com.dralalio.app.android.AppContext.baseContext.getString(com.dralalio.app.android.R.string.no_more_network));
    }
    public void showDetectModel(com.dralalio.app.android.ui.page.image.show.detect.model.ImageDetectModel data) {
        // The image-see event is tracked only for the fragment flagged first, and only when a
        // model arrived. A null model skips tracking but still runs the rest with an empty mark
        // list.
        if (com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getFirst(fragment) && data != null) {
            com.dralalio.app.android.utils.analytics.AnalyticsEvents.trackImageIconClick(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getImagePath(fragment), data.getArticleId(),
                    data.getBloggerName(), data.getBloggerId(), data.getArticleContent(),
                    com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getTabName(fragment), com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getTopicName(fragment), "dynamics_image_see");
        }
        // The list is built fresh on each call, so a result replaces the suit's earlier marks
        // instead of adding to them. A null model or a null list leaves it empty.
        java.util.ArrayList<com.dralalio.app.android.bean.CYZSSuit.Mark> list = new java.util.ArrayList<>();
        if (data != null) {
            java.util.List list1 = data.getList();
            if (list1 != null) {
                java.util.List list2 = list1;
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    com.dralalio.app.android.ui.page.image.show.detect.model.Mark mark = (com.dralalio.app.android.ui.page.image.show.detect.model.Mark) it.next();
                    // Each mark is copied field by field into the suit's own Mark type. Title and
                    // direction go through the model's conversion methods; x, y, link and
                    // sub-image are copied as they are.
                    com.dralalio.app.android.bean.CYZSSuit.Mark realMark = new com.dralalio.app.android.bean.CYZSSuit.Mark();
                    realMark.x = mark.getX();
                    realMark.y = mark.getY();
                    realMark.title = mark.convertTitle();
                    realMark.link = mark.getLink();
                    realMark.direction = mark.convertDirection();
                    realMark.image = mark.getSubImage();
                    list.add(realMark);
                }
            }
        }
        // A null model clears the suit's link as well as its marks.
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment).link = data != null ? data.getLink() : null;
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment).markList = list;
        android.util.SparseArray suits = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuits(fragment);
        // This is skipped when the fragment has no suit array. Otherwise the entry at the
        // fragment's position is overwritten with the updated suit.
        if (suits != null) {
            suits.put(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getPosition(fragment), com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment));
        }
        // showSuitMarks is called even with an empty list; the checks below act only when there is
        // at least one mark.
        com.dralalio.app.android.utils.SuitUtils.showSuitMarks((android.content.Context) fragment.getActivity(), com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment), ((android.widget.RelativeLayout) fragment.findView(com.dralalio.app.android.R.id.detect_marks)));
        // With marks and the guide flag false, the host shows or hides the recognition bar by the ref flag. With marks and
        // the flag true, the mark layer is hidden instead. With no marks, neither happens.
        if (list.size() > 0 && !com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.readGuideRef(fragment)) {
            // With no listener set, the state change is dropped.
            com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback callback = fragment.getListener();
            if (callback != null) {
                callback.onStateChanged(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.readRef(fragment), com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getPosition(fragment));
            }
        }
        if (list.size() > 0 && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.readGuideRef(fragment)) {
            ((android.widget.RelativeLayout) fragment.findView(com.dralalio.app.android.R.id.detect_marks)).setVisibility(View.GONE);
        }
    }
    ImageDetectModelCallback(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
