/*
 * Creates web view presenters in two steps: newInstance passes the web helper and API-version
 * check to the constructor, and get() then injects the sign-out use case, crash reporting manager
 * and scheduler that the base presenter class holds. Every get() resolves all five providers and
 * returns a new instance; any reuse comes from whoever wraps this factory, such as a memoizing
 * provider.
 */
package com.norroria.welreza.client.android.ui.common_files;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleWebViewPresenter_Factory implements Factory<SimpleWebViewPresenter> {
  /**
   * Held as providers rather than values so each get() fetches its dependencies at call time.
   */
  private final Provider<WebHelper> webHelperProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SimpleWebViewPresenter_Factory(Provider<WebHelper> webHelperProvider,
      Provider<CheckApiVersion> checkApiVersionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.webHelperProvider = webHelperProvider;
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SimpleWebViewPresenter_Factory create(Provider<WebHelper> webHelperProvider,
      Provider<CheckApiVersion> checkApiVersionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SimpleWebViewPresenter_Factory(webHelperProvider, checkApiVersionProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Sets only the constructor arguments; a caller using this directly must still inject the three
   * base members itself.
   */
  public static SimpleWebViewPresenter newInstance(WebHelper webHelper,
      CheckApiVersion checkApiVersion) {
    return new SimpleWebViewPresenter(webHelper, checkApiVersion);
  }

  @Override
  public SimpleWebViewPresenter get() {
    SimpleWebViewPresenter instance = newInstance(webHelperProvider.get(), checkApiVersionProvider.get());
    // Injection follows construction because these are members of the base presenter rather than
    // constructor parameters.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }
}
