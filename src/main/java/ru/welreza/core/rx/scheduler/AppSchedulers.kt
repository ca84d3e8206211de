/*
 * Gives code the schedulers to use, so they can be substituted.
 */
package ru.welreza.core.rx.scheduler

import io.reactivex.Scheduler

interface AppSchedulers {
    fun ioScheduler(): Scheduler

    fun singleScheduler(): Scheduler
}
