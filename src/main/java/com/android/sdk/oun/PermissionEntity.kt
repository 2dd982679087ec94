package com.android.sdk.oun

/**
 * A runtime permission with the title and text that explain it to the user.
 */
class PermissionEntity(val permission: String, val title: String, val description: String)
