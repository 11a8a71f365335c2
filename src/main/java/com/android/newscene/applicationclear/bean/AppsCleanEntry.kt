package com.android.newscene.applicationclear.bean

/** One app of the per-app clean list: its scene key, shown name, icon and the screen it opens. */
data class AppsCleanEntry(
    val type: String,
    val title: String,
    val iconRes: Int,
    val activityPath: Array<Class<*>>,
    val enabled: Boolean
)
