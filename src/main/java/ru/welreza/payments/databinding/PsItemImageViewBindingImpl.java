/*
 * Shows the image of an ImageFieldValue. executeBindings reads the value's loadUrl LiveData, keeps
 * observing it in slot 0 and hands the current URL to setImageUrl. A new URL in that LiveData, a
 * new value or a full invalidate each schedule the same single update.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import ru.welreza.payments.BR;

public class PsItemImageViewBindingImpl extends PsItemImageViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PsItemImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, the loadUrl, handled by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the loadUrl LiveData, 0x2 for a new value and 0x4 for a full
                // invalidate.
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
        // The variable id is BR.fv even though the setter is setImageFieldValue; any other id
        // returns false.
        if (BR.fv == variableId) {
            setImageFieldValue((ru.welreza.payments.base.ui.ImageFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageFieldValue(ru.welreza.payments.base.ui.ImageFieldValue ImageFieldValue) {
        this.mImageFieldValue = ImageFieldValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // LiveData observers report with BR._all. Setting 0x1 and returning true makes the base
        // class schedule a rebind.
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
        // Copy and clear under the lock; a change during the pass sets fresh bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.welreza.payments.base.ui.ImageFieldValue fv = mImageFieldValue;
        LiveData fvLoadUrl = null;
        java.lang.String livedataLoadUrl = null;

        // 0x7 takes in every bit, so any dirty state reloads the image.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fv != null) {
                    // read fv.getLoadUrl()
                    fvLoadUrl = fv.getLoadUrl();
                }
                // A null fv or a null LiveData registers null here, detaching slot 0 from any
                // LiveData watched before.
                updateLiveDataRegistration(0, fvLoadUrl);

                if (fvLoadUrl != null) {
                    // read fv.loadUrl.getValue()
                    livedataLoadUrl = (java.lang.String) fvLoadUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no value or no URL, setImageUrl receives null.
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setImageUrl(this.imageView, livedataLoadUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
