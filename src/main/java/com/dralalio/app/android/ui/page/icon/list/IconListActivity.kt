/*
 * Shows the icon entries of one category in a list with sticky headers and a letter side bar, and
 * start opens it with the category id and name as intent extras. onCreate reads those extras and
 * finds the views, then sets the title and registers for EventBus events. After that it starts an
 * IconInfoListLoader, whose observer fills the adapter. The loader is kept in a field so that
 * onDestroy can cancel it and follow events can update the loader's model in place.
 */
package com.dralalio.app.android.ui.page.icon.list

import com.dralalio.app.android.utils.LogUtil
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.icon.list.adapter.IconInfoListAdapter
import com.dralalio.app.android.ui.page.icon.list.loader.IconInfoListLoader
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel
import com.dralalio.app.android.widget.contacts.SideBar
import com.dralalio.app.android.widget.contacts.StickyHeaderLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IconListActivity : BaseActivity() {
    private var presenter: IconInfoListLoader? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: IconInfoListAdapter? = null
    private var titleView: TextView? = null
    private var contentLayout: RelativeLayout? = null
    private var sideBar: SideBar? = null
    private var loadingView: View? = null

    /**
     * The static accessors let code outside the class reach the private adapter, the list view and
     * the title update.
     */
    companion object {
        private var categoryIdKey = "categoryId"

        private var categoryNameKey = "categoryName"

        @JvmStatic
        fun categoryIdKey(): String = categoryIdKey

        @JvmStatic
        fun categoryNameKey(): String = categoryNameKey

        @JvmStatic
        fun getAdapter(activity: IconListActivity): IconInfoListAdapter? = activity.adapter

        @JvmStatic
        fun getRecyclerView(activity: IconListActivity): RecyclerView? = activity.recyclerView

        @JvmStatic
        fun updateTitleFromActivity(activity: IconListActivity, model: IconInfoListModel) {
            activity.updateTitle(model)
        }

        /** Opens one blogger category; without a context or category id it only logs an error. */
        fun start(context: Context?, categoryId: String?, categoryName: String?) {
            // TextUtils.isEmpty rejects both a null and an empty id. A null name is allowed, and
            // then the title is filled from the loaded model.
            if (context == null || TextUtils.isEmpty(categoryId)) {
                LogUtil.error("IconListActivity", Throwable("categoryId and context should not be null"))
                return
            }
            val intent = Intent(context, IconListActivity::class.java)
            intent.putExtra(categoryIdKey, categoryId)
            intent.putExtra(categoryNameKey, categoryName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_list)
        // initViews must run first, because it reads the extras that initHeader and loadData use.
        initViews()
        initHeader()
        EventBus.getDefault().register(this)
        loadData()
    }

    private fun initViews() {
        categoryId = intent.getStringExtra(categoryIdKey)
        categoryName = intent.getStringExtra(categoryNameKey)

        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        contentLayout = findViewById<View>(R.id.content_layout) as RelativeLayout
        sideBar = findViewById<SideBar>(R.id.sidebar)
        loadingView = findViewById(R.id.loading_layout)
        val footerView = findViewById<View>(R.id.footer_view)
        // The footer view is optional in the layout, so it is shown only when it is present.
        if (footerView != null) {
            footerView.visibility = View.VISIBLE
        }

        adapter = IconInfoListAdapter(this@IconListActivity, ArrayList())
        recyclerView!!.layoutManager = StickyHeaderLayoutManager<IconInfoListAdapter>()
        recyclerView!!.adapter = adapter
        // LetterIndexListener receives the letter touched on the side bar.
        sideBar!!.setOnTouchingLetterChangedListener(LetterIndexListener(this))
    }

    private fun initHeader() {
        titleView = findViewById<View>(R.id.title) as TextView
        titleView!!.text = categoryName
        val backView = findViewById<View>(R.id.back_btn)
        backView!!.setOnClickListener(BackClickListener(this))
    }

    private fun loadData() {
        showLoading()
        // categoryId is non-empty when the screen is opened through start. The loader is stored so
        // that onDestroy can cancel it and the follow handler can read its listModel.
        IconInfoListLoader().withCategoryId(categoryId!!).let {
            presenter = it
            // IconListObserver fills the adapter and the title from the grouped model.
            it.load(IconListObserver(this))
        }
    }

    private fun updateTitle(model: IconInfoListModel) {
        // A name passed in the intent takes priority, and the model's category name only fills a
        // title that was left empty.
        if (titleView != null && TextUtils.isEmpty(titleView!!.text)) {
            titleView!!.text = model.categoryName
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Also hides this screen's own loading layout on top of the base behaviour.
        loadingView?.visibility = View.GONE
    }

    override fun onDestroy() {
        if (presenter != null)
            // Cancels the pending load before the reference is dropped. The unregister below pairs
            // with the register call in onCreate.
            presenter!!.cancel()
        presenter = null
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEventK) {
        // Follow changes are handled only once the loader has a model with a list. The extras
        // carry the blogger id under key_id and the new state under key_follow, which is stored as
        // 1 or 0.
        if (event.type == EventType.FOLLOW_FASHION && presenter != null && presenter!!.listModel != null && presenter!!.listModel!!.list != null) {
            for (model in presenter!!.listModel!!.list!!) {
                if (model.bloggerId == event.extras.getInt("key_id")) {
                    model.isFollowed = if (event.extras.getBoolean("key_follow")) 1 else 0

                    if (adapter != null) {
                        // The whole list is redrawn because the position of the changed row is not
                        // tracked. ThreadMode.MAIN delivers the event on the main thread.
                        adapter!!.notifyDataSetChanged()
                    }
                    // only the first matching blogger is updated
                    return
                }
            }
        }
    }
}
