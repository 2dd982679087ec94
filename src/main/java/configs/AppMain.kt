package configs

/**
 * Route of the main page the launcher opens.
 */
var APP_MAIN = "/app/index"
