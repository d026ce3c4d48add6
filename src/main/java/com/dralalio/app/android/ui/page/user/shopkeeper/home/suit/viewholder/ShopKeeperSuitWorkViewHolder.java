/*
 * Binds the work banner row: a full-width image scaled by its own ratio, the title and an issue
 * label. The constructor reads the shop user id from the hosting activity, and the click listener
 * passes that id on.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.ShopKeeperSuitActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitWorkModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class ShopKeeperSuitWorkViewHolder extends BaseViewHolder{

    private TextView mNameTxt;
    private TextView mNumTxt;
    private FitImageView mImage;
    private ShopKeeperSuitWorkModel mData;
    String mViewUserId;

    public ShopKeeperSuitWorkViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.shop_keeper_suit_word_item_lay);
        // The id is read only when the context is the shop suit activity; otherwise mViewUserId
        // stays null and the click listener passes null.
        if (this.mContext instanceof ShopKeeperSuitActivity) {
            mViewUserId = ((ShopKeeperSuitActivity) this.mContext).getShopUserId();
        }
    }

    @Override
    public void findView(View view) {
        mImage = (FitImageView) view.findViewById(R.id.image);
        mNameTxt = (TextView) view.findViewById(R.id.name_txt);
        mNumTxt = (TextView) view.findViewById(R.id.num_txt);
    }

    @Override
    public void bindTo(Object obj, int position) {
        if(mData != obj){
            mData = (ShopKeeperSuitWorkModel) obj;

            // The image spans the full screen width with height from the image's ratio;
            // mData.image must be non-null here.
            mImage.setWidthFromRatio(AppContext.mScreenWidth , mData.image.width, mData.image.height);
            ImageLoadUtils.loadImageSized(mData.image.image,mImage, 600);
            mNameTxt.setText(mData.title);
            // Shows the issue number with a prefix, for example issue 12 becomes "No.12".
            mNumTxt.setText("No." + mData.issueNumber);
            itemView.setOnClickListener(new ShopKeeperSuitWorkClickListener(this));
        }
    }
}
