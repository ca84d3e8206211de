/*
 * Binds the authentication dialog layout to an AuthDialogViewModel by wiring click listeners on
 * the close icon and both buttons. The constructor finds the views under the inflated root and
 * creates one listener per clickable view, each with its own source id. It then calls
 * invalidateAll, which schedules executeBindings to attach those listeners. A click reaches
 * onItemClick with its source id and is passed to whatever view model is current at that moment,
 * so replacing the view model needs no re-attachment.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.R;
import ru.welreza.payments.features.payment.ui.AuthDialogViewModel;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsFragmentAuthDialogBindingImpl extends PsFragmentAuthDialogBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the bindings array, putting these two views at indices 4 and 5.
   * The constructor takes the root and the three clickable views from indices 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.desc, 5);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // variables
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback2;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentAuthDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root, the close icon, the secondary button, the primary button, and the two
    // views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PsFragmentAuthDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no LiveData or observable field is tracked, so onFieldChange
    // never has work to do.
    super(bindingComponent, root, 0
        , (ru.welreza.mobileapp.widget.ButtonView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (ru.welreza.mobileapp.widget.ButtonView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.primaryButton.setTag(null);
    this.closeIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops any pending 0x1. That changes nothing, because
      // executeBindings acts only on 0x2.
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
    // Only the vm variable is accepted. Any other id returns false so the caller can tell this
    // layout does not declare it.
    if (BR.vm == variableId) {
      setAuthViewModel((ru.welreza.payments.features.payment.ui.AuthDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAuthViewModel(AuthDialogViewModel vm) {
    this.authViewModel = vm;
    synchronized(this) {
      // Bit 0x1 is recorded and a rebind is requested, but executeBindings tests only 0x2, so a
      // new view model updates no views. Clicks pick it up by reading the field.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Cases 1 and 3 both call onCancelClick, so the close icon and the primary button act the same
    // way. Case 2, the secondary button, calls onAuthClick. With a null view model a click does
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // authViewModel
        AuthDialogViewModel authViewModel = this.authViewModel;
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;



        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {



          authViewModel.onCancelClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // authViewModel
        AuthDialogViewModel authViewModel = this.authViewModel;
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;



        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {



          authViewModel.onAuthClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // authViewModel
        AuthDialogViewModel authViewModel = this.authViewModel;
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;



        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {



          authViewModel.onCancelClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during the pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidation, which the constructor triggers once.
    // They never need rebinding because they call back into this binding, not into a particular
    // view model.
    if ((dirtyFlags & 0x2L) != 0) {

      this.primaryButton.setOnClickListener(mCallback3);
      this.closeIcon.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
    }
  }
}
