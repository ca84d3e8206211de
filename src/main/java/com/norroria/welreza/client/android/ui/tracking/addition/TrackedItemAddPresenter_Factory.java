/*
 * Builds TrackedItemAddPresenter objects by passing ten dependencies into its constructor and then
 * running a MembersInjector over the new object. Each dependency comes from its own Provider,
 * stored at construction and read again on every get, so each presenter receives whatever the
 * providers return at that moment. The constructor call is an argument to
 * MembersInjectors.injectMembers, so it finishes before member injection starts; anything injected
 * into members can rely on the constructor arguments already being in place. create is a static
 * route to the same constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.setting.IsKeyboardAlertWasShown;
import ru.welreza.android.domain.usecase.setting.IsSystemKeyboardPrefer;
import ru.welreza.android.domain.usecase.setting.SetKeyboardAlertWasShown;
import ru.welreza.android.domain.usecase.setting.SetSystemKeyboardPrefer;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.GetExtraSymbolPosition;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;

public final class TrackedItemAddPresenter_Factory implements Factory<TrackedItemAddPresenter> {
  /**
   * Runs over the presenter after it is constructed, completing it beyond the constructor
   * arguments.
   */
  private final MembersInjector<TrackedItemAddPresenter> trackedItemAddPresenterMembersInjector;

  /**
   * Each of the ten provider fields that follow matches one constructor parameter of
   * TrackedItemAddPresenter, and get passes them in the same order as they are declared here.
   */
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<ValidateBarcode> validateBarcodeProvider;

  private final Provider<GetExtraSymbolPosition> getExtraSymbolPositionProvider;

  private final Provider<IsSystemKeyboardPrefer> isSystemKeyboardPreferProvider;

  private final Provider<SetSystemKeyboardPrefer> setSystemKeyboardPreferProvider;

  private final Provider<IsKeyboardAlertWasShown> isKeyboardAlertWasShownProvider;

  private final Provider<SetKeyboardAlertWasShown> setKeyboardAlertWasShownProvider;

  private final Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider;

  private final Provider<BanBarcode> banBarcodeProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores each argument after an assert. With assertions disabled, a null is accepted here and
   * only fails when get calls that provider.
   */
  public TrackedItemAddPresenter_Factory(MembersInjector<TrackedItemAddPresenter> trackedItemAddPresenterMembersInjector, Provider<CheckApiVersion> checkApiVersionProvider, Provider<ValidateBarcode> validateBarcodeProvider, Provider<GetExtraSymbolPosition> getExtraSymbolPositionProvider, Provider<IsSystemKeyboardPrefer> isSystemKeyboardPreferProvider, Provider<SetSystemKeyboardPrefer> setSystemKeyboardPreferProvider, Provider<IsKeyboardAlertWasShown> isKeyboardAlertWasShownProvider, Provider<SetKeyboardAlertWasShown> setKeyboardAlertWasShownProvider, Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider, Provider<BanBarcode> banBarcodeProvider, Provider<EventBus> eventBusProvider) {  
    assert trackedItemAddPresenterMembersInjector != null;
    this.trackedItemAddPresenterMembersInjector = trackedItemAddPresenterMembersInjector;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert validateBarcodeProvider != null;
    this.validateBarcodeProvider = validateBarcodeProvider;
    assert getExtraSymbolPositionProvider != null;
    this.getExtraSymbolPositionProvider = getExtraSymbolPositionProvider;
    assert isSystemKeyboardPreferProvider != null;
    this.isSystemKeyboardPreferProvider = isSystemKeyboardPreferProvider;
    assert setSystemKeyboardPreferProvider != null;
    this.setSystemKeyboardPreferProvider = setSystemKeyboardPreferProvider;
    assert isKeyboardAlertWasShownProvider != null;
    this.isKeyboardAlertWasShownProvider = isKeyboardAlertWasShownProvider;
    assert setKeyboardAlertWasShownProvider != null;
    this.setKeyboardAlertWasShownProvider = setKeyboardAlertWasShownProvider;
    assert getBarcodeFromClipboardProvider != null;
    this.getBarcodeFromClipboardProvider = getBarcodeFromClipboardProvider;
    assert banBarcodeProvider != null;
    this.banBarcodeProvider = banBarcodeProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TrackedItemAddPresenter get() {  
    // Java evaluates the arguments left to right, so the ten providers are called in declaration
    // order, the presenter is then constructed, and the injector runs last. Two calls to get
    // therefore make twenty provider calls and return two separate presenters. If any provider
    // throws, no presenter is built and the injector never runs.
    return MembersInjectors.injectMembers(trackedItemAddPresenterMembersInjector, new TrackedItemAddPresenter(checkApiVersionProvider.get(), validateBarcodeProvider.get(), getExtraSymbolPositionProvider.get(), isSystemKeyboardPreferProvider.get(), setSystemKeyboardPreferProvider.get(), isKeyboardAlertWasShownProvider.get(), setKeyboardAlertWasShownProvider.get(), getBarcodeFromClipboardProvider.get(), banBarcodeProvider.get(), eventBusProvider.get()));
  }

  /**
   * The parameter types all differ, so a call with arguments in the wrong order fails to compile
   * rather than wiring the wrong object into the presenter.
   */
  public static Factory<TrackedItemAddPresenter> create(MembersInjector<TrackedItemAddPresenter> trackedItemAddPresenterMembersInjector, Provider<CheckApiVersion> checkApiVersionProvider, Provider<ValidateBarcode> validateBarcodeProvider, Provider<GetExtraSymbolPosition> getExtraSymbolPositionProvider, Provider<IsSystemKeyboardPrefer> isSystemKeyboardPreferProvider, Provider<SetSystemKeyboardPrefer> setSystemKeyboardPreferProvider, Provider<IsKeyboardAlertWasShown> isKeyboardAlertWasShownProvider, Provider<SetKeyboardAlertWasShown> setKeyboardAlertWasShownProvider, Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider, Provider<BanBarcode> banBarcodeProvider, Provider<EventBus> eventBusProvider) {  
      return new TrackedItemAddPresenter_Factory(trackedItemAddPresenterMembersInjector, checkApiVersionProvider, validateBarcodeProvider, getExtraSymbolPositionProvider, isSystemKeyboardPreferProvider, setSystemKeyboardPreferProvider, isKeyboardAlertWasShownProvider, setKeyboardAlertWasShownProvider, getBarcodeFromClipboardProvider, banBarcodeProvider, eventBusProvider);
  }
}
