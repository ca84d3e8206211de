/*
 * Fills the view-model factory field of a BaseBottomDialogFragment. injectMembers wraps the stored
 * provider in a DoubleCheck lazy and passes it to the static setter. The setter writes the
 * fragment's abstractViewModelFactory field directly.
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
public final class BaseBottomDialogFragment_MembersInjector<Binding extends ViewDataBinding, WM extends BaseViewModel> implements MembersInjector<BaseBottomDialogFragment<Binding, WM>> {
  // Only wrapped here, never queried, so the factory is not built until the fragment first calls
  // get on the lazy.
  private final Provider<InjectingSavedStateViewModelFactory> abstractViewModelFactoryProvider;

  public BaseBottomDialogFragment_MembersInjector(
      Provider<InjectingSavedStateViewModelFactory> abstractViewModelFactoryProvider) {
    this.abstractViewModelFactoryProvider = abstractViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseBottomDialogFragment<Binding, WM> instance) {
    // DoubleCheck.lazy asks the provider once, on the first get, and returns that cached value on
    // later calls.
    injectAbstractViewModelFactory(instance, DoubleCheck.lazy(abstractViewModelFactoryProvider));
  }

  // Raw-typed static setter that assigns the field as given, with no null check.
  public static void injectAbstractViewModelFactory(BaseBottomDialogFragment instance,
      Lazy abstractViewModelFactory) {
    instance.abstractViewModelFactory = abstractViewModelFactory;
  }
}
