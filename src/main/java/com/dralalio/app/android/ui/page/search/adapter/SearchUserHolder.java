/*
 * Plain holder for one search-user row's views, filled in SearchUserAdapter.bindView and read back
 * in bindItem.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 搜索的用户列表item对应的holder
 */
class SearchUserHolder {
    View container;
    CYZSDraweeView avatarView;
    TextView nameView;
    TextView descView;
}
