/*
 * Hosts one list fragment chosen by the "type" extra: 1 for AgentListFragment, 2 for SuitFragment,
 * 3 for GoodFragment. The fragment is looked up, reattached or created on every onResume under the
 * tag "my_agent_frg", so a restored instance is reused rather than added twice. The activity also
 * uploads a new avatar or background image from share events, and scrolls an image pager after a
 * viewer returns its exit position.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.AgentListFragment;
import com.dralalio.app.android.ui.fragment.ChildTabFragment;
import com.dralalio.app.android.ui.fragment.GoodFragment;
import com.dralalio.app.android.ui.fragment.ImagePagerFragment;
import com.dralalio.app.android.ui.fragment.SuitFragment;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class MyAgentListActivity extends BaseActivity
{
    /**
     * Passed on to AgentListFragment only; the other types do not receive it.
     */
    private boolean backToNewsList;

    private ChildTabFragment currentFragment;
    private int agentType;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setDelegateEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lay);

        Intent intent = getIntent();
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        agentType = intent.getIntExtra("type", 0);

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume and does nothing once the fragment is already added.
        ensureDelegate();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    /**
     * resId names the view that started the pick. The two cases differ only in which upload
     * argument receives the path, and other ids are ignored.
     */
    @Override
    protected void onShareEvent(String imagePath, int resId, String extra1, String extra2){
        if (TextUtils.isEmpty(imagePath)){
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
            return;
        }
        switch(resId){
            case R.id.user_avatar:
                LogUtil.debug("change user avatar!");
                dataController.uploadUserImage(this, imagePath, null, null);
                break;
            case R.id.user_img_bg:
                LogUtil.debug("change user background image!");
                dataController.uploadUserImage(this, null, imagePath, null);
                break;
        }
    }

    /**
     * Finds the fragment by tag: a detached one is reattached and a missing one is created from
     * agentType. An unknown type leaves currentFragment null and commits an empty transaction, so
     * the body stays blank.
     */
    private void ensureDelegate(){
        FragmentManager fm = getSupportFragmentManager();
        currentFragment = (ChildTabFragment) fm.findFragmentByTag("my_agent_frg");
        if (currentFragment == null || !currentFragment.isAdded()){
            FragmentTransaction ft = fm.beginTransaction();

            if (currentFragment != null){
                ft.attach(currentFragment);
            }else{
                switch (agentType){
                    case 1:
                        currentFragment = AgentListFragment.newInstance(backToNewsList);
                        break;
                    case 2:
                        currentFragment = SuitFragment.newInstance(null);
                        break;
                    case 3:
                        currentFragment = GoodFragment.newInstance(null);
                        break;
                }
                if (currentFragment != null){
                    ft.add(R.id.body_fragment, currentFragment, "my_agent_frg");
                }
            }
            // commitAllowingStateLoss lets the transaction commit even after state was saved, at
            // the cost of losing the change if the activity is later restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 25
                && resultCode == RESULT_OK)
        {
            int positionReturn = data.getIntExtra("sort_type", 0);
            data.getStringExtra("sort_tag");
            switch (positionReturn){
                default:
                    break;
            }
        }

        // The pager scrolls only when the exit position is set and differs from the entry
        // position. currentFragment must be an ImagePagerFragment here, otherwise the cast throws.
        if (requestCode == 33
                && resultCode == RESULT_OK && data != null){
            int enter = data.getIntExtra("enter_position", -1);
            int exit = data.getIntExtra("exit_position", -1);
            if (enter != exit && exit != -1){
                ((ImagePagerFragment)currentFragment).scrollToPosition(exit);
            }
        }
    }


    /**
     * type selects the fragment; backToNewsList reaches AgentListFragment only.
     */
    public static void start(Context context, int type, boolean backToNewsList){
        Intent intent = new Intent(context, MyAgentListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        context.startActivity(intent);
    }

}
