/*
 * Loads pages of users matching a keyword through the UserController singleton and hands them out
 * in serverOrder order. Parsing lives here in parseUsers, which SearchUserCallback calls. That
 * callback also writes recommendInfo back onto this loader and uses activity for UI-thread
 * delivery. The loader keeps no local cache and leaves both load hooks empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CategoryUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.search.index.SearchResultData;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 用于发现搜索数据用户列表的数据载入与维护
 */
public class SearchUserLoader extends BaseDataLoader<CategoryUser> {

    public SearchResultData recommendInfo;
    private UserController controller = UserController.getInstance(AppContext.baseContext);
    /**
     * Package-visible because SearchUserCallback records it in UserDb after a non-empty result.
     */
    String keyword;
    public BaseActivity activity;

    public SearchUserLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void loadData(ResultCallback<CategoryUser> resultCallback, boolean up) {
        // With an empty or null keyword no request is sent and the callback is never answered.
        if(!TextUtils.isEmpty(keyword)){
            controller.search(keyword,getPage(up),getPageSize(),createCallback(resultCallback,up));
        }
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CategoryUser> resultCallback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CategoryUser> categoryUsers, int up) {

    }

    @Override
    protected void onPostLoad(List<CategoryUser> categoryUsers, int up) {

    }

    @Override
    protected Comparator<CategoryUser> createComparator() {
        // Orders users by ascending serverOrder through CategoryUserOrderComparator.
        return new CategoryUserOrderComparator(this);
    }

    private JsonResponseHandler createCallback(final ResultCallback<CategoryUser> listener, final boolean byUp) {
        return new SearchUserCallback(this, listener, byUp);
    }

    /**
     * Builds one CategoryUser per key of the data.list object. It returns an empty list when data
     * or list is missing, so callers never get null.
     */
    ArrayList<CategoryUser> parseUsers(JSONObject json) {
        ArrayList<CategoryUser> list = new ArrayList();
        JSONObject jsonobject1 = json.optJSONObject("data");
        if(jsonobject1 != null)
        {
            JSONObject jsonobject2 = jsonobject1.optJSONObject("list");
            if(jsonobject2 != null)
            {
                Iterator iterator = jsonobject2.keys();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    String s = (String)iterator.next();
                    // Each key is also parsed as an integer and passed to the bean parser. Entries
                    // the parser returns as null are skipped.
                    CategoryUser categoryuser = CategoryUser.parseToObject(jsonobject2.optJSONObject(s), StringUtils.parseIntOrZero(s));
                    if(categoryuser != null)
                        list.add(categoryuser);
                } while(true);
            }
        }
        return list;
    }
}
