/*
 * Lets Dagger build AppSignVersionDetectorImpl from an Android Context and AppInfo. The providers
 * are stored as they are, and each get call resolves both and passes them to the detector's
 * constructor through newInstance.
 */
package ru.welreza.android.data.appsign;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.AppInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppSignVersionDetectorImpl_Factory implements Factory<AppSignVersionDetectorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfo> infoProvider;

  public AppSignVersionDetectorImpl_Factory(Provider<Context> contextProvider,
      Provider<AppInfo> infoProvider) {
    this.contextProvider = contextProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public AppSignVersionDetectorImpl get() {
    // Both providers are queried on every call, so each detector receives whatever Context and
    // AppInfo their bindings hand out at that moment.
    return newInstance(contextProvider.get(), infoProvider.get());
  }

  public static AppSignVersionDetectorImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppInfo> infoProvider) {
    return new AppSignVersionDetectorImpl_Factory(contextProvider, infoProvider);
  }

  public static AppSignVersionDetectorImpl newInstance(Context context, AppInfo info) {
    // Builds the detector directly from a ready Context and AppInfo, without providers.
    return new AppSignVersionDetectorImpl(context, info);
  }
}
