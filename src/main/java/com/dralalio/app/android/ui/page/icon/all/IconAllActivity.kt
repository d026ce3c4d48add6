/*
 * Lists all bloggers in grouped rows and keeps their follow state current. BaseRecyclerActivity
 * builds the adapter and presenter through the create hooks and calls the setup overrides. Here
 * those overrides pad the list under a transparent search title bar, tune pull-to-refresh and add
 * an image footer. The search hint view doubles as headerView, which is hidden while loading and
 * shown again afterwards. While the activity lives it is registered on EventBus, and
 * FOLLOW_FASHION events update the matching blogger's isFollowed flag in place.
 */
package com.dralalio.app.android.ui.page.icon.all

import android.content.Intent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.data.ResultHandler
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity
import com.dralalio.app.android.ui.page.icon.all.loader.IconAllPresenter
import com.dralalio.app.android.ui.page.icon.all.follow.IconListAdapter
import com.dralalio.app.android.utils.SearchTipsManager
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.common.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IconAllActivity : BaseRecyclerActivity<IconAllPresenter, IconListAdapter>() {
    companion object {
        /** Opens the list of all bloggers (cyzs://blogger_categories). */
        fun start(context: Context) {
            context.startActivity(Intent(context, IconAllActivity::class.java))
        }
    }

    override fun createAdapter(): IconListAdapter {
        return buildAdapter()
    }

    override fun createDataModel(): IconAllPresenter {
        return buildPresenter()
    }

    /**
     * Set in setupBottomLayout. showLoadingDelayed and hideLoading use it with !!, so the title
     * bar must be set up before either of them runs.
     */
    var headerView: View? = null
    private set

    var topPadding = 0
    private set

    protected fun buildAdapter(): IconListAdapter {
        return IconListAdapter(this, ArrayList())
    }

    protected fun buildPresenter(): IconAllPresenter {
        return IconAllPresenter()
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        // 50dp of top padding with clipToPadding off lets rows start below the title bar yet still
        // scroll up behind it.
        topPadding = ScreenUtils.dpToPx(50f)
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.createVerticalLayoutManager()
        recyclerView.adapter = buildAdapter()
        recyclerView.addOnScrollListener(IconAllScrollListener(this@IconAllActivity))
        updateLoadMoreState(true)
        recyclerView.clipToPadding = false
        recyclerView.setPadding(0, topPadding, 0, 0)
        // Gives the tip view a 44dp top margin, but only when its layout params are RelativeLayout
        // ones.
        findViewById<RelativeLayout>(R.id.iconAllTip)!!.layoutParams?.let { (it as? RelativeLayout.LayoutParams)?.topMargin = ScreenUtils.dpToPx(44f) }

        showLoading()
    }

    override fun setupPullToRefresh() {
        super.setupPullToRefresh()
        // The resistance and the 130dp refresh offset are set after the base setup, so they
        // replace any values it set.
        ptrLayout.setResistance(1.3f)
        ptrLayout.setOffsetToRefresh(ScreenUtils.dpToPx(130f))
    }

    override fun setupBottomLayout(titleLay: FrameLayout) {
        super.setupBottomLayout(titleLay)

        val titleView = layoutInflater.inflate(R.layout.title_search_layout, titleLay, false)
        titleLay.setBackgroundColor(Color.TRANSPARENT)
        titleLay.addView(titleView)

        titleView.findViewById<View>(R.id.backImageView)!!.setOnClickListener(BackClickListener(this@IconAllActivity))
        titleView.findViewById<View>(R.id.title_name)!!.let { (it as TextView).text = getString(R.string.fashion_icon) }
        headerView = titleView.findViewById<View>(R.id.tv_search_hint)
        headerView?.setOnClickListener(SearchClickListener(this@IconAllActivity))
        titleView.findViewById<TextView>(R.id.tv_search_tip_desc)!!.text = SearchTipsManager.iconTip
        titleView.findViewById<View>(R.id.tv_search_tip)!!.visibility = View.VISIBLE
    }

    override fun showLoadingDelayed(delay: Boolean) {
        super.showLoadingDelayed(delay)
        headerView!!.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        headerView!!.visibility = View.VISIBLE
        // The footer image added in setupFooterLayout is hidden again whenever loading ends.
        footerLayout?.visibility = View.GONE
    }

    override fun setupFooterLayout(footerLayout: FrameLayout?) {
        super.setupFooterLayout(footerLayout)
        val imageView = ImageView(this@IconAllActivity)
        imageView.setBackgroundResource(R.drawable.blogger_forum_footer)
        footerLayout?.addView(imageView)
        footerLayout?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEventK) {
        when (event.type) {
            EventType.FOLLOW_FASHION -> {
                val iconAdapter = adapter as IconListAdapter?
                val items = iconAdapter?.items ?: return
                for (model in items) {
                    val list = model?.list ?: continue
                    for (info in list)
                        // Example: key_id 42 with key_follow true sets isFollowed to 1 on the
                        // first blogger with id 42, refreshes the list and returns. A blogger
                        // listed in two groups is therefore only updated in the first.
                        if (info.bloggerId == event.extras.getInt("key_id")) {
                            info.isFollowed = if (event.extras.getBoolean("key_follow")) 1 else 0
                            adapter!!.notifyDataSetChanged()
                            return
                        }
                }
            }
            else -> {
            }
        }
    }
}
