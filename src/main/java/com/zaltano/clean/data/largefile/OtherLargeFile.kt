package com.zaltano.clean.data.largefile

import com.zaltano.clean.data.largefile.base.BaseLargeFile

class OtherLargeFile : BaseLargeFile() {
    init {
        type = 4
    }
}
