/*
 * Builds the refusal dialog in code: a message and two buttons in a padded vertical layout.
 * Agreeing takes the same path as the main dialog; leaving reports a cancel and a false agreement
 * result to the listener set on PrivacyPolicyImpl. Either button dismisses the dialog, and each
 * dismissal runs the action given to setOnDismissAction.
 */
package com.android.sdk.oun.ui

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.android.sdk.oun.events.EventCenter
import com.android.sdk.privacy.impl.PrivacyPolicyImpl

/**
 * Shown when the privacy policy is turned down: agree after all, or leave the app.
 */
class PolicyUnAgreeDialog(activity: Activity, defaultAgreed: Boolean) : Dialog(activity) {
    private var onDismissAction: (() -> Unit)? = null

    init {
        // 20 dp in pixels, e.g. 60 px at density 3.0.
        val padding = (20 * activity.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(activity).apply {
            text = "您需要同意《用户协议》和《隐私政策》后才能继续使用本应用。"
        })
        layout.addView(Button(activity).apply {
            text = "同意并继续"
            setOnClickListener {
                postAgreement()
                dismiss()
            }
        })
        layout.addView(Button(activity).apply {
            text = "退出应用"
            setOnClickListener {
                PrivacyPolicyImpl.callback?.onCancel()
                EventCenter.postAgreeResult(false)
                dismiss()
            }
        })
        setContentView(layout)
        setOnDismissListener { onDismissAction?.invoke() }
    }

    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }
}
