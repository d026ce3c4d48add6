/*
 * Starts TaobaoTransitionActivity with the image, goods id, tag name and article id packed into
 * intent extras under fixed keys.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Description:跳转到淘宝过渡页的启动器
 */
public final class TaobaoTransitionLauncher {

    private TaobaoTransitionLauncher() {}

    /**
     * The marker argument is ignored; this constructor gives outside code access to the private
     * no-argument one.
     */
    public TaobaoTransitionLauncher(DefaultConstructorMarker marker) {
        this();
    }

    /** 拉起淘宝过渡页面 */
    public final void launch(Context context,
                             String image,
                             String goodsId,
                             String tagName,
                             int articleId){
        Intent intent = new Intent(context,TaobaoTransitionActivity.class);
        intent.putExtra("extra_image",image);
        intent.putExtra("extra_goods_id",goodsId);
        intent.putExtra("extra_tag_name",tagName);
        // The article id goes in as an int extra, unlike the three String extras.
        intent.putExtra("extra_article_id",articleId);
        context.startActivity(intent);

    }
}
