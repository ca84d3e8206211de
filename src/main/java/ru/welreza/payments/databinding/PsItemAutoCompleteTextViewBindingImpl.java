/*
 * Binds an AutoCompleteTextFieldValue to an auto-complete input and a title text view in both
 * directions. The model's text LiveData feeds the input, and typing flows back through
 * inverseBindingListener into the same LiveData, which then fires local field 0 and queues another
 * pass. Bits in dirtyFlags separate the sources: 0x1 text changed, 0x2 field value replaced, 0x4
 * full invalidate. executeBindings uses 0x6 for values read once from the model (threshold,
 * suggestions, input type, title), 0x7 for the text and 0x4 alone for installing the text watcher.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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
import ru.welreza.payments.base.ui.AutoCompleteTextFieldValue;

public class PsItemAutoCompleteTextViewBindingImpl extends PsItemAutoCompleteTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * Installed as the text watcher's after-change hook; reads the current input text and writes
     * it into the model's text LiveData, and does nothing when there is no model or no LiveData.
     */
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(autoCompleteTextView);
            AutoCompleteTextFieldValue viewModel = fieldValue;
            MutableLiveData<String> viewModelData = null;
            if (viewModel != null) {
                viewModelData = viewModel.getText();
                if (viewModelData != null) {
                    // This update marks bit 0x1 through onChangeData, so the next pass sends the
                    // value back to the input.
                    viewModelData.setValue(data);
                }
            }
        }
    };
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public PsItemAutoCompleteTextViewBindingImpl(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        // Three views are collected: index 0 the container, 1 the title and 2 the auto-complete
        // input, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only BR.fv is accepted; any other id returns false.
        if (BR.fv == variableId) {
            setFieldValue((AutoCompleteTextFieldValue) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only local field 0, the text LiveData, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFieldValue(@Nullable AutoCompleteTextFieldValue viewModel) {
        this.fieldValue = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelLimit = 0;

        String dataGet = null;
        List<String> viewModelLimitSuggestions = null;
        String viewModelInputType = null;
        String viewModelInputTitle = null;
        AutoCompleteTextFieldValue viewModel = this.fieldValue;

        if ((dirtyFlags & 0x7L) != 0) {

            // A text-only change skips this, because 0x1 & 0x6 = 0, so typing does not rebuild the
            // suggestion adapter.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelLimit = viewModel.getThreshold();
                    viewModelLimitSuggestions = viewModel.getItems();
                    viewModelInputType = viewModel.getInputType();
                    viewModelInputTitle = viewModel.getTitle();
                }
            }
            LiveData<String> data = null;
            if (viewModel != null) {
                data = viewModel.getText();
            }
            // Registering null when the model is gone removes the observer from the old text
            // LiveData.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                dataGet = data.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for the text bit too, writing the LiveData value into the input; the value is
            // null when there is no model or no value.
            TextViewBindingAdapter.setText(this.autoCompleteTextView, dataGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.setInputText(this.autoCompleteTextView, viewModelInputType);
            // With no model the threshold falls back to 0.
            this.autoCompleteTextView.setThreshold(viewModelLimit);
            if (viewModelLimitSuggestions != null) {
                // Builds a new ArrayAdapter over the model's list on each such pass; a null list
                // clears the adapter instead.
                this.autoCompleteTextView.setAdapter(new android.widget.ArrayAdapter<String>(
                        this.autoCompleteTextView.getContext(), android.R.layout.simple_dropdown_item_1line,
                        viewModelLimitSuggestions));
            } else {
                this.autoCompleteTextView.setAdapter((android.widget.ArrayAdapter<String>) null);
            }
            TextViewBindingAdapter.setText(this.titleView, viewModelInputTitle);
        }
        // Only a full invalidate installs the watcher, so it is attached once from the constructor
        // rather than on every pass.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.autoCompleteTextView, null, null, null, inverseBindingListener);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PsItemAutoCompleteTextViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 1 matches the single observed text LiveData.
        super(bindingComponent, root, 1
                , (AppCompatAutoCompleteTextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.autoCompleteTextView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Triggers the first pass with 0x4, which also installs the text watcher.
        invalidateAll();
    }

    private boolean onChangeData(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
