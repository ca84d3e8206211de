// Stand-in for the Falcon cache library's Duration (com.kernel.falcon.models), which no registry serves:
// a length of time in a unit.
package com.kernel.falcon.models

import java.util.concurrent.TimeUnit

class Duration(val length: Long, val unit: TimeUnit) {
    constructor(length: Int, unit: TimeUnit) : this(length.toLong(), unit)

    fun toMillis(): Long = unit.toMillis(length)
}
