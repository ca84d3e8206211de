/*
 * Picks which processor handles an incoming GCM bundle, based on its "type" entry. The four
 * processors arrive through the injected constructor and are kept for the factory's lifetime.
 * create maps each known type string to one of them and returns null for anything else, so callers
 * must check the result before calling process. Despite the method name, no processor is built per
 * call: the same instances are handed out every time.
 */
package com.norroria.welreza.client.android.base.gcm.processing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory of {@link GcmMessageProcessor}: creates an appropriate processor for an incoming GCM message.
 */
@Singleton
public final class GcmMessageProcessorFactory {
	/**
	 * Values of the "type" entry; each constant selects exactly one processor in create, matching
	 * the type named in that processor's class comment.
	 */
	public static final String GCM_MESSAGE_TYPE_RPO_STATUS_CHANGE            = "RPO_STATUS_CHANGE";
	public static final String GCM_MESSAGE_TYPE_RPO_HAS_BEEN_GIVEN           = "RPO_HAS_BEEN_GIVEN";
	public static final String GCM_MESSAGE_TYPE_RPO_COURIER_DELIVERY_AVAILABLE = "RPO_COURIER_DELIVERY_AVAILABLE";
	public static final String GCM_MESSAGE_TYPE_CHAT_MESSAGE                 = "CHAT_MESSAGE";
	
	/**
	 * These processors are shared by all messages, which works because they keep no per-message
	 * state beyond their context.
	 */
	@NonNull
	private final ChatMessageReceivedGcmMessageProcessor mChatMessageReceivedGcmMessageProcessor;

	@NonNull
	private final DeliveryEvaluationOfferedGcmMessageProcessor mDeliveryEvaluationOfferedGcmMessageProcessor;

	@NonNull
	private final DeliveryOrderingOfferedGcmMessageProcessor mDeliveryOrderingOfferedGcmMessageProcessor;

	@NonNull
	private final TrackingItemStatusChangedGcmMessageProcessor mTrackingItemStatusChangedGcmMessageProcessor;

	@Inject
	public GcmMessageProcessorFactory(@NonNull ChatMessageReceivedGcmMessageProcessor chatMessageReceivedGcmMessageProcessor,
	                                  @NonNull DeliveryEvaluationOfferedGcmMessageProcessor deliveryEvaluationOfferedGcmMessageProcessor,
	                                  @NonNull DeliveryOrderingOfferedGcmMessageProcessor deliveryOrderingOfferedGcmMessageProcessor,
	                                  @NonNull TrackingItemStatusChangedGcmMessageProcessor trackingItemStatusChangedGcmMessageProcessor) {
		mChatMessageReceivedGcmMessageProcessor = chatMessageReceivedGcmMessageProcessor;
		mDeliveryEvaluationOfferedGcmMessageProcessor = deliveryEvaluationOfferedGcmMessageProcessor;
		mDeliveryOrderingOfferedGcmMessageProcessor = deliveryOrderingOfferedGcmMessageProcessor;
		mTrackingItemStatusChangedGcmMessageProcessor = trackingItemStatusChangedGcmMessageProcessor;
	}

	/**
	 * Returns an appropriate processor of an incoming GCM message for further processing,
	 * or <code>null</code> if no suitable processor was found.
	 *
	 * @param data Data of an incoming GCM message
	 * @return the created processor, or <code>null</code> if no suitable processor was found
	 */
	@Nullable
	public GcmMessageProcessor create(@NonNull Bundle data) {
		GcmMessageProcessor gcmMessageProcessor;

		// Defaulting to the empty string keeps messageType non-null, since a switch on a null
		// String throws NullPointerException; an absent or null type therefore falls through to
		// the default branch.
		String messageType = data.getString("type", "");
		
		// Matching is exact and case-sensitive. For example, "RPO_HAS_BEEN_GIVEN" selects the
		// delivery evaluation processor, while "rpo_has_been_given" matches no case and yields
		// null.
		switch (messageType) {
			case GCM_MESSAGE_TYPE_RPO_STATUS_CHANGE: {
				gcmMessageProcessor = mTrackingItemStatusChangedGcmMessageProcessor;
				break;
			}
			case GCM_MESSAGE_TYPE_RPO_HAS_BEEN_GIVEN: {
				gcmMessageProcessor = mDeliveryEvaluationOfferedGcmMessageProcessor;
				break;
			}
			case GCM_MESSAGE_TYPE_RPO_COURIER_DELIVERY_AVAILABLE: {
				gcmMessageProcessor = mDeliveryOrderingOfferedGcmMessageProcessor;
				break;
			}
			case GCM_MESSAGE_TYPE_CHAT_MESSAGE: {
				gcmMessageProcessor = mChatMessageReceivedGcmMessageProcessor;
				break;
			}
			default: {
				// Unknown, empty or missing types end here, and the null is returned unchanged to
				// the caller.
				gcmMessageProcessor = null;
			}
		}

		return gcmMessageProcessor;
	}
}
