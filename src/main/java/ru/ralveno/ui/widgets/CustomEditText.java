/*
 * Forwards a Back key release to a registered listener before the input method sees the key, then
 * lets the normal pre-IME handling run.
 */
package ru.ralveno.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {
    public OnBackPressListener backPressListener;

    @Override public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Only ACTION_UP is matched, so one press gives one callback, and with no listener set
        // nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressListener != null) {
            backPressListener.onBackPressed();
        }
        // The result always comes from the superclass, so the listener never consumes the key.
        return super.onKeyPreIme(keyCode, event);
    }

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditTexListener(final OnBackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public interface OnBackPressListener {
        void onBackPressed();
    }
}
