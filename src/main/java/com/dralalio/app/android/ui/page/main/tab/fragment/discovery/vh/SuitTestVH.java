/*
 * Binds the suit-test card on the discovery page. The card has an optional title row with a "more"
 * link, an optional avatar row with highlighted score text, and a horizontal list of sub items fed
 * by a fresh SuitTestSubAdapter. bindTo keeps the last bound model and does nothing when an equal
 * model arrives again, so views and the adapter are rebuilt only on a change. setSourceContent
 * strips braces from the score text and colours the parts they enclosed.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.SuitTestSubAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 类描述：身材测试&形象打分 布局
 */
public final class SuitTestVH extends BaseViewHolder<SuitTestModel> {
    /**
     * Holds the last model bound. bindTo compares it with equals to skip redundant rebinds, and it
     * is handed to the sub adapter.
     */
    private SuitTestModel data;


    public SuitTestVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_discovery_suit_test_item);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(SuitTestModel model, int position) {
        //数据变化时才重新绑定
        if (model != null && (this.data == null || !this.data.equals(model))) {
            // Reached only for a non-null model that is not equal to the last bound one; otherwise
            // the previous content stays untouched.
            data = model;

            SuitTestSubAdapter adapter = new SuitTestSubAdapter(itemView.getContext());
            adapter.setSuitTestModel(data);
            // && binds tighter than ||, so the row hides when isShowTitle is 0, or when the title
            // and more-title are both empty. For example, isShowTitle 1 with title "" and
            // more-title "All" keeps the row visible.
            if(model.getIsShowTitle() == 0 || TextUtils.isEmpty(model.getTitle()) && TextUtils.isEmpty(model.getMoreTitle())){
                ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
            }else{
                ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
                //设置标题文字
                MediumTextView titleTextView = (MediumTextView) itemView.findViewById(R.id.titleTextView);
                if (titleTextView != null) {
                    titleTextView.setText(model.getTitle());
                }
                //设置更多标题文字
                TextView moreTitleTextView = (TextView) itemView.findViewById(R.id.moreTitleTextView);
                if (moreTitleTextView != null) {
                    moreTitleTextView.setText(model.getMoreTitle());
                }
            }
            //设置更多的点击事件
            TextView moreTitleTextView = (TextView) itemView.findViewById(R.id.moreTitleTextView);
            // The more listener is attached even when the title row is hidden, using a new
            // listener tied to this model.
            if (moreTitleTextView != null) {
                moreTitleTextView.setOnClickListener(new SuitTestMoreClickListener(SuitTestVH.this, model));
            }

            // The avatar row shows only when the avatar exists and its image string is non-empty;
            // the score text is set only in that branch.
            if(TextUtils.isEmpty(model.getAvatar() != null ? model.getAvatar().image : null)) {
                ((LinearLayout) itemView.findViewById(R.id.avatarInfoLayout)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) itemView.findViewById(R.id.avatarInfoLayout)).setVisibility(View.VISIBLE);

                ((CYZSUserAvatarLay) itemView.findViewById(R.id.avatarLayout)).setAvatar(model.getAvatar() != null ? model.getAvatar().image : null);
                String scoreContent = model.getScoreContent();
                TextView scoreContentTextView = (TextView) itemView.findViewById(R.id.scoreContentTextView);

                setSourceContent(scoreContent, scoreContentTextView);
            }

            adapter.clearItems();
            adapter.addAllItems(model.getList());
            ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.recyclerView)).createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
            ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.recyclerView)).setClipToPadding(false);
            ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.recyclerView)).setHeaderHeight(ScreenUtils.dpToPx(model.getMarginLeft()));
            ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.recyclerView)).setAdapter(adapter);
            // The top divider shows only when isShowTopLine is exactly 1; any other value hides
            // it.
            itemView.findViewById(R.id.lineView).setVisibility(model.isShowTopLine == 1 ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.marginTopLayout).getLayoutParams().height = ScreenUtils.dpToPx(model.getMarginTop());
            itemView.findViewById(R.id.marginTopLayout).setPadding(mContext.getResources().getDimensionPixelSize(2131296442), 0, mContext.getResources().getDimensionPixelSize(2131296442), 0);
        }
    }


    //去掉{}后显示，并给{}之间的文字着色
    private void setSourceContent(String sourceContent, TextView contentTextView) {
        // Null or empty text clears the view; text without an opening brace is shown unchanged.
        if (TextUtils.isEmpty(sourceContent)) {
            contentTextView.setText("");
        } else {
            if (sourceContent.indexOf("{") < 0) {
                contentTextView.setText(sourceContent);
            } else {
                // The spannable holds the text with every { and } removed, so each span offset
                // must shift left by the number of braces seen before that position.
                SpannableStringBuilder spannable = new SpannableStringBuilder(sourceContent.replace("{", "").replace("}", ""));
                //已去掉的括号数
                int braceCount = 0;
                int oldIndex = -1;
                char[] chars = sourceContent.toCharArray();
                for (int position = 0; position < chars.length; position++) {
                    char c = chars[position];
                    if (c == '{') {
                        braceCount++;
                        oldIndex = position;
                    }
                    // A } with no open { adds no span but is still counted, since replace stripped
                    // it too.
                    if(c == '}') {
                        if (oldIndex >= 0) {
                            // The span starts at oldIndex - braceCount + 1 and ends at position -
                            // braceCount. For "ab{cd}e{f}", stripped to "abcdef", the first } at 5
                            // with count 1 colours 2..4 ("cd"). The second } at 9 with count 3
                            // colours 5..6 ("f").
                            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cyzs_B1_1)), oldIndex - braceCount + 1, position - braceCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            oldIndex = -1;
                        }
                        braceCount++;
                    }
                }
                contentTextView.setText(spannable);
            }
        }
    }
}
