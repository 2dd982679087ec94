package com.android.sdk.oun.events

import com.android.sdk.oun.utils.LauncherSP
import com.android.sdk.privacy.impl.PrivacyPolicyImpl

object EventCenter {
    /**
     * Stores an agreement and tells the launcher's listener the result.
     */
    fun postAgreeResult(agreed: Boolean) {
        // A refusal is not stored, so a stored agreement is never cleared here.
        if (agreed) {
            LauncherSP.policyAgreed = true
        }
        PrivacyPolicyImpl.agreeListener?.onAgree(agreed)
    }
}
