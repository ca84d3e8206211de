/*
 * Builds DetectorOfAppChanges for Dagger from a UserExperiencePreferences provider. get() queries
 * the provider anew on every call and constructs a fresh detector. Whether instances are shared is
 * therefore not decided by this factory.
 */
package ru.welreza.android.data.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetectorOfAppChanges_Factory implements Factory<DetectorOfAppChanges> {
  private final Provider<UserExperiencePreferences> userExperienceProvider;

  public DetectorOfAppChanges_Factory(Provider<UserExperiencePreferences> userExperienceProvider) {
    this.userExperienceProvider = userExperienceProvider;
  }

  public static DetectorOfAppChanges_Factory create(
      Provider<UserExperiencePreferences> userExperienceProvider) {
    return new DetectorOfAppChanges_Factory(userExperienceProvider);
  }

  /**
   * Builds the detector directly, without providers, for callers that already hold the dependency.
   */
  public static DetectorOfAppChanges newInstance(UserExperiencePreferences userExperience) {
    return new DetectorOfAppChanges(userExperience);
  }

  @Override
  public DetectorOfAppChanges get() {
    return newInstance(userExperienceProvider.get());
  }
}
