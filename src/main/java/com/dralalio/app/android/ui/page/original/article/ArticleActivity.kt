/*
 * Shows one article as a paged recycler list, fed by an ArticleContentPresenter built from the
 * article id passed in the launching intent. parseIntent stores the id, a scroll flag and a
 * keyboard flag, and onLoadResult applies them when a page arrives. onLoadResult also updates the
 * avatar, footer and like bar, and decides from the page size whether more pages may follow. The
 * like, share, copy-link and original-article handlers read the presenter's current content, and
 * each of these four closes the menu dialog first. The companion object KEYS holds the intent
 * extra keys, a shared loaded flag and accessors that hand out the activity's private members.
 */
package com.dralalio.app.android.ui.page.original.article

import com.dralalio.app.android.utils.LogUtil
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.data.DataMessage
import com.dralalio.app.android.data.ResultHandler
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.subscriber.BaseSubscriber
import com.dralalio.app.android.kotlin.article.ArticleApi
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity
import com.dralalio.app.android.ui.page.chooser.ShareActivity
import com.dralalio.app.android.ui.page.main.MainActivity
import com.dralalio.app.android.ui.page.original.OriginalActivity
import com.dralalio.app.android.ui.page.original.OriginalMenuFragment
import com.dralalio.app.android.ui.page.original.article.adapter.ArticleAdapter
import com.dralalio.app.android.ui.page.original.article.presenter.ArticleContentPresenter
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSUserAvatarLay
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import com.dralalio.common.util.AndroidUtils
import org.greenrobot.eventbus.EventBus

/**
 * dataModel and recyclerView are inherited from BaseRecyclerActivity; here dataModel is always
 * cast to ArticleContentPresenter before use.
 */
public class ArticleActivity : BaseRecyclerActivity<ArticleContentPresenter, ArticleAdapter>() {
    /**
     * Holds the id from the intent extra and stays "0" when the extra is missing; likeClick parses
     * it with toInt, so it must be numeric text.
     */
    private var articleId: String = "0"
    /**
     * Only the value 1 triggers a jump to the model's locationPosition on the next load, and it is
     * then reset to 0.
     */
    private var scrollToLocation: Int = 0
    /**
     * When true, the first non-append load schedules focus handling for the comment input.
     */
    private var showKeyboard: Boolean = false
    private var commentInput: EditText? = null
    private var avatarLay: CYZSUserAvatarLay? = null
    private var titleBackground: View? = null
    private var likeBar: View? = null
    /**
     * Non-null only while the menu opened by showMenuDialog is tracked; while it is set, another
     * showMenuDialog call does nothing.
     */
    private var menuFragment: OriginalMenuFragment? = null

    override fun createAdapter(): ArticleAdapter {
        return createArticleAdapter()
    }

    override fun createDataModel(): ArticleContentPresenter {
        return createPresenter()
    }

    protected fun createArticleAdapter(): ArticleAdapter {
        return ArticleAdapter(this, ArrayList())
    }

    protected fun createPresenter(): ArticleContentPresenter {
        // Reads articleId at call time, so the presenter gets the intent's id only if parseIntent
        // has already run; otherwise it is built with "0".
        return ArticleContentPresenter(articleId)
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        recyclerView.createVerticalLayoutManager()

        recyclerView.setClipToPadding(false)
        recyclerView.setBackgroundColor(Color.WHITE)
        titleBackground?.setTag("")
        recyclerView.addOnScrollListener(ArticleScrollListener(this))
        // Marks the shared flag as loaded once the list is configured; onDestroy sets it back to
        // false.
        KEYS.setDataLoaded(true)
    }

