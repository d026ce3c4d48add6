/*
 * Binds one note card inside a notes section: title, subtitle, a banner image and a click listener
 * on the whole card. The parent NotesModel comes in through the constructor and stays available
 * via getNotesModel. bindTo returns early for a note equal to the one last shown.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel.NotesImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import kotlin.jvm.internal.Intrinsics;

public final class NotesSubVH extends BaseViewHolder<NotesImage> {

    /**
     * Parent section model; bindTo never reads it, but the click listener receives this holder and
     * can reach it through the getter.
     */
    private NotesModel notesModel;

    public final NotesModel getNotesModel() {
        return notesModel;
    }

    public final void setNotesModel(NotesModel notesModel) {
        this.notesModel = notesModel;
    }

    /**
     * Last bound image entry; an equal entry passed to bindTo returns early and leaves the card
     * unchanged.
     */
    private NotesImage data;

    public final NotesImage getData() {
        return data;
    }

    public final void setData(NotesImage data) {
        this.data = data;
    }

    public NotesSubVH(Context context, ViewGroup parent, NotesModel notesModel) {
        super(context, parent, R.layout.discovery_layout_notes_item);
        this.notesModel = notesModel;
    }

    @Override public void findView(View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override public void bindTo(NotesImage notesImage, int position) {
        if (notesImage == null) {
            return;
        } else {
            if (Intrinsics.areEqual(this.data, notesImage)) {
                return;
            } else {
                this.data = notesImage;
                MediumTextView titleView = (MediumTextView)this.itemView.findViewById(R.id.titleTextView);
                if (titleView != null) {
                    titleView.setText(notesImage.getTitle());
                }

                TextView subTitleView = (TextView)this.itemView.findViewById(R.id.subTitleTextView);
                if (subTitleView != null) {
                    subTitleView.setText(notesImage.getSubTitle());
                }

                // A missing image passes a null URL to the loader instead of skipping the call;
                // images load at size 500.
                CYZSImage image = notesImage.getImage();
                ImageLoadUtils.loadImageSized(image != null ? image.image : null, (FitImageView)this.itemView.findViewById(R.id.bannerImageView), 500);

                View itemView = this.itemView;
                if (itemView != null) {
                    // The whole card is the click target, and its listener is replaced with one
                    // holding the new note on each changed bind.
                    itemView.setOnClickListener(new NotesImageClickListener(this, notesImage));
                }
            }
        }
    }
}
