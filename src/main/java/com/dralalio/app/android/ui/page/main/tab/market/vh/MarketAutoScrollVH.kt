/*
 * Binds a MarketAutoScrollModel into a full-width list row made of an optional header, an optional
 * top line, a top spacer sized in dp, and an auto-scrolling carousel with a circle page indicator.
 * The header's title, "more" link and arrow are each shown or hidden from the model's flags and
 * strings. Each bind moves the carousel back to item 0 and gives it a fixed aspect-ratio height.
 * It then installs a new MarketAutoScrollAdapter filled with the model's list, and only after that
 * attaches and refreshes the indicator. Views are looked up by id on every bind, so findView has
 * nothing to do.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalmenia.recyclerview.AutoScrollRecyclerView
import com.dalmenia.recyclerview.RecyclerCirclePageIndicator
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.main.tab.market.adapter.MarketAutoScrollAdapter
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollModel
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.common.util.ScreenUtils

class MarketAutoScrollVH(context: Context, group: ViewGroup) : BaseViewHolder<MarketAutoScrollModel>(context, group, R.layout.market_auto_scroll_layout) {


    override fun bindTo(m: MarketAutoScrollModel?, pos: Int) {
        // A null model or an empty list returns at once and leaves the recycled view showing
        // whatever it last held, including an earlier carousel and header.
        if (m == null || m.list.isEmpty()) return
        itemView.apply {
            // isShowTitle 0 hides the header; any other value shows it only if title or moreTitle
            // is non-empty. For example, an empty title with moreTitle "More" shows just the link
            // and arrow.
            if (m.isShowTitle == 0) {//不显示标题
                findViewById<RelativeLayout>(R.id.titleLay)!!.visibility = View.GONE
            } else {//显示标题
                if (!m.title.isNullOrEmpty() || !m.moreTitle.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.titleLay)!!.visibility = View.VISIBLE
                    if (m.title.isNullOrEmpty()) {
                        findViewById<MediumTextView>(R.id.title)!!.visibility = View.GONE
                    } else {
                        findViewById<MediumTextView>(R.id.title)!!.visibility = View.VISIBLE
                        findViewById<MediumTextView>(R.id.title)!!.text = m.title
                    }
                    if (m.moreTitle.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.moreTitle)!!.visibility = View.GONE
                        findViewById<ImageView>(R.id.right_arrow)!!.visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.right_arrow)!!.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.moreTitle)!!.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.moreTitle)!!.text = m.moreTitle
                        // The listener is built on every bind so that it carries the current model
                        // m; the arrow is hidden and shown together with moreTitle.
                        findViewById<TextView>(R.id.moreTitle)!!.setOnClickListener(MarketAutoScrollClickListener(this, this@MarketAutoScrollVH, m))
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.titleLay)!!.visibility = View.GONE
                }
            }
            //通栏显示顶部线条
            itemView.findViewById<View>(R.id.lineView)!!.visibility = if (m.isShowTopLine == 1) View.VISIBLE else View.GONE
//            顶部留白
            val ll = itemView.findViewById<LinearLayout>(R.id.marginTopLayout)!!.layoutParams
            // marginTop is in dp, so 12 becomes 12dp in pixels; the params are assigned back on
            // the next line so the spacer is laid out again at the new height.
            ll.height = ScreenUtils.dpToPx(m.marginTop.toFloat())
            itemView.findViewById<LinearLayout>(R.id.marginTopLayout)!!.setLayoutParams(ll)
            //快速回到初始状态
            val autoRecyclerView = findViewById<AutoScrollRecyclerView>(R.id.autoRecyclerView)!!
            // Jumps to the first page without animation before the adapter is replaced, so a
            // recycled row does not start partway through the carousel.
            autoRecyclerView.setCurrentItem(0, false)
            // The height keeps a 170:343 ratio to the screen width minus 32dp. For example, a
            // 1080px screen at density 3 gives (1080 − 96) × 510 / 1029, about 487px.
            autoRecyclerView.layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (AppContext.mScreenWidth - ScreenUtils.dpToPx(32.0f)) * ScreenUtils.dpToPx(170.0f) / ScreenUtils.dpToPx(343.0f))
            // A new adapter is made on every bind, then filled and notified; the indicator is
            // bound and refreshed only after the adapter holds the list.
            autoRecyclerView.setAdapter(MarketAutoScrollAdapter(itemView.context, m));
            (autoRecyclerView.getAdapter() as MarketAutoScrollAdapter).addAllItems(m.list);
            //刷新数据list
            autoRecyclerView.getAdapter()!!.notifyDataSetChanged();
            val indicator = findViewById<RecyclerCirclePageIndicator>(R.id.indicator)!!
            indicator.bindRecyclerView(autoRecyclerView);
            indicator.refresh();
            autoRecyclerView.scrollToPosition(0);
        }
    }

    override fun findView(view: View?) {
    }

    /**
     * Returning true asks for this row to take the full span of the list.
     */
    override fun getFullSpan(): Boolean {
        return true
    }
}
