package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel

/**
 * The (min, max) range of a parent question's answer under which a sub-question shows; either
 * bound may be null to leave that side open.
 */
typealias Conditions = Pair<Int?, Int?>
