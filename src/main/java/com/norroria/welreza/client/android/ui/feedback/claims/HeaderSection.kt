/*
 * Marks view holders that SectionItemDecoration treats as section headers.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

internal interface HeaderSection
