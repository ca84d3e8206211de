/*
 * Builds the picking feature's dependency graph on top of a parent PresentationComponent that must
 * be passed to the builder before build. The component wires a StringProvider source that reads
 * from the parent, and a CurrencyFormatter source that creates one formatter on first use and
 * reuses it. Both the screen and its presenter are then filled from these sources together with
 * services taken from the parent.
 */
package com.norroria.welreza.client.android.ui.picking;

import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.welreza.android.domain.provider.StringProvider;

@DaggerGenerated
public final class DaggerPickingComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PresentationComponent component;

        private Builder() {
        }

        public Builder setComponent(PresentationComponent component) {
            // A null parent is rejected here, so the error shows at the call that passed it rather
            // than later in build.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public PickingComponent build() {
            // Throws IllegalStateException if setComponent was never called, because every binding
            // below reads from the parent.
            Preconditions.checkBuilderRequirement(component, PresentationComponent.class);
            return new PickingComponentImpl(component);
        }
    }

    private static final class PickingComponentImpl implements PickingComponent {
        private final PresentationComponent component;

        private final PickingComponentImpl self = this;

        Provider stringProviderProvider;

        Provider currencyFormatterProvider;

        PickingComponentImpl(PresentationComponent presentationComponentParam) {
            this.component = presentationComponentParam;
            initialize(presentationComponentParam);
        }

        private void initialize(final PresentationComponent presentationComponentParam) {
            // The parent is asked for its StringProvider on each get, and a null result from the
            // parent fails at that point.
            this.stringProviderProvider = new GetStringProviderProvider(presentationComponentParam);
            // DoubleCheck keeps the first formatter it creates, so every presenter from this
            // component shares one CurrencyFormatter; this line must run after
            // stringProviderProvider is assigned, since the formatter factory reads it.
            this.currencyFormatterProvider = DoubleCheck.provider(CurrencyFormatter_Factory.create(stringProviderProvider));
        }

        @Override
        public void inject(PickingCreateOrderScreen screen) {
            injectPickingCreateOrderScreen(screen);
        }

        private PickingCreateOrderScreen injectPickingCreateOrderScreen(PickingCreateOrderScreen instance) {
            // Each injected screen gets its own new PickingNavigator; navigators are not shared
            // between screens.
            PickingCreateOrderScreen_MembersInjector.injectNavigator(instance, new PickingNavigator());
            return instance;
        }

        @Override
        public PickingCreateOrderScreenPM providePresenter() {
            // Builds a new presenter on each call, checking every parent service for null each
            // time, while the formatter comes from the shared source; the argument order must
            // match the presenter constructor.
            return new PickingCreateOrderScreenPM(Preconditions.checkNotNullFromComponent(component.mobileAccountManager()), Preconditions.checkNotNullFromComponent(component.deliveryRepository()), Preconditions.checkNotNullFromComponent(component.profileRepository()), Preconditions.checkNotNullFromComponent(component.networkStateManager()), Preconditions.checkNotNullFromComponent(component.stringProvider()), (CurrencyFormatter) currencyFormatterProvider.get(), Preconditions.checkNotNullFromComponent(component.agreementsService()));
        }

        private static final class GetStringProviderProvider implements Provider<StringProvider> {
            private final PresentationComponent component;

            GetStringProviderProvider(PresentationComponent component) {
                this.component = component;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(component.stringProvider());
            }
        }
    }
}
