/*
 * A Material Chip subclass with only a protected no-argument constructor.
 */
package ru.welreza.mobileapp.widget

import com.google.android.material.chip.Chip

class ChipView protected constructor() : Chip(null, null)
