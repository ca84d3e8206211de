/*
 * Binds a CellFieldValue to one CellView. Background, title, colours, margins and start and end
 * drawables come from plain getters, the subtitle comes from an observed LiveData, and a click
 * runs the model's action. Bits in dirtyFlags mark the source: 0x1 subtitle LiveData, 0x2 field
 * value replaced, 0x4 full invalidate. executeBindings reads the getters only under 0x6, refreshes
 * the subtitle under 0x7 and attaches the click listener only under 0x4.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.CellFieldValue;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsItemCellViewBindingImpl extends PsItemCellViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * Sends clicks to onItemClick with source id 1; created in the constructor before
     * invalidateAll.
     */
    private final View.OnClickListener clickListener;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public PsItemCellViewBindingImpl(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the subtitle LiveData registered in executeBindings, and onChangeTitleData
        // handles it.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.fv == variableId) {
            setFieldValue((CellFieldValue) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFieldValue(@Nullable CellFieldValue viewModel) {
        this.fieldValue = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CellFieldValue viewModel = fieldValue;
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
        int viewModelMarginTop = 0;
        int viewModelTitleStartIconRes = 0;
        String dataGet = null;
        int viewModelBackgroundRes = 0;
        int viewModelTitleColorRes = 0;
        int viewModelMarginEnd = 0;
        String viewModelTitle = null;
        int viewModelEndIconColorRes = 0;
        int viewModelEndIconRes = 0;
        int viewModelTitleStartIconColorRes = 0;
        CellFieldValue viewModel = this.fieldValue;

        if ((dirtyFlags & 0x7L) != 0) {

            // A subtitle-only change leaves the other cell properties alone, because 0x1 & 0x6 =
            // 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelTitleStartIconRes = viewModel.getStartDrawableRes();
                    viewModelMarginTop = viewModel.getVerticalMarginRes();
                    viewModelMarginEnd = viewModel.getHorizontalMarginRes();
                    viewModelBackgroundRes = viewModel.getBackgroundRes();
                    viewModelTitleColorRes = viewModel.getTitleColorRes();
                    viewModelTitle = viewModel.getTitle();
                    viewModelEndIconColorRes = viewModel.getEndDrawableColorRes();
                    viewModelEndIconRes = viewModel.getEndDrawableRes();
                    viewModelTitleStartIconColorRes = viewModel.getStartDrawableColorRes();
                }
            }
            LiveData<Object> data = null;
            if (viewModel != null) {
                data = viewModel.getSubtitle();
            }
            // Registering null unhooks the previous field value's subtitle LiveData.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                // The LiveData is typed as Object, so its value must be a String for this cast;
                // the value is null without a model or a value.
                dataGet = (String) data.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindBackground(this.cellView, viewModelBackgroundRes);
            BindingAdaptersKt.setCellTitle(this.cellView, viewModelTitle);
            BindingAdaptersKt.setCellTitleColor(this.cellView, viewModelTitleColorRes);
            // Horizontal margin first and vertical second, as in the button binding.
            BindingAdaptersKt.setMargins(this.cellView, viewModelMarginEnd, viewModelMarginTop, 0, 0);
            // With no field value, every resource id passed here is 0.
            BindingAdaptersKt.setCellDrawables(this.cellView, viewModelTitleStartIconRes, viewModelEndIconRes);
            BindingAdaptersKt.setCellDrawableTints(this.cellView, viewModelTitleStartIconColorRes, viewModelEndIconColorRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on any bit, so a subtitle change updates only this line of the view.
            BindingAdaptersKt.setCellSubtitle(this.cellView, dataGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, which happens once from the constructor.
            this.cellView.setOnClickListener(clickListener);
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

    private PsItemCellViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // One local field, for the subtitle LiveData.
        super(bindingComponent, root, 1
                , (CellView) bindings[0]
        );
        this.cellView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Runs after clickListener is set, since the first pass with 0x4 attaches it.
        invalidateAll();
    }

    /**
     * Marks 0x1 for BR._all only, which makes executeBindings redo just the subtitle.
     */
    private boolean onChangeTitleData(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
