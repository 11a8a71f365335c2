package com.zaltano.clean.ui.largefile

/** The large file screen opened on its video tab. */
class LargeVideoFileActivity : LargeFileActivity() {
    override val startTab = 0
}
