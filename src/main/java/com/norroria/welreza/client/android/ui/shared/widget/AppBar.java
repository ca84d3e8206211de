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
        // Inflates the toolbar layout directly into this bar.
        binding = LayoutAppBarBinding.inflate(LayoutInflater.from(getContext()), this);
        // Fixed transition names let shared-element transitions match this bar and its toolbar
        // between screens.
        ViewCompat.O0(this, TRANSITION_NAME);
        ViewCompat.O0(binding.toolbar, TOOLBAR_TRANSITION_NAME);
        ViewCompat.I0(this, (v, insets) -> {
            Insets innerInsets = insets.f(WindowInsetsCompat.Type.h() | WindowInsetsCompat.Type.b());
            // Bottom padding is always set to 0, whatever the bottom inset is.
            v.setPadding(innerInsets.a, innerInsets.b, innerInsets.c, 0);
            return WindowInsetsCompat.b;
        });
    }

    public TypefaceToolbar getToolbar() {
        return binding.toolbar;
    }
}
