package com.android.sdk.privacy.impl

/**
 * 隐私弹框回调 <br></br>
 * Callback of the privacy dialog<br></br>
 */
abstract class PolicyCallback {
    /**
     * Displaying privacy dialog callback
     */
    abstract fun onShow()

    /**
     * Only read when the default agreement state is true; with the default false, dismissal
     * already counts as agreement.
     */
    open val isIntercepted: Boolean
        /**
         * Consulted when the policy dialog is dismissed while the default setting is true<br></br>
         * *default: false*
         *
         * @return true to treat the dismissal as agreement; otherwise false.
         */
        get() {
            // Returning false by default means that, with the default true, dismissing the dialog
            // shows the refusal dialog.
            return false
        }

    /**
     * Privacy dialog disappearance callback
     */
    open fun onDismiss() {}

    /**
     * Dialog cancel callback
     */
    open fun onCancel() {}

    /**
     * Called when the policy is refused
     */
    abstract fun onRefuse()

    /**
     * 同意隐私政策<br></br>
     * Called when the policy is agreed
     */
    open fun onAgree() {}

    /**
     * Called when the agreement is cancelled
     */
    open fun onAgreeCancel() {}

    /**
     * Returns the result of the policy dialog<br></br>
     * Set the default agreement status by calling the [PrivacyPolicyImpl.assignDefaultAgreed] function
     *
     * @param result or not
     */
    open fun onResult(result: Boolean) {}
}
