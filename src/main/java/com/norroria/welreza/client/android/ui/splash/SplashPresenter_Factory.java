/*
 * Builds splash presenters for the dependency graph. get fetches an event bus at once and wraps
 * the three use-case providers as lazy values. It passes all of these to the presenter's
 * constructor and then runs member injection on the new object before returning it. Every get call
 * makes a new presenter. create is a static shorthand for the constructor.
 */
package com.norroria.welreza.client.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.auth.GetAccess;
import ru.welreza.android.domain.usecase.setting.LoadSettings;
import ru.welreza.android.domain.usecase.splash.GetSplashImage;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetAccess> getAccessProvider;

  private final Provider<GetSplashImage> getSplashImageProvider;

  private final Provider<LoadSettings> loadSettingsProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GetAccess> getAccessProvider,
      Provider<GetSplashImage> getSplashImageProvider,
      Provider<LoadSettings> loadSettingsProvider) {
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert getAccessProvider != null;
    this.getAccessProvider = getAccessProvider;
    assert getSplashImageProvider != null;
    this.getSplashImageProvider = getSplashImageProvider;
    assert loadSettingsProvider != null;
    this.loadSettingsProvider = loadSettingsProvider;
  }

  @Override
  public SplashPresenter get() {
    // Constructor arguments are resolved first, and the members injector runs only afterwards, so
    // injected fields are not yet set inside the SplashPresenter constructor. DoubleCheck.lazy
    // asks each use-case provider only on the first get of that Lazy, then returns the same object
    // to that presenter. The bus, by contrast, is fetched eagerly for every presenter.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            eventBusProvider.get(),
            DoubleCheck.lazy(getAccessProvider),
            DoubleCheck.lazy(getSplashImageProvider),
            DoubleCheck.lazy(loadSettingsProvider)));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GetAccess> getAccessProvider,
      Provider<GetSplashImage> getSplashImageProvider,
      Provider<LoadSettings> loadSettingsProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        eventBusProvider,
        getAccessProvider,
        getSplashImageProvider,
        loadSettingsProvider);
  }
}
