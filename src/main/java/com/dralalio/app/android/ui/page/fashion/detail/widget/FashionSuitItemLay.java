/*
 * Half-width suit card: bind sizes the cover from the screen width, loads the image, and wires
 * three click handlers, each holding this card and the bound suit. The collect views, context and
 * source are package-private because those handlers read them. source is read only when the cover
 * is tapped. Views are reused across binds, so each bind rewrites every view state it touches.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FashionSuitItemLay extends FrameLayout {


    private ChuanyiTagView tagView;
    private FitImageView coverImage;
    private CYZSUserAvatarLay avatarView;
    private TextView goodsCountView;

    ImageView collectIcon;
    TextView collectCountView;
    View collectButton;

    Context context;
    /**
     * Passed with the suit list into SuitUtils.toSuitKeyList when the cover is tapped; null until
     * setSource.
     */
    String source;

    public FashionSuitItemLay(Context context) {
        super(context);
        init(context);
    }

    public FashionSuitItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FashionSuitItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.suit_item_li, this);
        tagView = (ChuanyiTagView) findViewById(R.id.mark);
        coverImage = (FitImageView) findViewById(R.id.img);
        avatarView = (CYZSUserAvatarLay) findViewById(R.id.avatar);
        goodsCountView = (TextView) findViewById(R.id.user_name);

        collectButton = findViewById(R.id.collect_lay);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        collectCountView = (TextView) findViewById(R.id.collect_count);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void bind(CYZSSuit posSuit, List<CYZSSuit> suitList) {
        // Two columns share the screen minus a 5dp gap, using integer division: at 1080px wide
        // with a 15px gap, (1080 - 15) / 2 = 532.
        int imgWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0F)) / 2;
        coverImage.setWidthFromRatio(
                imgWidth,
                2,
                3);

        ImageLoadUtils.loadImageSized(posSuit.image, coverImage, 600);

        ///设置头像
        avatarView.setVisibility(View.GONE);
        // The avatar is set GONE just above, before this handler is attached. goodsCount below
        // goes into the view looked up by R.id.user_name and is turned into text by string
        // concatenation.
        avatarView.setOnClickListener(new FashionSuitItemAvatarListener(this, posSuit));



        /**
         * 商品数量
         */
        goodsCountView.setText(posSuit.goodsCount + "");

        /**
         * 收藏状态
         */
        int collectIconId = !posSuit.isCollected ?
                R.drawable.ic_fashion_suit_collect : R.drawable.ic_fashion_suit_collected;
        // collectIconId picks the uncollected drawable when isCollected is false and the collected
        // one otherwise.
        collectIcon.setImageResource(collectIconId);
        collectCountView.setText(String.valueOf(posSuit.collectCount));
        collectButton.setOnClickListener(new FashionSuitItemCollectListener(this, posSuit));


        /**
         * 设置标签铭牌
         */
        CYZSIcon tagIcon = AppContext.icons.get(posSuit.iconId);
        // The tag shows only when AppContext.icons has an entry for iconId and its icon string is
        // non-empty. Both branches set visibility, so a reused card never keeps the previous
        // suit's tag.
        if (tagIcon != null && !TextUtils.isEmpty(tagIcon.icon)) {
            tagView.applyIconLayout(1, tagIcon);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }

        coverImage.setOnClickListener(new FashionSuitItemDetailListener(this, suitList, posSuit));
    }
}
