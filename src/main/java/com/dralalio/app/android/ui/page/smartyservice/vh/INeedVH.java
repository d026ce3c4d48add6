/*
 * Holder for a card showing one NameModel's name; taps on the text go through INeedClickHandler,
 * which passes this holder to the INeedClickListener set with setiNeedClickListener.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.FunctionsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class INeedVH extends BaseViewHolder<FunctionsModel.NameModel> {
    private TextView textView;
    private FunctionsModel.NameModel model;
    /**
     * Package-private so INeedClickHandler can read it; while it is null, taps do nothing.
     */
    INeedClickListener iNeedClickListener;

    public INeedVH(Context context, ViewGroup container) {
        super(context, container, R.layout.smarty_chat_need_card);
    }

    @Override
    public void findView(View convertView) {
        textView = (TextView) convertView.findViewById(R.id.item_name_tv);
        textView.setOnClickListener(new INeedClickHandler(this));
    }

    @Override
    public void bindTo(FunctionsModel.NameModel model, int position) {
        // Binding the same model instance again is skipped, so changes made inside that object
        // after the first bind do not show until a different model is bound.
        if (this.model == model) {
            return;
        }

        this.model = model;

        textView.setText(model.name);
    }

    public void setiNeedClickListener(INeedClickListener iNeedClickListener) {
        this.iNeedClickListener = iNeedClickListener;
    }

    public FunctionsModel.NameModel getModel() {
        return model;
    }
}
