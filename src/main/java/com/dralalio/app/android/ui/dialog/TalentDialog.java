/*
 * Shows a talent's icon, title and description in an animated dialog. setTalent must be called
 * before onActivityCreated. If the talent has no description, its details are fetched by id from
 * TalentUtils and copied into the same object; if nothing is found, a toast is shown and the
 * dialog is dismissed. Taps on mainView or the close arrow run the exit animation, while
 * content_lay takes its own taps.
 */
package com.dralalio.app.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.utils.TalentUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class TalentDialog extends BaseDialogFragment {

    private CYZSDraweeView talentIcon;
    private TextView talentName;
    private TextView talentDesc;

    private CYZSTalent talent;

    public void setTalent(CYZSTalent talent) {
        this.talent = talent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_forum_detail_talent;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        // talent is dereferenced here, so a null talent throws; only an empty description triggers
        // the lookup.
        if (TextUtils.isEmpty(talent.description)) {
            loadTalent();
        } else {
            bindTalent();
        }
    }

    private void bindListeners() {
        mainView.setOnClickListener(new TalentBgClickListener(this));
        rootView.findViewById(R.id.content_lay).setOnClickListener(new TalentContentClickListener(this));
    }

    private void loadTalent() {
        // Title, icon and description are copied into the caller's object, so the caller sees the
        // filled-in values afterwards.
        CYZSTalent temp = TalentUtils.getTalent(talent.talentId);
        if (temp != null) {
            talent.title = temp.title;
            talent.icon = temp.icon;
            talent.description = temp.description;
            bindTalent();
        } else {
            ImageLoadUtils.showToast("");
            dismiss();
        }
    }

    private void bindTalent() {
        ImageLoadUtils.loadImageSized(talent.icon, talentIcon, 0);
        talentName.setText(talent.title);
        talentDesc.setText(talent.description);
    }

    @Override
    protected void setupViews(View view) {
        // Uses rootView, which the base class assigns before calling setupViews; the views found
        // here are used later by bindTalent.
        talentIcon = (CYZSDraweeView) rootView.findViewById(R.id.talent_icon);
        talentName = (TextView) rootView.findViewById(R.id.talent_name);
        talentDesc = (TextView) rootView.findViewById(R.id.talent_desc);
        rootView.findViewById(R.id.close_arrow).setOnClickListener(new TalentCloseClickListener(this));
    }
}
