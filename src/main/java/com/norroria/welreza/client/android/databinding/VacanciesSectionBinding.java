/*
 * Binds the vacancies_section layout, whose root is itself a ServiceCellView, with no children
 * looked up. bind casts the given view and stores it twice, as the root and as cellView, so both
 * fields refer to the same object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.custom.ServiceCellView;

public final class VacanciesSectionBinding implements ViewBinding {
  @NonNull
  private final ServiceCellView rootView;

  @NonNull
  public final ServiceCellView cellView;

  private VacanciesSectionBinding(@NonNull ServiceCellView rootView,
      @NonNull ServiceCellView cellView) {
    this.rootView = rootView;
    this.cellView = cellView;
  }

  @Override
  @NonNull
  public ServiceCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static VacanciesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vacancies_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacanciesSectionBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is rejected here by name rather than reaching the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ServiceCellView.
    ServiceCellView cellView = (ServiceCellView) rootView;

    return new VacanciesSectionBinding((ServiceCellView) rootView, cellView);
  }
}
