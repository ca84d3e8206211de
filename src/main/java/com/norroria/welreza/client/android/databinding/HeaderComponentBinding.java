/*
 * Binds the header component's views, which are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate requires that parent, adds the layout's views to
 * it and then binds the parent itself, so the parent becomes the binding's root. bind looks up
 * each required child in a fixed order and returns the holder, or throws naming the first ID it
 * cannot find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norroria.welreza.client.android.R;

/**
 * A fast access wrapper for the {@code header_component} layout.
 *
 * @see R.layout#header_component
 */
public final class HeaderComponentBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind. Through inflate that is
     * the caller's parent, not a view declared by this layout.
     */
    private final View root;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView chatIcon;

    /**
     * The {@link AppCompatTextView} view on the root layout.
     */
    public final AppCompatTextView headerText;

    /**
     * The {@link AppCompatTextView} view on the root layout.
     */
    public final AppCompatTextView notificationCounter;

    /**
     * The {@link LottieAnimationView} view on the root layout.
     */
    public final LottieAnimationView notificationsAnimation;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView postOffices;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView profile;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView profileBadge;

    /**
     * The {@link ConstraintLayout} view on the root layout.
     */
    public final ConstraintLayout profileContainer;

    private HeaderComponentBinding(View root, AppCompatImageView chatIcon,
            AppCompatTextView headerText, AppCompatTextView notificationCounter,
            LottieAnimationView notificationsAnimation, AppCompatImageView postOffices,
            AppCompatImageView profile, AppCompatImageView profileBadge,
            ConstraintLayout profileContainer) {
        this.root = root;
        this.chatIcon = chatIcon;
        this.headerText = headerText;
        this.notificationCounter = notificationCounter;
        this.notificationsAnimation = notificationsAnimation;
        this.postOffices = postOffices;
        this.profile = profile;
        this.profileBadge = profileBadge;
        this.profileContainer = profileContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings, this one has no attachToParent flag: the layout can only be
     * inflated into an existing parent.
     */
    public static HeaderComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked up front because the layout's views have nowhere to go without a parent; the
        // exception message is only the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent and returns the parent rather
        // than a new root. That is why its result is ignored and parent is bound instead.
        inflater.inflate(R.layout.header_component, parent);
        // Binding the parent means the lookups search all of its children, including any that were
        // there before inflation. A pre-existing child carrying one of these IDs may be found
        // instead of the header's own view.
        return bind(parent);
    }

    public static HeaderComponentBinding bind(View rootView) {
        int id;
        missingId: {
            // The ID chat is stored as chatIcon, and notifications as notificationsAnimation;
            // failure messages use the ID names.
            id = R.id.chat;
            AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.notificationCounter;
            AppCompatTextView notificationCounter = ViewBindings.findChildViewById(rootView, id);
            if (notificationCounter == null) {
                break missingId;
            }

            id = R.id.notifications;
            LottieAnimationView notificationsAnimation = ViewBindings.findChildViewById(rootView, id);
            if (notificationsAnimation == null) {
                break missingId;
            }

            id = R.id.postOffices;
            AppCompatImageView postOffices = ViewBindings.findChildViewById(rootView, id);
            if (postOffices == null) {
                break missingId;
            }

            id = R.id.profile;
            AppCompatImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profileBadge;
            AppCompatImageView profileBadge = ViewBindings.findChildViewById(rootView, id);
            if (profileBadge == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root.
            return new HeaderComponentBinding(rootView, chatIcon, headerText, notificationCounter,
                    notificationsAnimation, postOffices, profile, profileBadge, profileContainer);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
