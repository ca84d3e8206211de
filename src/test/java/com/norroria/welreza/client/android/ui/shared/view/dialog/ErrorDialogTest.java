/*
 * Checks the error dialog shown over a real screen activity. showTitledError is called, the looper
 * is drained, and the dialog fragment is looked up by the ErrorDialog class name, which is its
 * tag. collect walks the dialog's view tree depth first and gathers the text of each visible
 * TextView, so the assertion checks both the texts and their order.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.ui.help.HelpActivityScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A screen's error dialog: its builder's arguments reach the dialog (FragmentArgs' injector, through base's
 * dialog delegate), so it shows the title, message and button it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {

    @Test
    public void showsTheGivenTitleMessageAndButton() {
        FragmentActivity screen = Robolectric.buildActivity(HelpActivityScreen.class).setup().get();

        ErrorDialog.showTitledError(screen, "No connection", "Try again later");
        // Drains the main looper so the dialog fragment's transaction is committed and the dialog
        // is showing.
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ErrorDialog.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        List<String> texts = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), texts);
        // The expected order is title, message, then the OK button's text, which is read from
        // resources so it matches the string the app uses.
        assertEquals("[No connection, Try again later, " + screen.getString(com.norroria.welreza.client.android.R.string.ok) + "]", texts.toString());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so text in gone or
        // invisible views never reaches the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A Button is a TextView, so button labels are collected too; a view is checked as a
        // TextView before its children are walked.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
