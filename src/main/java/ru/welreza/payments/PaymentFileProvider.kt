/*
 * Inherits AndroidX FileProvider behaviour unchanged; as its own class it has a separate name to
 * declare.
 */
package ru.welreza.payments

import androidx.core.content.FileProvider

class PaymentFileProvider : FileProvider()
