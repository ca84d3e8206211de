/*
 * Adds no members of its own and only carries BaseDataStorage's logging helpers.
 */
package ru.welreza.storage

interface CourierDataStorage : BaseDataStorage
