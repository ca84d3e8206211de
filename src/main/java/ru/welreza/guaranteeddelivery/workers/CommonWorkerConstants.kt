/*
 * Groups constants shared by the workers into nested objects.
 */
package ru.welreza.guaranteeddelivery.workers

object CommonWorkerConstants {
    object ResultCodes
}
