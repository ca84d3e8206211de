/*
 * Filters, enriches, caches and batches log messages for sending. On construction it fetches a
 * remote Configuration, and from the result subscribes send passes to a throttled PublishSubject;
 * it also tracks GSM signal strength. log attaches network state, checks the message against the
 * configuration's logging areas and objectives, stamps the session id and appends load stats, then
 * caches it and emits to the subject. Each send pass reads the cache, prepares unstamped logs,
 * sends the batch, and deletes it on success or writes it back on failure. Cache writes, removals
 * and send passes are serialized on one executor thread.
 */
package ru.ralveno.applogger.oldlogger.interactor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.google.gson.Gson

import android.util.Log

import ru.ralveno.utils.permission.PermissionUtil

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import ru.ralveno.applogger.BuildConfig
import ru.ralveno.applogger.api.model.Configuration
import ru.ralveno.applogger.api.model.DeviceInfo
import ru.ralveno.applogger.api.model.NetworkState
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel
import ru.ralveno.applogger.oldlogger.network.IOldLoggerRepository
import ru.ralveno.applogger.utils.appinfo.DeviceStatInfo
import ru.ralveno.applogger.utils.appinfo.DeviceSummaryInfo

internal class OldLoggerInteractorImpl(
        private val repository: IOldLoggerRepository,
        private val context: Context,
        private val deviceInfo: DeviceInfo,
        private val permissionUtil: PermissionUtil

) : IOldLoggerInteractor {

    /**
     * A single thread, so cache writes, removals and send passes run one at a time in submission
     * order.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Each emission asks for a send pass; throttleLatest lets the first through at once and the
     * latest of the rest at the end of its period.
     */
    private val publisher = PublishSubject.create<Long>()

    companion object {
        private val TAG = OldLoggerInteractorImpl::class.java.simpleName
    }

    /**
     * Null until fetchConfiguration succeeds; while null, checkAndTrim rejects every message, so
     * log drops it.
     */
    private var configuration: Configuration? = null
    /**
     * Last GSM value from the phone state listener, 0 until the first callback.
     */
    private var currentGsmSignalStrength: Int = 0


    init {
        // The device info gets fresh parameters and date before the request. On success the
        // throttle period in seconds comes from the response, and if logging is disabled no
        // subscription is made, so emissions trigger nothing. On failure send passes are throttled
        // to 60 seconds and the configuration stays null.
        repository.fetchConfiguration(
                deviceInfo
                        .setParamters(DeviceSummaryInfo.generateDeviceParameters(context))
                        .updateDate()
            )
            .subscribe({ response ->
                if (response.isLoggingEnabled) {
                    publisher
                        .throttleLatest(response.period.toLong(), TimeUnit.SECONDS)
                        .subscribe { sendLogs() }
                }

                // Stored even when logging is disabled, so log can read isLoggingEnabled and
                // return early.
                configuration = response
            }, { onError ->
                publisher
                    .throttleLatest(60, TimeUnit.SECONDS)
                    .subscribe { sendLogs() }

                onError.printStackTrace()
            })

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                super.onSignalStrengthsChanged(signalStrength)
                // A null update resets the value to 0.
                currentGsmSignalStrength = signalStrength?.gsmSignalStrength ?: 0
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    /**
     * Returns true when the message is kept: it must match at least one enabled logging area, then
     * either carry its own objectives or fall within the configuration's objectives, which are
     * applied to it; kept messages are trimmed in place. Returns false when no configuration is
     * loaded.
     */
    private fun checkAndTrim(oldLoggerModel: OldLoggerModel): Boolean {
        configuration?.run {
            // search for right logging area
            var contain = false
            for (area in loggingAreas) {
                if (area.isEnabled && area.contain(deviceInfo, oldLoggerModel)) {
                    contain = true
                    break
                }
            }

            if (!contain) {
                return false
            }

            // first try to search personal objectives
            if (oldLoggerModel.hasObjectives()) {
                oldLoggerModel.trim()
                return true
            }

            // if not contains int objectives area
            // we do not support logging
            if (!objectives.contain(oldLoggerModel)) {
                return false
            }

            // apply
            oldLoggerModel.apply(objectives)

            // trim
            oldLoggerModel.trim()

            return true
        }

        return false
    }

    @SuppressLint("MissingPermission")
    private fun getMobileNetworkType(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Without READ_PHONE_STATE the type is 0, which falls through to "Unknown".
        val networkTypeInt = if (permissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // dataNetworkType is read from API 24 on, networkType before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephonyManager.dataNetworkType
            } else {
                telephonyManager.networkType
            }
        } else 0

        var networkTypeName:String

        // Any type not listed here, including 0, yields "Unknown".
        when (networkTypeInt) {
            TelephonyManager.NETWORK_TYPE_GPRS -> networkTypeName = "GPRS"
            TelephonyManager.NETWORK_TYPE_EDGE -> networkTypeName = "EDGE"
            TelephonyManager.NETWORK_TYPE_UMTS -> networkTypeName = "UMTS"
            TelephonyManager.NETWORK_TYPE_HSDPA -> networkTypeName = "HSDPA"
            TelephonyManager.NETWORK_TYPE_HSUPA -> networkTypeName = "HSUPA"
            TelephonyManager.NETWORK_TYPE_HSPA -> networkTypeName = "HSPA"
            TelephonyManager.NETWORK_TYPE_CDMA -> networkTypeName = "CDMA"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> networkTypeName = "EVDO rev. 0"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> networkTypeName = "EVDO rev. A"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> networkTypeName = "EVDO rev. B"
            TelephonyManager.NETWORK_TYPE_1xRTT -> networkTypeName = "1xRTT"
            TelephonyManager.NETWORK_TYPE_LTE -> networkTypeName = "LTE"
            TelephonyManager.NETWORK_TYPE_EHRPD -> networkTypeName = "eHRPD"
            TelephonyManager.NETWORK_TYPE_IDEN -> networkTypeName = "iDen"
            TelephonyManager.NETWORK_TYPE_HSPAP -> networkTypeName = "HSPA+"
            else -> networkTypeName = "Unknown"
        }

        return networkTypeName
    }

    /**
     * Builds a type name and signal mark for the active network, falling back to the mobile
     * network's info; with no network info both fields are empty.
     */
    private fun getNetworkInfo(context: Context, gsmSignalLevel: Int): NetworkState {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val an = cm.activeNetworkInfo ?: cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        val networkState = an?.run {
            val mark = when (type) {
                ConnectivityManager.TYPE_WIFI -> {
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo

                    if (wifiInfo != null) {
                        // calculateSignalLevel gives levels 0 to 3, so the mark is 0%, 25%, 50% or
                        // 75%; level 2 gives 100*2/4 = 50%.
                        val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, 4)
                        val result = 100 * level / 4
                        "$result%"
                    } else {
                        ""
                    }
                }

                // GSM values 0 to 31 scale to a percentage with integer division, e.g. 15 gives
                // 1500/31 = 48%; larger values give "unknown".
                ConnectivityManager.TYPE_MOBILE -> if (gsmSignalLevel <= 31) {
                    "${100 * gsmSignalLevel / 31}%"
                } else {
                    "unknown"
                }
                else -> ""
            }

            val typeName = when (type) {
                ConnectivityManager.TYPE_MOBILE -> getMobileNetworkType()
                // Wi-Fi reports the NetworkInfo type name rather than a radio generation.
                ConnectivityManager.TYPE_WIFI -> this.typeName
                else -> ""
            }

            NetworkState(typeName, mark)
        } ?: NetworkState("", "")

        return networkState

    }

    /**
     * Network state is set and the message is printed in debug builds before filtering, so
     * rejected messages still appear in the debug log.
     */
    override fun log(message: OldLoggerModel) {
        message.setNetworkState(getNetworkInfo(context, currentGsmSignalStrength))

        val s = Gson().toJson(message)
        if (BuildConfig.DEBUG) Log.d(TAG, String.format("logMessage: %s", s))

        // checkAndTrim may change the message, applying objectives and trimming, before it is
        // cached.
        if (!checkAndTrim(message)) {
            return
        }

        configuration?.run {
            if (!isLoggingEnabled) {
                return
            }

            // A stamped session id marks the cached message as ready, so sendLogs sends it without
            // rechecking.
            message.sessionId = sessionId
        }

        // Load stats arrive through a callback that appends them to any existing parameters, or
        // uses them alone when there are none.
        DeviceStatInfo.generateCurrentLoadStat(context) { stat ->
            message.parametrs = message.parametrs?.let { it + stat } ?: stat
            // Caching runs before the emission, so the send pass it triggers finds this message.
            executor.execute {
                repository.putLogToCache(message)
                publisher.onNext(System.currentTimeMillis())
            }
        }
    }

    private fun deleteLogs(localLogsToDelete: List<OldLoggerModel>) {
        executor.execute {
            localLogsToDelete.forEach { repository.removeLog(it) }
        }
    }

    /**
     * Puts logs back into the cache after a failed send, so a later pass tries them again.
     */
    private fun reSaveLogs(logsToReSave: List<OldLoggerModel>) {
        executor.execute {
            logsToReSave.forEach { repository.putLogToCache(it) }
        }
    }

    /**
     * Stamped logs go straight into the batch; unstamped ones are rechecked, stamped and sent, or
     * deleted when rejected; with no configuration they stay cached untouched. Keys whose log
     * cannot be read are removed.
     */
    private fun sendLogs() {
        executor.execute {
            var shouldPublish = false

            val keys = repository.getKeys()
            if (keys.isNotEmpty()) {
                shouldPublish = true
                val localLogs = mutableListOf<OldLoggerModel>()
                val localLogsToDelete = mutableListOf<OldLoggerModel>()

                keys.forEach { key ->

                    repository.getLogByKey(key)?.let { model ->
                        when {
                            !TextUtils.isEmpty(model.sessionId) -> {
                                //ready for send
                                localLogs.add(model)
                            }

                            configuration != null -> {
                                val contain = configuration!!.run {
                                    checkAndTrim(model).also {
                                        if (it) {
                                            model.sessionId = sessionId
                                        }
                                    }
                                }

                                if (contain) {
                                    localLogs.add(model)
                                } else {
                                    localLogsToDelete.add(model)
                                }
                            }
                        }
                    } ?: repository.removeLogByKey(key)
                }

                if (localLogsToDelete.isNotEmpty()) {
                    // Queued as a separate executor task, so removal runs after this pass
                    // finishes.
                    deleteLogs(localLogsToDelete)
                }

                if (localLogs.isNotEmpty()) {
                    // retry(3) resubscribes up to three times, giving at most four attempts before
                    // the logs are saved back.
                    repository.sendLogs(localLogs)
                            .retry(3)
                            .subscribe(
                                    {
                                        // Logs leave the cache only after the send succeeds.
                                        deleteLogs(localLogs)
                                    }, { error ->
                                reSaveLogs(localLogs)
                                error.printStackTrace()
                            }
                            )
                } else {
                    // With nothing sent there is no follow-up emission, which ends the loop when
                    // only rejected or unprepared logs remain.
                    shouldPublish = false
                }
            }

            if (shouldPublish) {
                // Asks for another pass to pick up logs cached meanwhile; the throttle holds it
                // until its period ends.
                publisher.onNext(System.currentTimeMillis())
            }
        }
    }
}
