/*
 * Binds the simple dialog layout by finding its four views by id and storing a BaseViewModel. This
 * binding sets no text and attaches no listeners.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.R;
import ru.welreza.payments.base.ui.BaseViewModel;

public class PsFragmentSimpleDialogBindingImpl extends PsFragmentSimpleDialogBinding  {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids to slots: title 1, text 2, ok_button 3, cancel_button 4. Slot 0 is the root, which is why
   * five slots are mapped.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.ok_button, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentSimpleDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PsFragmentSimpleDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in reverse, 4 down to 1, to match the parameter order of cancel, OK,
    // message and title.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      setDialogViewModel((ru.welreza.payments.base.ui.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model; no dirty bit or rebind follows, because executeBindings reads nothing
   * from it.
   */
  public void setDialogViewModel(BaseViewModel vm) {
    this.dialogViewModel = vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, which makes hasPendingBindings false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
