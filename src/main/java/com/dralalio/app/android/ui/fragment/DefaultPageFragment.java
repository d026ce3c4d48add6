/*
 * Builds a fixed homepage layout whose new-version label shows only if AppContext.hasNewVersion is
 * true when the view is created; clicks on the label go to DefaultPageClickListener.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

public class DefaultPageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container go unused; the layout is inflated with no parent.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_homepage, null);
        TextView newVersion = (TextView) root.findViewById(R.id.new_version);
        newVersion.setOnClickListener(new DefaultPageClickListener(this));
        newVersion.setVisibility(AppContext.hasNewVersion ? View.VISIBLE : View.GONE);
        return root;
    }
}
