/*
 * Builds RalveNoComponent instances. The builder demands a PresentationComponent before build, but
 * the resulting implementation ignores it. Both of its inject methods are empty, and each
 * providePm call creates a new RalveNoPm.
 */
package com.norroria.welreza.client.android.ui.ralveno;

import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.setting.anonymous.AnonymousUserSettingsScreen;
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerRalveNoComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PresentationComponent presentationComponent;

    private Builder() {
    }

    /**
     * Throws if setPresentationComponent was never called.
     */
    public RalveNoComponent build() {
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new RalveNoComponentImpl(presentationComponent);
    }

    /**
     * Rejects null at once, so build only sees a non-null component.
     */
    public Builder setPresentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  private static final class RalveNoComponentImpl implements RalveNoComponent {
    private final RalveNoComponentImpl selfReference = this;

    RalveNoComponentImpl(PresentationComponent presentationComponentParam) {
    }

    @Override
    public void injectRegisteredSettings(RegisteredUserSettingsScreen registeredUserSettingsScreen) {
    }

    @Override
    public void injectAnonymousSettings(AnonymousUserSettingsScreen anonymousUserSettingsScreen) {
    }

    @Override
    public RalveNoPm providePm() {
      return new RalveNoPm();
    }
  }
}
