/*
 * Hosts the issue creation screen. On first creation it adds an IssueCreationFragment, tagged with
 * its class name, and it owns the issue component that the fragment injects from. When the
 * fragment asks for phone confirmation, a ConfirmPhoneFragment replaces it on the back stack. The
 * Callback2 methods then pop that stack and either make the creation fragment resubmit or reopen
 * the phone keyboard. getComponent returns null until initializeInjector has run.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssueComponentBuilder;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueCreationActivity extends BaseActivity implements ActivityComponent, ConfirmPhoneFragment.Callback2 {

    /**
     * Intent extra key for the code that onCreate passes to IssueCreationFragment.newInstance.
     */
    private static final String EXTRA_CODE = "EXTRA_CODE";

    private IssueComponent component;

    @BindView(R.id.toolbar)
    TypefaceToolbar mToolbar;

    public static Intent createIntent(Context context, String code) {
        Intent intent = new Intent(context, IssueCreationActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        return intent;
    }

    /**
     * Finds the creation fragment by the tag it was added with in onCreate; returns null when no
     * fragment carries that tag.
     */
    private IssueCreationFragment getFragment() {
        return (IssueCreationFragment) getSupportFragmentManager().findFragmentByTag(IssueCreationFragment.CLASS_NAME);
    }

    @Override
    public Object getInjector() {
        return getComponent();
    }

    public void showConfirmPhone(String code) {
        // Screens switch only while the creation fragment exists. The four animations are enter,
        // exit, pop-enter and pop-exit. addToBackStack lets a later popBackStack bring the
        // creation fragment back.
        if (getFragment() != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_short, R.anim.fade_out_short, R.anim.fade_in_short, R.anim.slide_out_short)
                    .replace(R.id.primary_content_container, ConfirmPhoneFragment.ConfirmPhoneFragmentFactory.newInstance(code, 0L)).addToBackStack((String) null).commit();
        }
    }

    @Override
    public void onConfirmationCompleted(String code, String phone) {
        // On completion the creation fragment reruns its submit step through onDataChanged, and
        // then the confirmation screen is removed.
        IssueCreationFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onDataChanged();
        }
        // Popping the confirmation fragment off the back stack shows the creation fragment again.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();
        // The component is built only once; later calls keep the same instance, so everything
        // injected from it shares it.
        if (component == null) {
            component = IssueComponentBuilder.builder().applicationComponent(getApplicationComponent())
                    .activityModule(new ActivityModule(this)).build();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.primary_content_container,
                            IssueCreationFragment.newInstance(getIntent().getStringExtra(EXTRA_CODE)),
                            IssueCreationFragment.CLASS_NAME)
                    .commit();
        }
    }

    public IssueComponent getComponent() {
        return component;
    }

    @Override
    public void onConfirmationCancelled() {
        // Cancellation reopens the phone keyboard instead of resubmitting. showPhoneKeyboard
        // delays the keyboard so this pop can finish first.
        IssueCreationFragment fragment = getFragment();
        if (fragment != null) {
            fragment.showPhoneKeyboard();
        }
        getSupportFragmentManager().popBackStack();
    }
}
