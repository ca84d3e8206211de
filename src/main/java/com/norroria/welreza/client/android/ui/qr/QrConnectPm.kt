/*
 * A presentation model that adds no state, actions or commands of its own.
 */
package com.norroria.welreza.client.android.ui.qr

import ru.welreza.core.rxpm.ScreenPresentationModel

class QrConnectPm : ScreenPresentationModel()
