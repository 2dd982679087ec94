/*
 * Shows the privacy content view as a dialog and wires its agree and disagree buttons, found by
 * resource name, to the PrivacyPolicyImpl callback. Agreeing reports the result and stores it
 * through EventCenter; disagreeing reports a refusal and runs the action set with
 * setOnDismissAction. postAgreement is the agree path shared with PolicyUnAgreeDialog.
 */
package com.android.sdk.oun.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.android.sdk.oun.events.EventCenter
import com.android.sdk.privacy.impl.PrivacyPolicyImpl
import utils.ResourceUtils

/**
 * The privacy dialog: shows [contentView] with its agree and disagree buttons.
 */
class PolicyDialog(
    activity: Activity,
    contentView: View,
    mode: Int,
    defaultAgreed: Boolean
) : Dialog(activity) {
    private var onDismissAction: (() -> Unit)? = null

    init {
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        // The view was detached from any earlier parent first, since a view can have only one
        // parent.
        setContentView(contentView)
        // Only the cancelable mode lets the user back out of the dialog.
        setCancelable(mode == PrivacyPolicyImpl.modeCancelable)
        contentView.findViewById<View>(ResourceUtils.getViewId(activity, "btn_agree"))
            .setOnClickListener {
                postAgreement()
                dismiss()
            }
        contentView.findViewById<View>(ResourceUtils.getViewId(activity, "btn_disagree"))
            .setOnClickListener {
                PrivacyPolicyImpl.callback?.onRefuse()
                // The disagree button does not dismiss this dialog itself; closing it is left to
                // the action.
                onDismissAction?.invoke()
            }
        // Any dismissal, whether after agreeing or by backing out, reports onDismiss.
        setOnDismissListener { PrivacyPolicyImpl.callback?.onDismiss() }
    }

    /**
     * Runs when the user turns the policy down; PrivacyPolicyImpl decides what that means.
     */
    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }

    override fun show() {
        super.show()
        PrivacyPolicyImpl.callback?.onShow()
    }
}

/**
 * The agree path of both privacy dialogs.
 */
internal fun postAgreement() {
    // Tells the callback first, then stores the agreement and notifies the agreement listener.
    PrivacyPolicyImpl.callback?.onAgree()
    PrivacyPolicyImpl.callback?.onResult(true)
    EventCenter.postAgreeResult(true)
}
