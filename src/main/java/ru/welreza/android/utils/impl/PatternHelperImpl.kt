/*
 * Single-instance-scoped PatternHelper implementation; its class body adds no members.
 */
package ru.welreza.android.utils.impl

import javax.inject.Singleton

import ru.welreza.android.utils.PatternHelper

@Singleton
class PatternHelperImpl : PatternHelper
