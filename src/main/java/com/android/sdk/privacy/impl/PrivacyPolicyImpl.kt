package com.android.sdk.privacy.impl

import android.app.Activity
import android.view.View
import app.report.event.ReportEvents
import com.android.sdk.oun.UserInfoController
import com.android.sdk.oun.events.EventCenter
import com.android.sdk.oun.ui.PolicyDialog
import com.android.sdk.oun.ui.PolicyUnAgreeDialog
import com.android.sdk.oun.utils.LauncherSP

/**
 * 用于控制展示隐私弹框的类. Controls the privacy dialogs through
 * [showDialog] and [dismissDialog].
 */
class PrivacyPolicyImpl {
    private var dialog: PolicyDialog? = null
    private var unAgreeDialog: PolicyUnAgreeDialog? = null
    /**
     * Hides the policy dialog
     */
    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }

    /**
     * Shows the policy dialog if it is not already showing
     *
     * @param activity activity
     */
    fun showDialog(activity: Activity) {
        // A dialog that exists but is no longer showing is replaced by a new one; a showing dialog
        // makes this call do nothing, including the report below.
        if (dialog == null || dialog != null && !dialog!!.isShowing()) {
            // The mode is always the default here, so the cancelable branch below is not taken and
            // touches outside never cancel the dialog.
            val mode: Int = modeDefault
            // Without an assigned content view no dialog is created, yet the report event is still
            // sent.
            if (contentView != null) {
                dialog = PolicyDialog(activity, contentView!!, mode, isDefaultAgreed)
                if (mode == modeCancelable) {
                    dialog!!.setCanceledOnTouchOutside(true)
                } else {
                    dialog!!.setCanceledOnTouchOutside(false)
                }
                dialog!!.setOnDismissAction({
                    // Dismissal counts as agreement when the default is false, or when the default
                    // is true and a callback intercepts it; with the default true and no callback
                    // it counts as refusal.
                    var isAgreed: Boolean = (isDefaultAgreed && (callback != null)
                        && (callback!!.isIntercepted))
                            || !isDefaultAgreed
                    if (!isAgreed) {
                        // On refusal the policy dialog is left alone; the refusal dialog dismisses
                        // it when it closes itself.
                        showUnAgreeDialog(activity)
                    } else {
                        dialog?.dismiss()
                        if (callback != null) {
                            callback!!.onResult(isAgreed)
                        }
                        // Posted even when no callback is set, so event listeners learn the result
                        // either way.
                        EventCenter.postAgreeResult(isAgreed)
                    }
                })
                dialog!!.show()
            }

            // 报点
            ReportEvents.reportSAgDelayed()
        }
    }

    /**
     * Shows the dialog displayed when the policy is not agreed
     */
    private fun showUnAgreeDialog(activity: Activity) {
        // The refusal dialog is built once and reused, so it keeps the activity and default state
        // from its first use.
        if (unAgreeDialog == null) {
            unAgreeDialog = PolicyUnAgreeDialog(activity, isDefaultAgreed)
            unAgreeDialog!!.setCanceledOnTouchOutside(false)
            // Closing the refusal dialog also dismisses and drops the policy dialog, so the next
            // showDialog builds a new one.
            unAgreeDialog!!.setOnDismissAction({ this.dismissDialog() })
        }
        unAgreeDialog!!.show()
    }

    /**
     * These settings are shared by every instance, so they must be assigned before showDialog,
     * which reads them each time.
     */
    companion object {
        /**
         * Callback function of the policy dialog<br></br>
         * assigned by [assignCallback]
         */
        var callback: PolicyCallback? = null

        var agreeListener: UserInfoController.OnAgreeListener? = null

        /**
         * View of the dialog box content
         */
        var contentView: View? = null

        /**
         * Dialog Box Style: Default
         */
        val modeDefault: Int = 0

        /**
         * Dialog Box Style: Cancelable on touch outside
         */
        val modeCancelable: Int = 1

        /**
         * Default agreement state passed to the dialogs. When true, [PolicyCallback.isIntercepted]
         * decides whether dismissing the policy dialog counts as agreement.
         */
        var isDefaultAgreed: Boolean = true

        val isPolicyAgreed: Boolean
            /**
             * Available when clicked on agreement
             *
             * @return If agreed returns true, otherwise it is false
             */
            get() {
                // Read from stored preferences rather than from this object, so it does not change
                // when a dialog result is posted here.
                return LauncherSP.policyAgreed
            }

        /**
         * Sets the default agreement state
         *
         * @param agreed new default agreement state
         */
        fun assignDefaultAgreed(agreed: Boolean) {
            isDefaultAgreed = agreed
        }

        /**
         * Sets the callback of the policy dialog
         *
         * @param callback callback to notify
         */
        fun assignCallback(callback: PolicyCallback) {
            this.callback = callback
        }

        /**
         * @param listener Receive user response results
         */
        fun assignAgreeListener(listener: UserInfoController.OnAgreeListener?) {
            agreeListener = listener
        }

        /**
         * Sets the view used as the dialog content
         *
         * @param contentView content view of the dialog
         */
        fun assignContentView(contentView: View) {
            this.contentView = contentView
        }

        fun resetView(view: View) {
            clearView(view)
        }

        /**
         * Currently does nothing
         */
        fun clearView(target: View?) {}
    }
}
