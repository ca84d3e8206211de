/*
 * Shows a non-cancelable dialog whose input is prefilled with the tracking's current name, and
 * sends each trimmed edit to the presenter. The presenter decides through setPositiveButtonEnabled
 * whether the positive button may be pressed. The presenter comes from RenameTrackingComponent,
 * and the back key is routed to its onCancel. When the presenter calls onRenameConfirmed, a
 * TrackingRenamedEvent is posted on the event bus, and then the dialog dismisses itself.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.rename;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog;
import com.norroria.welreza.client.android.di.component.RenameTrackingComponent;
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.KeyboardUtils;

public class RenameTrackingDialog extends BaseMvpDialog implements RenameTrackingView {

    private static final String TAG = RenameTrackingDialog.class.getName();

    @BindView(R.id.input)
    ClearProgressInputView mInputView;

    /**
     * trackingNumber, originalName and eventBus are not assigned in this class; inject() hands the
     * dialog to RenameTrackingComponent.inject.
     */
    String trackingNumber;

    String originalName;

    EventBus eventBus;

    /**
     * Registered only after the prefill in onViewCreated, so setting the original name does not
     * reach onNameChanged.
     */
    private final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            ((RenameTrackingPresenter) getPresenter()).onNameChanged(getInputText());
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rename_tracking;
    }

    @Override
    public void setPositiveButtonEnabled(boolean enabled) {
        mPositiveButton.setEnabled(enabled);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mInputView.setText(originalName);
        // Uses the untrimmed length, so the cursor lands after the whole prefilled text.
        mInputView.setSelection(mInputView.getText().length());
        mInputView.addTextChangedListener(textWatcher);
        // The button starts disabled and stays so until the presenter enables it.
        setPositiveButtonEnabled(false);
    }

    @Override
    public f createPresenter() {
        return providePresenter();
    }

    @Override
    public boolean onBackPressed() {
        ((RenameTrackingPresenter) getPresenter()).onCancel();
        // Returning true consumes the key and leaves the outcome to the presenter's onCancel.
        return true;
    }

    @Override
    public void inject() {
        super.inject();
        getComponent(RenameTrackingComponent.class).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the dialog not cancelable, the default back and outside-touch dismissal are off,
        // and the back key reaches the presenter only through onBackPressed.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, so the keyboard is requested each time the dialog becomes visible.
        KeyboardUtils.showKeyboard(mInputView.getInputView(), 150L);
    }

    public RenameTrackingPresenter providePresenter() {
        return getComponent(RenameTrackingComponent.class).presenter();
    }

    @Override
    public String getTrackingNumber() {
        return trackingNumber;
    }

    @Override
    public String getInputText() {
        // Trimmed, so "  Home " becomes "Home" and whitespace-only input becomes an empty string.
        return mInputView.getText().toString().trim();
    }

    @Override
    public String getOriginalName() {
        return originalName;
    }

    @Override
    public void onRenameConfirmed() {
        // The event is posted before dismiss, while the dialog is still attached.
        eventBus.post(new RenameTrackingView.TrackingRenamedEvent());
        dismiss();
    }
}
