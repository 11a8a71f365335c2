package com.zaltano.clean.data.largefile

import com.zaltano.clean.data.largefile.base.BaseLargeFile

class VideoLargeFile : BaseLargeFile() {
    init {
        type = 0
    }
}
