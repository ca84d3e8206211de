/*
 * Keeps a single WebView in step with a SimpleWebViewViewModel: the model comes in through
 * setVariable or setModel, and the string held in its result LiveData is passed to setWebUrl. Each
 * change source sets its own bit in dirtyFlags: 0x1 means the LiveData value changed, 0x2 means
 * the model was replaced and 0x4 means a full invalidate. Each source then asks for a rebind, and
 * executeBindings later takes and clears the bits under the lock and reapplies the URL. The
 * LiveData is observed as local field 0, so its updates reach onFieldChange, which routes them to
 * onChangeData.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.SimpleWebViewViewModel;

public class PsFragmentWebViewBindingImpl extends PsFragmentWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public PsFragmentWebViewBindingImpl(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        // Collects the layout's single view into an array; index 0 is the WebView that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    /**
     * Local field 0 is the result LiveData registered in executeBindings; any other id is not
     * observed and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for BR.vm, so a caller can tell this layout has no other variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.vm == variableId) {
            setModel((SimpleWebViewViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks bit 0x2 and schedules a rebind; the new model's LiveData is hooked up only when
     * executeBindings runs, not here.
     */
    public void setModel(@Nullable SimpleWebViewViewModel Model) {
        this.webViewViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the same lock the setters use means a change that
        // lands during binding sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Object> content = null;
        SimpleWebViewViewModel viewModel = this.webViewViewModel;
        String dataGet = null;

        // Every bit leads to the same work, since the URL is the only bound value; a LiveData
        // update (0x1) and a model swap (0x2) both re-read the result.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                content = viewModel.getResultLiveData();
            }
            // Passing null when there is no model drops the observer on the previous LiveData, so
            // the old model stops triggering rebinds.
            updateLiveDataRegistration(0, content);


            if (content != null) {
                // The LiveData is typed as Object, so its value must be a String for this cast.
                dataGet = (String) content.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value, null is passed to setWebUrl.
            BindingAdaptersKt.setWebUrl(this.webView, dataGet);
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

    /**
     * Sets only 0x4, which still falls inside the 0x7 mask, so the URL is reapplied on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PsFragmentWebViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 tells the base class to keep one observed slot, matching the single LiveData.
        super(bindingComponent, root, 1
                , (WebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        // Forces the first pass so setWebUrl runs once even before a model is set.
        invalidateAll();
    }

    private boolean onChangeData(MutableLiveData<String> Data, int fieldId) {
        // Only BR._all marks the binding dirty. Any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
