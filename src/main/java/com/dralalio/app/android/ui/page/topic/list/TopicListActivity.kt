/*
 * Shows a recycler list of topics in one of two modes, chosen by whether a category id arrived in
 * the launch intent. With no id the list shows hot topics: it uses a fixed title, shows the share
 * icon and uses the normal footer drawable. With an id the loader is limited to that category and
 * the title comes from the category name extra. When that extra is empty, the title is filled in
 * from the loaded model's category name. createLoader reads categoryId when it is called, so a
 * category-filtered loader needs parseIntent to have run first.
 */
package com.dralalio.app.android.ui.page.topic.list

import com.dralalio.app.android.utils.LogUtil
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.data.DataMessage
import com.dralalio.app.android.data.ResultHandler
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity
import com.dralalio.app.android.ui.page.topic.list.adapter.TopicListAdapter
import com.dralalio.app.android.ui.page.topic.list.model.TopicListModel
import com.dralalio.app.android.ui.page.topic.list.request.TopicListLoader
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView

class TopicListActivity : BaseRecyclerActivity<TopicListLoader, TopicListAdapter>() {
    /**
     * A null or empty value selects hot-topics mode everywhere below: the title, the share icon
     * and the footer drawable.
     */
    private var categoryId: String? = null
    /**
     * Kept so onLoadResult can fill in the title after data arrives.
     */
    private var titleView: TextView? = null
    companion object {

        /**
         * Both extra keys are shared by start, parseIntent and setupTopLayout, so the writer and
         * readers must use these same names.
         */
        @JvmStatic
        val categoryNameKey: String = "category_name"
        @JvmStatic
        val categoryIdKey: String = "category_id"

        /** Opens the list of all topics. */
        fun start(context: Context) {
            context.startActivity(Intent(context, TopicListActivity::class.java))
        }

        /** Opens the topics of one category; without a context or category id it only logs an error. */
        fun start(context: Context?, categoryName: String?, categoryId: String?) {
            // TextUtils.isEmpty treats null and "" alike, so an empty id also stops the launch
            // here and only logs.
            if (context == null || TextUtils.isEmpty(categoryId)) {
                LogUtil.error("TopicListActivity", Throwable("categoryId and context should not be null"))
                return
            }
            val intent = Intent(context, TopicListActivity::class.java)
            intent.putExtra(categoryIdKey, categoryId)
            intent.putExtra(categoryNameKey, categoryName)
            context.startActivity(intent)
        }
    }

    override fun createAdapter(): TopicListAdapter {
        return createAdapterInstance()
    }

    override fun createDataModel(): TopicListLoader {
        return createLoader()
    }

    protected fun createAdapterInstance(): TopicListAdapter {
        return TopicListAdapter(this, ArrayList())
    }

    protected fun createLoader(): TopicListLoader {
        // Captures categoryId at call time; null here gives an unfiltered loader.
        return TopicListLoader().setCategoryId(categoryId)
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        recyclerView.createVerticalLayoutManager()
        recyclerView.clipToPadding = false
        recyclerView.setBackgroundColor(Color.WHITE)
        // The loading state starts while the list is being set up; the hideLoading override later
        // also hides the footer.
        showLoading()
    }

    override fun parseIntent(intent: Intent?) {
        super.parseIntent(intent)
        // A null intent or a missing extra leaves categoryId null, which means hot-topics mode.
        categoryId = intent?.getStringExtra(categoryIdKey)
    }

    override fun setupTopLayout(titleLay: RelativeLayout) {
        super.setupTopLayout(titleLay)
        val layout = layoutInflater.inflate(R.layout.topic_list_top_layout, titleLay, false)
        titleLay.addView(layout)
        val ib = layout.findViewById<View>(R.id.backImageView)!!
        ib.setOnClickListener(TopicListBackClickListener(this))

        titleView = layout.findViewById<TextView>(R.id.bar_title)!!
        val categoryName = intent.getStringExtra(categoryNameKey)
        // For example, an id of "7" with no name extra sets a null text, which reads as empty, so
        // onLoadResult later shows the loaded category name.
        titleView!!.text = if (TextUtils.isEmpty(categoryId)) getString(R.string.topic_list_hot_title) else categoryName
        val shareIB = layout.findViewById<View>(R.id.share_icon_bg)!!
        // The share icon is shown only in hot-topics mode.
        shareIB.visibility = if (TextUtils.isEmpty(categoryId)) View.VISIBLE else View.GONE
    }

    override fun onLoadResult(refresh: Boolean, data: DataMessage<*>?) {
        super.onLoadResult(refresh, data)
        // Only an empty title is filled in, so a name passed in the intent is never overwritten by
        // loaded data.
        if (titleView != null && TextUtils.isEmpty(titleView!!.text)) {
            // Assumes the loader's data model is a TopicListModel; any other type throws here.
            titleView!!.text = (dataModel.dataModel as TopicListModel).categoryName
        }
    }

    override fun setupFooterLayout(layout: FrameLayout?) {
        super.setupFooterLayout(layout)
        val imageView = ImageView(this)
        imageView.setBackgroundResource(if (TextUtils.isEmpty(categoryId)) R.drawable.background_recycler_recommend_footer_normal else R.drawable.background_recycler_recommend_footer)
        layout?.addView(imageView)
        // Made visible here, but every hideLoading call hides it again.
        layout?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()

        // Runs after the base class's own hiding, so the footer stays hidden whenever loading is
        // dismissed.
        footerLayout.visibility = View.GONE
    }

}
