/*
 * A deprecated screen presentation model that adds no state, actions or commands.
 */
package com.norroria.welreza.client.android.ui

import ru.welreza.core.rxpm.ScreenPresentationModel

@Deprecated("")
class StubPm : ScreenPresentationModel()
