/*
 * Hosts the tag article list: on creation it sets the tag layout and places a TagListFragment
 * built from the tag string that the launching intent carries.
 */
package com.dralalio.app.android.ui.page.original.tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public final class TagListActivity extends BaseActivity {

    public static final TagListLauncher launcher = new TagListLauncher();
    private static String extrasTagKey = "extras_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_activity);
        // The extra is read with the key the launcher writes, so a missing extra passes null to
        // the factory, which then stores no tag argument.
        getSupportFragmentManager().beginTransaction()
                .replace(2131758613, (Fragment) TagListFragment.Companion.newInstance(getIntent().getStringExtra(launcher.getExtrasTagKey()))).commit();
    }

    public static final String getTagExtraKey() {
        return extrasTagKey;
    }
}
