/*
 * Base for MVP dialogs that cannot be cancelled and show one message from
 * R.layout.layout_dialog_simple_message, bound to mMessageView on top of the parent's views.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public abstract class SimpleMvpDialog<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpDialog<V, P> {
    @BindView(R.id.message)
    TextView mMessageView;

    private CharSequence messageText;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Runs after super.onViewCreated, so mMessageView is already bound when the text is
        // applied.
        mMessageView.setText(messageText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_simple_message;
    }
}
