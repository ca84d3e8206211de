/*
 * Fluent builder that collects a tag, date, user id and execution time, then creates an
 * OldLoggerModel with a fixed screen id; setTag must run before build because tag is lateinit.
 */
package ru.ralveno.applogger.oldlogger.builders

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

class DashboardMessageBuilder {

    private val screenId = "LoginByPin"
    private var error: Boolean = false
    private var parameters: String? = null
    private lateinit var tag: OldLoggerModel.Tag
    private var date: Long = 0L
    private var userId: String? = "UnknownUser"

    fun build(): OldLoggerModel {
        val instance = OldLoggerModel(error, screenId, tag, date, userId)

        // Parameters are only set on the model when setParameters was called.
        parameters?.let { instance.parametrs = it }

        return instance
    }

    fun setUserId(userId: String?): DashboardMessageBuilder {
        // Null, empty or whitespace-only ids fall back to "UnknownUser", matching the default.
        this.userId = userId.takeIf { it.isNullOrBlank().not() } ?: "UnknownUser"
        return this
    }

    fun setDate(date: Long): DashboardMessageBuilder {
        this.date = date
        return this
    }

    fun setParameters(executeTime: Long): DashboardMessageBuilder {
        // For executeTime 120 this yields "et: 120; ".
        parameters = String.format("%s", "et: $executeTime; ")
        return this
    }

    fun setTag(tag: OldLoggerModel.Tag): DashboardMessageBuilder {
        this.tag = tag
        return this
    }
}
