/*
 * Adapts SimpleWebViewViewModel_Factory to the SimpleWebViewViewModel.Factory interface by
 * forwarding create to createViewModel. It also exposes that adapter through a provider.
 */
package ru.welreza.payments.base.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleWebViewViewModel_Factory_Impl implements SimpleWebViewViewModel.Factory {
  private final SimpleWebViewViewModel_Factory delegateFactory;

  SimpleWebViewViewModel_Factory_Impl(SimpleWebViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SimpleWebViewViewModel create(SavedStateHandle handle) {
    // Adds nothing of its own; the handle is passed through unchanged.
    return delegateFactory.createViewModel(handle);
  }

  // InstanceFactory wraps a single adapter, so every get on the returned provider yields that same
  // object.
  public static Provider<SimpleWebViewViewModel.Factory> createFactoryProvider(
      SimpleWebViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SimpleWebViewViewModel_Factory_Impl(delegateFactory));
  }
}
