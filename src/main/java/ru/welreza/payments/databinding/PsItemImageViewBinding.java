/*
 * Holds the single ImageView of an image row and the ImageFieldValue bound to it; a subclass
 * supplies setImageFieldValue.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PsItemImageViewBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ru.welreza.payments.base.ui.ImageFieldValue mImageFieldValue;
    protected PsItemImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setImageFieldValue(ru.welreza.payments.base.ui.ImageFieldValue ImageFieldValue);
}
