/*
 * Row holder for a chat divider line: the base class inflates the fixed layout, no child views are
 * looked up, and binding only records the model.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

public class LineVH extends BaseVH<SmartYChatAdapterModel.BaseModel> {

    private SmartYChatAdapterModel.BaseModel model;

    public LineVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.smart_y_chat_line_item_lay);
    }

    @Override
    public void findView(View rootView) {

    }

    @Override
    public void bindTo(SmartYChatAdapterModel.BaseModel o, int position) {
        // Storing the model is the only binding work; getModel returns the last bound model, or
        // null before any bind.
        model = o;

    }

    @Override
    public SmartYChatAdapterModel.BaseModel getModel() {
        return model;
    }
}
