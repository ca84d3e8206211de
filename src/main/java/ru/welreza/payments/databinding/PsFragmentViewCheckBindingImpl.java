/*
 * Binds the check viewer layout, whose only behaviour is sending a click on the action button to
 * the view model's navigateToPaymentDone. The constructor creates the listener with source id 1
 * and invalidates, and the next pass attaches it. Each click reads the current view model, so
 * swapping the model needs no rebinding.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.R;
import ru.welreza.payments.features.payment.ui.ViewCheckViewModel;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsFragmentViewCheckBindingImpl extends PsFragmentViewCheckBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;

  /**
   * pdfView goes to slot 2 and the two guidelines to slots 3 and 4. Slot 0 is the root and slot 1
   * the action button, five slots in all.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pdfView, 2);
    sViewsWithIds.put(R.id.marginStart, 3);
    sViewsWithIds.put(R.id.marginEnd, 4);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // variables
  private final View.OnClickListener mCallback6;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentViewCheckBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PsFragmentViewCheckBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.rajat.pdfviewer.PdfRendererView) bindings[2]
        , (ru.welreza.mobileapp.widget.ButtonView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 1);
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
      setViewCheckViewModel((ru.welreza.payments.features.payment.ui.ViewCheckViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewCheckViewModel(ViewCheckViewModel vm) {
    this.viewCheckViewModel = vm;
    synchronized(this) {
      // Recorded but never tested in executeBindings, which acts only on 0x2; the click handler
      // reads the field directly.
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
    // Any source id other than 1 does nothing, and a null view model turns the click into a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewCheckViewModel
        ViewCheckViewModel viewCheckViewModel = this.viewCheckViewModel;
        // viewCheckViewModel != null
        boolean viewCheckViewModelJavaLangObjectNull = false;



        viewCheckViewModelJavaLangObjectNull = (viewCheckViewModel) != (null);
        if (viewCheckViewModelJavaLangObjectNull) {



          viewCheckViewModel.navigateToPaymentDone();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full invalidation. Later passes triggered by
    // setViewCheckViewModel leave it in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.actionButton.setOnClickListener(mCallback6);
    }
  }
}
