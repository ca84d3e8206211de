/*
 * Builds the object graph that fills a MoreScreen's fields. A caller gets a Builder, supplies both
 * an ActivityModule and a PresentationComponent, and calls build. The component sets up its
 * providers once, in its constructor. Each inject call then gives the screen a navigation object
 * plus two values read from the PresentationComponent. The activity and navigation providers cache
 * their first result, so every screen injected by one component instance shares the same
 * MoreNavigation.
 */
package com.norroria.welreza.client.android.ui.more;

import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMoreComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException here, so a null module fails at the setter rather
      // than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public MoreComponent build() {
      // Each requirement check throws IllegalStateException if its setter was never called, so
      // both setters must run before build.
      Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(this.presentationComponent, PresentationComponent.class);
      return new MoreComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class MoreComponentImpl implements MoreComponent {
    Provider fragmentActivityProvider;

    Provider deepLinkIntentFactoryProvider;

    Provider moreNavigationProvider;

    private final PresentationComponent presentationComponent;

    private final MoreComponentImpl moreComponent = this;

    MoreComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {

      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck wraps the factory so the activity is fetched once and reused for the life of
      // this component.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Not cached: each get asks the PresentationComponent again.
      this.deepLinkIntentFactoryProvider = new DeepLinkIntentFactoryProvider(presentationComponentParam);
      // This must come after the two lines above, because the factory captures those provider
      // fields as they stand at this moment; built earlier, it would hold nulls and fail on its
      // first get.
      this.moreNavigationProvider = DoubleCheck.provider(MoreNavigation_Factory.create(fragmentActivityProvider, deepLinkIntentFactoryProvider));
    }

    private MoreScreen injectMoreScreen(MoreScreen instance) {
      MoreScreen_MembersInjector.injectNavigation(instance, (MoreNavigation) moreNavigationProvider.get());
      // checkNotNullFromComponent throws if the PresentationComponent returns null, so a missing
      // dependency shows up when the screen is injected.
      MoreScreen_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()));
      MoreScreen_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(presentationComponent.glideImageLoader()));
      return instance;
    }

    @Override
    public void inject(MoreScreen target) {
      injectMoreScreen(target);
    }

    /**
     * Adapts the PresentationComponent's deepLinkIntentFactory method to the Provider interface,
     * so MoreNavigation_Factory can take it like any other provider.
     */
    private static final class DeepLinkIntentFactoryProvider implements Provider<DeepLinkIntentFactory> {
      private final PresentationComponent presentationComponent;

      DeepLinkIntentFactoryProvider(PresentationComponent presentationComponentParam) {
        this.presentationComponent = presentationComponentParam;
      }

      @Override
      public DeepLinkIntentFactory get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.deepLinkIntentFactory());
      }
    }
  }
}
