/*
 * Hosts the issue details screen in an activity. Static factories pack the issue id and the
 * creation and push flags into an Intent, and onCreate reads them back to build an
 * IssueDetailsFragment for the primary content container. initializeComponent builds an
 * IssueComponent from the app component and an ActivityModule for this activity, and getComponent
 * and getPresenter both hand out that same instance. The toolbar field is filled by
 * IssueDetailsActivity_ViewBinding and exposed through getToolbar.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.modules.ActivityModule;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssueComponentBuilder;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssueDetailsActivity extends BaseActivity implements ActivityComponent {

    @BindView(R.id.toolbar)
    TypefaceToolbar mToolbar;

    private IssueComponent presenter;

    /**
     * The extra keys written here must match the ones onCreate reads; this factory never sets the
     * push flag, so onCreate reads it as false.
     */
    public static Intent createIntent(
        final Context context,
        final String issueId,
        final boolean fromCreation
    ) {

        final Intent intent = new Intent(context, IssueDetailsActivity.class);
        intent.putExtra("EXTRA_ISSUE_ID", issueId);
        intent.putExtra("EXTRA_FROM_CREATION", fromCreation);
        return intent;

    }

    public static Intent createPushIntent(final Context context,
                                          final String issueId,
                                          final boolean fromCreation,
                                          final boolean fromPush) {
        // Reuses createIntent and only adds the push flag, so both factories produce the same id
        // and creation extras.
        final Intent intent = createIntent(context, issueId, fromCreation);
        intent.putExtra("EXTRA_FROM_PUSH", fromPush);
        return intent;
    }

    @Override
    public void initializeComponent() {

        super.initializeComponent();

        // Builds the component only on the first call, so repeated calls keep one instance for
        // getComponent to return.
        if (presenter == null) {

            presenter = IssueComponentBuilder.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();

        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // Attach fragment
        if (savedInstanceState == null) {

            // Skipped when there is saved state, so a recreated activity does not build a second
            // details fragment next to the one the fragment manager restores; absent extras give a
            // null id and false flags.
            getSupportFragmentManager().beginTransaction()
                .a(
                    R.id.primary_content_container,
                    IssueDetailsFragment.newInstance(
                        getIntent().getStringExtra("EXTRA_ISSUE_ID"),
                        getIntent().getBooleanExtra("EXTRA_FROM_CREATION", false),
                        getIntent().getBooleanExtra("EXTRA_FROM_PUSH", false)
                    ),
                    IssueDetailsFragment.TAG
                )
                .c();

        }

    }

    @Override
    public TypefaceToolbar getToolbar() {

        return mToolbar;

    }

    @Override
    public Object getComponent() {

        return getPresenter();

    }

    public IssueComponent getPresenter() {

        return presenter;

    }

}
