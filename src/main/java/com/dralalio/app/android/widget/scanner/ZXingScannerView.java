package com.dralalio.app.android.widget.scanner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.core.IViewFinder;

/**
 * Camera code scanner: dm7's ZXing scanner view (me.dm7.barcodescanner:zxing) with a title bar
 * on top and a tip line under the scan frame.
 */
public class ZXingScannerView extends me.dm7.barcodescanner.zxing.ZXingScannerView {

    private ScanFinderView finderView;
    private final FrameLayout titleBar;

    public ZXingScannerView(Context context) {
        super(context);
        titleBar = new FrameLayout(context);
        titleBar.setBackgroundColor(0x99000000);
        TextView title = new TextView(context);
        title.setId(R.id.titleTextView);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        finderView = new ScanFinderView(context);
        return finderView;
    }

    /** The scan frame, which shows the tip text. */
    public ScanFinderView getFinderView() {
        return finderView;
    }

    /** The bar at the top holding the title (id titleTextView). */
    public FrameLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        super.setupCameraPreview(cameraWrapper);
        // dm7 rebuilds its children when the camera opens; put the title bar back on top.
        if (titleBar.getParent() == null) {
            addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        titleBar.bringToFront();
    }
}