    override fun setupTopLayout(titleLay: RelativeLayout) {
        super.setupTopLayout(titleLay)
        val view: View = layoutInflater.inflate(R.layout.include_title_article_layout, titleLay, false)
        titleLay.addView(view)
        view.findViewById<View>(R.id.backImageView)!!.setOnClickListener(ArticleBackClickListener(this))
        avatarLay = view.findViewById<View>(R.id.avatarLay) as CYZSUserAvatarLay
        titleBackground = view.findViewById(R.id.titleBackground)
        // The title bar background starts fully transparent.
        titleBackground?.setAlpha(0.0f)
        showLoading()
    }

    override fun setupSideLayout(layout: RelativeLayout?) {
        super.setupSideLayout(layout)
        likeBar = layoutInflater.inflate(R.layout.include_artice_like, layout, false)
        likeBar?.let {
            val layout: LinearLayout? = likeBar?.findViewById<LinearLayout>(R.id.originalArticleLayout)
            if (layout != null) layout?.visibility = View.VISIBLE
        }
        // The like bar stays invisible until a load result makes it visible.
        likeBar?.setVisibility(View.INVISIBLE)
        layout?.addView(likeBar)
    }

    /**
     * load数据结果到达时

     * @param isAppend
     */
    override fun onLoadResult(isAppend: Boolean, msgData: DataMessage<*>?) {
        super.onLoadResult(isAppend, msgData)
        if (dataModel != null) {
            // Consumes the scroll request once: it is cleared before scrolling, so later appended
            // pages keep the user's position.
            if (scrollToLocation == 1) {
                scrollToLocation = 0
                val scrollIndex: Int = ((dataModel as ArticleContentPresenter).dataModel as ArticleContentModel).locationPosition
                recyclerView.layoutManager!!.scrollToPosition(scrollIndex)
            }
            avatarLay?.setAvatar((dataModel as ArticleContentPresenter).getImage()?.image)
            recyclerView.onLoadComplete(isAdapterEmpty(), false)
            var hasMore: Boolean = false
            if (!isAppend) {
                // A first page needs a non-null data list; if the message or its list is null, a
                // NullPointerException is thrown here.
                val size: Int? = msgData?.dataList?.size
                if (size == null)
                    throw NullPointerException()
                // A first page of 20 or more items implies more may follow: 20 items shows the
                // footer, 12 items hides it.
                hasMore = size >= 20
            } else {
                // After an appended page the footer stays visible whatever number of items
                // arrived.
                hasMore = true
            }
            if (hasMore) {
                recyclerView.setFooterVisible(true)
            } else {
                recyclerView.setFooterVisible(false)
            }
            // Scheduled 600 ms later and only on a first-page load; nothing is scheduled while
            // commentInput is null.
            if (!isAppend && showKeyboard) {
                commentInput?.postDelayed(ArticleFocusRunnable(this), 600)
            }
            if (!isAppend) {
                val articleContentModel: ArticleContentModel? = (dataModel as ArticleContentPresenter?)?.getContent()
                // The like icon is refreshed from isCollected only on a first-page load; any value
                // other than 1 shows the not-liked icon.
                if (articleContentModel != null && articleContentModel.isCollected() == 1) {
                    likeBar?.findViewById<ImageView>(R.id.likeImageView)?.setImageResource(R.drawable.original_liked_btn)
                } else {
                    likeBar?.findViewById<ImageView>(R.id.likeImageView)?.setImageResource(R.drawable.original_no_like_btn)
                }
            }
            // The original-article entry is hidden when the presenter's link is null or empty, and
            // shown otherwise.
            if (TextUtils.isEmpty((dataModel as ArticleContentPresenter?)?.getLink())) {
                likeBar?.findViewById<LinearLayout>(R.id.originalArticleLayout)?.visibility = View.GONE
            } else {
                likeBar?.findViewById<LinearLayout>(R.id.originalArticleLayout)?.visibility = View.VISIBLE
            }
            // The like bar becomes visible after every load, first page or appended.
            likeBar?.visibility = View.VISIBLE
        }

    }

