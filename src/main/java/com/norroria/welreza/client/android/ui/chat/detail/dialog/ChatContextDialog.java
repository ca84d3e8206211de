/*
 * Shows a small menu dialog for one chat message that offers to copy its text or retry the
 * message. showDialog adds at most one instance under TAG, the builder supplies the message, and
 * initDependencies injects the event bus. onViewCreated binds the copy and retry views, hides
 * retry for incoming messages or status 2, and tints both button icons. Copy puts the text on the
 * clipboard and shows a toast. Retry posts a RetryEvent on the bus. Both then dismiss the dialog,
 * and onDestroyView releases the view bindings.
 */
package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment;
import com.norroria.welreza.client.android.util.ToastFactory;
import com.norroria.welreza.client.android.ui.chat.ChatComponent;
import com.norroria.welreza.client.android.ui.chat.model.ChatMessageItem;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.ViewUtils;

public class ChatContextDialog extends BaseDialogFragment {

    /**
     * Tag used to add the fragment, and used again by showDialog to detect a dialog that is
     * already shown.
     */
    public static final String TAG = ChatContextDialog.class.getName();
    /**
     * Runs parallel to buttonIds: entry i is the icon drawn on the button whose id is
     * buttonIds[i], so both arrays must keep the same order and length.
     */
    private static final int[] iconIds = {R.drawable.ic_content_copy_black_36dp, R.drawable.ic_refresh_black_36dp};
    private static final int[] buttonIds = {R.id.copy, R.id.retry};

    @BindView(R.id.copy) View mCopy;
    @BindView(R.id.retry) View mRetry;

    /**
     * Read in onViewCreated and onCopyClick, so it must be set before the view is created;
     * showDialog hands it to the builder.
     */
    ChatMessageItem message;
    /**
     * Used by onRetryClick, so the injection in initDependencies must have run before a retry
     * click.
     */
    @Inject EventBus eventBus;

    /**
     * Starts as Unbinder.EMPTY so onDestroyView can call unbind even when onViewCreated never
     * bound anything; bind replaces it.
     */
    private Unbinder unbinder = Unbinder.EMPTY;

    /**
     * Does nothing if a fragment tagged TAG is already in the activity's manager, so a second call
     * while the dialog is shown opens no second copy.
     */
    public static void showDialog(FragmentActivity activity, ChatMessageItem message) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            new ChatContextDialogBuilder(message)
                .build()
                .show(fragmentManager, TAG);
        }
    }

    /**
     * Loads each icon with the activity theme, tints it rp_blue and sets it on the matching
     * button, which is cast to TextView; an icon that resolves to null is skipped and its button
     * keeps its look.
     */
    private void tintButtons(View view){
        Resources resources = view.getResources();
        Resources.Theme theme = getActivity().getTheme();
        int iconColor = ResourcesCompat.getColor(resources, R.color.rp_blue, theme);
        for (int i = 0; i < iconIds.length; i++) {
            Drawable icon = ResourcesCompat.getDrawable(resources, iconIds[i], theme);
            if (icon == null)
                continue;

            ViewUtils.setTintedDrawable(((TextView) ButterKnife.findById(view, buttonIds[i])), icon, iconColor);
        }
    }

    @Override
    public void initDependencies() {
        super.initDependencies();

        getComponentAs(ChatComponent.class).inject(this);
    }

    @OnClick(R.id.copy)
    public void onCopyClick() {
        KeyboardUtils.copyToClipboard(getContext(), "message_text_label", message.getText());
        // The toast is built before dismiss, so getContext() is read while the fragment is still
        // attached.
        showToast(ToastFactory.create(getContext(), R.string.copied_to_clipboard));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be chosen before the dialog itself is created; STYLE_NO_TITLE removes the
        // title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RPTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_fragment_chat_context, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields and click listeners that bind set up, so the fragment holds no
        // views after its view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.retry)
    public void onRetryClick(){
        // The event carries no data.
        eventBus.post(new RetryEvent());
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come before the visibility and tint steps because both read views that it
        // finds.
        unbinder = ButterKnife.bind(this, view);

        // Retry is hidden for incoming messages and for any message whose status is 2; for
        // example, an outgoing message with status 1 shows it.
        final int shownRetry = message.isIncoming() || message.getStatus() == 2 ? View.GONE : View.VISIBLE;
        mRetry.setVisibility(shownRetry);

        tintButtons(view);
    }

    /**
     * Empty marker type posted by onRetryClick.
     */
    public static final class RetryEvent {

    }
}
