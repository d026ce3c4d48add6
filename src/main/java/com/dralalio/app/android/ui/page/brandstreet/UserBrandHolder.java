/*
 * Binds one brand row, with views looked up once in the constructor. Each bind sizes and loads the
 * brand image, loads the avatar, fills the name, description and tips texts, and replaces the
 * row's click handler.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

class UserBrandHolder {

  final UserBrandAdapter adapter;
  private View itemView;
  private FitImageView image;
  private CYZSDraweeView avatar;
  private TextView username;
  private TextView description;
  private TextView tipsText;

  public UserBrandHolder(UserBrandAdapter adapter, View view) {
    this.adapter = adapter;
    this.itemView = view;
    this.image = (FitImageView) view.findViewById(R.id.brand_image);
    this.avatar = (CYZSDraweeView) view.findViewById(R.id.shopImage);
    this.username = (TextView) view.findViewById(R.id.username);
    this.description = (TextView) view.findViewById(R.id.description);
    this.tipsText = (TextView) view.findViewById(R.id.tips);
  }

  public void bind(CYZSUserBrand model) {
    // The image gets the screen width minus 10dp on each side, with model.width and model.height
    // passed as the ratio; e.g. 1080px at 3px per dp leaves 1020px.
    image.setWidthFromRatio(AppContext.mScreenWidth - ScreenUtils.dpToPx(10) * 2, model.width, model.height);
    ImageLoadUtils.loadImageSized(model.image, image, 600);
    ImageLoadUtils.loadImage(model.avatar, avatar);
    username.setText(model.username);
    // Visibility is set on every bind, so a recycled row that showed a description does not keep
    // the field visible for a brand without one.
    description.setVisibility(TextUtils.isEmpty(model.description) ? View.GONE : View.VISIBLE);
    description.setText(model.description);
    // The tips line joins the new-goods text and the fans text with a spaced bar.
    tipsText.setText(model.newGoodsTip + "   |   " + model.fansTip);
    itemView.setOnClickListener(new UserBrandClickListener(this, model));
  }

}
