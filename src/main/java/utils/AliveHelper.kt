package utils

import androidx.core.content.edit
import com.zm.common.Kue
import com.zm.common.utils.FKUtils
import enum_.AliveType

object AliveHelper {
    /**
     * Stores the time of the last alive event of [type].
     */
    fun record(type: AliveType) {
        // Stores wall-clock milliseconds, so changing the device clock shifts the stored time.
        FKUtils.getFksp(Kue.kue).edit { putLong("alive_time_${type.name}", System.currentTimeMillis()) }
    }
}
