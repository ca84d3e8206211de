/*
 * Merges a new SDK configuration over the old one: mergeConfig first runs validateConfig on the
 * new value, which throws when flowId fails isValidUuid and only logs warnings for out-of-range
 * numbers. It then keeps an already valid old flowId through applyFlowId and clamps the numeric
 * fields into the ranges the warnings name. Calling validateConfig alone reports problems but
 * corrects nothing.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Валидация конфигурации сдк перед применением
 */
@RestrictTo
internal object ConfigValidator {

    /**
     * Объединяет старую и новую конфигурацию с проверкой корректности значений
     *
     * @param old старая конфигурация
     * @param new новая конфигурация
     * @return корректная конфигурация
     */
    fun mergeConfig(
       old: Configuration,
       new: Configuration,
   ): Configuration {
       // Runs before the equality check, so an invalid flowId in the new config throws even when
       // it equals the old config.
       validateConfig(new)

       if (old == new) {
           Logger.v("MTSA_CONFIG", "Config not changed")
           return old
       }

       var config = new
       config = applyFlowId(old.flowId, config)

       // Clamping happens after the flowId step. For example, backgroundTimeout 300 becomes 900
       // and eventStorageLimit 50000 becomes 20000, while lifetime and sendRetryTimeout only get
       // an upper bound. sendRetryTimeout is capped by the sendRetryTimeoutMax of the same config,
       // which itself is not clamped.
       config = config.copy(
           backgroundTimeout = config.backgroundTimeout.coerceIn(900..86400),
           activeTimeout = config.activeTimeout.coerceIn(900..86400),
           lifetime = config.lifetime.coerceAtMost(86400),
           sendRetryTimeout = config.sendRetryTimeout.coerceAtMost(config.sendRetryTimeoutMax),
           eventStorageLimit = config.eventStorageLimit.coerceIn(3000..20000),
       )

       return config
   }

    /**
     * Проверяет корректность значений конфигурации и выводит предупреждения при нарушении
     *
     * @param configuration конфигурация для проверки
     */
   fun validateConfig(configuration: Configuration) {
       if (!isValidUuid(configuration.flowId)) {
           throw IllegalArgumentException("FlowId is not initialized. Please pass a valid value")
       }

       if (configuration.backgroundTimeout !in 900..86400) {
           Logger.w("MTSA_CONFIG", "Fix background timeout:${configuration.backgroundTimeout}. Should be in:900..86400")
       }
       if (configuration.activeTimeout !in 900..86400) {
           Logger.w("MTSA_CONFIG", "Fix active timeout:${configuration.activeTimeout}. Should be in:900..86400")
       }
       if (configuration.lifetime > 86400) {
           Logger.w("MTSA_CONFIG", "Fix max lifetime:${configuration.lifetime}. Can't be greater than:86400")
       }
       if (configuration.sendRetryTimeout > configuration.sendRetryTimeoutMax) {
           Logger.w(
               "MTSA_EMITTER",
               "Fix send-retry timeout:${configuration.sendRetryTimeout}. " +
                       "Can't be greater than:${configuration.sendRetryTimeoutMax}",
           )
       }
       if (configuration.eventStorageLimit !in 3000..20000) {
           Logger.w("MTSA_EMITTER",
               "Fix event storage limit:${configuration.eventStorageLimit}. Should be in:3000..20000",
           )
       }
   }

    /**
     * Сохраняет уже заданный корректный flowId: менять его во время работы нельзя
     */
    fun applyFlowId(
       oldFlowId: String,
       newConfig: Configuration,
   ): Configuration {
       // If the old flowId is invalid, the new one passes through. If the old one is valid and
       // differs, it wins and a warning is logged.
       return if (isValidUuid(oldFlowId) && oldFlowId != newConfig.flowId) {
           Logger.w("MTSA_EMITTER", "Can't change existed flowId:$oldFlowId in runtime")
           newConfig.copy(
               flowId = oldFlowId,
           )
       } else {
           newConfig
       }
   }
}
