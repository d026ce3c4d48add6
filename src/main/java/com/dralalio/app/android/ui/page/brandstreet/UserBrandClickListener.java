/*
 * A tap on a brand row opens the brand owner's personal page with the brand's avatar link, user id
 * and user type and the fixed arguments 27 and false. It then sends a click statistic of subtype
 * 139, whose response goes to BrandStatCallback.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class UserBrandClickListener extends DebouncedClickListener {

  final UserBrandHolder holder;
  final CYZSUserBrand brand;

  UserBrandClickListener(UserBrandHolder holder, CYZSUserBrand brand) {
    this.holder = holder;
    this.brand = brand;
  }

  @Override
  public void onDebouncedClick(View v) {
    ProfileNavigator.openPersonalPage(holder.adapter.context, brand.avatarLink, brand.userId, 27, false,
        brand.userType);

    StatisticsController.getInstance(holder.adapter.context).statClickSubType(139, 0, "", new BrandStatCallback(this));

  }
}
