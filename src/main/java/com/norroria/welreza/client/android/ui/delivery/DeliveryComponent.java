/*
 * Declares the per-activity component through which the delivery screens receive navigators and
 * presenters. It adds injection targets and presenter getters to the ActivityComponent and
 * ConfirmPhoneComponent contracts it extends. DaggerDeliveryComponent implements it and memoizes
 * the three presenters listed here.
 */
package com.norroria.welreza.client.android.ui.delivery;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent;

import dagger.Component;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@PerActivity
@Component
public interface DeliveryComponent extends ActivityComponent, ConfirmPhoneComponent {
  /**
   * Fills the screen's delivery and auth navigator fields.
   */
  void injectCombinedScreen(CombinedDeliveryScreen combinedScreen);

  /**
   * Sets the delivery navigator and the Play services helper on the fragment.
   */
  void injectCourierFragment(CourierDeliveryOrderingFragment fragment);

  /**
   * Получить презентер оформления доставки в почтомат.
   */
  PochtomatDeliveryOrderingPresenter getPochtomatPresenter();

  /**
   * Получить презентер оформления курьерской доставки.
   */
  CourierDeliveryOrderingPresenter getCourierPresenter();

  /**
   * Получить презентер для отображения пользовательского соглашения.
   */
  UserAgreementPresenter getUserAgreementPresenter();

  /**
   * Получить механизм доступа к пользовательским настройкам.
   */
  UserExperiencePreferences getUserExperiencePreferences();

  /**
   * Sets the same two members as injectCourierFragment.
   */
  void injectPochtomatFragment(PochtomatDeliveryOrderingFragment fragment);
}
