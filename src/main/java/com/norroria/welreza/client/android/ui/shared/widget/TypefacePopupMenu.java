/*
 * Popup window that lists text items and reports which one the user tapped. Each row is a TextView
 * bound from a ViewModel by the inner Adapter. A click looks up the row's current adapter position
 * and hands the model to onItemSelected, which forwards the model's index to the registered
 * OnItemClickListener and then closes the popup. The reported index comes from the model rather
 * than the row position, so it stays tied to the item even if rows are reordered.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;

import java.util.List;

public class TypefacePopupMenu extends PopupWindow implements PopupWindow.OnDismissListener {



    /**
     * Callback that receives the index stored in the chosen ViewModel, not the adapter position of
     * its row.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
    /**
     * Optional; when null a selection still dismisses the popup but notifies no one.
     */
    private OnItemClickListener listener;

    // ------------------------------------------------------------------------------------------
    //  EXPOSED API
    // ------------------------------------------------------------------------------------------

    public static class ViewModel {
        private String text;
        private int index;

        public int getIndex() {
            return index;
        }

        public String getText() {
            return text;
        }

        /**
         * Two models are equal only when both index and text match, and text is compared with
         * equals rather than by reference.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ViewModel)) return false;

            ViewModel viewModel = (ViewModel) o;

            if (index != viewModel.index) return false;
            return text.equals(viewModel.text);

        }

        /**
         * Mixes text and index as 31 * text hash + index, so a text hash of 10 with index 2 gives
         * 312.
         */
        @Override
        public int hashCode() {
            int result = text.hashCode();
            result = 31 * result + index;
            return result;
        }
    }

    // ------------------------------------------------------------------------------------------
    //  INTERNAL CLASSES
    // ------------------------------------------------------------------------------------------

    private static final class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<ViewHolder> {

        TypefacePopupMenu menu;

        private List items;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // Widens the model's int hash to a long, so two models that are equal under equals
            // share an id.
            return getItem(position).hashCode();
        }

        public ViewModel getItem(int position) {
            return (ViewModel) items.get(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Reads the holder's own adapter position rather than the position argument.
            String s = getItem(holder.getAdapterPosition()).getText();
            holder.textView.setText(s);
            // The content description mirrors the text, so accessibility services announce the
            // same label that is shown.
            holder.textView.setContentDescription(s);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_popup_menu_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // The lambda captures the holder, not a position, so the item is resolved at click
            // time.
            view.setOnClickListener(v -> onItemClicked(holder, v));
            return holder;
        }

        private void onItemClicked(ViewHolder holder, View v) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the row is no longer tied to an item, for example while it is
            // being removed, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            menu.onItemSelected(getItem(position));
        }
    }

    private void onItemSelected(ViewModel item) {
        if (listener != null) {
            listener.onItemClick(item.getIndex());
        }
        // Dismisses after notifying, and also when no listener is set.
        dismiss();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
