/*
 * Adds the phone input view of PostmanDeliveryOrderingFragment to the base ordering binding. The
 * base constructor binds the shared fields and buttons first. unbind clears the phone field and
 * then calls super.unbind, which releases the rest.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.postman;

import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment_ViewBinding;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class PostmanDeliveryOrderingFragment_ViewBinding extends DeliveryOrderingFragment_ViewBinding {
    /**
     * This is kept apart from the base class's private target, so each level can detect a second
     * unbind on its own.
     */
    private PostmanDeliveryOrderingFragment target;

    public PostmanDeliveryOrderingFragment_ViewBinding(PostmanDeliveryOrderingFragment target, View view) {
        super(target, view);

        this.target = target;

        // The view must exist and be a ClearProgressInputView; otherwise binding fails straight
        // away.
        target.mPhoneInputView = Utils.findRequiredViewAsType(view, R.id.phone_number_cpi, "field 'mPhoneInputView'", ClearProgressInputView.class);
    }

    @Override
    public void unbind() {
        PostmanDeliveryOrderingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhoneInputView = null;
        super.unbind();
    }
}
