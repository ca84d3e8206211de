/*
 * Holds the form layout's progress bar and two RecyclerViews, plus the BaseViewModel whose loading
 * flag, adapters and field item lists the subclass pushes into them. The view references are fixed
 * at construction; only the view model slot changes.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.welreza.payments.base.ui.BaseViewModel;

public abstract class PsFragmentFormBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  protected BaseViewModel formViewModel;

  protected PsFragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView primaryList, RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }
}
