/*
 * Copies every property of a BannerFieldValue onto a single BannerView through the project's
 * binding adapters. Nothing here is observed: the local field count is 0 and onFieldChange always
 * returns false. The view therefore changes only when setFieldValue (bit 0x1) or invalidateAll
 * (bit 0x2) is called. executeBindings treats either bit the same way and pushes all seven values
 * at once.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.BannerFieldValue;

public class PsItemBannerViewBindingImpl extends PsItemBannerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * The layout's only view, taken from bindings[0]; kept here because the abstract parent
     * declares no view fields.
     */
    private final BannerView bannerView;
    /**
     * All ones until the constructor's invalidateAll resets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public PsItemBannerViewBindingImpl(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.fv == variableId) {
            setFieldValue((BannerFieldValue) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void setFieldValue(@Nullable BannerFieldValue viewModel) {
        this.fieldValue = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // These defaults (false, null, 0) are what the banner receives when no field value is set.
        boolean viewModelClose = false;
        CharSequence viewModelMessage = null;
        int viewModelBottomPadding = 0;
        BannerView.Style viewModelViewStyle = null;
        CharSequence viewModelTitle = null;
        CharSequence viewModelText = null;
        Integer viewModelIcon = null;
        BannerFieldValue viewModel = this.fieldValue;

        // Both bits lead to the full read; for example, 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelMessage = viewModel.getBodyText1();
                viewModelTitle = viewModel.getHeaderText();
                viewModelViewStyle = viewModel.getStyle();
                viewModelClose = viewModel.isCloseButtonVisible();
                viewModelText = viewModel.getBodyText2();
                viewModelBottomPadding = viewModel.getVerticalMarginRes();
                viewModelIcon = viewModel.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setTextBody2(this.bannerView, viewModelText);
            BindingAdaptersKt.setTextBody1(this.bannerView, viewModelMessage);
            BindingAdaptersKt.setCloseButtonVisibility(this.bannerView, viewModelClose);
            BindingAdaptersKt.setTextHeader(this.bannerView, viewModelTitle);
            BindingAdaptersKt.setIcon(this.bannerView, viewModelIcon);
            BindingAdaptersKt.setStyle(this.bannerView, viewModelViewStyle);
            // The vertical margin value is passed as the second argument with the others zeroed,
            // matching the argument order in the button and cell bindings.
            BindingAdaptersKt.setMargins(this.bannerView, 0, viewModelBottomPadding, 0, 0);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PsItemBannerViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields, because no observable is tracked.
        super(bindingComponent, root, 0);
        bannerView = (BannerView) bindings[0];
        bannerView.setTag(null);
        setRootTag(root);
        // Forces the first pass so the banner gets its default values even before a field value
        // arrives.
        invalidateAll();
    }

}
