/*
 * Span that, both when drawing and when measuring, clears the paint's typeface through
 * applyTypeface and imitates any bold or italic the old typeface had.
 */
package ru.ralveno.utils.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
  
  @Override
  public void updateDrawState(final TextPaint textPaint) {
    applyTypeface(textPaint, null);
  }
  
  @Override
  public void updateMeasureState(final TextPaint textPaint) {
    applyTypeface(textPaint, null);
  }
  
  public static void applyTypeface(final TextPaint paint, final Typeface newType) {
    int oldStyle;
    
    final Typeface old = paint.getTypeface();
    
    if (old != null && old.getStyle() != 0) {
      oldStyle = old.getStyle();
    } else {
      oldStyle = 0;
    }
    
    // Keeps the styles the old typeface has but the new one lacks: old BOLD_ITALIC (3) with new
    // BOLD (1) gives 3 & ~1 = 2, so only italic is faked by skewing.
    final int fake = oldStyle & ~(newType != null ? newType.getStyle() : 0);
    if ((fake & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    
    if ((fake & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }
    
    paint.setTypeface(newType);
  }
  
  protected CustomTypefaceSpan() {
    super((String) null);
  }
}
