/*
 * Sets up the postman variant of the delivery ordering screen. It gives the base fragment the
 * postman footer labels, toolbar title, layout, screen name resource and phone input view, and its
 * own presenter from DeliveryComponent. Instances come from PostmanDeliveryOrderingFactory and are
 * not created directly. When the presenter reports that an order is already in progress, the
 * fragment shows a postman-specific error message without details.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.postman;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryChoiceData;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class PostmanDeliveryOrderingFragment extends DeliveryOrderingFragment implements PhoneInputListener {

    /**
     * PostmanDeliveryOrderingFragment_ViewBinding fills this field, and getPhoneInputView hands it
     * to the base class.
     */
    @BindView(R.id.phone_number_cpi)
    ClearProgressInputView mPhoneInputView;

    public static PostmanDeliveryOrderingFragment newInstance(DeliveryChoiceData choice) {
        return PostmanDeliveryOrderingFactory.create(choice);
    }

    @Override
    protected String getFirstFooterLabel() {
        return getString(R.string.delivery_ordering_by_courier_or_postman_footer_label_1);
    }

    @Override
    protected String getSecondFooterLabel() {
        return getString(R.string.delivery_ordering_by_postman_footer_label_2);
    }

    @Override
    protected ClearProgressInputView getPhoneInputView() {
        return mPhoneInputView;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.delivery_ordering_by_postman_title);
    }

    public PostmanDeliveryOrderingPresenter obtainPresenter() {
        return ((DeliveryComponent) getComponent(DeliveryComponent.class)).postmanDeliveryOrderingPresenter();
    }

    @Override
    public void onViewBound(View v) {
        super.onViewBound(v);
        // This runs after super.onViewBound, when mPhoneInputView has already been found, and sets
        // Done as the keyboard action for the phone field.
        mPhoneInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public f createPresenter() {
        return obtainPresenter();
    }

    @Override
    public int getScreenNameResId() {
        return R.string.ym_location_delivery_order_postman;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_postman_delivery_ordering;
    }

    @Override
    public void attachToPresenter() {
        // The base fragment's injection runs first, and then this subclass is injected through the
        // same component.
        super.attachToPresenter();
        ((DeliveryComponent) getComponent(DeliveryComponent.class)).inject(this);
    }

    @Override
    public void onAlreadyInProgress() {
        errorMessage = getString(R.string.delivery_ordering_by_postman_error_already_in_progress);
        // Details are cleared so that details from an earlier error are not shown with this
        // message.
        errorDetails = null;
        showError();
    }
}
