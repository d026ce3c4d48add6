/*
 * Shows a text box for a Weibo share, keeps the text capped through ShareTextWatcher, and sends it
 * through SinaSsoHelper. startShare passes a parameter map as an extra and waits for a result with
 * request code 17. onCreate copies the map into the static shareParams, picks the button label
 * from Share_Platform, and pre-fills the content when a type key is present. confirm stores the
 * edited text and starts the share, whose outcome comes back through ShareListener.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.SinaSsoHelper;

import java.util.HashMap;

/**
 * 微博分享界面
 * 
 * 
 */
public class CYZSShareTextActivity extends BaseActivity {
    /**
     * Static so ShareListener can read Share_Platform for the login retry; it keeps the previous
     * map when an intent carries none.
     */
    static HashMap<String, String> shareParams = new HashMap<String, String>(); // 用于传入的string值

    TextView counterView ;
    EditText inputEditText ;

    final void shareToWeibo() {
        showLoading();
        SinaSsoHelper.shareToWeb(shareParams, new ShareListener(this));
    }

    public static void startShare(Activity activity, HashMap<String, String> map) {
        Intent intent = new Intent(activity, CYZSShareTextActivity.class);
        intent.putExtra("HashMap_In", map);
        activity.startActivityForResult(intent,17);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_weibo_share);


        readIntent();

        inputEditText = (EditText)(findViewById(R.id.sac_input_et));
        counterView = (TextView) findViewById(R.id.scw_text);
        TextView publishTv = (TextView) findViewById(R.id.tv);

        // A Share_Platform of 2 selects the Tencent label, and any other value or a missing key
        // selects the Sina label; a non-numeric value throws NumberFormatException.
        if (shareParams.containsKey("Share_Platform") && Integer.parseInt(shareParams.get("Share_Platform"))== 2){
            publishTv.setText(R.string.tences_weibo_resend);
        } else {
            publishTv.setText(R.string.sina_weibo_resend);
        }


        inputEditText.addTextChangedListener(new ShareTextWatcher(this));
        inputEditText.setHint("说点什么吧~");

        if (shareParams.containsKey("type")) {
            inputEditText.setText(shareParams.get("content"));
            CharSequence text = inputEditText.getText();
            // Moves the cursor to the end of the pre-filled text; the cast holds because an
            // EditText returns an Editable, which is Spannable.
            if (text != null) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that login flows started by ShareListener's retry can complete.
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void readIntent(){
        // 检测是否有传入参数
        Intent intent = getIntent();
        if (intent.getSerializableExtra("HashMap_In") instanceof HashMap) {// 分享使用的hashMap
            shareParams = (HashMap<String, String>) intent.getSerializableExtra("HashMap_In");
        }
    }

    public void confirm(View v) {
        if(inputEditText.getText()!=null){
            String text = inputEditText.getText().toString();
            // An empty box keeps any existing content value, such as the pre-filled text, and
            // still shares.
            if(!TextUtils.isEmpty(text))
                shareParams.put("content", text);
            shareToWeibo();

        }
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK to the caller and hides the soft keyboard before closing.
        setResult(Activity.RESULT_OK);
        ImageLoadUtils.hideSoftInput(this, inputEditText);
        super.finish();
    }
}
