/*
 * Holds the single ComposeView of the scan layout, fixed at construction, and a ScanViewModel slot
 * for a subclass to assign.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.features.scan.ui.ScanViewModel;

public abstract class PsFragmentScanBinding extends ViewDataBinding {

  public final ComposeView composeView;

  protected ScanViewModel scanViewModel;

  protected PsFragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
