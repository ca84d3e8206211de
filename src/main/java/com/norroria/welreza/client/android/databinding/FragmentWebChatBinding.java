/*
 * Binds the web-chat layout. bind finds the error view, progress bar and web view beneath a
 * FrameLayout root and builds the holder, or throws with the resource name of the first ID it
 * cannot find. inflate builds the tree first and then calls bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.EmptyView;

/**
 * A fast access wrapper for the {@code fragment_web_chat} layout.
 *
 * @see R.layout#fragment_web_chat
 */
public final class FragmentWebChatBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * The {@link EmptyView} view on the root layout.
     */
    public final EmptyView errorView;

    /**
     * The {@link ProgressBar} view on the root layout.
     */
    public final ProgressBar progressBar;

    /**
     * The {@link FrameLayout} view on the root layout.
     */
    public final FrameLayout container;

    /**
     * The {@link WebView} view on the root layout.
     */
    public final WebView webView;

    /**
     * Private: instances come only from bind, after every view is known to be non-null.
     */
    private FragmentWebChatBinding(FrameLayout root, EmptyView errorView, ProgressBar progressBar,
            FrameLayout container, WebView webView) {
        this.root = root;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentWebChatBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view. The optional addView
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebChatBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order error, progress, webView. The first one that returns null
            // decides which ID the exception names.
            id = R.id.error;
            EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root itself serves as container, because the child search does not match the
            // root. container and root are therefore the same FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentWebChatBinding((FrameLayout) rootView, errorView, progressBar,
                    container, webView);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
