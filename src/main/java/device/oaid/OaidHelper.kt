package device.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Stand-in for the phone vendors' OAID SDK, which cannot be had here: the device's ANDROID_ID
 * serves as its identifier.
 */
object OaidHelper {
    /**
     * Returns an empty string when the system gives no ANDROID_ID. The device report sends this
     * value as "oaid".
     */
    @SuppressLint("HardwareIds")
    fun getOaid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
