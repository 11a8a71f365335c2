package com.zaltano.clean.data.largefile.base

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class Counters(size: Int) {
    val longCounter = AtomicLong(0)
    val intCounter = AtomicInteger(0)
}
