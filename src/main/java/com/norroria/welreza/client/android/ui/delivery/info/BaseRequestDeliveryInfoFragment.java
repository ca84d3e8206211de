/*
 * Extends the delivery info page with an order button. initViews inflates the button into its
 * container with a label chosen by the subclass. A click posts an OrderDeliveryEvent on the event
 * bus carrying the page's delivery option.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryOption;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public abstract class BaseRequestDeliveryInfoFragment extends BaseDeliveryInfoFragment {

    @Inject
    EventBus eventBus;

    /**
     * Subclasses override this to change the button label.
     */
    protected int getOrderButtonStringRes() {
        return R.string.delivery_info_order_button_common;
    }

    @Override
    public void inject() {
        super.inject();

        // Injects into this subclass type so that eventBus gets set.
        getComponentAs(DeliveryComponent.class).inject(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        FrameLayout orderButtonContainer = ButterKnife.findById(view, R.id.delivery_info_button_container);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply; addView then attaches it once.
        TextView orderButton = (TextView) inflater.inflate(R.layout.layout_delivery_info_order_button, orderButtonContainer, false);
        orderButton.setText(getOrderButtonStringRes());
        orderButtonContainer.addView(orderButton);
    }

    /**
     * The click binding looks this id up in the fragment's view, so the button must already be in
     * the tree when that lookup runs.
     */
    @OnClick(R.id.delivery_info_order_button)
    public void onOrderDeliveryButtonClick() {
        eventBus.post(new OrderDeliveryEvent(getDeliveryOption()));
    }

    /**
     * A non-static inner class, so each event also refers to the fragment that posted it.
     */
    public final class OrderDeliveryEvent {
        public final DeliveryOption deliveryOption;

        public OrderDeliveryEvent(DeliveryOption deliveryOption) {
            this.deliveryOption = deliveryOption;
        }
    }
}
