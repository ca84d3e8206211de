/*
 * Binds the web-view layout, whose root is a CoordinatorLayout. bind looks up the progress bar and
 * the web view, reuses the root as container, and either returns the holder or throws naming the
 * first ID it cannot find. inflate creates the tree and always finishes through bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

/**
 * A fast access wrapper for the {@code fragment_web_view} layout.
 *
 * @see R.layout#fragment_web_view
 */
public final class FragmentWebViewBinding implements ViewBinding {
    private final CoordinatorLayout root;

    /**
     * The {@link MaterialProgressBar} view on the root layout.
     */
    public final MaterialProgressBar progressBar;

    /**
     * The {@link CoordinatorLayout} view on the root layout.
     */
    public final CoordinatorLayout container;

    /**
     * The {@link WebView} view on the root layout.
     */
    public final WebView webView;

    /**
     * Private so that only bind, after its null checks, can construct an instance.
     */
    private FragmentWebViewBinding(CoordinatorLayout root, MaterialProgressBar progressBar,
            CoordinatorLayout container, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The web-chat layout uses the same R.id.progress name, but here the view is expected
            // to be a MaterialProgressBar. A view of another class under this ID fails the cast on
            // assignment.
            id = R.id.progress;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Cast rather than searched for, because the child search skips the root. A root of
            // another type throws ClassCastException here.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // root and container receive the same object.
            return new FragmentWebViewBinding((CoordinatorLayout) rootView, progressBar, container,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
