/*
 * Shows the courier delivery order form, with an address field and a comment field, on top of the
 * shared ordering screen from DeliveryOrderingFragment. Tapping the address field starts the
 * address suggestion screen for a result. onActivityResult writes the chosen address back through
 * setAddress, which also clears any address error and hides the keyboard. The presenter reads the
 * trimmed address and comment through the CourierDeliveryOrderingView getters. It reports address
 * problems through showAddressBadError and showAddressOutOfZone, which set an error on the address
 * input layout. The inputs are looked up in onBeforeViewBind, so every method that touches them
 * needs that step to have run first.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.databinding.FragmentCourierDeliveryOrderingBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm;

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.entities.sendpackage.AddressType;

@FragmentWithArgs
public final class CourierDeliveryOrderingFragment
        extends DeliveryOrderingFragment<CourierDeliveryOrderingView, CourierDeliveryOrderingPresenter, StubPm, FragmentCourierDeliveryOrderingBinding>
        implements CourierDeliveryOrderingView {

    // Request code for the address suggestion screen
    private static final int REQ_CODE_ADDRESS = 400;

    Fragment.SavedState savedState;

    /**
     * These three stay null until onBeforeViewBind looks them up in the inflated root, so any view
     * method that uses them before then would throw.
     */
    TextInputLayout addressInputLayout;
    TextInputEditText addressInput;
    AppCompatEditText commentInput;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.delivery_ordering_by_courier_title);
    }

    /**
     * Runs the base initialisation first, then has the DeliveryComponent inject this fragment;
     * createPresenter takes the presenter from the same component type.
     */
    @Override
    public void onDelegateInit() {
        super.onDelegateInit();

        DeliveryComponent component = getComponent(DeliveryComponent.class);
        component.injectCourierFragment(this);
    }

    @Override
    public CourierDeliveryOrderingPresenter createPresenter() {
        return getComponent(DeliveryComponent.class).getCourierPresenter();
    }

    @Override
    public FragmentCourierDeliveryOrderingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCourierDeliveryOrderingBinding.inflate(inflater);
    }

    /**
     * Runs the base step first, then finds the address field, its layout and the comment field by
     * id in the inflated root.
     */
    @Override
    public void onBeforeViewBind(View root) {
        super.onBeforeViewBind(root);

        addressInput = root.findViewById(R.id.address);
        addressInputLayout = root.findViewById(R.id.addressInputLayout);
        commentInput = root.findViewById(R.id.comment);
    }

    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_courier_delivery_ordering;
    }

    /**
     * Trimmed, so an address made only of spaces reads as empty and fails the presenter's
     * TextUtils.isEmpty check.
     */
    @Override
    public String getAddress() {
        return addressInput.getText().toString().trim();
    }

    @Override
    public String getComment() {
        return commentInput.getText().toString().trim();
    }

    /**
     * hideKeyboard also clears the address error, so a newly chosen address never shows an error
     * left over from the previous one.
     */
    @Override
    public void setAddress(String address) {
        hideKeyboard();
        addressInput.setText(address);
    }

    @Override
    public void showAddressBadError() {
        addressInputLayout.setError(getString(R.string.courier_delivery_bad_address_error));
    }

    @Override
    public void showAddressOutOfZone() {
        addressInputLayout.setError(getString(R.string.courier_delivery_out_of_zone));
    }

    /**
     * Besides hiding the soft keyboard for the address input, this clears the error on the address
     * layout, and setAddress relies on that.
     */
    @Override
    public void hideKeyboard() {
        addressInputLayout.setError(null);
        AppUtils.hideKeyboard(addressInput);
    }

    public static CourierDeliveryOrderingFragment newInstance(DeliveryInfoViewModel deliveryInfoViewModel) {
        return CourierDeliveryOrderingFragmentBuilder.newCourierDeliveryOrderingFragment(deliveryInfoViewModel);
    }

    /**
     * Gives the focusEater view inside the layout, or null when the fragment has no view yet or
     * any more.
     */
    @Override
    public View getErrorAnchorView() {
        if (getView() != null) {
            return getView().findViewById(R.id.focusEater);
        } else {
            return null;
        }
    }

    /**
     * Acts only on an OK result for REQ_CODE_ADDRESS; a cancel or another request code leaves the
     * field as it was. The result carries an AddressSuggestionResult under the key
     * addressSuggestionResult, and its nested address string fills the field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            AddressSuggestionResult result =
                    (AddressSuggestionResult) data.getSerializableExtra("addressSuggestionResult");
            setAddress(result.getAddress().getAddress());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the fragment arguments right after creation, before any view exists.
        readArguments();
    }

    @Override
    public void onPause() {
        // The text watcher is added in onResume and removed here, so it listens only while the
        // fragment is resumed; the two calls must stay paired so the watcher is not added twice.
        addressInput.removeTextChangedListener(getTextWatcher());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        addressInput.addTextChangedListener(getTextWatcher());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the search state after the base state; onViewCreated restores it from the same
        // bundle.
        CourierDeliveryOrderingFragmentStateSaverKt.saveSearchState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedInstanceState is null on a first creation and carries what onSaveInstanceState
        // wrote after a recreation.
        CourierDeliveryOrderingFragmentStateSaverKt.restoreSearchState(this, savedInstanceState);

        // Tapping the field opens the suggestion screen, seeded with whatever text the field
        // holds.
        addressInput.setOnClickListener(this::onAddressClicked);
    }

    private void onAddressClicked(View view) {
        openAddressSuggest(addressInput.getText().toString());
    }

    /**
     * Starts the suggestion screen in DETAILS mode for a FROM address of REGULAR type, seeded with
     * the given text; the choice comes back to onActivityResult under REQ_CODE_ADDRESS.
     */
    private void openAddressSuggest(String text) {
        SendPackagePm.AddressData addressData =
                new SendPackagePm.AddressData(AddressSuggestionResult.FromToAddressType.FROM, AddressType.REGULAR, text);

        Intent i = AddressSuggestScreen.Companion.createIntent(getContext(),
                addressData, AddressSuggestScreen.ScreenType.DETAILS);

        startActivityForResult(i, REQ_CODE_ADDRESS);
    }

    /**
     * Shows the already-in-progress title with no message body under it.
     */
    @Override
    public void showInternalError() {
        setErrorTitle(getString(R.string.delivery_ordering_by_courier_error_already_in_progress));
        setErrorMessage(null);
        showError();
    }

    @Override
    public int getLayoutResource() {
        return R.string.ym_location_useless_screen;
    }
}
