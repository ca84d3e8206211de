/*
 * Maps an HMS push RemoteMessage to a result that is always null.
 */
@file:JvmName("RalveNoMessageExtentionsKt")

package com.norroria.welreza.client.android.base.gcm

import com.huawei.hms.push.RemoteMessage

fun RemoteMessage.toRalveNoMessage(): Any? = null
