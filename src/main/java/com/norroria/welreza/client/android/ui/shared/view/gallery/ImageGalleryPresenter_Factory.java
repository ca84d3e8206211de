/*
 * Builds ImageGalleryPresenter objects from five providers. The image-saving use case and file
 * helper go to the constructor. The sign-out use case, crash reporting manager and scheduler are
 * written afterwards through BasePresenterImpl_MembersInjector, so those base fields stay unset
 * until get() finishes. create is a static alias for the constructor, and newInstance builds a
 * presenter without the base fields.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.image.SaveImage;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageGalleryPresenter_Factory implements Factory<ImageGalleryPresenter> {
  /**
   * The factory keeps providers rather than values, so every get() asks them again; whether that
   * yields shared or new objects depends on how each provider is scoped.
   */
  private final Provider<SaveImage> saveImageProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ImageGalleryPresenter_Factory(Provider<SaveImage> saveImageProvider,
      Provider<FileHelper> fileHelperProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.saveImageProvider = saveImageProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The presenter must exist before its three base fields can be written. Each call asks all five
   * providers once and returns a new presenter, because newInstance always calls the constructor.
   */
  @Override
  public ImageGalleryPresenter get() {
    ImageGalleryPresenter instance = newInstance(saveImageProvider.get(), fileHelperProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  public static ImageGalleryPresenter_Factory create(Provider<SaveImage> saveImageProvider,
      Provider<FileHelper> fileHelperProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ImageGalleryPresenter_Factory(saveImageProvider, fileHelperProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Sets only the two constructor arguments and leaves signOut, crashlyticsManager and scheduler
   * for the caller to inject.
   */
  public static ImageGalleryPresenter newInstance(SaveImage saveImage, FileHelper fileHelper) {
    return new ImageGalleryPresenter(saveImage, fileHelper);
  }
}
