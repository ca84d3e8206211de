/*
 * Binds a ChooseDateDialog's date picker on top of the bindings of its base dialog class. The base
 * constructor runs first, then the picker is looked up by id. unbind clears the picker field and
 * then hands off to the base unbind; a second call throws before reaching it.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialog_ViewBinding;

public final class ChooseDateDialog_ViewBinding extends BaseDialog_ViewBinding
{
    private ChooseDateDialog target;

    public ChooseDateDialog_ViewBinding(final ChooseDateDialog target, View source)
    {
        // The base binding is set up before this class's own field, so base fields are available
        // when the picker is bound.
        super(target, source);
        this.target = target;

        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", DatePicker.class);
    }

    @Override
    public void unbind()
    {
        final ChooseDateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDatePicker = null;

        // Reached only on the first unbind, because a repeat call throws at the null check above.
        super.unbind();
    }
}
