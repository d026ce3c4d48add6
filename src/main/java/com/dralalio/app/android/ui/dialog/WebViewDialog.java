/*
 * Dialog built from the webview_dialog layout that keeps references to a share image area, a mark
 * layout, a QR image, several text views, a divider line and five share-target buttons. initViews
 * only looks these views up and stores them. No text, image or listener is set anywhere in the
 * class.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 分享
 */
public class WebViewDialog extends BaseDialogStub {

    // 分享的圖
    private FitImageView shareImage;
    // 分享的圖的layout
    private View shareLayout;
    /**
     * Cast to RelativeLayout, so the mark_lay view in the layout must be one, or initViews throws
     * ClassCastException.
     */
    private RelativeLayout markLayout;
    // 二维码图
    private ImageView qrImage;
    // 说明1
    private TextView tipText;
    // 说明2
    private TextView contentText;
    // 分享 主标题
    private TextView shareTitleText;
    /**
     * Text views for the scan_qr and scan_tip ids, looked up like the other fields.
     */
    private TextView scanQrText;
    private TextView scanTipText;
    // 分割线
    private View dividerLine;
    /**
     * The five share-target buttons are kept as plain Views because only lookup is done on them.
     */
    private View weixinButton, timelineButton, sinaButton, qqButton, qZoneButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_dialog;
    }

    // views are looked up in the dialog's inherited content view, not in the passed view
    @Override
    protected void initViews(final View rootView) {
        // contentView must already hold the inflated layout when initViews runs, otherwise every
        // lookup here fails.
        shareLayout = contentView.findViewById(R.id.share_lay);
        shareImage = (FitImageView) contentView.findViewById(R.id.share_image);
        markLayout = (RelativeLayout) contentView.findViewById(R.id.mark_lay);
        qrImage = (ImageView) contentView.findViewById(R.id.qr_image);
        scanQrText = (TextView) contentView.findViewById(R.id.scan_qr);
        scanTipText = (TextView) contentView.findViewById(R.id.scan_tip);
        contentText = (TextView) contentView.findViewById(R.id.content);
        tipText = (TextView) contentView.findViewById(R.id.tip);
        shareTitleText = (TextView) contentView.findViewById(R.id.share_title);
        dividerLine = contentView.findViewById(R.id.divider_line);
        weixinButton = contentView.findViewById(R.id.weixinButton);
        timelineButton = contentView.findViewById(R.id.timelineButton);
        qZoneButton = contentView.findViewById(R.id.qZoneButton);
        qqButton = contentView.findViewById(R.id.qqButton);
        sinaButton = contentView.findViewById(R.id.sinaButton);
    }
}
