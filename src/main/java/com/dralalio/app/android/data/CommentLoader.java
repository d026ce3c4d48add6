/*
 * Loads pages of comments for one target within one scope through the SuitController singleton.
 * Each load passes the base loader's page and page size for the refresh direction. The response
 * goes to a CommentListCallback2 that holds this loader, the refresh flag and the caller's
 * callback. The loader keeps no local copy and leaves both load hooks empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

/***
 * 评论模型与访问器
 */
public class CommentLoader extends BaseDataLoader<CYZSComment> {

    private SuitController controller = SuitController.getInstance(AppContext.baseContext);
    BaseActivity activity;
    private String scope;
    private String targetId;
    public int count;

    public CommentLoader(BaseActivity activity, String scope, String targetId) {
        this.activity = activity;
        this.scope = scope;
        this.targetId = targetId;
    }

    @Override
    public void loadData(ResultCallback callback, boolean refresh) {
        // Passes targetId before scope, the reverse of the constructor's parameter order.
        controller.getCommentList(targetId,scope,getPage(refresh),getPageSize(),new CommentListCallback2(this,refresh,callback));
    }

    @Override
    protected boolean hasLocalData(ResultCallback listener) {
        // Always reports that no local copy exists.
        return false;
    }

    @Override
    protected void onPreLoad(List categorysuits, int up) {

    }

    @Override
    protected void onPostLoad(List categorysuits, int up) {
    }
}