    /**
     * like view 点击事件

     * @param view
     */
    fun likeClick(view: View) {
        // The menu is closed first; then the method returns without change if there is no
        // presenter or no content yet.
        dismissMenuDialog(view)
        val presenter: ArticleContentPresenter? = dataModel as ArticleContentPresenter?
        if (presenter == null || presenter?.getContent() == null) return
        (dataModel as ArticleContentPresenter).getContent()?.setCollected(if ((dataModel as ArticleContentPresenter).getContent()?.isCollected() == 1) 0 else 1)
        // The collected flag was just toggled locally (1 becomes 0, any other value becomes 1), so
        // the icon shows the new state before the request is sent.
        if ((dataModel as ArticleContentPresenter).getContent()!!.isCollected() == 1) {
            likeBar?.findViewById<ImageView>(R.id.likeImageView)?.setImageResource(R.drawable.original_liked_btn)
        } else {
            likeBar?.findViewById<ImageView>(R.id.likeImageView)?.setImageResource(R.drawable.original_no_like_btn)
        }
        // Sends the toggled state as a boolean, with articleId parsed as an Int; the response goes
        // to a plain BaseSubscriber.
        ArticleApi.api.collectArticle(articleId.toInt(), (dataModel as ArticleContentPresenter).getContent()!!.isCollected() == 1).subscribe(BaseSubscriber())
        // Listeners on the default EventBus learn of the change through a COLLECT_ARTICLE event.
        postCollectEvent()
    }

    private fun postCollectEvent() {
        (dataModel as ArticleContentPresenter?)?.getContent()
        val data: Bundle = Bundle()
        // The bundle carries the content's own article id, not the intent's articleId, plus the
        // collected value under "key_collect".
        data.putInt("key_id", (dataModel as ArticleContentPresenter).getContent()!!.getArticleId())
        data.putInt("key_collect", (dataModel as ArticleContentPresenter).getContent()!!.isCollected())
        EventBus.getDefault().post(AppEvent(EventType.COLLECT_ARTICLE, data))
    }

    /**
     * 分享按钮点击事件

     * @param view
     */
    fun shareClick(view: View) {
        dismissMenuDialog(view)
        // All four share fields come from getShareInfo; when it returns null, each is passed as
        // null.
        ShareActivity.startShare(this, 41, (dataModel as ArticleContentPresenter).getShareInfo()?.link, (dataModel as ArticleContentPresenter).getShareInfo()?.content, (dataModel as ArticleContentPresenter).getShareInfo()?.title, (dataModel as ArticleContentPresenter).getShareInfo()?.image)
    }

    override fun parseIntent(intent: Intent?) {
        if (intent != null) {
            // Missing extras fall back to 0 for the location and false for the keyboard; a missing
            // id leaves articleId unchanged.
            scrollToLocation = intent.getIntExtra(KEYS.getExtraLocation(), 0)
            intent.getStringExtra(KEYS.getExtraArticleId())?.let { articleId = it }
            showKeyboard = intent.getBooleanExtra(KEYS.getExtraShowKeyboard(), false)
        }
    }

    /**
     * 显示弹出菜单

     * @param view
     */
    fun showMenuDialog(view: View) {
        // Opens only when no menu is tracked; the flag passed tells the menu whether the presenter
        // has a non-empty link.
        if (view.context != null && menuFragment == null) {
            menuFragment = OriginalMenuFragment.newInstance(!TextUtils.isEmpty((dataModel as ArticleContentPresenter?)?.getLink()))
            menuFragment?.show(supportFragmentManager, KEYS.getMenuDialogTag())
        }
    }

    /**
     * 隐藏弹出菜单

     * @param view
     */
    fun dismissMenuDialog(view: View) {
        if (view.context != null && menuFragment != null) {
            menuFragment?.dismiss()
            // Clearing the reference lets showMenuDialog open a new menu next time.
            menuFragment = null
        }
    }

    /**
     * 跳转到首页

     * @param view
     */
    fun backToHome(view: View) {
        MainActivity.start(this)
    }

