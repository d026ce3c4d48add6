/*
 * Binds a collocation card: the shop avatar and name, a follow button, a description whose {tag}
 * placeholder is replaced by the follow's tag and styled, and up to three images. findView sizes
 * the three image slots once from the screen width. bindTo does nothing when it gets the same
 * model instance it last bound, so a model must be a new object to refresh. Each clickable view
 * gets its own listener that holds this holder and the model, and the listeners use the holder's
 * mContext to open deep links.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.common.util.ScreenUtils;

/**
 * desc: 搭配卡片
 */
public class FollowCollocationVH extends BaseViewHolder<CYZSFollow> {

    private CYZSUserAvatarLay userAvatarLay;
    private TextView nameTxt;
    private TextView descTxt;
    private CYZSFollowLay followLay;
    private FitImageView image1;
    private FitImageView image2;
    private FitImageView image3;

    private CYZSFollow follow;

    public FollowCollocationVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_collocation_item);

    }

    @Override
    public void findView(View itemView) {
        userAvatarLay = (CYZSUserAvatarLay) itemView.findViewById(R.id.user_avatar);
        nameTxt = (TextView) itemView.findViewById(R.id.name_txt);
        descTxt = (TextView) itemView.findViewById(R.id.desc_txt);
        image1 = (FitImageView) itemView.findViewById(R.id.image1);
        image2 = (FitImageView) itemView.findViewById(R.id.image2);
        image3 = (FitImageView) itemView.findViewById(R.id.image3);
        // Each image gets a third of the screen width left after 50dp of margins and gaps. For
        // example, a 1080px screen at density 3 (150px) gives (1080 - 150) / 3 = 310px, which is
        // passed with the 217 and 325 ratio values.
        int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(50.0F)) / 3;
        image1.setWidthFromRatio(width, 217, 325);
        image2.setWidthFromRatio(width, 217, 325);
        image3.setWidthFromRatio(width, 217, 325);
        followLay = (CYZSFollowLay) itemView.findViewById(R.id.follow_img);
    }

    @Override
    public void bindTo(CYZSFollow model, int position) {
        // This is a reference comparison: binding the same instance again does nothing, even if
        // its fields have changed.
        if (follow != model) {
            follow = model;
            userAvatarLay.setAvatar(follow.icon);
            userAvatarLay.setOnClickListener(new ShopClickListener(this, follow));
            //关注号
            follow.setId(follow.tagId);
            // The model's id is set to tagId just above, before the follow widget is bound with
            // the model.
            followLay.bind(follow);
            // The callback logs an unfollow event after a successful state change; see
            // FollowStateListener.
            followLay.setCallback(new FollowStateListener(this, follow));
            //店铺名称
            nameTxt.setText(follow.name);
            //文字搭配
            String text = follow.title;
            //关注主题
            String subject = TextUtils.isEmpty(follow.tag) ? "" : "" + follow.tag;

            // follow.title must not be null, because indexOf is called on it. start is taken
            // before the replacement, so it is also where the tag text begins afterwards, and end
            // adds the tag's length. For example, "Look {tag} now" with tag "Spring" gives start
            // 5, end 11 and text "Look Spring now", and the span covers "Spring".
            int start = text.indexOf("{tag}");
            int end = start + subject.length();
            text = text.replace("{tag}", subject);
            // With no {tag} in the title, start is -1, so the else branch shows the title
            // unstyled.
            if (start >= 0 && end >= 0) {
                SpannableString span = new SpannableString(text);
                TextAppearanceSpan textSpan = new TextAppearanceSpan(mContext, R.style.follow_collocation_desc_subject);
                span.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descTxt.setText(span);
            } else {
                descTxt.setText(follow.title);
            }
            descTxt.setOnClickListener(new CollocationTitleClickListener(this, follow));
            //填充图片
            // All three images are hidden first so a reused holder drops the previous card's
            // images, also for a card without images.
            initImageParams();
            // A null or empty image list leaves all three slots hidden by initImageParams.
            if (follow.images != null && follow.images.size() > 0) {
                // Only list entries 0 to 2 get a view; later entries are skipped.
                for (int i = 0, j = follow.images.size(); i < j; i++) {
                    FitImageView view = getImageViewByIndex(i);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        CYZSFollowImage image = follow.images.get(i);
                        // Each image is loaded with a requested size of 400 and gets its own click
                        // listener bound to that list entry.
                        ImageLoadUtils.loadImageSized(image.image, view, 400);
                        view.setOnClickListener(new CollocationImageClickListener(this, image));
                    }
                }
            }
        }
    }

    private void initImageParams() {
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);
    }

    /**
     * Maps list index 0 to 2 onto the three image views; any other index returns null, and bindTo
     * skips those entries.
     */
    private FitImageView getImageViewByIndex(int index) {
        FitImageView view = null;
        switch (index) {
            case 0:
                view = image1;
                break;
            case 1:
                view = image2;
                break;
            case 2:
                view = image3;
                break;
            default:
                break;
        }
        return view;
    }
}
