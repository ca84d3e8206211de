package ru.welreza.payments.generated.callback;

import android.view.View;

/**
 * Forwards view clicks to a {@link Listener} together with the fixed id given at construction.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
                this.listener = listener;
        this.position = position;
            }

    @Override
    public void onClick(android.view.View view) {
                // The click reports the id fixed at construction rather than anything read from
                // the view, so every view sharing one instance reports the same id.
                listener.onItemClick(position, view);
            }

    /**
     * Receives the clicks forwarded by {@link OnClickListener}.
     */
    public interface Listener {
        /**
         * Called when the view is clicked.
         *
         * @param position The id this listener was created with.
         * @param view The clicked view.
         */
        void onItemClick(int position, View view);
    }
}
