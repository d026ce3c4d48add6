package com.dralalio.app.android.ui.page.search.aritcle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 文章结果填充布局
 */
public class SearchArticleResultViewHolder extends BaseViewHolder<SearchArticleItem> {

    private SearchArticleItem aritcleEntity;

    private CYZSDraweeView aritcleImg;

    private TextView title, desc, clickCount;

    private RelativeLayout.LayoutParams params;

    public SearchArticleResultViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_search_aritcle_result);
    }

    @Override
    public void findView(View root) {
        aritcleImg = (CYZSDraweeView) root.findViewById(R.id.consumer_simple_draweeview);
        title = (TextView) root.findViewById(R.id.iv_photo_btn_labels_voice);
        desc = (TextView) root.findViewById(R.id.iv_photo_btn_labels_txt);
        clickCount = (TextView) root.findViewById(R.id.tv_stroke_text);
    }

    @Override
    public void bindTo(SearchArticleItem content, int index) {
        // Items are compared by identity, so rebinding the same object changes nothing.
        if (aritcleEntity != content) {
            aritcleEntity = content;

            // The tag holds the image width in count and the height in flag. The check uses
            // integer division, so an image narrower than it is tall, or without a height, gets
            // 80dp. Otherwise the height is 80dp × width / height, multiplied first and then
            // divided. Example: 300×200 gives 80dp × 1.5.
            int height = aritcleEntity.getTag().getFlag() == 0 || aritcleEntity.getTag().getCount() / aritcleEntity.getTag().getFlag() < 1 ? ScreenUtils.dpToPx(80) : ScreenUtils.dpToPx(80) * aritcleEntity.getTag().getCount() / aritcleEntity.getTag().getFlag();

            ImageLoadUtils.loadImageSized(aritcleEntity.getTag().getName(), aritcleImg, height);

            // The title and desc views are shown when there is text and hidden otherwise.
            if (!TextUtils.isEmpty(aritcleEntity.getTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setText(aritcleEntity.getTitle());
            } else {
                title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(aritcleEntity.getAuthor())) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(aritcleEntity.getAuthor());
            } else {
                desc.setVisibility(View.GONE);
            }
            clickCount.setText(String.valueOf(aritcleEntity.getPosition()));
            // The link is read through getSummary and the content type through getCount.
            setItemClickListener(new ArticleItemClickListener(
                    SearchArticleResultViewHolder.this, aritcleEntity.getSummary(),aritcleEntity.getCount()));
        }
    }
}
