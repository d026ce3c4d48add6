/*
 * Routes each load-more request from the recycler to the fragment: a non-null secondaryAccessor is
 * loaded through loadAccessorData, otherwise loadMoreData uses the main accessor. The
 * LoadMoreState argument is not read.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import com.dralalio.app.android.widget.loadmore.LoadMoreListener;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;

class RecyclerLoadMoreListener implements LoadMoreListener{
    final BaseRecyclerFragment fragment;
    RecyclerLoadMoreListener(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void loadMore(LoadMoreState state) {
        if(this.fragment.secondaryAccessor != null){
            this.fragment.loadAccessorData(this.fragment.secondaryAccessor);
        }else{
            this.fragment.loadMoreData();
        }
    }
}
