package com.norroria.welreza.client.android.ui.shared

/**
 * Two int values handed back together (HistoryViewModelMapper: text and stroke colour resources).
 */
data class IntPair(val first: Int, val second: Int)
