/*
 * Header block that shows an owner's avatar, name and description. All three constructors inflate
 * the same layout and start the block hidden. bindOwnerInfo shows and fills the block for a usable
 * model and hides it otherwise. It also attaches an AvatarClickListener, which reads this layout's
 * context and callback.
 */
package com.dralalio.app.android.ui.page.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.icy.bean.ICYOwnerInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class ICYCommonAvatarLay extends FrameLayout {

    /**
     * Package-visible so that AvatarClickListener can open links with it.
     */
    Context context;

    public ICYCommonAvatarLay(Context context) {
        super(context);
        initView(context);
    }

    public ICYCommonAvatarLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ICYCommonAvatarLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView nameView, descView;
    private CYZSDraweeView avatarView;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.icy_common_avatar_lay, this);
        nameView = (TextView) findViewById(R.id.icy_common_avatar_name);
        descView = (TextView) findViewById(R.id.icy_common_avatar_desc);
        avatarView = (CYZSDraweeView) findViewById(R.id.icy_common_avatar_avatar);

        setVisibility(GONE);
    }

    /**
     * For a null or unusable model, the block is hidden and no new click listener is set, so any
     * earlier listener stays attached.
     */
    public void bindOwnerInfo(ICYOwnerInfoModel model) {
        if (showIfValid(model)) {
            ImageLoadUtils.loadImage(model.avatar, avatarView);
            nameView.setText(model.username);
            descView.setText(model.description);

            setOnClickListener(new AvatarClickListener(this, model));
        }
    }

    private boolean showIfValid(ICYOwnerInfoModel model) {
        // Null is rejected before dataCanUse is called, so dataCanUse always receives a non-null
        // model.
        if (model != null && model.dataCanUse()) {
            setVisibility(VISIBLE);
            return true;
        } else {
            setVisibility(GONE);
            return false;
        }
    }

    /**
     * Optional. AvatarClickListener skips it when it is null.
     */
    ResultCallback<String> callback;

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }
}
