package com.norroria.welreza.client.android.ui.feedback.delivery;

/**
 * Injects the delivery evaluation screen; the components of the screens that host
 * DeliveryEvaluationFeedbackFragment extend it (TrackingComponent).
 */
public interface DeliveryEvaluationFeedbackComponent {
    void injectDeliveryEvaluationFeedbackFragment(DeliveryEvaluationFeedbackFragment fragment);

    DeliveryEvaluationFeedbackPresenter getDeliveryEvaluationFeedbackPresenter();
}
