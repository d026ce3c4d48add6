/*
 * Shows the startup popups of the main screen, picked by a type string from PopupDialogManager: a
 * notification permission dialog, a new user gift dialog, an advertisement banner and a new gift
 * coupon dialog. Each dialog is held in a field, built on first use and reused later. When a
 * dialog finishes, it reports back through MainView.showGuideDialog. Banner and gift content is
 * read from the shared AppContext models, and the gift and permission paths also write to
 * AppContext or AppSettings.
 */
package com.dralalio.app.android.ui.page.main

import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

import com.dralalio.app.android.AppContext
import com.dralalio.app.android.AppSettings
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.Coupon
import com.dralalio.app.android.controller.StatisticsController
import com.dralalio.app.android.controller.UserController
import com.dralalio.app.android.ui.dialog.ActionCallback
import com.dralalio.app.android.ui.dialog.NewGiftCouponDialog
import com.dralalio.app.android.ui.dialog.NoOpApiCallback
import com.dralalio.app.android.ui.dialog.PopupBannerDialog
import com.dralalio.app.android.ui.dialog.SimpleCallback
import com.dralalio.app.android.utils.CustomDialog
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSDraweeView

class DialogQueueManager (private val fm: FragmentManager,private val context:Context,private val dialogDequeManagerListener: MainView):PermissionDialogHost {

    private var permissionDialog: NotificationPermissionDialog? = null
    private var giftDialog: CustomDialog? = null
    private var bannerDialog: PopupBannerDialog?= null
    private var couponDialog: NewGiftCouponDialog? = null

    /**
     * A type that matches none of the four branches is ignored. The params are passed on only for
     * the coupon type.
     */
    override fun showDialog(type: String,vararg params: DialogWrapParams){
        when(type){
            PopupDialogManager.notificationType -> showPermissionDialog()
            PopupDialogManager.newUserRewardType -> showGiftDialog()
            PopupDialogManager.advertisementType -> showBannerDialog()
            PopupDialogManager.newGiftCouponType -> showCouponDialog(*params)
        }
    }

    // params[0] carries the coupon list, params[1] a string passed on to the dialog
    private fun showCouponDialog(vararg params: DialogWrapParams) {
        // Each dialog instance is created once and reused; its dismiss listener, which reports
        // back through showGuideDialog, is attached only on creation.
        if(couponDialog == null){
            couponDialog = NewGiftCouponDialog()
            couponDialog?.setDismissListener(object : ActionCallback{
                override fun onConfirm() {
                    dialogDequeManagerListener.showGuideDialog()
                }
            })
        }
        // This needs at least two params, with params[0].value a List and params[1].value a
        // String, or the casts and indexing throw. List elements that are not Coupon are dropped.
        // Data is set on every call, even when the check below then returns early.
        couponDialog?.setData((params[0].value as List<*>).filterIsInstance<Coupon>(),params[1].value as String)
        // Fragment state is checked so that an instance which is already added, shown or being
        // removed is not shown again.
        if(couponDialog!!.isAdded  || couponDialog!!.isRemoving || couponDialog!!.isVisible){
            return
        }
        // The fragment is shown through a fade transaction, and its tag is the type string.
        val transaction = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        couponDialog?.show(transaction,PopupDialogManager.newGiftCouponType)
    }

    private fun showBannerDialog(){
        if(bannerDialog == null){
            bannerDialog = PopupBannerDialog()
            bannerDialog?.setDismissListener(object : SimpleCallback{
                override fun run() {
                    dialogDequeManagerListener.showGuideDialog()
                }
            })

        }

        // The banner model is read from AppContext on every call, before the shown-state check.
        bannerDialog?.setPopupBanner(AppContext.popupBannerModel)

        if(bannerDialog!!.isAdded || bannerDialog!!.isRemoving || bannerDialog!!.isVisible){
            return
        }

        val transaction = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        bannerDialog?.show(transaction, PopupDialogManager.advertisementType)

        // The statistic is sent only when the dialog was actually shown, because the early return
        // above skips it.
        StatisticsController.getInstance(context).statClickWithSubType(276, AppContext.popupBannerModel.bannerId, null, NoOpApiCallback())
    }

    private fun showGiftDialog(){

        // Only status 1 or 2 shows the gift. Status and location are then reset to 0, so a second
        // call does nothing until the status is set again. For example, with status 2 the first
        // call shows the dialog and sets status to 0, and the next call is skipped.
        if(AppContext.newGiftModel.status == 2 || AppContext.newGiftModel.status == 1){
            AppContext.newGiftModel.status = 0
            AppContext.newGiftModel.location = 0
            if(giftDialog == null){
                giftDialog = CustomDialog(context,R.style.NoBackGroundDialog,R.layout.dialog_new_user_gift,R.id.iv_new_gift_dialog_bg,R.id.btn_new_gift_dialog_close)
            }
            giftDialog?.show()
            AppSettings.getInstance().putBoolean("key_new_gift",true)
            // Listeners are reattached on every show; a left click resets the gift popup on the server and reports
            // through showGuideDialog.
            giftDialog?.setLeftClickListener { _ ->
                fetchUser()
                dialogDequeManagerListener.showGuideDialog()
            }

            // A right click dismisses the dialog, which reaches this listener, so closing that way
            // also reports through showGuideDialog.
            giftDialog?.setOnDismissListener {
                dialogDequeManagerListener.showGuideDialog()
            }

            giftDialog?.setRightClickListener { _ ->
                if(giftDialog != null && giftDialog!!.isShowing){
                    giftDialog!!.dismiss()
                }
            }
            // The safe cast gives null if the view is missing or is not a CYZSDraweeView. That
            // null is then handed to the image loader.
            val imageView = giftDialog?.findViewById(R.id.iv_new_gift_dialog_bg) as? CYZSDraweeView

            ImageLoadUtils.loadImageSized(AppContext.newGiftModel.image.image,imageView, 600)
        }
    }

    private fun fetchUser(){
        UserController.getInstance(AppContext.baseContext).resetNewGiftPop(AppContext.userId, NoOpApiCallback())
    }

    private fun showPermissionDialog() {
        // MainActivity.sLaunched is cleared on every call, whether or not the dialog is shown.
        MainActivity.sLaunched = false
        if (permissionDialog == null) {
            permissionDialog = NotificationPermissionDialog.newInstance()
            permissionDialog?.setListener(object : GuideCallback{
                override fun onComplete() {
                    dialogDequeManagerListener.showGuideDialog()
                }
            })
        }
        // This guard matches the others, but here the dialog is shown directly through the
        // FragmentManager with no fade transition.
        if (!permissionDialog!!.isAdded && !permissionDialog!!.isVisible && !permissionDialog!!.isRemoving) {
            permissionDialog?.show(fm, PopupDialogManager.notificationType)
        }
        // The flag is written on every call, even when the dialog was already showing.
        AppSettings.getInstance().putBoolean("firstRequestNotificationPermission", false)

    }

    /**
     * The result stays null until showPermissionDialog has run once, and after that it is the same
     * reused instance.
     */
    override fun getPermissionDialog(): NotificationPermissionDialog? {
        return permissionDialog
    }
}
