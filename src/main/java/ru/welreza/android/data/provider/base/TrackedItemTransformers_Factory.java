/*
 * Dagger factory that builds a TrackedItemTransformers from two mapper providers. It keeps only
 * the providers, and every get call produces a new instance. Whether the object is reused
 * therefore depends on the component that holds this factory.
 */
package ru.welreza.android.data.provider.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemTransformers_Factory implements Factory<TrackedItemTransformers> {
  private final Provider<TrackedItemDetailEntityMapper> detailMapperProvider;

  private final Provider<TrackedItemPreviewEntityMapper> previewMapperProvider;

  public TrackedItemTransformers_Factory(
      Provider<TrackedItemDetailEntityMapper> detailMapperProvider,
      Provider<TrackedItemPreviewEntityMapper> previewMapperProvider) {
    this.detailMapperProvider = detailMapperProvider;
    this.previewMapperProvider = previewMapperProvider;
  }

  @Override
  public TrackedItemTransformers get() {
    // Resolves the detail mapper before the preview mapper, then passes both to the constructor in
    // that order.
    return newInstance(detailMapperProvider.get(), previewMapperProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; nothing is created until get is called.
   */
  public static TrackedItemTransformers_Factory create(
      Provider<TrackedItemDetailEntityMapper> detailMapperProvider,
      Provider<TrackedItemPreviewEntityMapper> previewMapperProvider) {
    return new TrackedItemTransformers_Factory(detailMapperProvider, previewMapperProvider);
  }

  /**
   * Lets callers that already hold both mappers build the transformers without providers; the
   * argument order must match the constructor, detail first.
   */
  public static TrackedItemTransformers newInstance(TrackedItemDetailEntityMapper detailMapper,
      TrackedItemPreviewEntityMapper previewMapper) {
    return new TrackedItemTransformers(detailMapper, previewMapper);
  }
}
