/*
 * Binds the scan layout, which has no data expressions. The ComposeView is found and kept, the
 * view model is only stored, and each binding pass just clears the dirty flags.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.features.scan.ui.ScanViewModel;

public class PsFragmentScanBindingImpl extends PsFragmentScanBinding  {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentScanBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One slot: the ComposeView is at index 0, the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PsFragmentScanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[0]
        );
    this.composeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setScanViewModel((ru.welreza.payments.features.scan.ui.ScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without setting a dirty bit or requesting a rebind, because executeBindings
   * never reads it.
   */
  public void setScanViewModel(ScanViewModel vm) {
    this.scanViewModel = vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, so hasPendingBindings reports false after the pass; there are no
    // views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