    /**
     * 复制原页链接

     * @param view
     */
    fun copyLink(view: View) {
        dismissMenuDialog(view)
        // Copies using the application context rather than this activity, then shows a success
        // toast.
        AndroidUtils.copyToClipboard(AppContext.baseContext, (dataModel as ArticleContentPresenter).getLink())
        ImageLoadUtils.showToast(getString(R.string.copy_link_success_tip))
    }

    /**
     * 查看原文章

     * @param view
     */
    fun goToOriginalArticle(view: View) {
        dismissMenuDialog(view)
        // The article id is read again from the launching intent, and the collected flag is passed
        // as true only when isCollected is 1.
        OriginalActivity.goToPage(this,
                (dataModel as ArticleContentPresenter?)?.getLink(),
                (dataModel as ArticleContentPresenter?)?.getShareInfo(),
                intent.getStringExtra(KEYS.getExtraArticleId()),
                (dataModel as ArticleContentPresenter?)?.getImage()?.image,
                (dataModel as ArticleContentPresenter?)?.getContent()?.isCollected() == 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the companion's shared flag, which outlives this activity instance.
        KEYS.setDataLoaded(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying the boolean extra "comment" set to true schedules
        // ArticleScrollRunnable 600 ms later.
        if (data != null && data.getBooleanExtra("comment", false)) {
            commentInput?.postDelayed(ArticleScrollRunnable(this), 600)
        }
    }

    companion object KEYS {
        /**
         * Lives in the companion object, so it is shared by every ArticleActivity instance rather
         * than kept per screen.
         */
        private var dataLoaded: Boolean = false
        private var menuDialogTag: String = "tag_menu_dialog"
        private var extraArticleId: String = "extras_article_id"
        private var extraLocation: String = "extras_location"
        private var extraShowKeyboard: String = "extras_show_keyboard"

        /** Opens an article; without a context or article id it only logs an error. */
        fun goToPage(context: Context?, articleId: String?, location: Int, showKeyboard: Boolean) {
            // A null or empty articleId counts as missing, as does a null context.
            if (context == null || TextUtils.isEmpty(articleId)) {
                LogUtil.error("ArticleActivity goToPage", Throwable("articleId and context should not be null"))
                return
            }
            val intent = Intent(context, ArticleActivity::class.java)
            // Writes the same keys that parseIntent reads back.
            intent.putExtra(extraArticleId, articleId)
            intent.putExtra(extraLocation, location)
            intent.putExtra(extraShowKeyboard, showKeyboard)
            context.startActivity(intent)
        }

        fun isDataLoaded(): Boolean {
            return dataLoaded
        }

        fun setDataLoaded(loaded: Boolean) {
            dataLoaded = loaded
        }

        /**
         * 弹出框标志

         * @return
         */
        fun getMenuDialogTag(): String {
            return menuDialogTag
        }

        /**
         * 传递articleid 的key

         * @return
         */
        fun getExtraArticleId(): String {
            return extraArticleId
        }

        /**
         * 传递locationPosition 的key

         * @return
         */
        fun getExtraLocation(): String {
            return extraLocation
        }

        /**
         * 传递是否弹出输入面板 的key

         * @return
         */
        fun getExtraShowKeyboard(): String {
            return extraShowKeyboard
        }

        /**
         * These accessors expose the activity's private members to code that holds an activity
         * instance.
         */
        fun getTitleBackground(activity: ArticleActivity): View? {
            return activity.titleBackground
        }

        fun getCommentInput(activity: ArticleActivity): EditText? {
            return activity.commentInput
        }

        fun getRecyclerView(activity: ArticleActivity): CYZSLoadMoreRecyclerView {
            return activity.recyclerView
        }

        fun getPresenter(activity: ArticleActivity): ArticleContentPresenter? {
            return activity.dataModel as ArticleContentPresenter?
        }
    }

}
