/*
 * Contract the presenter drives to update the delivery feedback screen: it toggles rating
 * visibility and the submit button, shows a rating, success or an error, closes the screen, and
 * hands the delivered item list back and forth. It adds these operations to the loader and
 * API-checker view contracts it extends.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.LoaderView;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModels;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.RatingObject;

public interface DeliveryEvaluationFeedbackView extends LoaderView, ApiCheckerView {
    void setRatingVisible(boolean visible);

    void setSubmitButtonEnabled(boolean enabled);

    boolean isFeedbackValid();

    void showRating(RatingObject object);

    void showSuccess();

    void showErrorMessage(int stringId);

    void closeScreen();

    void showDeliveredItems(DeliveredTrackedItemViewModels items);

    DeliveredTrackedItemViewModels getDeliveredItems();
}
