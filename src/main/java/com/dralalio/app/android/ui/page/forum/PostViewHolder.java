/*
 * Holds references to the views of one forum post row, together with the ForumPostAdapter that
 * owns it. Only the adapter is set here; every view field starts null until something outside this
 * class assigns it.
 */
package com.dralalio.app.android.ui.page.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ShapeTextView;

class PostViewHolder {
	final ForumPostAdapter adapter;
	View topFlagLayout;
	ShapeTextView topFlagBackground;
	View postView;
	TextView titleView;
	TextView contentView;
	/**
	 * Four numbered image slots sit beside a separate single imageView and the imagesLayout
	 * container.
	 */
	CYZSDraweeView imageOneView;
	CYZSDraweeView imageTwoView;
	CYZSDraweeView imageThreeView;
	CYZSDraweeView imageFourView;
	CYZSDraweeView imageView;
	LinearLayout imagesLayout;
	TextView usernameView;
	TextView timeView;
	TextView readCountView;
	TextView replyCountView;
	TextView likeCountView;
	TextView flagBigView;
	TextView flagSmallView;

    PostViewHolder(ForumPostAdapter adapter) {
        this.adapter = adapter;
    }
}
