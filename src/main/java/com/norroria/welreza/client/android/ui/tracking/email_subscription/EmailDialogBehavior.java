/*
 * Int constants 1 to 6 naming dialog modes; SOURCE retention keeps this annotation only for
 * compile-time checks.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmailDialogBehavior {
    int TRACKING_ANONYMOUS = 1;
    int TRACKING_AUTHORIZED = 2;
    int NOTIFICATIONS_SUBSCRIBE = 3;
    int NOTIFICATIONS_SEND_AGAIN = 4;
    int NOTIFICATIONS_CHANGE = 5;
    int NOTIFICATIONS_UNSUBSCRIBE = 6;
}
