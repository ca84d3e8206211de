/*
 * Serializable type with no fields, so an instance carries only its class.
 */
package ru.ralveno.data.models.push;

import java.io.Serializable;

public class OtpPushNotificationModel implements Serializable {
}
