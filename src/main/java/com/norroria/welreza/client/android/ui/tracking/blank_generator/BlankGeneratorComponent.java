/*
 * Per-activity Dagger component for the blank generator, adding fragment injection and a presenter
 * getter to the ActivityComponent contract.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component
public interface BlankGeneratorComponent extends ActivityComponent {

    void inject(BlankGeneratorFragment fragment);

    BlankGeneratorPresenter getBlankGeneratorPresenter();
}
