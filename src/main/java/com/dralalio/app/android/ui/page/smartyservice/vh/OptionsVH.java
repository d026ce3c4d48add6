/*
 * Shows a chat message's choices as text buttons wrapped inside a FlowLayout. findView must run
 * before bindTo, because bindTo fills the flow layout it looks up. Each button gets its own
 * OptionClickHandler holding this holder and its option. The listener field is left
 * package-visible rather than private.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.Option;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.widget.FlowLayout;

public class OptionsVH extends BaseVH<SmartYChatAdapterModel.OptionsModel> {

    OptionSelectListener listener;
    private FlowLayout flowLayout;
    private SmartYChatAdapterModel.OptionsModel model;

    public OptionsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.smart_y_chat_options_lay);
    }

    @Override
    public void findView(View rootView) {
        flowLayout = (FlowLayout) rootView.findViewById(R.id.flow_lay);
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.OptionsModel dataModel, int position) {
        // Option buttons are rebuilt only when a different model is bound
        if (model == dataModel) return;
        model = dataModel;
        // Clearing first keeps buttons from a previously bound message out of a reused holder.
        flowLayout.removeAllViews();
        TextView optionRoot = null;
        // One button is added per option, in list order; an empty list leaves the layout empty.
        for (Option o : dataModel.message.options) {
            // With a null parent, the XML root's layout params are dropped, so addView gives each
            // button the flow layout's default params.
            optionRoot = (TextView) LayoutInflater.from(mContext).inflate(R.layout.smart_y_chat_option_button_lay, null);
            optionRoot.setText(o.option);
            optionRoot.setOnClickListener(new OptionClickHandler(this, o));
            flowLayout.addView(optionRoot);
        }
    }

    @Override
    public SmartYChatAdapterModel.OptionsModel getModel() {
        return model;
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }
}
