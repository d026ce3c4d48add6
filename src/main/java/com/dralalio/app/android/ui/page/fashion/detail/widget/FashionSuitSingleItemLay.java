/*
 * Full-width suit card: bind sizes the cover from the suit's own width and height and loads the
 * image. It then redraws the suit marks, fills avatar, username, collect state and tag, and wires
 * three click handlers that each hold this card and the suit. The collect views, context and
 * source are package-private for those handlers, and source is read only when the cover is tapped.
 * Views are reused across binds, so each bind resets every piece it touches.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FashionSuitSingleItemLay extends FrameLayout {

    private FitImageView coverImage;
    private RelativeLayout contentLayout;
    private ChuanyiTagView tagView;

    private CYZSUserAvatarLay avatarView;
    private TextView usernameView;

    ImageView collectIcon;
    TextView collectCountView;
    View collectButton;

    Context context;
    String source;

    public FashionSuitSingleItemLay(Context context) {
        super(context);
        init(context);
    }

    public FashionSuitSingleItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FashionSuitSingleItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setSource(String source) {
        this.source = source;
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.suit_fullwidth_item_li, this);

        coverImage = (FitImageView) findViewById(R.id.img);
        contentLayout = (RelativeLayout) findViewById(R.id.suitFullwidthConentLay);

        tagView = (ChuanyiTagView) findViewById(R.id.mark);

        avatarView = (CYZSUserAvatarLay) findViewById(R.id.avatar);
        usernameView = (TextView) findViewById(R.id.user_name);


        collectButton = findViewById(R.id.collect_lay);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        collectCountView = (TextView) findViewById(R.id.collect_count);
    }

    public void bind(CYZSSuit suit, List<CYZSSuit> suitList) {
        // Width is the screen minus 10dp, e.g. 1080 - 30 = 1050 when 10dp is 30px. suit.width and
        // suit.height serve as the ratio instead of the fixed 2 and 3 of the half-width card.
        coverImage.setWidthFromRatio(
                AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F),
                suit.width,
                suit.height);

        ImageLoadUtils.loadImageSized(suit.image, coverImage, 600);



        ///展示搭配的角标
        contentLayout.removeAllViews();
        // The layout is emptied just above, so nothing left from a previously bound suit remains
        // before SuitUtils.showScaledSuitMarks runs for this one.
        SuitUtils.showScaledSuitMarks(getContext(), suit, contentLayout, true);


        //显示认证头像
        avatarView.setAvatar(suit.avatar, suit.brandAuth == 1);


        // setAvatar above receives true only when brandAuth is exactly 1; any other value,
        // including 0, gives false.
        avatarView.setOnClickListener(new FashionSuitSingleItemAvatarListener(this, suit));

        usernameView.setText(suit.username);

        /**
         * 收藏状态
         */
        int collectIconId = !suit.isCollected ?
                R.drawable.ic_fashion_suit_collect : R.drawable.ic_fashion_suit_collected;
        // collectIconId picks the uncollected drawable when isCollected is false and the collected
        // one otherwise.
        collectIcon.setImageResource(collectIconId);

        collectCountView.setText(String.valueOf(suit.collectCount));

        collectButton.setOnClickListener(new FashionSuitSingleItemCollectListener(this, suit));


        /**
         * 设置标签铭牌
         */
        CYZSIcon tagIcon = AppContext.icons.get(suit.iconId);
        // Same tag rule as the half-width card, but it passes 0 as the first argument to
        // applyIconLayout where that card passes 1. Both branches set visibility, so a reused card
        // drops the previous suit's tag.
        if (tagIcon != null && !TextUtils.isEmpty(tagIcon.icon)) {
            tagView.applyIconLayout(0, tagIcon);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }

        coverImage.setOnClickListener(new FashionSuitSingleItemDetailListener(this, suitList, suit));
    }
}
