/*
 * App bar that inflates its toolbar layout into itself and gives both itself and the toolbar fixed
 * transition names for shared-element transitions. It pads itself by the system bar and display
 * cutout insets, using the left, top and right insets and ignoring the bottom. The insets are
 * returned as consumed, so child views receive none.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.norroria.welreza.client.android.databinding.LayoutAppBarBinding;

public class AppBar extends AppBarLayout {
    public static final String TRANSITION_NAME = "com.norroria.welreza.client.android.ui.shared.widget.transition_name.appbar";
    public static final String TOOLBAR_TRANSITION_NAME = "com.norroria.welreza.client.android.ui.shared.widget.transition_name.toolbar";
    public LayoutAppBarBinding binding;

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Passing this as the parent attaches the inflated layout to the bar.
        binding = LayoutAppBarBinding.inflate(LayoutInflater.from(getContext()), this);
        ViewCompat.setTransitionName(this, TRANSITION_NAME);
        ViewCompat.setTransitionName(binding.toolbar, TOOLBAR_TRANSITION_NAME);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(innerInsets.left, innerInsets.top, innerInsets.right, 0);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    public TypefaceToolbar getToolbar() {
        return binding.toolbar;
    }
}
