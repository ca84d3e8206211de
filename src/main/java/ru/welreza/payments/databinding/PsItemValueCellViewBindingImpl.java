/*
 * Binds a CellFieldValue to one ValueCellView that is also the layout root. setValue stores the
 * value and flags it; executeBindings later copies the title, background, margins, start and end
 * drawables and their tints into the cell, and shows the subtitle LiveData as the cell subtitle.
 * The subtitle LiveData is observed in slot 0, so its updates re-run only the subtitle step. Cell
 * clicks reach onItemClick through the generated click listener, which runs the value's action.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.welreza.mobileapp.widget.ValueCellView;
import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.CellFieldValue;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsItemValueCellViewBindingImpl extends PsItemValueCellViewBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray includedViews = null;

    /**
     * Created with this binding as its listener and id 1, and attached to the cell on a full
     * rebind.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 means the subtitle changed, 0x2 means a new value was set, and 0x4 means a
     * full rebind. invalidateAll in the constructor replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public PsItemValueCellViewBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The layout has one bound view, which is the cell itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                includedLayouts, includedViews));
    }

    private PsItemValueCellViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0] is the cell, and one local field slot is kept for the subtitle LiveData.
        super(bindingComponent, root, 1
                , (ValueCellView) bindings[0]
        );
        this.cellView.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(MutableLiveData<String> evt, int fieldId) {
        // Only a whole-value change of the subtitle sets bit 0x1, and returning true requests a
        // rebind.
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
        // Accepts only BR.fv and casts it to CellFieldValue; other ids return false.
        if (BR.fv == variableId) {
            setValue((CellFieldValue) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setValue(CellFieldValue fv) {
        this.value = fv;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every property of the new value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        CellFieldValue item = value;
        boolean fvJavaLangObjectNull = false;

        fvJavaLangObjectNull = (item) != (null);
        if (fvJavaLangObjectNull) {
            item.runAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are swapped out under the lock, so changes made during the bind stay pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CellFieldValue item = value;
        java.lang.String fvTitle = null;
        java.lang.String fvSubtitleGetValue = null;
        int fvStartDrawableRes = 0;
        int fvVerticalMarginRes = 0;
        int fvHorizontalMarginRes = 0;
        int fvBackgroundRes = 0;
        int fvEndDrawableColorRes = 0;
        int fvEndDrawableRes = 0;
        int fvStartDrawableColorRes = 0;

        // Mask 0x6 leaves out the subtitle-only bit. If only 0x1 is set, 1 & 6 is 0, so the title,
        // drawables and layout values are neither read nor applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read fv.title
                        fvTitle = item.getTitle();
                        // read fv.startDrawableRes
                        fvStartDrawableRes = item.getStartDrawableRes();
                        // read fv.verticalMarginRes
                        fvVerticalMarginRes = item.getVerticalMarginRes();
                        // read fv.horizontalMarginRes
                        fvHorizontalMarginRes = item.getHorizontalMarginRes();
                        // read fv.backgroundRes
                        fvBackgroundRes = item.getBackgroundRes();
                        // read fv.endDrawableColorRes
                        fvEndDrawableColorRes = item.getEndDrawableColorRes();
                        // read fv.endDrawableRes
                        fvEndDrawableRes = item.getEndDrawableRes();
                        // read fv.startDrawableColorRes
                        fvStartDrawableColorRes = item.getStartDrawableColorRes();
                    }
            }
            // read fv.subtitle
            androidx.lifecycle.LiveData<java.lang.Object> fvSubtitle = null;
                if (item != null) {
                    fvSubtitle = item.getSubtitle();
                }
            // Moves the slot 0 observer to the current subtitle LiveData, or clears it when that
            // is null.
            updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Object>) fvSubtitle);
            if (fvSubtitle != null) {
                // read fv.subtitle.getValue()
                fvSubtitleGetValue = (java.lang.String) fvSubtitle.getValue();
            }
        }
        // With a null value, these adapters receive a null title and zero resource ids.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.setCellTitle(this.cellView, fvTitle);
            BindingAdaptersKt.bindBackground(this.cellView, fvBackgroundRes);
            BindingAdaptersKt.setMargins(this.cellView, fvHorizontalMarginRes, fvVerticalMarginRes, 0, 0);
            BindingAdaptersKt.setCellDrawables(this.cellView, fvStartDrawableRes, fvEndDrawableRes);
            BindingAdaptersKt.setCellDrawableTints(this.cellView, fvStartDrawableColorRes, fvEndDrawableColorRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, so a subtitle update reaches the cell without redoing its
            // layout values.
            BindingAdaptersKt.setCellSubtitle(this.cellView, fvSubtitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, after the cell's other properties are set.
            this.cellView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside every mask that executeBindings tests, so the next pass rebinds
            // everything.
            dirtyFlags =  0x4L;
        }
        requestRebind();
    }
}
