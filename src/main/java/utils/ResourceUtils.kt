package utils

import android.content.Context

/**
 * Resource ids looked up by name in the app's package.
 */
object ResourceUtils {
    fun getLayoutId(context: Context, name: String): Int = getId(context, name, "layout")

    fun getViewId(context: Context, name: String): Int = getId(context, name, "id")

    /**
     * Returns 0 when the package has no resource of that name and type.
     */
    private fun getId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
