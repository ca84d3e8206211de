/*
 * Binds a ButtonFieldValue to one ButtonView: text and checked state come from two observed
 * LiveData values, margins come from plain getters, and a click runs the model's action. Each
 * source owns a bit in dirtyFlags: 0x1 text, 0x2 checked, 0x4 field value replaced, 0x8 full
 * invalidate. executeBindings updates each view property only when its mask matches, so one
 * LiveData firing does not redo the others. The click listener is created once in the constructor
 * and attached only on a full invalidate.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.ButtonFieldValue;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsItemButtonTogleViewBindingImpl extends PsItemButtonTogleViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * Forwards clicks to onItemClick with source id 1; built in the constructor after the base
     * setup.
     */
    private final View.OnClickListener clickListener;
    /**
     * All ones until the constructor's invalidateAll resets it to 0x8.
     */
    private long dirtyFlags = -1L;

    public PsItemButtonTogleViewBindingImpl(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the text LiveData and slot 1 the checked LiveData, matching the
        // registrations in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTextData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeCheckedData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.fv == variableId) {
            setFieldValue((ButtonFieldValue) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFieldValue(@Nullable ButtonFieldValue viewModel) {
        this.fieldValue = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ButtonFieldValue viewModel = fieldValue;
        if (viewModel != null) {
            viewModel.runAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonFieldValue viewModel = fieldValue;

        Boolean dataGet = null;
        boolean isCheckedGet = false;
        int viewModelMarginEnd = 0;
        int viewModelMarginTop = 0;
        String viewModelTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelMarginTop = viewModel.getVerticalMarginRes();
                    viewModelMarginEnd = viewModel.getHorizontalMarginRes();
                }
            }
            // 0xd covers text (0x1), field value (0x4) and full (0x8); a checked-only change gives
            // 0x2 & 0xd = 0, so the text is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                LiveData<Object> text = null;
                if (viewModel != null) {
                    text = viewModel.getText();
                }
                updateLiveDataRegistration(0, text);


                if (text != null) {
                    // The text LiveData is typed as Object, so its value must be a String for this
                    // cast.
                    viewModelTextGet = (String) text.getValue();
                }
            }
            // 0xe covers the checked bit plus field value and full; with flags 0x2 only this block
            // and setChecked run.
            if ((dirtyFlags & 0xeL) != 0) {

                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getChecked();
                }
                updateLiveDataRegistration(1, data);


                if (data != null) {
                    dataGet = data.getValue();
                }


                // a missing value unboxes to false
                isCheckedGet = ViewDataBinding.safeUnbox(dataGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.buttonView, viewModelTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonView.setChecked(isCheckedGet);
        }
        // Only a full invalidate attaches the listener, which happens once from the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The horizontal margin goes first and the vertical second; both stay 0 without a
            // field value.
            BindingAdaptersKt.setMargins(this.buttonView, viewModelMarginEnd, viewModelMarginTop, 0, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private PsItemButtonTogleViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 2 reserves the text and checked slots.
        super(bindingComponent, root, 2
                , (ButtonView) bindings[0]
        );
        this.buttonView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Runs after clickListener is assigned, since the first pass with 0x8 attaches it.
        invalidateAll();
    }

    private boolean onChangeCheckedData(MutableLiveData<Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextData(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
