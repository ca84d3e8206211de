/*
 * Chooses which injected processor handles a push by its "type" field. selectProcessor reads that
 * field and converts it to a PushTypes constant. It then logs the type to the debug log and to
 * crash reporting, and records a PushReceivedException carrying the push guid. Only after that
 * does it map the type to a processor. Several related types share one processor. A missing or
 * unknown type throws before any processor is chosen, so the caller must handle that exception.
 */
package com.norroria.welreza.client.android.base.gcm.processing

import com.norroria.welreza.client.android.base.gcm.processing.impl.AttestProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedPushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatRateProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedPushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedPushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.EMSBookingProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoAutoAddedEzpProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoCustomsPaymentReceived
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoCustomsPaymentRequired
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoEzpSendErrorProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.RpoEzpSendSuccessProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedPushMessageProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.FreeTextPushProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.deeplink.DeepLinkPushProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.externallink.FreeTextExternalLinkPushProcessor
import com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.openwebview.OpenWebViewPushProcessor
import javax.inject.Singleton
import ru.welreza.android.domain.exception.PushReceivedException
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger

/**
 * Holds no mutable state, so the same processor instances are handed out for every push.
 */
@Singleton
class PushMessageProcessorFactory(
    private val mChatMessageReceivedPushMessageProcessor: ChatMessageReceivedPushMessageProcessor,
    private val mDeliveryEvaluationOfferedPushMessageProcessor: DeliveryEvaluationOfferedPushMessageProcessor,
    private val mDeliveryOrderingOfferedPushMessageProcessor: DeliveryOrderingOfferedPushMessageProcessor,
    private val mTrackingItemStatusChangedPushMessageProcessor: TrackingItemStatusChangedPushMessageProcessor,
    private val mFreeTextPushProcessor: FreeTextPushProcessor,
    private val mFreeExternalLinkProcessor: FreeTextExternalLinkPushProcessor,
    private val mRpoAutoAddedEzpPushProcessor: RpoAutoAddedEzpProcessor,
    private val mRpoCustomsPaymentRequired: RpoCustomsPaymentRequired,
    private val mRpoCustomsPaymentReceived: RpoCustomsPaymentReceived,
    private val mDeepLinkPushProcessor: DeepLinkPushProcessor,
    private val mOpenWebViewPushProcessor: OpenWebViewPushProcessor,
    private val mRpoEzpSendSuccessProcessor: RpoEzpSendSuccessProcessor,
    private val mRpoEzpSendErrorProcessor: RpoEzpSendErrorProcessor,
    private val mChatRateProcessor: ChatRateProcessor,
    private val mEMSBookingProcessor: EMSBookingProcessor,
    private val mAttestProcessor: AttestProcessor,
    private val crashlyticsManager: CrashlyticsManager,
) {
    private val TAG = PushMessageProcessorFactory::class.java.simpleName

    /**
     * Constant names must equal the "type" value exactly, because valueOf is case-sensitive. A new
     * push type needs a constant here and a branch in selectProcessor, and that when is an
     * expression, so the compiler rejects any constant left without a branch.
     */
    private enum class PushTypes {
        RPO_STATUS_CHANGE,
        RPO_STATUS_CHANGE_ARRIVED,
        RPO_HAS_BEEN_GIVEN,
        RPO_COURIER_DELIVERY_AVAILABLE,
        CHAT_MESSAGE,
        RPO_AUTOADDED,
        RPO_EZP_SEND_SUCCESS,
        RPO_EZP_SEND_ERROR,
        RPO_AUTOADDED_AND_EVALUATION_AVAILABLE,
        RPO_AUTOADDED_AND_DELIVERY_AVAILABLE,
        RPO_STORAGE_DATE_EXPIRED,
        RPO_STORAGE_DATE_EXPIRED_DELIVERY_AVAILABLE,
        FREE_FORM_TEXT_MESSAGE,
        RPO_CUSTOMS_PAYMENT_REQUIRED,
        RPO_CUSTOMS_PAYMENT_RECEIVED,
        RPO_AUTOADDED_EZP,
        FREE_FORM_TEXT_MESSAGE_EXTERNAL_LINK,
        FREE_FORM_TEXT_MESSAGE_DEEP_LINK,
        FREE_FORM_TEXT_MESSAGE_WEBVIEW,
        CHAT_RATE,
        EMS_BOOKING_AVAILABLE,
        ATTEST
    }

    /**
     * Key under which the push carries the guid that is attached to the recorded
     * PushReceivedException.
     */
    private val guidKey = "guid"

    private fun describeType(type: PushTypes): String {
        return "PushMessageProcessorFactory received push message, type $type"
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun selectProcessor(data: Map<String, String>): PushMessageProcessor {
        // Throws NullPointerException when the map has no "type" entry.
        val pushType = getPushType(data)
        // Throws IllegalArgumentException for names that are not constants. For example,
        // "chat_message" in lower case fails, while "CHAT_MESSAGE" succeeds.
        val type = PushTypes.valueOf(pushType)
        Logger.debug(TAG) { describeType(type) }
        // Logging and recording run for every parsed type before dispatch, whatever the type is.
        crashlyticsManager.log("handle push type: $type")
        // When the push has no guid, the exception message is the string "null", because toString
        // is called on the null lookup result.
        crashlyticsManager.recordException(PushReceivedException(data[guidKey].toString()))

        // The exhaustive when returns one shared processor per group of types. The caller then
        // calls process on it with the same data map.
        return when (type) {
            // All four status-change variants, including auto-added and expired storage date, are
            // handled by the tracking-item processor.
            PushTypes.RPO_STATUS_CHANGE,
            PushTypes.RPO_STATUS_CHANGE_ARRIVED,
            PushTypes.RPO_AUTOADDED,
            PushTypes.RPO_STORAGE_DATE_EXPIRED ->
                mTrackingItemStatusChangedPushMessageProcessor

            // Handed-over and auto-added-with-evaluation pushes both go to the delivery-evaluation
            // processor.
            PushTypes.RPO_HAS_BEEN_GIVEN,
            PushTypes.RPO_AUTOADDED_AND_EVALUATION_AVAILABLE ->
                mDeliveryEvaluationOfferedPushMessageProcessor

            // Three types that offer courier delivery share the delivery-ordering processor.
            PushTypes.RPO_COURIER_DELIVERY_AVAILABLE,
            PushTypes.RPO_STORAGE_DATE_EXPIRED_DELIVERY_AVAILABLE,
            PushTypes.RPO_AUTOADDED_AND_DELIVERY_AVAILABLE ->
                mDeliveryOrderingOfferedPushMessageProcessor

            PushTypes.CHAT_MESSAGE -> mChatMessageReceivedPushMessageProcessor

            // Each free-form text variant, whether plain, external link, deep link or web view,
            // has its own processor.
            PushTypes.FREE_FORM_TEXT_MESSAGE -> mFreeTextPushProcessor

            PushTypes.FREE_FORM_TEXT_MESSAGE_EXTERNAL_LINK -> mFreeExternalLinkProcessor

            PushTypes.FREE_FORM_TEXT_MESSAGE_DEEP_LINK -> mDeepLinkPushProcessor

            PushTypes.FREE_FORM_TEXT_MESSAGE_WEBVIEW -> mOpenWebViewPushProcessor

            // Customs payment received and customs payment required are handled by separate
            // processors.
            PushTypes.RPO_CUSTOMS_PAYMENT_RECEIVED -> mRpoCustomsPaymentReceived

            PushTypes.RPO_CUSTOMS_PAYMENT_REQUIRED -> mRpoCustomsPaymentRequired

            PushTypes.RPO_AUTOADDED_EZP -> mRpoAutoAddedEzpPushProcessor

            PushTypes.RPO_EZP_SEND_SUCCESS -> mRpoEzpSendSuccessProcessor

            PushTypes.RPO_EZP_SEND_ERROR -> mRpoEzpSendErrorProcessor

            PushTypes.CHAT_RATE -> mChatRateProcessor

            PushTypes.EMS_BOOKING_AVAILABLE -> mEMSBookingProcessor

            // Attestation pushes go to mAttestProcessor.
            PushTypes.ATTEST -> mAttestProcessor
        }
    }

    /**
     * The !! turns a missing "type" entry into a NullPointerException, so selectProcessor never
     * receives a null type.
     */
    private fun getPushType(data: Map<String, String>): String {
        return data["type"]!!
    }
}
