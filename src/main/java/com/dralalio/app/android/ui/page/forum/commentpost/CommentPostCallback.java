/*
 * Subscriber for one reply-list request. It turns the loader's result into adapter updates, scroll
 * positions and page state on CommentPostListActivity. getRefresh() is false for a first-page
 * load, because the activity sets refresh to !isFirstPage. A first page replaces the adapter
 * contents and scrolls to the top. A later page rebuilds the adapter from the loader's list and
 * notifies only the inserted range, at the top for older replies or at the tail otherwise. Both
 * outcomes end with activity.onLoadResult and stopRefreshing, which is where the activity clears
 * its one-shot flags.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class CommentPostCallback extends ListSubscriber<CommentPostAdapterModel> {
    final CommentPostListActivity activity;

    CommentPostCallback(CommentPostListActivity commentpostlistactivity, BaseListLoader baselistloader) {
        super(baselistloader);
        activity = commentpostlistactivity;
    }

    @Override
    public void onFailure(String s, String s1) {
        // With nothing on screen the page switches to state 4. Otherwise it stays in state 1, so
        // rows already loaded remain visible and only a toast reports the failure.
        if (activity.isAdapterEmpty()) {
            activity.setState(4);
        } else {
            activity.setState(1);
        }
        ImageLoadUtils.showToast(s);
        // Reverse order is one-shot, as after a result, so the next load goes forward again.
        activity.loadingOlder = false;
        ((CommentPostLoader) activity.dataModel).setReverseOrder(false);
        activity.onLoadError();
        activity.recyclerView.onLoadError(s1, s);
        activity.stopRefreshing();
    }

    @Override
    public void onDataMessage(DataMessage datamessage) {
        // An empty result on an empty adapter shows state 3 and skips all list updates, but the
        // onLoadResult call below still runs.
        if (activity.isAdapterEmpty() && datamessage.isEmpty()) {
            activity.setState(3);
        } else {
            // First-page load: the adapter is cleared and refilled from the loader's whole list,
            // then scrolled to the top.
            if (!getRefresh()) {
                if (activity.adapter != null) {
                    ((CommentPostAdapter) activity.adapter).clearItems();
                    activity.onFirstPageChanged(getRefresh());
                    ((CommentPostAdapter) activity.adapter).addAllItems(((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList());
                    ((CommentPostAdapter) activity.adapter).notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(0);
                }
            } else if (datamessage.appendNum > 0) {
                activity.onFirstPageChanged(getRefresh());
                ((CommentPostAdapter) activity.adapter).clearItems();
                // Older replies arrive appended at the end of the model list and are moved to the
                // front. For example, the list [c,d,a,b] with appendNum 2 copies [a,b], removes
                // the tail, and inserts the copy at 0, giving [a,b,c,d].
                if (activity.loadingOlder) {
                    ArrayList arraylist = new ArrayList(((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().subList(((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size() - datamessage.appendNum, ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size()));
                    ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().subList(((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size() - datamessage.appendNum, ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size()).clear();
                    ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().addAll(0, arraylist);
                } else if (activity.currentPage < activity.maxPage) {
                    activity.currentPage = 1 + activity.currentPage;
                }
                ((CommentPostAdapter) activity.adapter).addAllItems(((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList());
                // Range notifications are sent only when the adapter holds exactly the model
                // list's items; otherwise no notification is sent here.
                if (((CommentPostAdapter) activity.adapter).getItemCount() == ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size()) {
                    if (activity.loadingOlder) {
                        ((CommentPostAdapter) activity.adapter).notifyItemRangeInserted(0, datamessage.appendNum);
                        // Keeps the user on the row they were reading. With scrollTarget 3,
                        // appendNum 5 and 1 header, the view scrolls to position 9.
                        activity.recyclerView.scrollToPosition(activity.scrollTarget + datamessage.appendNum + activity.recyclerView.getHeaderCount());
                    } else {
                        // The appended rows start at size minus appendNum. With size 20, appendNum
                        // 10 and 1 header, i is 10 and j is 11, and the insert is notified at 11.
                        int i = -datamessage.appendNum + ((CommentPostAdapterModel) ((CommentPostLoader) activity.dataModel).dataModel).findList().size();
                        int j = i + activity.recyclerView.getHeaderCount();
                        if (j >= 0) {
                            ((CommentPostAdapter) activity.adapter).notifyItemRangeInserted(j, datamessage.appendNum);
                        }
                    }
                }
            }

            // A non-first-page request that returned and appended nothing means the end was
            // reached in that direction.
            if (datamessage.returnNum == 0 && datamessage.appendNum == 0 && getRefresh()) {
                if (activity.isToastOnError() && !activity.loadingOlder) {
                    ImageLoadUtils.showToast(activity.resources.getString(R.string.load_no_more_reply));
                }
                // For an older-replies request, hasMoreReplies is cleared, which stops
                // onScrollPositionChanged from requesting older replies again.
                if (activity.loadingOlder) {
                    activity.hasMoreReplies = false;
                } else {
                    activity.recyclerView.onLoadComplete(activity.isAdapterEmpty(), false);
                }
            } else {
                // The footer is told whether another page exists through the activity's
                // hasNextPage check on this result.
                activity.recyclerView.onLoadComplete(activity.isAdapterEmpty(), activity.hasNextPage(datamessage));
            }
            activity.setState(1);
        }
        // Runs for every result, empty ones included, so target lookup, empty-view text and the
        // lock state are always updated.
        activity.onLoadResult(getRefresh(), datamessage);
        activity.stopRefreshing();
    }
}
