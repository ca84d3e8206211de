/*
 * Drives the form screen from five LiveData values of a BaseViewModel: the progress flag, plus an
 * adapter and an item list for each of the two RecyclerViews. Each LiveData has its own local
 * field slot and dirty bit, so a change to one value rereads and reapplies only that value. A new
 * view model or a full invalidation rereads all five. Observer registration is refreshed on every
 * read, so the binding follows the LiveData objects of the current view model.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.ui.BaseViewModel;

public class PsFragmentFormBindingImpl extends PsFragmentFormBinding  {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // State
  private long mDirtyFlags = -1;

  public PsFragmentFormBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root at 0, the secondary list at 1, the primary list at 2 and the progress
    // bar at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PsFragmentFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 5 gives one observer slot per LiveData, numbered as in onFieldChange.
    super(bindingComponent, root, 5
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.primaryList.setTag(null);
    this.secondaryList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x40 alone is enough, because every mask in executeBindings includes it.
      mDirtyFlags = 0x40L;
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
      setFormViewModel((ru.welreza.payments.base.ui.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFormViewModel(BaseViewModel vm) {
    this.formViewModel = vm;
    synchronized(this) {
      // Bit 0x20 is in all five masks, so a new view model rereads every LiveData and moves each
      // observer registration onto the new objects.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateLiveDataRegistration calls: 0 loading, 1 primary adapter, 2
    // secondary items, 3 primary items, 4 secondary adapter. Returning true asks the base class to
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onPrimaryAdapterChanged((androidx.lifecycle.MutableLiveData<ru.welreza.payments.base.ui.ViewsAdapter>) object, fieldId);
      case 2 :
        return onSecondaryItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>>) object, fieldId);
      case 3 :
        return onPrimaryItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>>) object, fieldId);
      case 4 :
        return onSecondaryAdapterChanged((androidx.lifecycle.MutableLiveData<ru.welreza.payments.base.ui.ViewsAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
    // Only a whole-value change counts; any other field id is ignored and returns false without
    // dirtying anything.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPrimaryAdapterChanged(androidx.lifecycle.MutableLiveData<ru.welreza.payments.base.ui.ViewsAdapter> PrimaryAdapter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondaryItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>> SecondaryItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onPrimaryItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>> PrimaryItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondaryAdapterChanged(androidx.lifecycle.MutableLiveData<ru.welreza.payments.base.ui.ViewsAdapter> SecondaryAdapter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change that arrives mid-pass sets new
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleLiveDataLoadingGet = null;
    androidx.lifecycle.LiveData<ru.welreza.payments.base.ui.ViewsAdapter> androidxLifecycleLiveDataSecondaryAdapterGet = null;
    androidx.lifecycle.LiveData<ru.welreza.payments.base.ui.ViewsAdapter> androidxLifecycleLiveDataPrimaryAdapterGet = null;
    ru.welreza.payments.base.ui.BaseViewModel formViewModel = this.formViewModel;
    androidx.lifecycle.LiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>> androidxLifecycleLiveDataSecondaryItemsGet = null;
    java.lang.Boolean formViewModelLoadingGet = null;
    androidx.lifecycle.LiveData<java.util.List<ru.welreza.payments.base.ui.BaseFieldValue>> androidxLifecycleLiveDataPrimaryItemsGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxFormViewModelLoadingGet = false;
    ru.welreza.payments.base.ui.ViewsAdapter formViewModelPrimaryAdapterGet = null;
    ru.welreza.payments.base.ui.ViewsAdapter formViewModelSecondaryAdapterGet = null;
    java.util.List<ru.welreza.payments.base.ui.BaseFieldValue> formViewModelSecondaryItemsGet = null;
    java.util.List<ru.welreza.payments.base.ui.BaseFieldValue> formViewModelPrimaryItemsGet = null;

    // 0x7f is the union of all seven bits; if none is set, none of the reads below run.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {


                if (formViewModel != null) {
                  // read formViewModel.progressVisible
                  androidxLifecycleLiveDataLoadingGet = formViewModel.getProgressVisible();
                }
                // Registering a null LiveData still releases the observer held for the previous
                // one in slot 0.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataLoadingGet);


                if (androidxLifecycleLiveDataLoadingGet != null) {
                  // read formViewModel.progressVisible.get()
                  formViewModelLoadingGet = androidxLifecycleLiveDataLoadingGet.getValue();
                }


                // read ViewDataBinding.safeUnbox(formViewModel.progressVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxFormViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(formViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (formViewModel != null) {
                  // read formViewModel.primaryViews
                  androidxLifecycleLiveDataPrimaryAdapterGet = formViewModel.getPrimaryViews();
                }
                updateLiveDataRegistration(1, androidxLifecycleLiveDataPrimaryAdapterGet);


                if (androidxLifecycleLiveDataPrimaryAdapterGet != null) {
                  // read formViewModel.primaryViews.get()
                  formViewModelPrimaryAdapterGet = androidxLifecycleLiveDataPrimaryAdapterGet.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (formViewModel != null) {
                  // read formViewModel.secondaryFieldItems
                  androidxLifecycleLiveDataSecondaryItemsGet = formViewModel.getSecondaryFieldItems();
                }
                updateLiveDataRegistration(2, androidxLifecycleLiveDataSecondaryItemsGet);


                if (androidxLifecycleLiveDataSecondaryItemsGet != null) {
                  // read formViewModel.secondaryFieldItems.get()
                  formViewModelSecondaryItemsGet = androidxLifecycleLiveDataSecondaryItemsGet.getValue();
                }
        }
        // Worked case: posting a new primary item list sets 0x8 through onPrimaryItemsChanged.
        // Since 0x8 & 0x68 is nonzero, only this read and the primary submitRecyclerItems run. The
        // masks 0x61, 0x62, 0x64 and 0x70 all give zero with 0x8.
        if ((dirtyFlags & 0x68L) != 0) {


                if (formViewModel != null) {
                  // read formViewModel.primaryFieldItems
                  androidxLifecycleLiveDataPrimaryItemsGet = formViewModel.getPrimaryFieldItems();
                }
                updateLiveDataRegistration(3, androidxLifecycleLiveDataPrimaryItemsGet);


                if (androidxLifecycleLiveDataPrimaryItemsGet != null) {
                  // read formViewModel.primaryFieldItems.get()
                  formViewModelPrimaryItemsGet = androidxLifecycleLiveDataPrimaryItemsGet.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (formViewModel != null) {
                  // read formViewModel.secondaryViews
                  androidxLifecycleLiveDataSecondaryAdapterGet = formViewModel.getSecondaryViews();
                }
                updateLiveDataRegistration(4, androidxLifecycleLiveDataSecondaryAdapterGet);


                if (androidxLifecycleLiveDataSecondaryAdapterGet != null) {
                  // read formViewModel.secondaryViews.get()
                  formViewModelSecondaryAdapterGet = androidxLifecycleLiveDataSecondaryAdapterGet.getValue();
                }
        }
    }
    // Each apply step reuses its read mask, so a view call runs only in a pass that reread its
    // value. A value that was not read stays null or false and is not applied.
    if ((dirtyFlags & 0x61L) != 0) {

      ru.welreza.payments.base.databinding.BindingAdaptersKt.bindVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxFormViewModelLoadingGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // When both bits are dirty in the same pass, setAdapter runs before submitRecyclerItems for
      // each list: primary adapter (0x62) before primary items (0x68), and secondary adapter
      // (0x70) before secondary items (0x64).
      ru.welreza.payments.base.databinding.BindingAdaptersKt.setAdapter(this.primaryList, formViewModelPrimaryAdapterGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      ru.welreza.payments.base.databinding.BindingAdaptersKt.submitRecyclerItems(this.primaryList, formViewModelPrimaryItemsGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      ru.welreza.payments.base.databinding.BindingAdaptersKt.setAdapter(this.secondaryList, formViewModelSecondaryAdapterGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      ru.welreza.payments.base.databinding.BindingAdaptersKt.submitRecyclerItems(this.secondaryList, formViewModelSecondaryItemsGet);
    }
  }
}
