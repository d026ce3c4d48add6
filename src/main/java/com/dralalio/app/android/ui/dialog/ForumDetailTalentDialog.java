/*
 * Dialog that shows one talent's icon, title and description. setTalent has to be called first,
 * since onActivityCreated reads the held talent at once. When its description is empty, the full
 * record is fetched by talentId through TalentUtils. Its title, icon and description are copied
 * into the held object before the views are filled. A failed lookup shows a toast and dismisses
 * the dialog.
 */
package com.dralalio.app.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.TalentUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class ForumDetailTalentDialog extends BaseDialogStub {
    private CYZSTalent talent;
    private CYZSDraweeView avatarView;
    private TextView titleView;
    private TextView descriptionView;

    public void setTalent(CYZSTalent talent) {
        this.talent = talent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.forum_plate_talent_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        // A null or empty description triggers the lookup; otherwise the held fields are shown
        // unchanged.
        if (TextUtils.isEmpty(this.talent.description)) {
            loadTalent();
        } else {
            fillViews();
        }
    }

    private void bindListeners() {
        this.backgroundView.setOnClickListener(new ForumTalentCloseClickListener(this));
        this.contentView.findViewById(2131755311).setOnClickListener(new ForumTalentNoopClickListener(this));
    }

    private void loadTalent() {
        CYZSTalent talent = TalentUtils.getTalent(this.talent.talentId);
        if (talent != null) {
            // Copies into the existing object instead of replacing it, so the instance passed to
            // setTalent also gains the loaded fields.
            this.talent.title = talent.title;
            this.talent.icon = talent.icon;
            this.talent.description = talent.description;
            fillViews();
            return;
        }
        ImageLoadUtils.showToast("数据异常");
        dismiss();
    }

    private void fillViews() {
        ImageLoadUtils.loadImageNoHolder(this.talent.icon, this.avatarView, 0);
        this.titleView.setText(this.talent.title);
        this.descriptionView.setText(this.talent.description);
    }

    @Override
    protected void initViews(View view) {
        // Looks views up in contentView rather than the passed view; BaseDialogStub passes
        // contentView, so both are the same.
        this.avatarView = (CYZSDraweeView) this.contentView.findViewById(R.id.img);
        this.titleView = (TextView) this.contentView.findViewById(R.id.tv_title);
        this.descriptionView = (TextView) this.contentView.findViewById(R.id.tv_detail);
        this.contentView.findViewById(R.id.iv_close).setOnClickListener(new ForumTalentCancelClickListener(this));
    }
}
