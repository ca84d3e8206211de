/*
 * Keeps the WebView pointed at the URL that the card payment view model exposes as LiveData.
 * executeBindings reads getUrl(), registers that LiveData as local field 0 so later value changes
 * arrive in onFieldChange, and passes the current value to setWebUrl. A new view model, a new URL
 * value or a full invalidation each sets a dirty bit and leads to the same single pass.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.features.payment.ui.PaymentCardViewModel;

public class PsFragmentCardPaymentBindingImpl extends PsFragmentCardPaymentBinding  {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentCardPaymentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PsFragmentCardPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the URL LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[0]
        );
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      setCardViewModel((ru.welreza.payments.features.payment.ui.PaymentCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCardViewModel(PaymentCardViewModel vm) {
    this.cardViewModel = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Url, int fieldId) {
    // Only a whole-value change (BR._all) dirties the URL. Returning true schedules a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataUrlGet = null;
    java.lang.String cardViewModelUrlGet = null;
    ru.welreza.payments.features.payment.ui.PaymentCardViewModel cardViewModel = this.cardViewModel;

    // Mask 0x7 covers all three bits, so any change rereads the URL. For example, setCardViewModel
    // sets 0x2; the pass then fetches the new model's LiveData, moves the observer registration
    // onto it and loads its current value.
    if ((dirtyFlags & 0x7L) != 0) {



        if (cardViewModel != null) {
          // read cardViewModel.url
          androidxLifecycleLiveDataUrlGet = cardViewModel.getUrl();
        }
        // Called even with null, so replacing the view model with null, or with one that returns
        // no LiveData, releases the observer on the previous LiveData.
        updateLiveDataRegistration(0, androidxLifecycleLiveDataUrlGet);


        if (androidxLifecycleLiveDataUrlGet != null) {
          // read cardViewModel.url.get()
          cardViewModelUrlGet = androidxLifecycleLiveDataUrlGet.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no view model, no LiveData or no value yet; setWebUrl decides
      // how null is handled.
      ru.welreza.payments.base.databinding.BindingAdaptersKt.setWebUrl(this.webView, cardViewModelUrlGet);
    }
  }
}
