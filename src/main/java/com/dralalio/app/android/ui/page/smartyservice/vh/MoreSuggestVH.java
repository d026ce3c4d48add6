/*
 * Holder for a tappable "more suggestions" row: taps on more_suggest_lay go to a
 * MoreSuggestClickListener given this holder, and the bound model is only stored for getModel.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

public class MoreSuggestVH extends BaseVH<SmartYChatAdapterModel.MoreSuggestModel> {
    private View moreSuggestLay;
    private SmartYChatAdapterModel.MoreSuggestModel model;
    /**
     * Package-private and set through setListener; it stays null until that call.
     */
    MoreSuggestListener listener;

    public MoreSuggestVH(Context context, ViewGroup container) {
        super(context, container, R.layout.smarty_chat_more_suggestion);
    }

    @Override
    public void findView(View convertView) {
        moreSuggestLay = convertView.findViewById(R.id.more_suggest_lay);
        moreSuggestLay.setOnClickListener(new MoreSuggestClickListener(this));
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.MoreSuggestModel model, int position) {
        // The row shows nothing from the model, so binding updates no views.
        this.model = model;
    }

    public void setListener(MoreSuggestListener listener) {
        this.listener = listener;
    }

    @Override
    public SmartYChatAdapterModel.MoreSuggestModel getModel() {
        return model;
    }
}
