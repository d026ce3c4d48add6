/*
 * Renders one rich-text paragraph of a post body: an optional order label beside a body text with
 * heading size, alignment and per-range styles. bindTo rebuilds the row only for a new body object
 * and just requests a redraw for the same one. refreshRichTextLay either turns the row into
 * vertical spacing or sets the label, gravity, size and colour. buildSpannableString then turns
 * the body's style list into spans over the text.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.span.LineBackgroundRectSpan;
import com.dralalio.app.android.widget.span.MediumStyleSpan;
import com.dralalio.app.android.widget.span.UnderlineThicknessSpan;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 新版本帖子的富文本段落
 */
public class PostNewTextVH extends BaseViewHolder<PostBody> {


    /**
     * The h1 colour; DEFAULT_TEXT_COLOR is the normal body colour and also the fallback for a span
     * colour that cannot be parsed.
     */
    private static final int DEFAULT_H1_TEXT_COLOR = 0xff474747;
    private static final int DEFAULT_TEXT_COLOR = 0xff4a4a4a;
    /**
     * Pixels of top padding for each margin unit.
     */
    private static final int MARGIN = 15;
    public TextView orderTipTextView;
    public TextView bodyTextView;
    private PostBody postBody;
    public PostNewTextVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.post_new_text_layout);
    }

    @Override
    public void findView(View root) {
        orderTipTextView = (TextView) root.findViewById(R.id.orderTipTextView);
        bodyTextView = (TextView) root.findViewById(R.id.contentTextView);
    }

    @Override
    public void bindTo(PostBody data, int position) {
        if (data != postBody) {
            postBody = data;
            itemView.setVisibility(View.VISIBLE);
            refreshRichTextLay(position);
        } else {
            // Same object: the content has not changed, so only a redraw is requested.
            bodyTextView.postInvalidate();
        }
    }

    private void refreshRichTextLay(int index) {
        // A positive margin makes the row a spacer, e.g. margin 2 gives 2 * 15 = 30px of top
        // padding with both texts hidden. The other branch resets the padding to zero for recycled
        // rows.
        if (postBody.margin > 0) {
            // 有些排版为margin,则本文和order都是空的
            itemView.setPadding(0, postBody.margin * MARGIN, 0, 0);
            orderTipTextView.setVisibility(View.GONE);
            bodyTextView.setVisibility(View.GONE);
        } else {
            bodyTextView.setVisibility(View.VISIBLE);
            itemView.setPadding(0, 0, 0, 0);
            // Empty text blanks both views but leaves the body visible and the label's visibility
            // as it was.
            if (TextUtils.isEmpty(postBody.text)) {
                // 没有文字不显示
                orderTipTextView.setText("");
                bodyTextView.setText("");
            } else {
                // Adds 10dp of line spacing and keeps the current multiplier.
                bodyTextView.setLineSpacing(ScreenUtils.dpToPx(10), bodyTextView.getLineSpacingMultiplier());
                // 有文字
                if (postBody.order == 0) {
                    // Order 0 shows the posts_write_lbl string, a positive order shows e.g. "3.",
                    // and a negative one hides the label.
                    orderTipTextView.setVisibility(View.VISIBLE);
                    orderTipTextView.setText(mContext.getString(R.string.posts_write_lbl));
                } else if (postBody.order > 0) {
                    orderTipTextView.setVisibility(View.VISIBLE);
                    orderTipTextView.setText(String.valueOf(postBody.order+"."));
                } else {
                    orderTipTextView.setVisibility(View.GONE);
                }

                // Only "right" and "center" change the alignment; null or any other value falls
                // back to START.
                if ("right".equals(postBody.align)) {
                    bodyTextView.setGravity(Gravity.END);
                } else if ("center".equals(postBody.align)) {
                    bodyTextView.setGravity(Gravity.CENTER);
                } else {
                    bodyTextView.setGravity(Gravity.START);
                }
                // Colours are reset for every non-negative position so a recycled row does not
                // keep the h1 colour; h1 then overrides them.
                if (index >= 0) {
                    bodyTextView.setTextColor(DEFAULT_TEXT_COLOR);
                    orderTipTextView.setTextColor(DEFAULT_TEXT_COLOR);
                }

                // Sizes are in sp: h1 21, h2 20, h3 18, and anything else, including null, 16. The
                // heading is matched case-insensitively.
                if ("h1".equalsIgnoreCase(postBody.heading)) {
                    bodyTextView.setTextSize(21);
                    bodyTextView.setTextColor(DEFAULT_H1_TEXT_COLOR);
                    orderTipTextView.setTextSize(21);
                    orderTipTextView.setTextColor(DEFAULT_H1_TEXT_COLOR);
                } else if ("h2".equalsIgnoreCase(postBody.heading)) {
                    bodyTextView.setTextSize(20);
                    orderTipTextView.setTextSize(20);
                } else if ("h3".equalsIgnoreCase(postBody.heading)) {
                    bodyTextView.setTextSize(18);
                    orderTipTextView.setTextSize(18);
                } else {
                    bodyTextView.setTextSize(16);
                    orderTipTextView.setTextSize(16);
                }
                // getTextSize returns the pixel size just set, and that size scales the height of
                // the background span.
                bodyTextView.setText(buildSpannableString(postBody.text, bodyTextView.getTextSize(), postBody.style));
                // A new touch listener tied to this holder is installed on every rebuild of the
                // text.
                TextTouchListener textTouchListener = new TextTouchListener(PostNewTextVH.this);
                bodyTextView.setOnTouchListener(textTouchListener);
            }
        }

    }

    /**
     * Applies each style as spans over [start, end + 1), because style.end is inclusive. With a
     * null or empty style list the plain text is returned.
     */
    private SpannableString buildSpannableString(String text, float textSize, List<PostBody.Style> styles) {
        SpannableString spanned = new SpannableString(text);
        if (styles == null || styles.size() == 0) {
            return spanned;
        }
        for (int i = 0; i < styles.size(); i++) {
            final PostBody.Style style = styles.get(i);
            // 太长了，需要缩短
            if (style.end >= text.length()) {
                // The clamp writes back into the style object, e.g. text of length 10 with end 15
                // gets end 9 and the span [start, 10).
                style.end = text.length() - 1;
            }
            final int start = style.start;
            final int end = style.end + 1;
            // A range whose end lies before its start is skipped.
            if (end < start) {
                continue;
            }
            if (style.size > 0) {
                // The size is halved and rounded to whole pixels, e.g. 29 gives (int)(14.5 + 0.5)
                // = 15 and 28 gives 14.
                spanned.setSpan(new AbsoluteSizeSpan((int) ((float) style.size / 2f + 0.5)), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (!TextUtils.isEmpty(style.bgColor)) {
                // The background rect is 1.3 times the text size, e.g. 48px text gives 62px. A
                // colour that cannot be parsed falls back to 0, which is fully transparent as an
                // ARGB int.
                spanned.setSpan(
                        new LineBackgroundRectSpan(PostBody.parseColor(style.bgColor, 0), (int) (textSize * 1.3f), 0, start, end),
                        start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (!TextUtils.isEmpty(style.color)) {
                spanned.setSpan(new ForegroundColorSpan(PostBody.parseColor(style.color, DEFAULT_TEXT_COLOR)), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (style.strong) {
                spanned.setSpan(new MediumStyleSpan(mContext), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (style.italic) {
                // Italic uses ITALIC only; weight comes from the strong flag.
                spanned.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Only the value 1 turns on underline or strike; the underline uses a fixed yellow at
            // thickness 1.
            if (style.underline == 1) {
                spanned.setSpan(new UnderlineThicknessSpan(Color.rgb(0xff, 0xce, 0x29), 1f), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (style.strike == 1) {
                spanned.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(style.link)) {
                // A non-empty link adds a clickable span in a fixed purple that carries the style.
                spanned.setSpan(new StyleClickListener(PostNewTextVH.this, true, 0xff695bf3, style), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spanned;
    }


}
