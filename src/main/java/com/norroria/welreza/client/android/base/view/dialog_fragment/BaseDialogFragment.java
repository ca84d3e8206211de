/*
 * Base class for dialog fragments that wires up dependencies, tags toasts with the concrete class
 * name and tracks whether the host activity is recreating for a configuration change. onCreate
 * runs FragmentInjector, then takes the DomainComponent from MobileApplication, then calls
 * initDependencies. onPause records the flag and onResume clears it one posted message later. The
 * flag is saved in onSaveInstanceState and restored in onViewCreated through Icepick.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.os.Bundle;
import android.support.v4.app.j;
import android.view.View;
import android.widget.Toast;

import com.injection.fragment.FragmentInjector;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.base.view.ToastView;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

import icepick.Icepick;
import icepick.State;

import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.util.ThrowingRunnable;
import ru.welreza.android.domain.di.component.DomainComponent;

@Deprecated
public abstract class BaseDialogFragment extends j implements ToastView
{
    ToastManager    toastManager;

    DomainComponent component;

    @State boolean mConfigurationChanging;

    /**
     * Casts the host activity to ActivityComponent and its component to the requested type. It
     * throws ClassCastException on either mismatch and needs an attached activity.
     */
    protected <C> C getComponentAs(Class<C> componentType)
    {
        ActivityComponent component = (ActivityComponent)getActivity();

        return componentType.cast(component.getComponent());
    }

    @Override public void showToast(Toast toast)
    {
        showToast(toast, false);
    }

    @Override public void showToast(Toast toast, boolean onlyKeyboardHidden)
    {
        // The concrete class name is the tag, so onStop can cancel this fragment type's toasts
        // with the same tag.
        toastManager.show(toast, getClass().getName(), onlyKeyboardHidden);
    }

    public boolean isConfigurationChanging()
    {
        return mConfigurationChanging;
    }

    /**
     * Hook for subclasses that runs last in onCreate, after component has been assigned.
     */
    protected void initDependencies()
    {
    }

    protected DomainComponent getComponent()
    {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection runs first, and component is assigned before initDependencies, so
        // getComponent() can be used inside it.
        FragmentInjector.inject(this);

        MobileApplication application = (MobileApplication)getActivity()
                .getApplication();
        component = application.getApplicationComponent().getDomainComponent();

        initDependencies();
    }

    @Override public void onPause()
    {
        // Read before super.onPause, so it records whether the activity is stopping in order to be
        // recreated.
        mConfigurationChanging = getActivity().isChangingConfigurations();

        super.onPause();
    }

    @Override public void onResume()
    {
        super.onResume();

        // Clear the flag only after the callbacks already queued for this recreation have run.
        if (mConfigurationChanging)
            KeyboardUtils.getHandler().post(new ThrowingRunnable() {
                @Override protected void runThrowing() throws Throwable
                {
                    mConfigurationChanging = false;
                }
            });
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }

    @Override public void onStop()
    {
        // Cancels the toasts shown under this class name when the fragment stops.
        toastManager.cancel(getClass().getName());

        super.onStop();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Restores the flag written by onSaveInstanceState; this happens here rather than in
        // onCreate.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }
}
