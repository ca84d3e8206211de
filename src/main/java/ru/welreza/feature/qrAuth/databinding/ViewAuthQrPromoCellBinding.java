/*
 * Holds a ConstraintLayout root and returns it from getRoot, the only ViewBinding method it
 * implements.
 */
package ru.welreza.feature.qrAuth.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ViewAuthQrPromoCellBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
