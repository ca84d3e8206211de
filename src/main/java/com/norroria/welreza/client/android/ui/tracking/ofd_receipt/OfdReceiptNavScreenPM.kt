/*
 * A presentation model with no state, actions or commands, used by the receipt host screen.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import ru.welreza.core.rxpm.ScreenPresentationModel

class OfdReceiptNavScreenPM : ScreenPresentationModel()
