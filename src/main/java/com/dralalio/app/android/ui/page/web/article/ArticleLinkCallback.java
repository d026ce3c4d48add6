/*
 * Parses the link-info reply into ArticleActionHandler. Only when result is 0 and data is present
 * is data converted with Gson into articleLink. The handler then becomes the comment view's
 * listener, and an ArticleViewUpdater runs on the activity's UI thread.
 */
package com.dralalio.app.android.ui.page.web.article;

import com.google.gson.Gson;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.web.article.model.ArticleLink;

import org.json.JSONObject;

class ArticleLinkCallback extends JsonResponseHandler {
    final ArticleActionHandler presenter;

    ArticleLinkCallback(ArticleActionHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Gson gson = new Gson();
        JSONObject data = response.optJSONObject("data");
        // A missing result reads as 1, so it is treated as a failure.
        if (response.optInt("result", 1) == 0 && data != null) {
            presenter.articleLink = gson.fromJson(data.toString(), ArticleLink.class);
            if (presenter.articleLink != null) {
                presenter.commentView.setListener(presenter);
                if (presenter.activity != null) {
                    presenter.activity.runOnUiThread(new ArticleViewUpdater(this));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
    }
}
