/*
 * Lets the user pick a tag to filter their collection, either goods or suits. The sort type and
 * current tag come from the intent. Type 1 asks CommentController for goods tags, and type 2 asks
 * GoodsDetailController for suit tags. SortGroupCallback receives the reply with this activity,
 * and finishWithResult hands the type and tag back to the caller.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class SortCollectActivity extends BaseActivity {

    String sortTag;
    private int sortType;

    View allSelectIcon;
    TextView allTextView;
    ListView listView;

    List<SortItem> sortItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_collect_lay);
        // Defaults to 0. For 0 or any value other than 1 and 2, no tag request is made, and the
        // goods title is shown.
        sortType = getIntent().getIntExtra("sort_type", 0);
        sortTag = getIntent().getStringExtra("sort_tag");
        ensureDelegate();
    }

    private void ensureDelegate() {
        View allLay = findViewById(R.id.sort_collect_all_lay);
        allSelectIcon = findViewById(R.id.sort_collect_all_select);
        allTextView = (TextView) findViewById(R.id.sort_collect_all_txt);
        listView = (ListView) findViewById(R.id.sort_collect_list);
        // The "all" row starts out marked as selected.
        allSelectIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.sort_collect_close).setOnClickListener(new SortCloseClickListener(this));
        ((TextView) findViewById(R.id.sort_collect_title)).setText(getString(sortType == 2 ? R.string.sort_collect_suit_title : R.string.sort_collect_goods_title));
        allLay.setOnClickListener(new SortAllClickListener(this));
        switch (sortType) {
            case 1:
                CommentController.getInstance(AppContext.instance).getCollectGoodsTags(AppContext.userId, reportPageDuration());
                break;
            case 2:
                GoodsDetailController.getInstance(AppContext.instance).getCollectSuitTags(AppContext.userId, reportPageDuration());
                break;
        }
    }

    private ResponseCallback reportPageDuration() {
        return new SortGroupCallback(this);
    }

    /**
     * Only sets the result. It does not call finish(), so the caller of this method has to close
     * the screen.
     */
    final void finishWithResult() {
        Intent it = new Intent();
        it.putExtra("sort_type", sortType);
        it.putExtra("sort_tag", sortTag);
        setResult(RESULT_OK, it);
    }
}
