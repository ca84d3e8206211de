/*
 * Declares a member-less interface that CompositeAuthEventConsumer extends.
 */
package com.norroria.welreza.client.android.ui.auth.delegates

interface AuthEventConsumer
