/*
 * Fills one thread card in an official account list with an avatar, a wide cover image, the author
 * name and the thread title. findView looks up the child views once and fixes the cover width from
 * the screen width. bindTo then fills them from the model's officialAccountThread and attaches a
 * ThreadClickListener that holds this holder and that thread.
 */
package com.dralalio.app.android.ui.page.fashion.official.account.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class OfficialAccountThreadVH extends BaseViewHolder<OfficialAccountAdapterModel> {
    private FitImageView imageView;
    private CYZSDraweeView avatarImage;
    private TextView nameTxt;
    private TextView contentTxt;
    private OfficialAccountAdapterModel mData;

    public OfficialAccountThreadVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_item_official_account_thread);
    }

    @Override
    public void findView(View convertView) {
        imageView = (FitImageView) convertView.findViewById(R.id.adapter_item_official_account_thread_image);
        avatarImage = (CYZSDraweeView) convertView.findViewById(R.id.adapter_item_official_account_thread_avatar);
        nameTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_thread_name);
        contentTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_thread_content);
        // Width is the screen width minus 20dp, with 2 and 1 passed as the ratio for the height.
        // For example, 1080 px minus 60 px at density 3 gives 1020 px. Setting this here means it
        // runs once per holder, not on every bind.
        imageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), 2, 1);
    }

    @Override
    public void bindTo(OfficialAccountAdapterModel data, int position) {
        // This is a reference comparison. Binding the same model object again skips all view and
        // image work, but a different object with equal contents is rebound in full.
        if (mData != data) {
            mData = data;
            OfficialAccountAdapterModel.OfficialAccountThreadModel threadModel = mData.officialAccountThread;
            ImageLoadUtils.loadImage(threadModel.avatar, avatarImage);
            ImageLoadUtils.loadImageSized(threadModel.image.getImage(), imageView, 600);
            nameTxt.setText(threadModel.username);
            contentTxt.setText(threadModel.title);
            // Each real rebind sets a new listener over the old one, so a recycled row opens its
            // current thread.
            itemView.setOnClickListener(new ThreadClickListener(this, threadModel));
        }
    }
}
