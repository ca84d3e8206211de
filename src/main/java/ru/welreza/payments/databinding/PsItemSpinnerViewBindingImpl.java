/*
 * Binds a SpinnerFieldValue to a layout with a label and a spinner, and carries the selected item
 * both ways. setFv stores the value and marks it dirty; executeBindings later pushes the adapter,
 * items, enabled flags, title and selection into the views. The selected LiveData is observed in
 * local field slot 0, so its changes set their own dirty bit and re-run only the selection step.
 * Items the user picks flow back through spinnerListener into that same LiveData.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.SpinnerFieldValue;

public class PsItemSpinnerViewBindingImpl extends PsItemSpinnerViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = null;
    // Writes the spinner's selected item back into the field value
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String selectedValue =
                BindingAdaptersKt.readSpinnerSelectedItem(spinnerView);
            SpinnerFieldValue item = mFv;
            if (item != null) {
                MutableLiveData<String> selected
                        = item.getSelected();
                if (selected != null) {
                    selected.setValue(selectedValue);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the selected LiveData changed, 0x2 means a new field value was set,
     * and 0x4 means a full rebind. The field starts at -1 (all bits), but the constructor's
     * invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;

    public PsItemSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout holds three bound views, which are mapped into the array the private
        // constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViews));
    }

    private PsItemSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed selected LiveData. Array index 0 is
        // the root layout, 2 is the spinner and 1 is the label.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (AppCompatSpinner) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.spinnerView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-rebind bit, which also attaches the selection
        // listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onFieldChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(MutableLiveData delegate, int fieldId) {
        // Only a whole-value change of the selected LiveData sets bit 0x1, and returning true asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the fv variable is accepted; any other id returns false, so the caller knows it was
        // not bound here.
        if (BR.fv == variableId) {
            setFv((SpinnerFieldValue) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFv(SpinnerFieldValue fv) {
        this.mFv = fv;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every property of the new value, not just the
            // selection.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1;
        String fvItemsTitle = null;
        String fvSelectedGetValue = null;
        List fvAdapterIsEnables = null;
        List fvItems = null;
        ArrayAdapter fvAdapter = null;

        // The flags are taken and cleared under the lock, so changes that arrive during the bind
        // stay pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpinnerFieldValue item = mFv;
        // Mask 7 covers any dirty bit, while mask 6 leaves out the selection-only bit. Example: a
        // selection change leaves only 0x1, and 1 & 6 is 0, so the adapter, items and title are
        // not re-read or re-applied.
        if ((dirtyFlags & 7L) != 0L) {
            if (((dirtyFlags & 6L) != 0) && (item != null)) {
                fvAdapterIsEnables = item.getEnables();
                fvItems = item.getItems();
                fvItemsTitle = item.getTitle();
                fvAdapter = item.getAdapter();
            }
            MutableLiveData<String> selected = null;
            if ((item) != null) {
                selected = item.getSelected();
            }
            // Moves the slot 0 observer to the current selected LiveData, or clears it when that
            // is null.
            updateLiveDataRegistration(0, (LiveData) selected);
            if (selected != null) {
                fvSelectedGetValue = (String) (selected).getValue();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // With a null fv, these calls receive a null adapter, items, flags and title.
            BindingAdaptersKt.setAdapter(this.spinnerView, fvAdapter);
            BindingAdaptersKt.setSpinnerData(this.spinnerView, fvItems, fvAdapterIsEnables);
            TextViewBindingAdapter.setText(this.labelView, fvItemsTitle);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs on any dirty bit, so a selection-only change reaches the spinner without
            // rebuilding its data.
            BindingAdaptersKt.setSelectedItem(this.spinnerView, fvSelectedGetValue);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full rebind (0x4), so setFv alone does not reattach it.
            BindingAdaptersKt.setOnItemSelectedListener(this.spinnerView, spinnerListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than ORing it in. Since 0x4 falls inside both masks that
            // executeBindings tests, whatever was pending is still covered.
            dirtyFlags =  0x4L;
        }
        requestRebind();
    }
}
