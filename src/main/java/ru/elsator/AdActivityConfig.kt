package ru.elsator

/**
 * The one slot through which a full-screen ad's engine is handed to AdActivity.
 */
class AdActivityConfig {
    var engine: AdEngine? = null
}
