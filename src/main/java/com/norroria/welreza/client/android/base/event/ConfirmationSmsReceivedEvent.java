/*
 * Event that carries the confirmation code taken from a received SMS to its listeners.
 */
package com.norroria.welreza.client.android.base.event;

import android.support.annotation.NonNull;

public class ConfirmationSmsReceivedEvent {

    @NonNull
    public final String confirmationCode;

    public ConfirmationSmsReceivedEvent(@NonNull final String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

}
