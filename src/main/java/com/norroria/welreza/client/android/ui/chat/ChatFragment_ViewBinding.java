/*
 * Connects a chat screen's send button, attach button and input field to a ChatFragment. Clicks on
 * the two buttons call sendMessage and requestAttachImages, and each edit of the input text calls
 * notifyTextChanged. The views and the text watcher are held in fields because unbind needs the
 * button views to clear their listeners and the exact watcher instance to remove it. Calling
 * unbind twice throws IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View sendMessageButton;
    private View attachImageButton;
    private View inputTextView;
    private TextWatcher textWatcher;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;

        // The description string only labels the failure message if the view is missing; it does
        // not choose which method the listener calls.
        view = Utils.findRequiredView(source, R.id.send_message, "method 'onSendMessageClick'");
        sendMessageButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });


        view = Utils.findRequiredView(source, R.id.attach_image, "method 'onAttachImageClick'");
        this.attachImageButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestAttachImages();
            }
        });


        // Found as a plain View and cast to TextView below, so R.id.input_text must be a TextView
        // or a subclass such as EditText, or the cast throws ClassCastException.
        view = Utils.findRequiredView(source, R.id.input_text, "method 'onTextChanged'");
        this.inputTextView = view;

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only the after-change callback does work, so notifyTextChanged runs once the text
            // has already been updated.
            @Override
            public void afterTextChanged(Editable editable) {
                target.notifyTextChanged();
            }
        };

        ((TextView) view).addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The listeners capture the constructor's target parameter rather than this field, so
        // nulling it does not silence them; removing them below does.
        target = null;

        sendMessageButton.setOnClickListener(null);
        sendMessageButton = null;

        attachImageButton.setOnClickListener(null);
        attachImageButton = null;

        ((TextView) inputTextView).removeTextChangedListener(textWatcher);
        // Nulled only after removal, which needs the same instance that was added.
        textWatcher = null;
        inputTextView = null;
    }
}
