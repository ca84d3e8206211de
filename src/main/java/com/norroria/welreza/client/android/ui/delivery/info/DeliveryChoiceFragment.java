/*
 * Shows the delivery options of one choice as swipeable pages with tabs above them. onViewCreated
 * reads the options and builds one tab title per option according to the request type. It hands
 * both to PagerAdapter, links the tab layout to the pager, and replaces each tab's view with a
 * custom text view. On first creation it opens the page for selectedType, or the first page when
 * no type is given. The description text also depends on the request type, and choiceData must be
 * set before the view is created.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.s;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseAppFragment;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryChoiceData;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryOption;
import com.norroria.welreza.client.android.ui.shared.widget.WrapContentViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.utils.CollectionUtils;
import ru.welreza.android.utils.ViewUtils;
import ru.welreza.android.domain.model.delivery.DeliveryType;

public class DeliveryChoiceFragment extends BaseAppFragment {

    @BindView(R.id.delivery_choice_view_pager) WrapContentViewPager mViewPager;
    @BindView(R.id.delivery_choice_tabs) TabLayout mTabLayout;
    @BindView(R.id.delivery_info_multi_description) TextView mDeliveryInfoDescView;

    /**
     * Optional; when it is null the first page is opened.
     */
    DeliveryType selectedType;
    DeliveryChoiceData choiceData;

    /**
     * selectedType is passed to the builder only when it is not null, so a null type leaves the
     * field unset.
     */
    public static DeliveryChoiceFragment newInstance(DeliveryChoiceData choiceData,
                                                     DeliveryType selectedType) {
        DeliveryChoiceFragmentBuilder builder = new DeliveryChoiceFragmentBuilder(choiceData);
        if (selectedType != null)
            builder.selectedType(selectedType);

        return builder.build();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_delivery_choice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isTablet = ViewUtils.isTablet(getContext());
        if (isTablet) {
            // On tablets the pager stops sizing its height to its content.
            mViewPager.setMIsHeightWrapContent(false);
        }

        List<DeliveryOption> deliveries = getDeliveries();
        List<CharSequence> tabTitles = buildTitles(deliveries);

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), deliveries, tabTitles);
        mViewPager.setAdapter(adapter);
        // Creates one tab per adapter page from getPageTitle; the loop below then replaces each
        // tab's default look.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.rp_black));

        // Replace the default tab views with custom text views
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Inflated with a null parent so the view can be handed to the tab as its custom view.
            TextView tabTextView = (TextView) View.inflate(getContext(), R.layout.layout_delivery_tab, null);
            tabTextView.setText(adapter.getPageTitle(i));
            mTabLayout.getTabAt(i).setCustomView(tabTextView);
        }

        mDeliveryInfoDescView.setText(getDescriptionText());

        // Runs only on first creation; after a restore the pager keeps the page it had.
        if (savedInstanceState == null) {
            int selectedIndex = 0;
            // Counts options until the first whose type equals selectedType. For options COURIER
            // and POCHTOMAT with selectedType POCHTOMAT, the index stops at 1. When no option
            // matches, it ends equal to the number of options.
            if (selectedType != null) {
                List<DeliveryOption> allOptions = getDeliveries();
                for (DeliveryOption option : allOptions) {
                    if (selectedType == option.getType()) {
                        break;
                    }
                    selectedIndex++;
                }
            }
            mViewPager.setCurrentItem(selectedIndex);
        }
    }

    /**
     * Returns a new empty list when CollectionUtils reports the options empty, so the adapter and
     * the title builders always receive a list.
     */
    private List<DeliveryOption> getDeliveries() {
        List<DeliveryOption> deliveryOptions = choiceData.getOptions();
        if (CollectionUtils.isEmpty(deliveryOptions)) {
            return new ArrayList<>();
        }

        return deliveryOptions;
    }

    /**
     * Request type 3 selects the courier titles and every other value selects the home titles.
     * Each builder adds exactly one title per option, so titles line up with pages by index.
     */
    private List<CharSequence> buildTitles(List<DeliveryOption> deliveryOptions) {
        int requestType = choiceData.getRequest().getType();
        if (requestType != 3) {
            return buildHomeTitles(deliveryOptions);
        }
        return buildCourierTitles(deliveryOptions);
    }

    /**
     * Only COURIER, POSTMAN and POSTMAN_BY_PHONE get a title, and the two postman types share one.
     * Other types get an empty title, so the result matches the input in length.
     */
    private List<CharSequence> buildCourierTitles(List<DeliveryOption> deliveryOptions) {
        List<CharSequence> result = new ArrayList<>();
        for(DeliveryOption info : deliveryOptions) {
            DeliveryType type = info.getType();
            String name = "";
            switch (type) {
                case COURIER:
                    name = getString(R.string.delivery_info_tab_title_courier);
                    break;
                case POSTMAN_BY_PHONE:
                case POSTMAN:
                    name = getString(R.string.delivery_info_tab_title_postman);
                    break;
            }
            if (name.isEmpty()) {
                result.add(name);
                continue;
            }
            result.add(name);
        }

        return result;
    }

    /**
     * COURIER, POSTMAN and POSTMAN_BY_PHONE share the at-home title, and POCHTOMAT gets its own.
     * Other types get an empty title.
     */
    private List<CharSequence> buildHomeTitles(List<DeliveryOption> deliveryOptions) {
        List<CharSequence> result = new ArrayList<>();
        for(DeliveryOption info : deliveryOptions) {
            DeliveryType type = info.getType();
            String name = "";
            switch (type) {
                case COURIER:
                case POSTMAN_BY_PHONE:
                case POSTMAN:
                    name = getString(R.string.delivery_info_tab_title_at_home);
                    break;
                case POCHTOMAT:
                    name = getString(R.string.delivery_info_tab_title_pochtomat);
                    break;
            }
            if (name.isEmpty()) {
                result.add(name);
                continue;
            }
            result.add(name);
        }

        return result;
    }

    /**
     * Uses the same request type test as buildTitles, so the description matches the tab titles
     * that were chosen.
     */
    private CharSequence getDescriptionText() {
        int requestType = choiceData.getRequest().getType();
        if (requestType != 3) {
            return getString(R.string.delivery_info_description_all);
        }
        return getString(R.string.delivery_info_description_courier_postman);
    }

    /**
     * Builds its pages from the option list and titles given to it. The two lists must have the
     * same size, because getPageTitle indexes mTitles by page position.
     */
    private static class PagerAdapter extends s {

        /**
         * A single factory per adapter, used for every page.
         */
        private final DeliveryInfoFragmentFactory mInfoFragmentFactory = new DeliveryInfoFragmentFactory();

        private final List<DeliveryOption> mDeliveries;
        private final List<CharSequence> mTitles;

        public PagerAdapter(FragmentManager fm, List<DeliveryOption> deliveries, List<CharSequence> titles) {
            super(fm);
            mDeliveries = deliveries;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            // One page per option; an empty list gives a pager with no pages.
            return mDeliveries.size();
        }

        @Override
        public Fragment getItem(int position) {
            DeliveryOption deliveryOption = mDeliveries.get(position);
            // Each call creates a new info fragment for the option at this position.
            return mInfoFragmentFactory.create(false, deliveryOption);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
