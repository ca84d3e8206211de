/*
 * Wraps a layout whose root is itself a DatePicker. There are no child lookups: inflate builds the
 * tree without a parent, and bind stores the cast root in the holder.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private DatePicker rootView;

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's layout_ attributes, and the
    // view stays unattached.
    return bind(inflater.inflate(R.layout.dialog_choose_date, null, false));
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    DialogChooseDateBinding binding = new DialogChooseDateBinding();
    // Any root that is not a DatePicker throws ClassCastException. The field is set after
    // construction, which is why it is not final.
    binding.rootView = (DatePicker) rootView;
    return binding;
  }
}
