/*
 * Checks three typeface-aware views under native graphics, so fonts load and text is laid out for
 * real. One test saves a title's font in its instance state and restores it into a fresh view. One
 * sets a code length and checks that longer text is cut to it. One lays out link text and sends
 * touches to the position of a chosen character to see which taps reach the link listener. All
 * views share one Material-themed context.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The fonts come from assets/fonts of the resource package; text is laid out as on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypefaceViewsTest {

    /**
     * The views read their attributes from this Material theme, because they are created here
     * without an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void aChatTitleKeepsItsLightFontAcrossAStateRestore() {
        // The assertSame checks below rely on loadTypeface returning the same instance each time
        // it is given the same name.
        Typeface light = TypefaceProvider.loadTypeface(context.getAssets(), "roboto-light");
        TypefaceTextView title = new TypefaceTextView(context);
        title.setTypefaceName("roboto-light");
        Parcelable state = title.onSaveInstanceState();

        TypefaceTextView restored = new TypefaceTextView(context);
        // A new view starts with roboto-regular and turns light only once the saved state is
        // restored.
        assertSame(TypefaceProvider.loadTypeface(context.getAssets(), "roboto-regular"), restored.getTypeface());
        restored.onRestoreInstanceState(state);
        assertSame(light, restored.getTypeface());
    }

    @Test
    public void theCodeInputTakesNoMoreDigitsThanTheCodeHas() {
        TypefaceCodeInput input = new TypefaceCodeInput(context, null);
        // With a code length of 4, six typed digits are cut to the first four.
        input.setMCodeLength(4);
        input.setText("123456");
        assertEquals("1234", input.getText().toString());
    }

    @Test
    public void onlyATapOnALinkReachesTheLinkListener() {
        LinkifiedTextView agreement = new LinkifiedTextView(context, null);
        SpannableString text = new SpannableString("I accept the terms");
        // The span covers offsets 13 to 18, the word terms, and everything before offset 13 is
        // plain text.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, 13, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(text, TextView.BufferType.SPANNABLE);
        // Measuring and laying out the view gives it a Layout, which tap() reads to find character
        // positions.
        agreement.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        agreement.layout(0, 0, 1000, 200);
        // A one-element array lets the lambda count clicks.
        int[] clicks = new int[1];
        agreement.setLinkClickListener(() -> clicks[0]++);

        tap(agreement, 2);
        assertEquals(0, clicks[0]);
        tap(agreement, 15);
        assertEquals(1, clicks[0]);
    }

    private static void tap(TextView view, int offset) {
        // x is the left edge of the character at offset plus half a pixel, so the tap lands on
        // that character and not on the one before it.
        float x = view.getTotalPaddingLeft() + view.getLayout().getPrimaryHorizontal(offset) + 0.5f;
        // One pixel above the first line's baseline, which places the tap inside that line's text.
        float y = view.getTotalPaddingTop() + view.getLayout().getLineBaseline(0) - 1;
        // A down and an up at the same point make a tap, which the view handles as a click.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
