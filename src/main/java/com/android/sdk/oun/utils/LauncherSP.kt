/*
 * Persists whether the privacy policy was agreed, in the app's preference file.
 */
package com.android.sdk.oun.utils

import androidx.core.content.edit
import com.zm.common.Kue
import com.zm.common.utils.FKUtils

object LauncherSP {
    private const val KEY_POLICY_AGREED = "launcher_policy_agreed"

    /**
     * Reads false until a value is stored; edit applies the write asynchronously.
     */
    var policyAgreed: Boolean
        get() = FKUtils.getFksp(Kue.kue).getBoolean(KEY_POLICY_AGREED, false)
        set(value) = FKUtils.getFksp(Kue.kue).edit { putBoolean(KEY_POLICY_AGREED, value) }
}
