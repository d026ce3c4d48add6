/*
 * Builds a user list by passing the context and list to SuitListAdapter, adding no behavior of its
 * own.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;

import java.util.List;

/**
 * 用户列表adapter
 *
 */
public class UserListAdapter extends SuitListAdapter {
	
    public UserListAdapter(Context context, List list, CYZSUser user) {
		super(context, list);
	}
}
