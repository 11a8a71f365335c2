package com.zaltano.clean.ui.largefile

/** The large file screen opened on its image tab. */
class LargeImageFileActivity : LargeFileActivity() {
    override val startTab = 1
}
