/*
 * Lets the user type a text and share either an outfit ("suit") or a media item, depending on the
 * intent extras read in onCreate. confirm picks a controller: SuitController for suit shares, and
 * TstageController or MediaController for media, depending on the T-stage flag. Each request gets
 * a callback object built with this activity. A suit share also needs the static sharedBitmap to
 * be set before confirm runs.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.controller.TstageController;
import com.dralalio.app.android.util.ActivityResultHandler;
import com.dralalio.app.android.util.BitmapUtils;

import java.util.ArrayList;

import roboguice.inject.ContentView;

/**
 * 文字分享
 */
@ContentView(R.layout.share_txt_lay)
public class ShareTxtActivity extends BaseActivity {

    public static final String MEDIA_ID_EXTRA = "extra_media_id";
    public static final String SUIT_ID_EXTRA = "extra_suitId";
    public static final String VIEW_USER_ID_EXTRA = "extra_view_userId";
    public static final String SUIT_SHARE_EXTRA = "extra_is_suit_share";
    public static final String TSTAGE_EXTRA = "extra_is_tstage";
    public static final String TITLE_EXTRA = "extra_title";
    /**
     * Static, so it is set from outside this activity. confirm encodes it with BitmapUtils.encode
     * and sends a suit share only while it is non-null.
     */
    public static Bitmap sharedBitmap;
    EditText contentEdit;

    /**
     * isSuitShare : 是否是搭配分享来的
     */
    private boolean isSuitShare = false;
    private String suitId;
    private String viewUserId;
    private String mediaId;
    private boolean isTstage = false;
    TextView countTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The suit extras and the media extras are read in mutually exclusive branches. A suit
        // share never reads mediaId or the T-stage flag, and a media share never reads suitId or
        // viewUserId.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(TITLE_EXTRA);
            // Without a title extra, the title from the layout stays as it is.
            if(!TextUtils.isEmpty(title)) {
                ((TextView) findViewById(R.id.title)).setText(title);
            }

            isSuitShare = intent.getBooleanExtra(SUIT_SHARE_EXTRA, false);
            if(isSuitShare) {
                suitId = intent.getStringExtra(SUIT_ID_EXTRA);
                viewUserId = intent.getStringExtra(VIEW_USER_ID_EXTRA);
            } else {
                mediaId = intent.getStringExtra(MEDIA_ID_EXTRA);
                isTstage = intent.getBooleanExtra(TSTAGE_EXTRA, false);
            }
        }
        contentEdit = (EditText) findViewById(R.id.content_edit);
        countTxt = (TextView) findViewById(R.id.count_txt);

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to ActivityResultHandler.
        ActivityResultHandler.handle(requestCode, resultCode, data);
    }

    /**
     * Called with a View, as a click handler would be; it does nothing if contentEdit was never
     * found.
     */
    public void confirm(View view) {
        if (contentEdit != null) {
            String content = contentEdit.getText().toString();
            // An empty text is sent as null rather than "".
            if (TextUtils.isEmpty(content)) {
                content = null;
            }

            if (isSuitShare) {
                ArrayList<Integer> shareType = new ArrayList<Integer>();
                // Both branches send a share-type list holding the single value 1.
                shareType.add(1);

                Object[] os = {suitId, viewUserId};
                // With no bitmap, no progress dialog is shown and no request is made, so the tap
                // has no visible effect.
                if (sharedBitmap != null) {
                    showProgressDialog();
                    new SuitController(this).shareSuit(suitId, viewUserId, BitmapUtils.encode(sharedBitmap), content, shareType, new SuitShareCallback(this));
                }
            } else {
                showProgressDialog();
                ArrayList<Integer> shareType = new ArrayList<Integer>();
                shareType.add(1);

                // Media shares go to the T-stage controller or the plain media controller; both
                // use the same kind of callback.
                if(isTstage) {
                    new TstageController(this).share(mediaId, content, shareType, createCallback());
                } else {
                    new MediaController(this).share(mediaId, content, shareType, createCallback());
                }
            }
        }
    }

    /**
     * Builds a new callback object for each share request.
     */
    private JsonResponseHandler createCallback() {
        return new MediaShareCallback(this);
    }
}
