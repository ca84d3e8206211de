/*
 * A Material ChipGroup subclass with only a protected no-argument constructor.
 */
package ru.welreza.mobileapp.widget

import com.google.android.material.chip.ChipGroup

class ChipGroupView protected constructor() : ChipGroup(null, null)
