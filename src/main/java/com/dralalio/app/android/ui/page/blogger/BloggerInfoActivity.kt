/*
 * Shows a blogger's detail page. The companion launcher passes the blogger id as an intent extra.
 * onCreate inflates the layout, and initViews caches the text views and reads that id. loadBlogger
 * then requests the model on the io scheduler, with a BloggerModelSubscriber built on this
 * activity. bindModel fills one row per field and hides rows that have no value, and onDestroy
 * drops the pending request.
 */
package com.dralalio.app.android.ui.page.blogger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.blogger.api.BloggerInfoApiHolder
import com.dralalio.app.android.ui.page.blogger.model.BloggerModel
import com.dralalio.app.android.utils.DateUtils
import rx.schedulers.Schedulers
import rx.Subscription

class BloggerInfoActivity : BaseActivity() {

    companion object BloggerInfoLauncher {

        /**
         * Shared by start() and initViews(), so the writer and the reader of the extra use the
         * same key; the private setter lets outside code only read it.
         */
        @JvmStatic var bloggerIdExtraKey = "bloggerId"
            private set

        /**
         * Builds an explicit intent for this activity; the id travels as a string and is read back
         * unchanged in initViews.
         */
        fun start(context: Context, bloggerId: String) {
            val intent = Intent(context, BloggerInfoActivity::class.java)
            intent.putExtra(bloggerIdExtraKey, bloggerId)
            context.startActivity(intent)
        }

    }

    private var subscription: Subscription? = null

    private var bloggerId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fanlab_info)
        // Must run before loadBlogger, because it sets bloggerId from the intent; otherwise the
        // request would go out with the initial value.
        initViews()
        loadBlogger()
    }

    private fun initViews() {
        findViewById<View>(R.id.back)!!.setOnClickListener(BackClickListener(this))

        (findViewById<View>(R.id.title) as TextView).text = getString(R.string.blogger_info)

        nameView = findViewById<View>(R.id.name) as TextView
        iconCategoryView = findViewById<View>(R.id.iconCategory) as TextView
        genderView = findViewById<View>(R.id.gender) as TextView
        ageView = findViewById<View>(R.id.age) as TextView
        birthdayView = findViewById<View>(R.id.birthday) as TextView
        constellationView = findViewById<View>(R.id.constellation) as TextView
        heightView = findViewById<View>(R.id.height) as TextView
        locationView = findViewById<View>(R.id.location) as TextView
        briefView = findViewById<View>(R.id.brief) as TextView

        // Without the extra, bloggerId keeps its initial value.
        intent.getStringExtra(bloggerIdExtraKey)?.let { bloggerId = it }
    }

    /**
     * Does nothing for a null model. Otherwise each row's layout is hidden when its field is null,
     * empty or not positive, and its text is set only when the row is shown. initViews must have
     * run first, because the text views are dereferenced with !!.
     */
    fun bindModel(model: BloggerModel?) {
        if (model != null) {
            if (model?.name.isNullOrEmpty()) {
                (findCachedView(R.id.nameLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.nameLay) as LinearLayout).visibility = View.VISIBLE
                nameView!!.text = model?.name
            }
            if (model?.iconCategory.isNullOrEmpty()) {
                (findCachedView(R.id.iconCategoryLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.iconCategoryLay) as LinearLayout).visibility = View.VISIBLE
                iconCategoryView!!.text = model?.iconCategory
            }
            // Gender is never hidden: 1 selects the first label, and any other value, including 0,
            // selects the second.
            genderView!!.text = if (model?.gender == 1) "男" else "女"
            if (model.age <= 0) {
                (findCachedView(R.id.ageLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.ageLay) as LinearLayout).visibility = View.VISIBLE
                ageView!!.text = model.age.toString()
            }
            // Birthday is a number passed to DateUtils.formatYearMonthDay; 0 or a negative value
            // hides the row.
            if (model.birthday <= 0) {
                (findCachedView(R.id.birthdayLay) as LinearLayout?)!!.visibility = View.GONE
            } else {
                (findCachedView(R.id.birthdayLay) as LinearLayout).visibility = View.VISIBLE
                birthdayView!!.text = DateUtils.formatYearMonthDay(model.birthday)
            }
            if (model.constellation.isNullOrEmpty()) {
                (findCachedView(R.id.constellationLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.constellationLay) as LinearLayout).visibility = View.VISIBLE
                constellationView!!.text = model.constellation
            }
            if (model.height == 0) {
                (findCachedView(R.id.heightLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.heightLay) as LinearLayout).visibility = View.VISIBLE
                // A height of 170 is shown as "170cm"; only exactly 0 hides the row.
                heightView!!.text = StringBuffer(model.height.toString()).append("cm")
            }
            if (model.location.isNullOrEmpty()) {
                (findCachedView(R.id.locationLay) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.locationLay) as LinearLayout).visibility = View.VISIBLE
                locationView!!.text = model.location
            }
            if (model.brief.isNullOrEmpty()) {
                (findCachedView(R.id.descriptionLay) as RelativeLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.descriptionLay) as RelativeLayout).visibility = View.VISIBLE
                briefView!!.text = model.brief
            }
        }
    }

    /**
     * Filled by initViews and read with !! in bindModel.
     */
    private var nameView: TextView? = null
    private var iconCategoryView: TextView? = null
    private var genderView: TextView? = null
    private var ageView: TextView? = null
    private var birthdayView: TextView? = null
    private var constellationView: TextView? = null
    private var heightView: TextView? = null
    private var locationView: TextView? = null
    private var briefView: TextView? = null

    fun loadBlogger() {
        // The subscription is kept so onDestroy can unsubscribe it.
        subscription = BloggerInfoApiHolder.api.getInfo(bloggerId, BloggerModel::class.java).subscribeOn(Schedulers.io()).subscribe(BloggerModelSubscriber(this))
    }

    /**
     * Created on first use by findCachedView; it maps a layout id to its view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks a view up once and returns the cached result afterwards. An id that findViewById does
     * not find is stored as null, which reads the same as a missing entry, so that lookup is
     * repeated on each call.
     */
    fun findCachedView(resId: Int) : View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(resId)
        if (view == null) {
            view = findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view;
    }

    override fun onDestroy() {
        // The handle is set to null after unsubscribe() so it is released only once. This runs before
        // super.onDestroy.
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

}
