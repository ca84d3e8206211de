/*
 * Starts the delivery feature's activities from one held Activity, building each target's intent
 * with that screen's own factory method. The navigation methods hand the caller's request code to
 * startActivityForResult unchanged, and openUserAgreement is the only one that starts without a
 * result.
 */
package com.norroria.welreza.client.android.ui.delivery;

import android.app.Activity;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementActivity;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingActivity;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

import ru.welreza.entities.ti.Delivery;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.TrackedItemDelivery;
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo;

import javax.inject.Inject;

/**
 * Переходы на другие экраны в пределах фичи доставки.
 */
@PerActivity
public class DeliveryNavigator {
  /**
   * Serves both as the Context for building intents and as the launcher. Within the delivery
   * component one navigator, and so one activity, is kept per component.
   */
  private final Activity activity;

  @Inject
  public DeliveryNavigator(Activity activity) {
    this.activity = activity;
  }

  /**
   * Перейти к оформлению услуги "Доставка до двери/Доставка до почтомата"
   *
   * @param requestCode код запроса, который будет возвращен в onActivityResult.
   */
  public void navigateToDeliveryOrdering(DeliveryInfoViewModel deliveryInfo,
                                         DeliveryViewModel delivery,
                                         int requestCode) {
    activity.startActivityForResult(
        DeliveryOrderingActivity.createIntent(activity, deliveryInfo, delivery), requestCode);
  }

  /**
   * The tracking number and booking info go straight into the EMS screen's intent, and the result
   * comes back under requestCode.
   */
  public void navigateToEmsDelivery(String trackingNumber, EmsBookingInfo bookingInfo,
                                    int requestCode) {
    activity.startActivityForResult(
        EMSDeliveryScreen.Companion.createIntent(activity, trackingNumber, bookingInfo), requestCode
    );
  }

  /**
   * All four values are handed unchanged to CombinedDeliveryScreen's launch intent.
   */
  public void navigateToCombinedDelivery(String trackingNumber, String departmentAddress,
                                         TrackedItemDelivery trackedItemDelivery,
                                         Delivery delivery, int requestCode) {
    activity.startActivityForResult(
        CombinedDeliveryScreen.createLaunchIntent(activity, trackingNumber, departmentAddress,
            trackedItemDelivery, delivery), requestCode);
  }

  /**
   * Перейти на экран пользовательского соглашения.
   */
  public void openUserAgreement(DeliveryType deliveryType) {
    // Uses startActivity, so no result is returned from the agreement screen.
    activity.startActivity(UserAgreementActivity.Companion.createIntent(activity, deliveryType));
  }
}
