// Stand-in for the Falcon cache library's Cache (com.kernel.falcon), which no registry serves: an in-memory
// cache whose entries live for the duration they were set with.
package com.kernel.falcon

import com.kernel.falcon.models.Duration
import java.util.concurrent.ConcurrentHashMap

class Cache<T> {
    private class Entry<T>(val value: T, val deadline: Long)

    private val entries = ConcurrentHashMap<String, Entry<T>>()

    fun set(key: String, value: T, duration: Duration) {
        entries[key] = Entry(value, System.currentTimeMillis() + duration.toMillis())
    }

    /** The value while it lives; a dead entry is removed and gives null. */
    fun getAndCleanupIfDead(key: String): T? {
        val entry = entries[key] ?: return null
        if (System.currentTimeMillis() < entry.deadline) return entry.value
        entries.remove(key, entry)
        return null
    }
}
