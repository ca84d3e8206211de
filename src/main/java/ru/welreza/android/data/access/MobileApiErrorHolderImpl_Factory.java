/*
 * Supplies MobileApiErrorHolderImpl to Dagger; with no dependencies, one shared factory object
 * serves every request while each get call still constructs a fresh holder through newInstance.
 */
package ru.welreza.android.data.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MobileApiErrorHolderImpl_Factory implements Factory<MobileApiErrorHolderImpl> {
  @Override
  public MobileApiErrorHolderImpl get() {
    return newInstance();
  }

  public static MobileApiErrorHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileApiErrorHolderImpl newInstance() {
    return new MobileApiErrorHolderImpl();
  }

  // The holder idiom creates INSTANCE when this nested class is first touched, which is the first
  // create call, and class initialisation makes that creation thread-safe without locks.
  private static final class InstanceHolder {
    static final MobileApiErrorHolderImpl_Factory INSTANCE = new MobileApiErrorHolderImpl_Factory();
  }
}
