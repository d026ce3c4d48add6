/*
 * Holder for a text row whose message may mark one span with braces; the braces are removed and
 * that span is colored. Taps go to JumpServiceClickHandler, which reads the package-private model
 * field.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

public class JumpServiceVH extends BaseVH<SmartYChatAdapterModel.JumpServiceModel> {

    private TextView textView;
    SmartYChatAdapterModel.JumpServiceModel model;

    public JumpServiceVH(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.smarty_chat_normal);
    }

    @Override
    public void findView(View convertView) {
        textView = (TextView) convertView.findViewById(R.id.item_name_tv);
        textView.setOnClickListener(new JumpServiceClickHandler(this));
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.JumpServiceModel model, int position) {
        if (this.model != model) {
            this.model = model;

            String content = model.message.content;
            // Both positions are taken from the original text, and only the first "{" and the
            // first "}" are used.
            int start = content.indexOf("{");
            int end = content.indexOf("}");

            // the text between the braces is shown highlighted, without the braces
            String s = content.replaceAll("\\{", "").replaceAll("\\}", "");
            // Removing the "{" moves the "}" one place left, so after this decrement end is the
            // exclusive end of the highlighted text in s. Example: "Go {here} now" gives start 3
            // and end 8; s is "Go here now", end becomes 7, and characters 3 up to 7 spell "here".
            end--;

            // start must not be negative, so text that has no brace pair is shown
            // unchanged, braces included.
            if (start >= 0 && end > 0 && end > start && start < s.length() && end <= s.length()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(itemView.getResources().getColor(R.color.active_color));
                builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            } else {
                textView.setText(content);
            }
        }
    }

    @Override
    public SmartYChatAdapterModel.BaseModel getModel() {
        return model;
    }
}
