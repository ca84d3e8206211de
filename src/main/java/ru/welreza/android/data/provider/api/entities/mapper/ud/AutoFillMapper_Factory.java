/*
 * Supplies AutoFillMapper objects built around a FieldMapper that is drawn from a provider at each
 * get() call.
 */
package ru.welreza.android.data.provider.api.entities.mapper.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoFillMapper_Factory implements Factory<AutoFillMapper> {
  /**
   * Kept as a provider so the field mapper is resolved on each get(), not when this factory is
   * created.
   */
  private final Provider<FieldMapper> fieldMapperProvider;

  public AutoFillMapper_Factory(Provider<FieldMapper> fieldMapperProvider) {
    this.fieldMapperProvider = fieldMapperProvider;
  }

  @Override
  public AutoFillMapper get() {
    return newInstance(fieldMapperProvider.get());
  }

  public static AutoFillMapper_Factory create(Provider<FieldMapper> fieldMapperProvider) {
    return new AutoFillMapper_Factory(fieldMapperProvider);
  }

  public static AutoFillMapper newInstance(FieldMapper fieldMapper) {
    // Builds directly from a ready FieldMapper and skips the provider.
    return new AutoFillMapper(fieldMapper);
  }
}
