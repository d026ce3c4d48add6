/*
 * Shows one shopkeeper broadcast item, whose content type picks the parts that become visible.
 * init inflates the layout, adds it with a 10dp top margin and caches the child views. bindContent
 * then fills them for type 1 text, type 2 suit, type 3 goods with prices, type 4 plain image or
 * type 5 vote. Images are scaled by ratio to the screen width minus 60dp. The divider methods
 * re-anchor a 1px-wide divider relative to other icons.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

public class BroadcastContentView extends RelativeLayout {
    private TextView titleText;
    private View contentArea;
    private FitImageView mainImage;
    private View actionArea;
    ImageView collectIcon;
    TextView collectCount;
    private TextView priceText;
    private TextView originPriceText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView dividerIcon;
    private ChuanyiTagView tagView;

    Context context;
    private CYZSVoteView voteView;
    /**
     * Cached in init for the price format strings.
     */
    private Resources resources;

    public BroadcastContentView(Context context) {
        super(context);
        init(context);
    }

    public BroadcastContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BroadcastContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        resources = context.getResources();
        // Inflated with no parent and then given its own params, so the XML root's layout params
        // are not used.
        View view = inflater.inflate(R.layout.broadcast_content_layout, null);
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtils.dpToPx(10.0f), 0, 0);
            view.setLayoutParams(params);
            addView(view);
        }
        bindViews();
    }

    /**
     * Runs after the inflated view has been added, so these ids are looked up in that tree through
     * this view.
     */
    private void bindViews() {
        titleText = (TextView) findViewById(R.id.broadcast_title_text);
        contentArea = findViewById(R.id.broadcast_content_area);
        mainImage = (FitImageView) findViewById(R.id.cyzs_account_shop_broadcast_main_image);
        actionArea = findViewById(R.id.cyzs_taolun_card_bottom_layout);
        collectIcon = (ImageView) findViewById(R.id.cyzs_collect);
        collectCount = (TextView) findViewById(R.id.cyzs_collect_count);
        priceText = (TextView) findViewById(R.id.cyzs_card_price);
        originPriceText = (TextView) findViewById(R.id.cyzs_card_original_price);
        voteView = (CYZSVoteView) findViewById(R.id.vote_view);
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        rightIcon = (ImageView) findViewById(R.id.right_icon);
        dividerIcon = (ImageView) findViewById(R.id.divider_icon);
        tagView = (ChuanyiTagView) findViewById(R.id.tagView);
    }

    /**
     * Each case only changes the visibility of the views it uses (cases 2 and 3 also hide some),
     * so views made visible by an earlier bind on the same instance stay visible.
     */
    public void bindContent(ShopkeeperBroadcast.Content content) {
        // The target width for every image type; e.g. a 1080px screen with 60dp = 180px gives 900.
        int maxWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(60.0f);
        switch (content.type) {
            case 1:
                leftIcon.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(content.value);
                break;
            case 2:
                contentArea.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                actionArea.setVisibility(View.VISIBLE);
                collectIcon.setVisibility(View.VISIBLE);
                collectCount.setVisibility(View.VISIBLE);
                // Concatenating with a string gives setText text rather than a number.
                collectCount.setText(content.suit.collectCount + "");
                collectIcon.setImageResource(content.suit.isCollected ? R.drawable.taolun_right_collect : R.drawable.taolun_right_collect_normal);
                // The bottom action area and the main image get separate listeners, both holding
                // this view and the content.
                actionArea.setOnClickListener(new BroadcastSuitClickListener(this, content));
                mainImage.setWidthFromRatio(maxWidth, content.suit.width, content.suit.height);
                ImageLoadUtils.loadImageSized(content.suit.image, mainImage, 600);
                mainImage.setOnClickListener(new BroadcastSuitOpenAction(this, content));
                // The tag shows only when AppContext.icons has an entry for iconId whose icon
                // field is not empty; otherwise it is hidden.
                CYZSIcon icon = AppContext.icons.get(content.suit.iconId);
                if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                    tagView.applyIconLayout(1, icon);
                    tagView.setVisibility(VISIBLE);
                } else {
                    tagView.setVisibility(GONE);
                }
                break;
            case 3:
                contentArea.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                actionArea.setVisibility(View.VISIBLE);
                collectIcon.setVisibility(View.GONE);
                collectCount.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
                originPriceText.setVisibility(View.VISIBLE);

                // Prices above 100 are truncated to int before formatting, e.g. 120.5 becomes 120,
                // while 100 or less is passed unchanged; R.string.price must accept both forms.
                if(content.goods.price > 100){
                    priceText.setText(resources.getString(R.string.price,(int)content.goods.price));
                }else {
                    priceText.setText(resources.getString(R.string.price,content.goods.price));
                }

                if(content.goods.originPrice > 100){
                    originPriceText.setText(resources.getString(R.string.price,(int)content.goods.originPrice));
                }else {
                    originPriceText.setText(resources.getString(R.string.price,content.goods.originPrice));
                }

                // The original price is drawn with a strike-through.
                ImageLoadUtils.setStrikeThrough(originPriceText);
                mainImage.setWidthFromRatio(maxWidth, content.goods.width, content.goods.height);
                ImageLoadUtils.loadImageSized(content.goods.image, mainImage, 600);
                mainImage.setOnClickListener(new BroadcastGoodsClickAction(this, content));
                CYZSIcon iconGood = AppContext.icons.get(content.goods.iconId);
                if (iconGood != null && !TextUtils.isEmpty(iconGood.icon)) {
                    tagView.applyIconLayout(1, iconGood);
                    tagView.setVisibility(VISIBLE);
                } else {
                    tagView.setVisibility(GONE);
                }
                break;
            case 4:
                contentArea.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                mainImage.setWidthFromRatio(maxWidth, content.image.width, content.image.height);
                // robot_avatar is passed in as the placeholder for this load.
                ImageLoadUtils.loadImageSize600(content.image.image, mainImage, R.drawable.robot_avatar);
                // Type 4 puts its click on the content area, while types 2 and 3 put it on the
                // image.
                contentArea.setOnClickListener(new BroadcastImageClickListener(this, content));
                break;
            case 5:
                voteView.setVisibility(VISIBLE);
                voteView.setVote(content.vote);
                break;
            default:
                break;
        }
    }

    public void showLeftIcon() {
        leftIcon.setVisibility(VISIBLE);
    }

    public void showRightIcon() {
        rightIcon.setVisibility(VISIBLE);
    }

    /**
     * The 1px-wide divider spans from the top to the bottom of divider_icon2, with a 4dp left
     * inset.
     */
    public void alignDividerToBottom() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.divider_icon2);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.divider_icon2);
        params.setMargins(ScreenUtils.dpToPx(4.0f), 0, 0, 0);
        dividerIcon.setLayoutParams(params);
    }

    /**
     * The divider starts at the parent's top; with a left icon it ends above that icon, otherwise
     * its bottom lines up with divider_icon2.
     */
    public void alignDivider(boolean haveLeftIcon) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (haveLeftIcon) {
            params.addRule(RelativeLayout.ABOVE, R.id.left_icon);
        } else {
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.divider_icon2);
        }
        params.setMargins(ScreenUtils.dpToPx(4.0f), 0, 0, 0);
        dividerIcon.setLayoutParams(params);
    }
}
