/*
 * Supplies PushSubscriptionEventMapper objects, the dependency that PushStatusEntityMapper takes
 * in its constructor; get() and newInstance() construct a new mapper per call, and create()
 * returns one shared factory.
 */
package ru.welreza.android.data.mapper.entity.ns;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushSubscriptionEventMapper_Factory implements Factory<PushSubscriptionEventMapper> {
  @Override
  public PushSubscriptionEventMapper get() {
    return newInstance();
  }

  public static PushSubscriptionEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushSubscriptionEventMapper newInstance() {
    return new PushSubscriptionEventMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder and reused afterwards.
     */
    static final PushSubscriptionEventMapper_Factory INSTANCE = new PushSubscriptionEventMapper_Factory();
  }
}
