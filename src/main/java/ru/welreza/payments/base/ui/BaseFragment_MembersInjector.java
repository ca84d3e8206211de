/*
 * Injects a lazily built view-model factory into a BaseFragment. injectMembers wraps the stored
 * provider in a DoubleCheck lazy and hands it to the static setter, which writes the fragment's
 * field directly.
 */
package ru.welreza.payments.base.ui;

import androidx.databinding.ViewDataBinding;

import dagger.Lazy;
import dagger.MembersInjector;
import ru.welreza.payments.base.di.InjectingSavedStateViewModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<Binding extends ViewDataBinding, WM extends BaseViewModel> implements MembersInjector<BaseFragment<Binding, WM>> {
  // Wrapped during injection, never read, so no factory exists until the fragment first asks the
  // lazy.
  private final Provider<InjectingSavedStateViewModelFactory> abstractViewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<InjectingSavedStateViewModelFactory> abstractViewModelFactoryProvider) {
    this.abstractViewModelFactoryProvider = abstractViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment<Binding, WM> instance) {
    // The DoubleCheck wrapper calls the provider on the first get only and reuses that result
    // afterwards.
    injectAbstractViewModelFactory(instance, DoubleCheck.lazy(abstractViewModelFactoryProvider));
  }

  // Plain field assignment with no checks; a null Lazy is stored unchanged.
  public static void injectAbstractViewModelFactory(BaseFragment instance,
      Lazy abstractViewModelFactory) {
    instance.abstractViewModelFactory = abstractViewModelFactory;
  }
}
