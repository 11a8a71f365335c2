package com.zaltano.clean.data.largefile

import com.zaltano.clean.data.largefile.base.BaseLargeFile

class DocLargeFile : BaseLargeFile() {
    init {
        type = 3
    }
}
