/*
 * Loads pages of replies for one thread through PostReplyApi and converts each response with
 * CommentPostConverter. The anchor reply id for each request depends on loadMode and reverseOrder:
 * in mode 0 it comes from the first or last reply already in the list, and in any other mode it is
 * "0". The activity sets these fields before each load. loadData resets loadMode and pageIndex to
 * 0 after every request, so only the next request sees a changed mode or page index.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.forum.commentpost.api.PostReplyApi;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostAdapterModel;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

/**
 * 评论数据获取
 */
public class CommentPostLoader extends BaseListLoader {
    /**
     * 评论id
     */
    private String replyId;
    /**
     * Kept so cancel() can stop the request in flight.
     */
    private Subscription subscription;
    /**
     * Sent with one request only, then reset to 0.
     */
    private int pageIndex;
    private boolean reverseOrder;
    private int loadMode;

    @Override
    public CYZSBaseListModel createListModel() {
        return newAdapterModel();
    }

    public CommentPostAdapterModel newAdapterModel() {
        return new CommentPostAdapterModel();
    }

    private String threadId;

    public CommentPostLoader(String threadId, String replyId,int loadMode) {
        this.threadId = threadId;
        this.replyId = replyId;
        this.loadMode =loadMode;
    }

    @Override
    protected void loadData(rx.Observer subscriber, boolean isFirstpage) {
        // An empty list keeps the current replyId as the anchor, e.g. the id from the intent on
        // the first load.
        if (loadMode == 0) {
            if (!((CommentPostAdapterModel) dataModel).findList().isEmpty()){
                // Older replies anchor on the first listed reply; otherwise the anchor is the last
                // reply, so the list continues forward.
                if( reverseOrder){ //加载老点的二级评论
                    replyId = ((CYZSPostReply) ((CommentPostAdapterModel) dataModel).findList().get(0)).replyId;
                }else{
                    replyId = ((CYZSPostReply) ((CommentPostAdapterModel) dataModel).findList().get(((CommentPostAdapterModel) dataModel).findList().size() - 1)).replyId;
                }

            }
        } else {//刷新
            replyId = "0";
        }
        PostReplyApi api = PostReplyApi.createSecondaryApiService();
        // Reverse order goes to the API as 1 or 0.
        subscription = api.loadReplyList(threadId, replyId, loadMode,CommentPostModel.class,reverseOrder?1:0,pageIndex)
                .map(new CommentPostConverter(this))
                .subscribe(subscriber);
        // Resetting here makes the default next load a mode-0 continuation. Any refresh must call
        // setLoadMode(1) again before loading.
        loadMode =0;
        pageIndex =0;
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber) {
        // No cache is used; each load goes to the network.
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int startPosition) {

    }

    @Override
    protected void onItemsChanged(List list, int startPosition) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public void setLoadMode(int mode){
        loadMode = mode;
    }
    /** 重置回复Id **/
    public void resetReplyAnchor(){
        replyId= "0";
        pageIndex = 0;
    }
    public void setReplyAnchor(String replyId,int pageIndex){
        this.replyId = replyId;
        this.pageIndex = pageIndex;
    }

}
