/*
 * Shows the pochtomat delivery order form on top of DeliveryOrderingFragment, with no input fields
 * of its own beyond the shared ones. onCreate calls readArguments to set deliveryInfoViewModel.
 * onViewCreated then fills the address field with its destination and the title with its formatted
 * date, and logs an open-screen analytics event. The presenter comes from the DeliveryComponent
 * and uses only the shared view methods.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.databinding.FragmentPochtomatDeliveryOrderingBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

@FragmentWithArgs
public final class PochtomatDeliveryOrderingFragment
        extends DeliveryOrderingFragment<PochtomatDeliveryOrderingView, PochtomatDeliveryOrderingPresenter, StubPm, FragmentPochtomatDeliveryOrderingBinding>
        implements PochtomatDeliveryOrderingView {

    public static PochtomatDeliveryOrderingFragment newInstance(DeliveryInfoViewModel deliveryInfoViewModel) {
        return PochtomatDeliveryOrderingFragmentBuilder.newPochtomatDeliveryOrderingFragment(deliveryInfoViewModel);
    }

    @Override
    public View getErrorAnchorView() {
        if (getView() != null) {
            return getView().findViewById(R.id.focusEater);
        } else {
            return null;
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.delivery_ordering_to_pochtomat_title);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();

        DeliveryComponent component = getComponent(DeliveryComponent.class);
        // Runs after the base initialisation; createPresenter takes the presenter from the same
        // component type.
        component.injectPochtomatFragment(this);
    }

    @Override
    public PochtomatDeliveryOrderingPresenter createPresenter() {
        return getComponent(DeliveryComponent.class).getPochtomatPresenter();
    }

    @Override
    public FragmentPochtomatDeliveryOrderingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPochtomatDeliveryOrderingBinding.inflate(inflater);
    }

    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pochtomat_delivery_ordering;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets deliveryInfoViewModel from the arguments before onViewCreated reads it.
        readArguments();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Either view may be missing from the layout, so each is null-checked before use.
        EditText addressInput = view.findViewById(R.id.address);
        TextView deliveryInfoTitle = view.findViewById(R.id.deliveryInfoTitle);

        if (addressInput != null) {
            addressInput.setText(deliveryInfoViewModel.getDestination());
        }

        if (deliveryInfoTitle != null) {
            // An empty formatted date hides the title with GONE instead of showing a blank line; a
            // non-empty one is shown and made visible.
            if (!deliveryInfoViewModel.getFormattedDate().isEmpty()) {
                deliveryInfoTitle.setText(deliveryInfoViewModel.getFormattedDate());
                deliveryInfoTitle.setVisibility(View.VISIBLE);
            } else {
                deliveryInfoTitle.setVisibility(View.GONE);
            }
        }

        // getLayoutResource here returns this screen's analytics location string resource, which
        // becomes the event's location.
        getAnalyticsManager().logEvent(
                getLayoutResource(),
                R.string.ym_target_self,
                R.string.ym_id_open_screen
        );
    }
    @Override
    public void showInternalError() {
        // Shows the already-in-progress title with no message body under it.
        setErrorTitle(getString(R.string.delivery_ordering_to_pochtomat_error_already_in_progress));
        setErrorMessage(null);
        showError();
    }

    @Override
    public int getLayoutResource() {
        return R.string.ym_location_delivery_pochtomat;
    }
}
