/*
 * Hosts one fragment chosen by the "type" extra, for the card id given in the "card_id" extra. The
 * extras are read before the base setup runs. The fragment then replaces the content of
 * body_fragment. The page type and the card id are reported to the base class through the two
 * overrides.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.CardFragment;
import com.dralalio.app.android.ui.fragment.ChildTabFragment;
import com.dralalio.app.android.ui.fragment.DefaultFragment;
import com.dralalio.app.android.ui.fragment.SuitListFragment;

/**
 * 品牌街
 */
public class BrandStreetActivity extends BaseActivity {

    private String cardId;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so cardId and type are already set when any base-class code
        // in onCreate reads them.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lay);
        showFragment();
    }

    private void showFragment() {
        ChildTabFragment fragment = null;
        // Types 1 to 6 and 8 all open SuitListFragment, and 7 opens CardFragment. Any other value,
        // including 0 when the extra is missing, shows DefaultFragment.
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 8:
                fragment = SuitListFragment.newInstance(cardId, type);
                break;
            case 3:
            case 5:
                fragment = SuitListFragment.newInstance(cardId, type);
                break;
            case 7:
                fragment = CardFragment.newInstance(cardId, type);
                break;
            default:
                fragment = new DefaultFragment();
        }
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.body_fragment, fragment);
            // replace swaps out whatever fragment is already in body_fragment, so a second call
            // does not stack fragments.
            transaction.commit();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        cardId = intent.getStringExtra("card_id");
        type = intent.getIntExtra("type", 0);
    }

    /**
     * 品牌街
     *
     * @param context 界面
     * @param cardId  品牌id
     * @param type    类型
     */
    public static void start(Context context, String cardId, int type) {
        Intent intent = new Intent();
        intent.setClass(context, BrandStreetActivity.class);
        intent.putExtra("card_id", cardId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getPageType() {
        return 2;
    }

    @Override
    protected String getPageTypeId() {
        // This is null when the activity was started without a "card_id" extra.
        return cardId;
    }
}
