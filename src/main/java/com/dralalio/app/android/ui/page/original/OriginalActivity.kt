/*
 * Shows an article's web page in an ObservableWebView, with a toolbar and a menu fragment for
 * like, comment, share, copy-link and back-to-home actions. Launch data arrives in the intent
 * extras named by the companion keys and is read once in initViews. The like state flips locally
 * and is then sent to ArticleApi. The companion exposes the progress bar, the tag view and a
 * delayed HideProgressTask to code outside the class. The WebView is paused while the menu is open
 * and resumed when it closes, as well as following the activity's own onResume and onPause.
 */
package com.dralalio.app.android.ui.page.original

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.ShareInfo
import com.dralalio.app.android.subscriber.BaseSubscriber
import com.dralalio.app.android.kotlin.article.ArticleApi
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.chooser.ShareActivity
import com.dralalio.app.android.ui.page.main.MainActivity
import com.dralalio.app.android.ui.page.original.article.ArticleActivity
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSUserAvatarLay
import com.dralalio.app.android.widget.ObservableWebView
import com.dralalio.common.util.AndroidUtils

class OriginalActivity : BaseActivity() {

    companion object {
        /**
         * 评论时返回的结果码
         */
        @JvmStatic
        val commentResultCode = 1

        /**
         * initViews reads these keys; the url extra is required because loadUrl is called with
         * url!!.
         */
        @JvmStatic
        val urlKey = "extras_url"
        @JvmStatic
        val shareInfoKey = "extras_share_info"
        @JvmStatic
        val articleIdKey = "extras_article_id"
        @JvmStatic
        val isLikedKey = "extras_is_liked"
        @JvmStatic
        val avatarImageKey = "extras_avatar_image"

        @JvmStatic
        val menuDialogTag = "tag_menu_dialog"

        /** Opens the original article page for a result (see OriginalActivityLauncher). */
        @JvmStatic
        fun goToPage(activity: Activity?, url: String?, shareInfo: ShareInfo?, title: String?, sourceUrl: String?, isLike: Boolean) {
            // Delegates to an OriginalActivityLauncher built with a null argument; title and
            // sourceUrl are only passed through.
            OriginalActivityLauncher(null).goToPage(activity, url, shareInfo, title, sourceUrl, isLike)
        }

        /** Read by the Java progress tasks. */
        @JvmStatic
        fun getProgressBar(activity: OriginalActivity) = activity.progressBar

        @JvmStatic
        fun getTagView(activity: OriginalActivity) = activity.tagView

        @JvmStatic
        fun runDelayedAction(activity: OriginalActivity) {
            activity.postDelayedAction()
        }
    }

    /**
     * 分享配置
     */
    private var shareInfo: ShareInfo? = null

    /**
     * Starts from the launch extra (default false) and flips on each likeClick; likeIcon is always
     * set to match it.
     */
    private var isLiked: Boolean = false

    /**
     * 主题 id
     */
    private var articleId: String? = "0"

    /**
     * 作者头像
     */
    private var avatarImageUrl: String? = null;

    /**
     * Non-null only while the menu is showing; it blocks a second menu and changes how back
     * presses are handled.
     */
    private var menuFragment: OriginalMenuFragment? = null

