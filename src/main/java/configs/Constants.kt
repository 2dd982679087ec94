package configs

/**
 * These flags are shared by the whole process. AppTest resets TYPE and DYNC_REVIEW_STATE after
 * each test.
 */
object Constants {
    /**
     * The launch type; -1 until the app sets it.
     */
    var TYPE: Int = -1

    /**
     * True while the app runs in the store-review state.
     */
    var DYNC_REVIEW_STATE: Boolean = false

    var IS_PASS_SPLASH: Boolean = false

    var currentIsNormalPage: Boolean = false
}
