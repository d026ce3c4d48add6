/*
 * Shows a card header with a title and three counts taken from a StyListWorkList.MyWork bean.
 * onFinishInflate looks up the child views. bindWork keeps a reference to the bean and shows each
 * count's container only when that count is positive, hiding the whole count row when all three
 * are below one. decrementCounts lowers the counts on that same bean and refreshes the matching
 * containers. Inflation must finish before bindWork, and bindWork must run before decrementCounts.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.ChanceryTextView;

public class MyWorkHeaderView extends CYZSCardView {
    public MyWorkHeaderView(Context context) {
        super(context);
    }

    public MyWorkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps all three count containers and is hidden as a whole when no count is positive.
     */
    private View countContainer;
    private ChanceryTextView titleView;
    private View goodWorkContainer;
    private TextView goodWorkCountView;
    private View collectContainer;
    private TextView collectCountView;
    private View workContainer;
    private TextView workCountView;

    /**
     * Bean passed to bindWork; decrementCounts writes to this object directly, so the caller's
     * bean also holds the lowered counts.
     */
    private StyListWorkList.MyWork myWork;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, and bindWork and decrementCounts use these
        // fields without null checks, so binding must wait until this has run.
        countContainer = findViewById(R.id.count_container);
        titleView = (ChanceryTextView) findViewById(R.id.category_title);
        goodWorkContainer = findViewById(R.id.good_work_container);
        goodWorkCountView = (TextView) findViewById(R.id.good_work_count);
        collectContainer = findViewById(R.id.collect_container);
        collectCountView = (TextView) findViewById(R.id.collectCount);
        workContainer = findViewById(R.id.work_container);
        workCountView = (TextView) findViewById(R.id.work_count);
    }

    public void bindWork(StyListWorkList.MyWork myWork, String title) {
        this.myWork = myWork;
        // The row is hidden when every count is below one, e.g. 0, 0, 0. With workCount 3 and the
        // others 0, the row shows and only the work container is visible. The title is set only in
        // the visible branch.
        if (myWork.collectCount < 1 && myWork.goodWorkCount < 1 && myWork.workCount < 1) {
            countContainer.setVisibility(GONE);
        } else {
            countContainer.setVisibility(VISIBLE);
            if (myWork.workCount > 0) {
                workContainer.setVisibility(VISIBLE);
                workCountView.setText(String.valueOf(myWork.workCount));
            } else {
                workContainer.setVisibility(GONE);
            }
            if (myWork.goodWorkCount > 0) {
                goodWorkContainer.setVisibility(VISIBLE);
                goodWorkCountView.setText(String.valueOf(myWork.goodWorkCount));
            } else {
                goodWorkContainer.setVisibility(GONE);
            }
            if (myWork.collectCount > 0) {
                collectContainer.setVisibility(VISIBLE);
                collectCountView.setText(String.valueOf(myWork.collectCount));
            } else {
                collectContainer.setVisibility(GONE);
            }
            titleView.setText(title);
        }
    }

    /**
     * bindWork must have run first, because myWork is read directly. collectCount drops by one
     * only when cancelCollect is set. goodWorkCount drops by one only when goodWork is set. workCount
     * always drops by one.
     */
    public void decrementCounts(boolean cancelCollect, boolean goodWork) {
        if (cancelCollect) {
            // Example: collectCount 1 becomes 0, so the collect container is hidden rather than
            // showing 0.
            --myWork.collectCount;
            if (myWork.collectCount > 0) {
                collectContainer.setVisibility(VISIBLE);
                collectCountView.setText(String.valueOf(myWork.collectCount));
            } else {
                collectContainer.setVisibility(GONE);
            }
        }
        if (goodWork) {
            --myWork.goodWorkCount;
            if (myWork.goodWorkCount > 0) {
                goodWorkContainer.setVisibility(VISIBLE);
                goodWorkCountView.setText(String.valueOf(myWork.goodWorkCount));
            } else {
                goodWorkContainer.setVisibility(GONE);
            }
        }
        --myWork.workCount;
        if (myWork.workCount > 0) {
            workContainer.setVisibility(VISIBLE);
            workCountView.setText(String.valueOf(myWork.workCount));
        } else {
            workContainer.setVisibility(GONE);
        }
    }
}
