/*
 * Binds an InputFieldValue to an InputView in both directions. executeBindings pushes the value's
 * plain properties, its error LiveData and its text LiveData into the view. textInverseListener,
 * attached on the first full pass, writes text typed in the view back into the text LiveData. That
 * write is observed in slot 1, sets bit 0x2 and leads to another pass. That pass hands
 * setValidValue the new text together with the text and value recorded by the previous pass. Icon
 * clicks come back through onItemClick.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import ru.welreza.payments.BR;

@SuppressWarnings("unchecked")
public class PsItemInputViewBindingImpl extends PsItemInputViewBinding implements ru.welreza.payments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Icon click callback with source id 1, attached in executeBindings on a full invalidate.
     */
    private final android.view.View.OnClickListener mCallback0;
        /**
         * These hold the text and value applied by the last pass that touched the text. They are
         * passed to setValidValue so it sees the old pair beside the new one.
         */
        private java.lang.String previousText;
        private ru.welreza.payments.base.ui.InputFieldValue previousValue;

        /**
         * Runs when the view reports a text change: it reads the text with readText and stores it
         * in fv.text. Nothing is written when no value or no text LiveData is bound.
         */
        private androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of inputFieldValue.text.getValue()
                // inputView
                ru.welreza.mobileapp.widget.InputView inputView = PsItemInputViewBindingImpl.this.inputView;
                // inputView.readInputText
                java.lang.String inputViewReadInputText = ru.welreza.payments.base.databinding.BindingAdaptersKt.readText(inputView);
                // inputFieldValue
                ru.welreza.payments.base.ui.InputFieldValue inputFieldValue = mInputFieldValue;
                // inputFieldValue != null
                boolean inputFieldValueJavaLangObjectNull = false;
                // inputFieldValue.text != null
                boolean inputFieldValueTextJavaLangObjectNull = false;
                // inputFieldValue.text
                androidx.lifecycle.MutableLiveData<java.lang.String> inputFieldValueText = null;

                inputFieldValueJavaLangObjectNull = (inputFieldValue) != (null);
                if (inputFieldValueJavaLangObjectNull) {

                    // inverse: read inputFieldValue.text
                    inputFieldValueText = inputFieldValue.getText();

                    inputFieldValueTextJavaLangObjectNull = (inputFieldValueText) != (null);
                    if (inputFieldValueTextJavaLangObjectNull) {

                        // MutableLiveData.setValue must run on the main thread. This LiveData is
                        // the one registered in slot 1, so the write comes back as bit 0x2 and a
                        // new pass.
                        inputFieldValueText.setValue(inputViewReadInputText);
                    }
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PsItemInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for the error, 1 for the text.
        super(bindingComponent, root, 2
            , (ru.welreza.mobileapp.widget.InputView) bindings[0]
            );
        this.inputView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ru.welreza.payments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the error LiveData, 0x2 for the text LiveData, 0x4 for a new
                // value and 0x8 for a full invalidate.
                mDirtyFlags = 0x8L;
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
        // Only BR.fv is accepted: a value of another type fails the cast, and other ids return
        // false.
        if (BR.fv == variableId) {
            setInputFieldValue((ru.welreza.payments.base.ui.InputFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputFieldValue(ru.welreza.payments.base.ui.InputFieldValue InputFieldValue) {
        this.mInputFieldValue = InputFieldValue;
        synchronized(this) {
            // 0x4 makes the next pass re-read every property of the new value, since each mask
            // below includes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // LiveData changes arrive as BR._all; returning true tells the base class to rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a typed change during this pass sets new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fvHint = null;
        boolean fvIsReadOnly = false;
        kotlin.jvm.functions.Function0 fvOnFieldClick = null;
        int fvEndDrawableRes = 0;
        LiveData fvText = null;
        java.lang.String livedataText = null;
        LiveData fvError = null;
        java.lang.String livedataError = null;
        int fvEndDrawableColorRes = 0;
        ru.welreza.payments.base.ui.InputFieldValue fv = mInputFieldValue;
        java.lang.String fvImeOptions = null;
        java.lang.String fvAssistive = null;
        java.lang.String fvTitle = null;
        java.lang.String fvInputType = null;
        boolean fvEnabled = false;

        // 0xf covers all four bits. Example: an error change alone gives 0x1, so only the error
        // block runs and reads fv.error; the plain properties and the text are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {

                // Plain properties are read only on a new value or a full invalidate. With a null
                // fv they stay null, false or 0, and those defaults go to the adapters below,
                // which for example leaves the view disabled.
                if ((dirtyFlags & 0xcL) != 0 && fv != null) {
                    // read fv.getHint()
                    fvHint = fv.getHint();
                    // read fv.getOnFieldClick()
                    fvOnFieldClick = fv.getOnFieldClick();
                    // read fv.getImeOptions()
                    fvImeOptions = fv.getImeOptions();
                    // read fv.getInputType()
                    fvInputType = fv.getInputType();
                    // read fv.getTitle()
                    fvTitle = fv.getTitle();
                    // read fv.getEnabled()
                    fvEnabled = fv.getEnabled();
                    // read fv.getEndDrawableColorRes()
                    fvEndDrawableColorRes = fv.getEndDrawableColorRes();
                    // read fv.isReadOnly
                    fvIsReadOnly = fv.isReadOnly();
                    // read fv.getAssistive()
                    fvAssistive = fv.getAssistive();
                    // read fv.getEndDrawableRes()
                    fvEndDrawableRes = fv.getEndDrawableRes();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (fv != null) {
                        // read fv.getError()
                        fvError = fv.getError();
                    }
                    // Slot 0 follows the current value's error LiveData; registering null drops
                    // the previous registration.
                    updateLiveDataRegistration(0, fvError);

                    if (fvError != null) {
                        // read fv.error.getValue()
                        livedataError = (java.lang.String) fvError.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (fv != null) {
                        // read fv.getText()
                        fvText = fv.getText();
                    }
                    // Slot 1 follows the text LiveData that textInverseListener writes to.
                    updateLiveDataRegistration(1, fvText);

                    if (fvText != null) {
                        // read fv.text.getValue()
                        livedataText = (java.lang.String) fvText.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputAssistiveText(this.inputView, fvAssistive);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputHint(this.inputView, fvHint);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setIconResId(this.inputView, fvEndDrawableRes);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setIconTint(this.inputView, fvEndDrawableColorRes);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputLabel(this.inputView, fvTitle);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputReadOnly(this.inputView, fvIsReadOnly);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setEnabled(this.inputView, fvEnabled);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setImeOptions(this.inputView, fvImeOptions);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputType(this.inputView, fvInputType);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputClickAction(this.inputView, fvOnFieldClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher and the icon listener are bound once. Both read mInputFieldValue
            // when they fire, so a new value needs no rebinding of them.
            ru.welreza.payments.base.databinding.BindingAdaptersKt.bindTextWatcher(this.inputView, (androidx.databinding.InverseBindingListener)textInverseListener);
            this.inputView.setOnIconClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.welreza.payments.base.databinding.BindingAdaptersKt.setInputErrorText(this.inputView, livedataError);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // previousText and previousValue still hold the last pass's text and value here.
            // Example: typing turns the text from "1" into "12", so this call gets "1" with the
            // old value and "12" with the current one.
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setValidValue(this.inputView, previousText, previousValue, livedataText, fv);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Recorded after setValidValue so the next call sees this pass's pair as the previous
            // one. Passes without 0x2, 0x4 or 0x8 leave it unchanged.
            previousText = livedataText;
            previousValue = fv;
        }
    }

    /**
     * The single callback has id 1, so sourceId is ignored. With no value bound the click does
     * nothing; otherwise performIconClick runs.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // fv
        ru.welreza.payments.base.ui.InputFieldValue fv = mInputFieldValue;
        // fv != null
        boolean fvJavaLangObjectNull = false;

        fvJavaLangObjectNull = (fv) != (null);
        if (fvJavaLangObjectNull) {

            fv.performIconClick();
        }
    }
}
