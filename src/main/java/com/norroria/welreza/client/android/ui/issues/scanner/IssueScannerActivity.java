/*
 * Hosts the issue scanner screen and owns the IssueComponent its fragments use. inject builds that
 * component from the app component and an ActivityModule wrapping this activity, and getComponent
 * and getIssueComponent hand it out, so both return null until inject has run. onCreate sets the
 * layout. Only when there is no saved state does it pass a new IssueScannerFragment, with its tag
 * and the content container id, through the g() chain. getToolbar exposes the bound toolbar to
 * hosted fragments.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssueComponentBuilder;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueScannerActivity extends BaseActivity implements ActivityComponent {
    private IssueComponent component;

    @BindView
    TypefaceToolbar mToolbar;

    /**
     * Explicit intent for this activity; it carries no extras.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, IssueScannerActivity.class);
    }

    @Override
    public Object getComponent() {
        return getIssueComponent();
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void inject() {
        super.inject();

        component = IssueComponentBuilder.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_scanner_layout);

        if (savedInstanceState == null) {
            g().a()
                    .a(R.id.content_container, IssueScannerFragment.newInstance(), IssueScannerFragment.FRAGMENT_TAG)
                    .c();
        }
    }

    /**
     * Get issue component.
     */
    public IssueComponent getIssueComponent() {
        return component;
    }
}
