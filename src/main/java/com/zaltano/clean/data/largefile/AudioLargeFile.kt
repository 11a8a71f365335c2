package com.zaltano.clean.data.largefile

import com.zaltano.clean.data.largefile.base.BaseLargeFile

class AudioLargeFile : BaseLargeFile() {
    init {
        type = 2
    }
}
