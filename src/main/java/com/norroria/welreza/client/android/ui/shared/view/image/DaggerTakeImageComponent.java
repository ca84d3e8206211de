/*
 * Implements TakeImageComponent by reading most of its dependencies from a PresentationComponent
 * at the moment they are needed. Presenters are created with their constructor arguments and then
 * receive the sign-out use case, crash reporting manager and scheduler through
 * BasePresenterImpl_MembersInjector. Dialogs get single fields through their own members
 * injectors. Preconditions.checkNotNullFromComponent turns a null from the presentation component
 * into a NullPointerException at the call site.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.welreza.android.utils.PermissionUtils;

@DaggerGenerated
public final class DaggerTakeImageComponent {

  public static final class Builder {
  }

  private static final class TakeImageComponentImpl implements TakeImageComponent {
    /**
     * Raw Provider whose result is cast to ExternalAppNavigator for LocationSettingsDialog; it is
     * the only dependency not read from presentationComponent.
     */
    Provider externalAppNavigatorNewInstanceProvider;

    /**
     * Source of every other dependency; it is queried on each call, so this class caches no
     * results.
     */
    private PresentationComponent presentationComponent;

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
    }

    /**
     * Builds a FreeTextDialogPresenter from the analytics manager and ralveNoPushController, then
     * sets its base fields; each call returns a new presenter.
     */
    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectAttachImageDialog(AttachImageDialog attachImageDialog) {
      injectAttachImageDialog2(attachImageDialog);
    }

    /**
     * Each call builds a new AttachImagePresenter from mediaProcessingService and fileHelper, and
     * injectAttachImagePresenter then sets its base fields; AttachImageDialog.createPresenter gets
     * its presenter here.
     */
    @Override
    public AttachImagePresenter createAttachImagePresenter() {
      return injectAttachImagePresenter(AttachImagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialog2(locationSettingsDialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    private LocationSettingsDialog injectLocationSettingsDialog2(
        LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorNewInstanceProvider.get());
      return instance;
    }

    /**
     * Performs the same three base-field writes as AttachImagePresenter_Factory.get, in the same
     * order, but each value first passes checkNotNullFromComponent.
     */
    private AttachImagePresenter injectAttachImagePresenter(AttachImagePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * Reached from AttachImageDialog.onDelegateInit through injectAttachImageDialog; sets the
     * permissionUtils that the dialog's camera and permission handlers use.
     */
    private AttachImageDialog injectAttachImageDialog2(AttachImageDialog instance) {
      AttachImageDialog_MembersInjector.injectPermissionUtils(instance, (PermissionUtils) Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      return instance;
    }

    /**
     * Injects the free-text presenter's base fields the same way as injectAttachImagePresenter.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }
  }
}
