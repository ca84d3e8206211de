/*
 * Opens the shared image gallery for issue images and gives it an issue-scoped component.
 * createIntent passes the image list and start position to the parent's prepareIntent, and
 * getInjector returns whatever getComponent builds.
 */
package com.norroria.welreza.client.android.ui.issues;

import android.content.Context;
import android.content.Intent;

import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryActivity;
import com.norroria.welreza.client.android.ui.shared.view.gallery.ImageGalleryComponent;

import java.util.List;

public class IssueImageGalleryActivity extends ImageGalleryActivity {

    public static Intent createIntent(Context context, List<String> images, int position) {
        return prepareIntent(new Intent(context, IssueImageGalleryActivity.class), images, position);
    }

    /**
     * Builds a component from the application component and an ActivityModule for this activity
     * each time it is called; nothing is cached here.
     */
    public ImageGalleryComponent getComponent() {
        return IssueComponentBuilder.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this)).build();
    }

    @Override
    public Object getInjector() {
        return getComponent();
    }
}
