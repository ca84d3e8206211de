/*
 * Supplies RxJava's shared io and single schedulers as one app-wide instance. Each getter returns
 * the scheduler captured when the instance was built.
 */
package ru.welreza.core.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Singleton
internal class AppSchedulersImpl : AppSchedulers {

    private val ioScheduler: Scheduler = Schedulers.io()

    private val singleScheduler:Scheduler = Schedulers.single()

    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    override fun ioScheduler(): Scheduler = ioScheduler
    override fun singleScheduler(): Scheduler = singleScheduler

}
