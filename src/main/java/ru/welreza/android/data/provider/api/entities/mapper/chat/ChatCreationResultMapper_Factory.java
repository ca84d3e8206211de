/*
 * Supplies ChatCreationResultMapper objects, which take no constructor arguments, and creates a
 * new one on every get() call.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatCreationResultMapper_Factory implements Factory<ChatCreationResultMapper> {
  @Override
  public ChatCreationResultMapper get() {
    return newInstance();
  }

  public static ChatCreationResultMapper_Factory create() {
    // The factory is stateless, so every create() call hands back the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static ChatCreationResultMapper newInstance() {
    return new ChatCreationResultMapper();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers building this instance until create() first touches it, and class
     * initialisation makes sure it is built only once.
     */
    static final ChatCreationResultMapper_Factory INSTANCE = new ChatCreationResultMapper_Factory();
  }
}
