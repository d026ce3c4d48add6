/*
 * Avatar image with an optional badge on top, inflated from a layout. The constructor reads a
 * width and height from the UserAvatar styleable before inflating, because initView applies them
 * to the badge. setAvatar loads a thumbnail into the avatar view and shows the badge only when
 * isBigV is true.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

public class CYZSUserAvatarLay extends FrameLayout {

    private CYZSDraweeView avatarView;
    private ImageView badgeView;

    private int avatarWidth;
    private int avatarHeight;

    public CYZSUserAvatarLay(Context context) {
        this(context,null);
    }

    public CYZSUserAvatarLay(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CYZSUserAvatarLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserAvatar);

        try{
            // Indices 0 and 1 of the UserAvatar styleable give width and height, each defaulting
            // to 20dp when absent. An exception is only printed, which leaves a field at 0 if it
            // was not yet read. The array is recycled either way.
            avatarWidth = typedArray.getDimensionPixelSize(0, ScreenUtils.dpToPx(20));
            avatarHeight = typedArray.getDimensionPixelSize(1, ScreenUtils.dpToPx(20));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            typedArray.recycle();
        }

        initView(context);
    }

    private void initView(Context context){

        LayoutInflater.from(context).inflate(R.layout.mes_chat_avatar_lay,this);

        avatarView = (CYZSDraweeView) findViewById(R.id.mes_category_avatar);
        badgeView = (ImageView) findViewById(R.id.mes_category_avatar_v);

        // Only the badge gets the styled size. The avatar keeps the size set in the inflated
        // layout.
        badgeView.getLayoutParams().width = avatarWidth;
        badgeView.getLayoutParams().height = avatarHeight;
    }


    public void setAvatar(String avatarImg){
        // Leaves the badge hidden.
        setAvatar(avatarImg,false);
    }

    public void setAvatar(String avatarImg,boolean isBigV){
        ImageLoadUtils.loadImageThumb(avatarImg,avatarView);
        badgeView.setVisibility(isBigV ? VISIBLE:GONE);
    }
}