    //***********  console view start ***********
    private var webView: ObservableWebView? = null
    private var progressBar: ProgressBar? = null
    private var likeIcon: ImageView? = null
    private var tagView: View? = null
    //***********  console view end ***********

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        setContentView(R.layout.activity_original)
        initViews()
    }

    private fun initViews() {
        val intent = intent
        val url = intent.getStringExtra(urlKey)
        // The cast is to a nullable type, so a missing extra leaves shareInfo null and shareClick
        // then does nothing.
        shareInfo = intent.getSerializableExtra(shareInfoKey) as ShareInfo?
        articleId = intent.getStringExtra(articleIdKey)
        isLiked = intent.getBooleanExtra(isLikedKey, false)
        avatarImageUrl = intent.getStringExtra(avatarImageKey)
        webView = findViewById<ObservableWebView>(R.id.web_view)
        progressBar = findViewById<ProgressBar>(R.id.pb_progress)
        likeIcon = findViewById<ImageView>(R.id.like_tag)
        // The avatar view may be absent from the layout; when it is present it is cast to
        // CYZSUserAvatarLay and given the launch avatar URL.
        findViewById<View>(R.id.authorIcon)?.let {
            val av = it as CYZSUserAvatarLay
            av.setAvatar(avatarImageUrl)
        }
        tagView = findViewById(R.id.tag)
        tagView!!.tag = ""

        if (isLiked) {
            likeIcon!!.setImageResource(R.drawable.icon_favorite_sel)
        } else {
            likeIcon!!.setImageResource(R.drawable.icon_favorite_nor)
        }

        // Wide viewport together with overview mode makes the page fit the screen width;
        // JavaScript and DOM storage are turned on for the page's scripts.
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.pluginState = WebSettings.PluginState.ON

        webView!!.setWebViewClient(object : WebViewClient() {
            // Returning false makes the WebView load every navigation itself rather than passing
            // it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, HTTP sub-resources are also loaded on HTTPS pages.
            webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webView!!.webChromeClient = OriginalChromeClient(this)
        webView!!.addScrollListener(AlphaScrollListener(this))
        webView!!.loadUrl(url!!)
    }

    private fun postDelayedAction() {
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper runs HideProgressTask on the UI thread 600 ms later, from
        // whichever thread this is called.
        handler.postDelayed(HideProgressTask(this), 600)
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun dismissMenuDialog(view: View) {
        menuFragment?.let {
            // Resumes the WebView that showMenuDialog paused; when no menu is open the whole call
            // does nothing, so every action handler can call it first.
            webView!!.onResume()
            it.dismiss();
            menuFragment = null
        }
    }

    fun showMenuDialog(view: View) {
        // The let block runs only when menuFragment is null, so a second tap does not stack
        // another menu.
        menuFragment ?: let {
            webView!!.onPause()
            menuFragment = OriginalMenuFragment.newInstance(false)
            menuFragment!!.show(supportFragmentManager, menuDialogTag)
        }
    }

    fun backToHome(view: View) {
        MainActivity.startWithFade(this)
    }

    /**
     * 复制链接
     */
    fun copyLink(view: View) {
        dismissMenuDialog(view)
        AndroidUtils.copyToClipboard(AppContext.baseContext, webView!!.url)
        // The toast text comes from a string resource given by its numeric id.
        ImageLoadUtils.showToast(getString(2131231575))
    }

    /**
     * 收藏
     */
    fun likeClick(view: View) {
        dismissMenuDialog(view)
        // The icon changes at once; the request result goes only to a plain BaseSubscriber.
        this.isLiked = !isLiked
        if (this@OriginalActivity.isLiked) {
            likeIcon!!.setImageResource(R.drawable.icon_favorite_sel)
        } else {
            likeIcon!!.setImageResource(R.drawable.icon_favorite_nor)
        }
        // articleId must parse as an Int here, because toInt() and !! are applied to it.
        ArticleApi.api.collectArticle(this.articleId?.toInt()!!, this.isLiked).subscribe(BaseSubscriber<Any>())
    }

    /**
     * 评论
     */
    fun commentClick(view: View) {
        // When ArticleActivity's data is already loaded, the comment request is returned to the
        // caller through the result; otherwise ArticleActivity is opened for this article and this
        // page closes.
        if (ArticleActivity.KEYS.isDataLoaded()) {
            dismissMenuDialog(view);
            val intent = Intent()
            intent.putExtra("comment", true)
            setResult(commentResultCode, intent);
            finish();
        } else {
            ArticleActivity.KEYS.goToPage(this@OriginalActivity, this@OriginalActivity.articleId, 0, true);
            finish();
        }
    }

    /**
     * 分享
     */
    fun shareClick(view: View) {
        dismissMenuDialog(view)
        shareInfo?.let {
            // The share link, text, title and image all come from the launch ShareInfo.
            ShareActivity.startShare(this@OriginalActivity, 42, it.link, it.content, it.title, it.image);
        }
    }

    override fun onBackPressed() {
        // Back steps through web history only while the menu is closed; with the menu open, or
        // with no history, the default back handling runs.
        if (webView!!.canGoBack() && !(menuFragment != null)) {
            webView!!.goBack();
        } else {
            super.onBackPressed();
        }
    }

    override fun onResume() {
        super.onResume()
        webView!!.onResume()
    }

    override fun onPause() {
        super.onPause();
        webView!!.onPause();
    }

    override fun onDestroy() {
        // The WebView is destroyed and the menu reference dropped before super.onDestroy.
        webView?.destroy()
        menuFragment = null
        super.onDestroy()
    }

}
