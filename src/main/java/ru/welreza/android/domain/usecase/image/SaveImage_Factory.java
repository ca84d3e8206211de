/*
 * Dagger factory that builds a new SaveImage on every get call from three providers: a FileHelper,
 * the shared use-case dependencies and an Activity. create wraps the providers into a factory,
 * while newInstance builds directly from ready values.
 */
package ru.welreza.android.domain.usecase.image;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveImage_Factory implements Factory<SaveImage> {
  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private final Provider<Activity> activityProvider;

  public SaveImage_Factory(
      Provider<FileHelper> fileHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
      Provider<Activity> activityProvider) {
    this.fileHelperProvider = fileHelperProvider;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
    this.activityProvider = activityProvider;
  }

  public static SaveImage_Factory create(
      Provider<FileHelper> fileHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
      Provider<Activity> activityProvider) {
    return new SaveImage_Factory(fileHelperProvider, baseRxUseCaseDepsProvider, activityProvider);
  }

  public static SaveImage newInstance(FileHelper fileHelper, BaseRxUseCaseDeps baseRxUseCaseDeps,
      Activity activity) {
    return new SaveImage(fileHelper, baseRxUseCaseDeps, activity);
  }

  @Override
  public SaveImage get() {
    // Each provider is asked for its value on every call, so the scoping of the bound types
    // decides whether instances are shared; the argument order must match the SaveImage
    // constructor.
    return newInstance(fileHelperProvider.get(), baseRxUseCaseDepsProvider.get(), activityProvider.get());
  }
}
