/*
 * Dagger factory building a GetWasUserSignedIn from a UserExperiencePreferences that get() takes
 * from its provider on every call. newInstance constructs the same thing from a preferences object
 * already in hand.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetWasUserSignedIn_Factory implements Factory<GetWasUserSignedIn> {
  private Provider<UserExperiencePreferences> preferencesProvider;

  public GetWasUserSignedIn_Factory(Provider<UserExperiencePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetWasUserSignedIn get() {
    // Each call returns a new GetWasUserSignedIn. They may all share one preferences object if the
    // provider hands back the same one.
    return newInstance(preferencesProvider.get());
  }

  public static GetWasUserSignedIn newInstance(UserExperiencePreferences preferences) {
    return new GetWasUserSignedIn(preferences);
  }
}
