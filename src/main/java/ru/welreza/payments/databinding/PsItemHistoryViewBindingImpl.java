/*
 * Binds a HistoryFieldValue to a history row. A new value or a full invalidate copies its date,
 * details, title and sum into four text views, and a click on the root layout calls the value's
 * action. No LiveData is observed, so the row changes only when setFv is called again.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import ru.welreza.payments.BR;

public class PsItemHistoryViewBindingImpl extends PsItemHistoryViewBinding implements ru.welreza.payments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback1;

    public PsItemHistoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 views are mapped: the root is bindings[0], valueView bindings[1], descriptionView
        // bindings[2], subtitleView bindings[3] and titleView bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PsItemHistoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.welreza.payments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate and 0x1 a new fv. The text block runs for
                // either, the click listener only for 0x2.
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
        // Only BR.fv is accepted; other ids return false.
        if (BR.fv == variableId) {
            setFv((ru.welreza.payments.base.ui.HistoryFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFv(ru.welreza.payments.base.ui.HistoryFieldValue Fv) {
        this.mFv = Fv;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fvSum = null;
        java.lang.String fvTitle = null;
        java.lang.String fvDetails = null;
        java.lang.CharSequence fvDate = null;
        ru.welreza.payments.base.ui.HistoryFieldValue fv = mFv;

        // With a null fv all four strings stay null, and the text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fv != null) {
                    // read fv.getSum()
                    fvSum = fv.getSum();
                    // read fv.getTitle()
                    fvTitle = fv.getTitle();
                    // read fv.getDetails()
                    fvDetails = fv.getDetails();
                    // read fv.getDate()
                    fvDate = fv.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date is shown in descriptionView and the details in subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, fvDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, fvDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, fvTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, fvSum);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once. The listener looks up mFv at click time, so swapping the value needs
            // no new listener.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    /**
     * The single callback has source id 1, so sourceId is not checked; a click with no value bound
     * does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // fv
        ru.welreza.payments.base.ui.HistoryFieldValue fv = mFv;
        // fv != null
        boolean fvJavaLangObjectNull = false;

        fvJavaLangObjectNull = (fv) != (null);
        if (fvJavaLangObjectNull) {

            fv.performAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
