/*
 * Adapter for the row of suit styles. Each item shows a style name and image, and tapping the
 * image opens the tag list for that style in the viewed shop.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitStyleModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class ShopKeeperSuitStyleAdapter extends AbstractRecyclerAdapter<ShopKeeperSuitStyleModel>{

    String userId;

    public ShopKeeperSuitStyleAdapter(Context context, List<ShopKeeperSuitStyleModel> list) {
        super(context, list);
        // The shop user id is only known when the context is the suit activity; in any other
        // context userId stays null and is passed on as null when a style is tapped.
        if (this.context instanceof ShopKeeperSuitActivity) {
            userId = ((ShopKeeperSuitActivity) this.context).getShopUserId();
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout's root layout params are not applied.
        return new ShopKeeperSuitDraweeViewHolder(this,inflater.inflate(R.layout.shop_keeper_suit_style_item_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final  ShopKeeperSuitDraweeViewHolder holder = (ShopKeeperSuitDraweeViewHolder) viewHolder;

        final ShopKeeperSuitStyleModel model = items.get(i);
        holder.nameTxt.setText(model.name);
        ImageLoadUtils.loadImage(model.image,holder.image);
        // A new listener on each bind ties the tap to the model now shown in the recycled view.
        holder.image.setOnClickListener(new SuitStyleClickListener(this,model));
    }
}
