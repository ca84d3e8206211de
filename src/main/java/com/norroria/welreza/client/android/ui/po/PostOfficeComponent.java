/*
 * Declares the post-office graph for one activity. Its inject methods fill the map activity and
 * the details, service-group and booking screens, and its getters hand out presenters and the
 * booking model. The other inject and get methods that DaggerPostOfficeComponent overrides come
 * from the extended ActivityComponent and MapComponent interfaces.
 */
package com.norroria.welreza.client.android.ui.po;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingPm;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsPresenter;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapActivity;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupFragment;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupPresenter;
import com.norroria.welreza.client.android.ui.shared.map.MapComponent;

import dagger.Component;

@PerActivity
@Component
public interface PostOfficeComponent extends ActivityComponent, MapComponent {
  void injectPostOfficeMapActivity(PostOfficeMapActivity target);

  void injectPostOfficeDetailsFragment(PostOfficeDetailsFragment target);

  void injectPostServiceGroupFragment(PostServiceGroupFragment fragment);

  /**
   * DaggerPostOfficeComponent returns a new presenter here on every call, unlike the
   * details-presenter and booking-model getters, which return one cached instance per component.
   */
  PostServiceGroupPresenter getPostServiceGroupPresenter();

  PostOfficeDetailsPresenter getPostOfficeDetailsPresenter();

  void injectPostOfficeBookingScreen(PostOfficeBookingScreen fragment);

  PostOfficeBookingPm getPostOfficeBookingPm();
}
