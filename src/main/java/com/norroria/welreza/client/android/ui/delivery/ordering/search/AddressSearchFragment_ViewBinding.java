/*
 * Connects the fragment's view fields and container click handler to a view tree, and undoes both
 * in unbind. The constructor looks up each view by id and fails if one is missing or has the wrong
 * type. unbind clears the fields and the listener, and can run only once.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public class AddressSearchFragment_ViewBinding<T extends AddressSearchFragment> implements Unbinder {
  protected T target;

  private View mainContainerView;

  @UiThread
  public AddressSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, if the id is absent or the view is of another
    // type.
    target.mAddressCpiView = Utils.findRequiredViewAsType(source, R.id.request_delivery_address_edit_text, "field 'mAddressCpiView'", ClearProgressInputView.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestions_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Only the container is kept, as it is the one view whose listener must be removed on unbind.
    View mainContainer = Utils.findRequiredView(source, R.id.request_delivery_main_container, "method 'onClick'");
    mainContainerView = mainContainer;
    // The debouncing listener drops rapid repeat clicks, so one tap does not post several dismiss
    // events.
    mainContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressCpiView = null;
    target.mAddressEditText = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's reference to the fragment through the click handler.
    mainContainerView.setOnClickListener(null);
    mainContainerView = null;

    this.target = null;
  }
}
