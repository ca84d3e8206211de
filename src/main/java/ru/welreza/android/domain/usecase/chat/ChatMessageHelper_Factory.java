/*
 * Supplies ChatMessageHelper objects through Dagger's Factory interface; each get call builds a
 * new helper, since the helper takes no dependencies.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class ChatMessageHelper_Factory implements Factory<ChatMessageHelper> {
  @Override
  public ChatMessageHelper get() {
    return newInstance();
  }

  public static ChatMessageHelper_Factory create() {
    // JVM class initialization of InstanceHolder creates the one shared factory lazily and
    // thread-safely, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessageHelper newInstance() {
    return new ChatMessageHelper();
  }

  private static final class InstanceHolder {
    static final ChatMessageHelper_Factory INSTANCE = new ChatMessageHelper_Factory();
  }
}
