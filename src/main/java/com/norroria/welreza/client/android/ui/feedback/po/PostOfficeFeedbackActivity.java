/*
 * Base activity for the post-office feedback screens. It builds the per-activity
 * PostOfficeFeedbackComponent from the app-level component, shows a toolbar, and hosts one
 * fragment that a subclass creates and names by tag. That tag links adding the fragment with
 * forwarding results to it, so getFragmentTag() should return the same value on every call.
 * finishWithResult ends the screen with RESULT_OK and two extras.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public abstract class PostOfficeFeedbackActivity extends BaseActivity implements HasComponent<PostOfficeFeedbackComponent> {
    private PostOfficeFeedbackComponent component;

    public abstract Fragment createFragment(Bundle extras);
    public abstract String getFragmentTag();
    public abstract CharSequence getToolbarTitle();

    @Override
    public final TypefaceToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public final void onDelegateInit() {
        super.onDelegateInit();
        // getComponent() returns null until this method has run.
        this.component = DaggerPostOfficeFeedbackComponent
               .newBuilder()
               .setPresentationComponent(getAppComponent())
               .setActivityModule(new ActivityModule(this))
               .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the hosted fragment
        String tag = getFragmentTag();
        // Looks the fragment up by the same tag used when it was added. If no fragment is found,
        // the result is silently dropped.
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        TypefaceToolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);
        toolbar.setTitle(getToolbarTitle());

        // Only on a first start. After recreation the FragmentManager restores the fragment under
        // its tag, and adding it again would create a duplicate.
        if(savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getExtras());
            String tag = getFragmentTag();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.primary_content_container, fragment, tag)
                    .commit();
        }
    }

    @Override
    public final PostOfficeFeedbackComponent getComponent() {
        return component;
    }

    public final void finishWithResult(boolean offline, Boolean needAppEvaluation) {
        Intent intent = new Intent();
        // needAppEvaluation is a Boolean object, so this call resolves to the Serializable
        // overload of putExtra and may store null. The offline flag below uses the primitive
        // boolean overload.
        intent.putExtra("OUTPUT_EXTRA_NEED_APP_EVALUATION", needAppEvaluation);
        intent.putExtra("OUTPUT_EXTRA_OFFLINE", offline);
        setResult(RESULT_OK, intent);

        finish();
    }
}
