/*
 * Shares a copy of the params with title and content swapped, passing the adapter's context and
 * media id along with fixed arguments.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class TitleSwapClickListener extends DebouncedClickListener {

  final FashionDetailAdapter owner;
          
  final HashMap params;

  TitleSwapClickListener(FashionDetailAdapter owner, HashMap params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public void onDebouncedClick(View view) {

    HashMap shareParams = ShareUtils.copyParams(params);

    // The old title is saved first because the next put overwrites it: title "A" and content "B"
    // become title "B" and content "A".
    final String title = (String) shareParams.get("title");

    shareParams.put("title", shareParams.get("content"));

    shareParams.put("content", title);

    ShareUtils.share((BaseActivity) owner.context, shareParams, 1, 3, owner.mediaId, false);

  }

}
