package com.zaltano.clean.data.largefile

import com.zaltano.clean.data.largefile.base.BaseLargeFile

class ImageLargeFile : BaseLargeFile() {
    init {
        type = 1
    }
}
