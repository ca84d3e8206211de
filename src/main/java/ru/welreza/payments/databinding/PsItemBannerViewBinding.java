/*
 * Declares the bindable banner field value for an item layout that exposes no views; the subclass
 * applies it in setFieldValue.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.base.ui.BannerFieldValue;

public abstract class PsItemBannerViewBinding extends ViewDataBinding {
    @Bindable
    protected BannerFieldValue fieldValue;

    protected PsItemBannerViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFieldValue(@Nullable BannerFieldValue viewModel);
}
