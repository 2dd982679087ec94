package com.android.sdk.oun

import android.view.View
import com.android.sdk.privacy.impl.PolicyCallback
import com.android.sdk.privacy.impl.PrivacyPolicyImpl

/**
 * Configures the privacy dialog that PrivacyPolicyImpl shows.
 */
object PrivacyDialog {
    /**
     * False by default, so setContentLayout does nothing until setUseCustomLayout(true); a view
     * passed earlier is not applied later.
     */
    private var useCustomLayout = false

    fun setCallback(callback: PolicyCallback) {
        PrivacyPolicyImpl.assignCallback(callback)
    }

    fun setUseCustomLayout(use: Boolean) {
        useCustomLayout = use
    }

    /**
     * Takes effect only once the custom layout is enabled.
     */
    fun setContentLayout(view: View) {
        if (useCustomLayout) {
            PrivacyPolicyImpl.assignContentView(view)
        }
    }
}
