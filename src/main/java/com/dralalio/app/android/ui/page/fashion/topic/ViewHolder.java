/*
 * Holds a media row's view references; bindItemView creates it and fillItemView reads it back.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class ViewHolder {
    CYZSDraweeView imageView;
    TextView titleView;
    TextView descView;
    TextView readCountView;
    View rootView;}
