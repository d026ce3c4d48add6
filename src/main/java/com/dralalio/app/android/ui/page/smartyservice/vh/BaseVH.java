/*
 * Base for chat row holders: it passes the layout id to BaseViewHolder and makes each subclass
 * return its bound model as a common BaseModel, so callers can read it without knowing the row
 * type.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public abstract class BaseVH<V> extends BaseViewHolder<V> {
    public BaseVH(Context context, ViewGroup parent, int resId) {
        super(context, parent, resId);
    }

    public abstract SmartYChatAdapterModel.BaseModel getModel();
}
