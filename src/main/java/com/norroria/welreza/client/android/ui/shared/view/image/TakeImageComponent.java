/*
 * Activity-scoped component that AttachImageDialog resolves to get its presenter and to have
 * permissionUtils injected; DaggerTakeImageComponent supplies the implementation.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component
public interface TakeImageComponent extends ActivityComponent {

    AttachImagePresenter createAttachImagePresenter();

    void injectAttachImageDialog(AttachImageDialog attachImageDialog);
}
