/*
 * Builds the app's page URLs on one host; the hw paths hold a second copy of the same two pages.
 */
package configs

/**
 * The app's web pages.
 */
object H5 {
    private const val HOST = "http://h5.peaswalk.example"

    const val USER_AGREEMENT = "$HOST/user_agreement.html"
    const val PRIVACE_POLICY = "$HOST/privacy_policy.html"
    const val HW_USER_AGREEMENT = "$HOST/hw/user_agreement.html"
    const val HW_PRIVACE_POLICY = "$HOST/hw/privacy_policy.html"
}
