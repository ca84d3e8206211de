/*
 * Base for pages that each describe one delivery option. It fills in zone, duration, formatted
 * cost and a user agreement link from deliveryOption, and subclasses supply the background image,
 * the cost text and the description through three abstract hooks. The selected flag decides
 * whether the description or the tab padding is shown. Clicking the agreement link asks the
 * presenter to show the agreement for the option's type. deliveryOption must be set before the
 * view is created, because onViewCreated reads it straight away.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseAppFragment;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.DeliveryPresenter;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryOption;
import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;
import com.norroria.welreza.client.android.ui.shared.widget.span.LinkSpanFactory;

import java.math.BigDecimal;

import ru.welreza.android.utils.MoneyUtils;
import ru.welreza.android.utils.PluralUtils;
import ru.welreza.android.utils.ViewUtils;

public abstract class BaseDeliveryInfoFragment extends BaseAppFragment {

    @BindView(R.id.delivery_info_bg_image_view) ImageView mBackgroundImageView;
    @BindView(R.id.delivery_choice_tab_padding) View mChoiceTabPaddingView;
    @BindView(R.id.delivery_info_content_container) View mContentContainer;
    @BindView(R.id.delivery_info_description) TextView mDeliveryDescription;
    @BindView(R.id.delivery_info_zone_text_view) TextView mDeliveryZoneView;
    @BindView(R.id.delivery_info_duration_text_view) TextView mDeliveryDurationView;
    @BindView(R.id.delivery_info_cost_text_view) TextView mDeliveryCostView;
    @BindView(R.id.delivery_info_user_agreement_text_view) LinkifiedTextView mUserAgreementView;

    /**
     * Read through isSelected in onViewCreated, so only its value at view creation shapes the
     * layout.
     */
    boolean selected;
    DeliveryOption deliveryOption;

    /**
     * Used only when the agreement link is clicked, and must be set by then.
     */
    DeliveryPresenter presenter;

    protected abstract int getBackgroundRes();

    /**
     * The string must take one format argument, which is filled with the formatted cost.
     */
    protected abstract int getCostTextRes();

    protected abstract int getDescriptionRes();

    protected DeliveryOption getDeliveryOption() {
        return deliveryOption;
    }

    protected boolean isSelected() {
        return selected;
    }

    @Override
    public void inject() {
        super.inject();

        getComponentAs(DeliveryComponent.class).inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_delivery_info;
    }

    /**
     * Chooses the ruble word form from the word_form_rubles array using the cost as a double, then
     * lets MoneyUtils join the amount and the unit.
     */
    private String formatCost(BigDecimal cost) {
        String[] wordForms = getResources().getStringArray(R.array.word_form_rubles);
        String units = PluralUtils.choosePlural(cost.doubleValue(), wordForms);
        return MoneyUtils.format(cost, units);
    }

    private void openUserAgreement() {
        presenter.showUserAgreement(deliveryOption.getType());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDeliveryZoneView.setText(deliveryOption.getZone());
        mDeliveryDurationView.setText(deliveryOption.getDuration());
        mDeliveryCostView.setText(getString(getCostTextRes(), formatCost(deliveryOption.getCost())));

        LinkSpanFactory spanFactory = new LinkSpanFactory("");
        // Replaces the "#" marker in the layout's agreement text with a link span.
        CharSequence text = ViewUtils.replaceWithSpan(mUserAgreementView.getText(), "#", spanFactory);
        // SPANNABLE keeps the span in the view's text so the link can react to clicks.
        mUserAgreementView.setText(text, TextView.BufferType.SPANNABLE);
        mUserAgreementView.setLinkClickListener(new LinkifiedTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                openUserAgreement();
            }
        });

        mBackgroundImageView.setImageResource(getBackgroundRes());

        // When the option is not selected, the description becomes INVISIBLE rather than GONE, so
        // it still takes its space, and the padding view appears.
        if (isSelected()) {
            mDeliveryDescription.setVisibility(View.VISIBLE);
            mChoiceTabPaddingView.setVisibility(View.GONE);
        } else {
            mDeliveryDescription.setVisibility(View.INVISIBLE);
            mChoiceTabPaddingView.setVisibility(View.VISIBLE);
        }

        // The text is set even when the description is hidden.
        mDeliveryDescription.setText(getDescriptionRes());
    }
}
