/*
 * Builds AttachImagePresenter objects from five providers. The media processing service and file
 * helper go to the constructor. The sign-out use case, crash reporting manager and scheduler are
 * then written into the base presenter fields through BasePresenterImpl_MembersInjector. create
 * wraps the constructor, and newInstance makes a presenter without the base fields;
 * DaggerTakeImageComponent uses newInstance and injects those fields itself.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttachImagePresenter_Factory implements Factory<AttachImagePresenter> {
  /**
   * Providers are asked again on every get(), so the factory holds no presenter; these fields are
   * assigned once in the constructor and not reassigned in this class.
   */
  private Provider<MediaProcessingService> mediaServiceProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<SignOut> signOutProvider1;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider1;

  private Provider<Scheduler> schedulerProvider1;

  public AttachImagePresenter_Factory(Provider<MediaProcessingService> mediaServiceProvider,
      Provider<FileHelper> fileHelperProvider, Provider<SignOut> signOutProvider1,
      Provider<CrashlyticsManager> crashlyticsManagerProvider1,
      Provider<Scheduler> schedulerProvider1) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.signOutProvider1 = signOutProvider1;
    this.crashlyticsManagerProvider1 = crashlyticsManagerProvider1;
    this.schedulerProvider1 = schedulerProvider1;
  }

  public static AttachImagePresenter_Factory create(
      Provider<MediaProcessingService> mediaServiceProvider,
      Provider<FileHelper> fileHelperProvider, Provider<SignOut> signOutProvider1,
      Provider<CrashlyticsManager> crashlyticsManagerProvider1,
      Provider<Scheduler> schedulerProvider1) {
    return new AttachImagePresenter_Factory(mediaServiceProvider, fileHelperProvider,
        signOutProvider1, crashlyticsManagerProvider1, schedulerProvider1);
  }

  /**
   * Sets only the two constructor arguments and leaves signOut, crashlyticsManager and scheduler
   * for the caller.
   */
  public static AttachImagePresenter newInstance(MediaProcessingService mediaService,
      FileHelper fileHelper) {
    return new AttachImagePresenter(mediaService, fileHelper);
  }

  /**
   * Constructs first, then injects the three base fields in the same order as the component's
   * injectAttachImagePresenter; each call asks all five providers once and returns a new
   * presenter.
   */
  @Override
  public AttachImagePresenter get() {
    AttachImagePresenter instance = newInstance(mediaServiceProvider.get(), fileHelperProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider1.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider1.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider1.get());
    return instance;
  }
}
