/*
 * An EditText that rewrites its content through a Mask after each user edit, built from the
 * inputMask attribute or from setMask. The mask also drives the input type, a length limit and a
 * hint of leading literals. A TextWatcher takes a snapshot before each change, marking literal
 * positions with bullets, and splices the edit into it. It then rebuilds the masked string and
 * places the cursor. The watcher is attached in onFinishInflate, so it is added only when the view
 * is inflated. onSelectionChanged separately moves a collapsed caret through mask.adjustCursor.
 */
package ru.ralveno.ui.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import fonts.Fonts;
import ru.ralveno.sdk.R;

import textmask.Mask;

public class MaskedEditText extends AppCompatEditText {
    public static final String TAG = MaskedEditText.class.getSimpleName();
    public SelectionListener selectionListener;
    public CopyPasteListener copyPasteListener;
    public Mask mask;
    public Pattern regexPattern;
    /**
     * Pre-change snapshot of the mask-formatted text, written in beforeTextChanged and read in
     * onTextChanged.
     */
    public String unmaskedText = "";
    /**
     * Pre-change copy of the text with a bullet at every literal or fixed position, produced by
     * markLiterals.
     */
    public String maskedText = "";
    public Typeface typeface = null;
    public int previousSelection = 0; //Used for save previous selection (before cursor adjustment) value;

    public MaskedEditText(Context context, AttributeSet attrs) {
        // Delegates with the platform editTextStyle so the view keeps the default EditText
        // appearance.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int defaultFont = Fonts.defaultFont;
        applyAttributes(context, attrs);
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        // In the layout editor preview, no mask or regex is read.
        if (isInEditMode()) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String maskMask = array.getString(R.styleable.MaskedEditText_inputMask);
        // bracket-style mask syntax, with a hint built from the leading literals
        setMask(false, maskMask, true);
        // A missing attribute gives null, and setRegexMask then leaves regexPattern null.
        String regexMask = array.getString(R.styleable.MaskedEditText_regexMask);
        setRegexMask(regexMask);
        // Recycled only after both attributes have been read.
        array.recycle();
    }


    public Mask getMask() {
        return mask;
    }

    public String getInputMask() {
        // Returns the source pattern string the mask was built from, not formatted text.
        return mask != null ? mask.mask : null;
    }

    public String getRegexMask() {
        return regexPattern == null ? null : regexPattern.pattern();
    }

    public void setDateField(boolean isDate) {
    }

    public void setOnCopyPasteListener(CopyPasteListener listener) {
        copyPasteListener = listener;
    }

    public void setOnSelectTextChangeListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * simple selects the 9/b/c/? syntax, otherwise the bracket syntax is used, and isNumber
     * decides whether a hint of leading literals is set. A null or empty mask clears the mask, the
     * text and the hint.
     */
    public void setMask(boolean simple, String inputMask, boolean isNumber) {
        if (simple) {
            mask = TextUtils.isEmpty(inputMask) ? null : buildSimplePattern(inputMask);
        } else {
            mask = TextUtils.isEmpty(inputMask) ? null : buildPattern(inputMask);
        }

        if (mask != null) {
            // A mask made only of zeros inside one bracket pair, such as "[000]", keeps the
            // current input type and filters. Any other mask sets both. The length cap is the part
            // count: "+7 [000]" yields 3 literals and 3 digits, so 6, because brackets produce no
            // parts.
            if (!mask.mask.matches("^\\[0+\\]$")) {
                setInputType((mask.isPhone() ? InputType.TYPE_CLASS_PHONE : (mask.isNumeric() ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT)));
                setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(mask.parts.size())
                });
            }
            // An unmasked mask is dropped, but the input type and length filter set just above
            // stay in place.
            if (mask.isUnmasked()) {
                mask = null;
            } else {
                try {
                    // Reformats whatever text is already present under the new mask, and any
                    // exception from applyMask leaves the text unchanged.
                    setText(mask.applyMask(TextUtils.isEmpty(getText().toString()) ? "" : getText().toString()));
                } catch (Exception ignore) {
                }
                if (isNumber) {
                    String hint = "";
                    StringBuilder sb = (StringBuilder) mask.buildTemplate();
                    // Collects part values from the start until the first placeholder. For "+7
                    // ([000])" the hint is "+7 (". The loop is bounded by the template length and
                    // reads mask.parts at the same index.
                    for (int i = 0; i < sb.length(); i++) {
                        Mask.Part part = mask.parts.get(i);
                        if (part instanceof Mask.LiteralPart || part instanceof Mask.CharPart) {
                            hint = hint.concat(String.valueOf(part.getValue()));
                        } else {
                            break;
                        }
                    }
                    setHint(hint);
                } else {
                    setHint(null);
                }
            }
        } else {
            mask = null;
            setText(null);
            setHint(null);
        }

        // Re-applies the last typeface passed to setTypeface, or null when none was stored.
        Typeface newTypeface = null;
        if (typeface != null) {
            newTypeface = typeface;
        } else {
            int defaultFont = Fonts.defaultFont;
        }
        setTypeface(newTypeface, Typeface.NORMAL);
    }

    public String getMaskedText() {
        // Returns null when no mask is set.
        return mask != null ? mask.format(getText().toString(), false) : null;
    }

    public interface SelectionListener {
        void onSelectionChange(int start, int end);
    }

    public interface CopyPasteListener {
        void onCut();

        void onPaste();

        void onCopy();
    }

    private Mask buildSimplePattern(final String pattern) {
        Mask simplePattern;
        // setMask never reaches this with null, since it checks for empty first.
        if (pattern == null) {
            simplePattern = null;
        } else {
            simplePattern = new Mask();
            boolean isOptional = false;
            ArrayList<Mask.Part> parts = new ArrayList<>();
            // Each character except '?' yields exactly one part. '9' is a digit, 'b' a letter and
            // 'c' any character, and anything else is a literal.
            for (int i = 0, patternLength = pattern.length(); i < patternLength; i++) {
                char c = pattern.charAt(i);
                switch (c) {
                    case '?':
                        // Never reset, so every later placeholder is optional: "99?99" means two
                        // required digits followed by two optional ones.
                        isOptional = true;
                        break;
                    case '9':
                        parts.add(isOptional ? simplePattern.new OptionalDigitPart() : simplePattern.new DigitPart());
                        break;
                    case 'b':
                        parts.add(isOptional ? simplePattern.new OptionalLetterPart() : simplePattern.new LetterPart());
                        break;
                    case 'c':
                        parts.add(isOptional ? simplePattern.new OptionalAnyCharPart() : simplePattern.new AnyCharPart());
                        break;
                    default:
                        parts.add(simplePattern.new LiteralPart(c));
                        break;
                }
            }
            simplePattern.mask = pattern;
            simplePattern.parts = parts;
        }
        return simplePattern;
    }

    // "[...]" holds placeholder characters, "{...}" holds fixed characters, anything else is a literal
    private Mask buildPattern(final String pattern) {
        // Bracket characters add no parts. A second opening or an unmatched closing bracket is
        // only logged and otherwise ignored.
        Mask bracketPattern = new Mask();
        ArrayList<Mask.Part> parts = new ArrayList<>();
        boolean inSquare = false;
        boolean inCurly = false;
        for (int i = 0, patternLength = pattern.length(); i < patternLength; i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case '[':
                    if (!inSquare) {
                        inSquare = true;
                    } else {
                        Log.w(Mask.TAG, "ALARM! \u201c[[\u201d in mask");
                    }
                    break;
                case ']':
                    if (inSquare) {
                        inSquare = false;
                    } else {
                        Log.w(Mask.TAG, "ALARM! \u201c]]\u201d in mask");
                    }
                    break;
                case '{':
                    if (!inCurly) {
                        inCurly = true;
                    } else {
                        Log.w(Mask.TAG, "ALARM! \u201c{{\u201d in mask");
                    }
                    break;
                case '}':
                    if (inCurly) {
                        inCurly = false;
                    } else {
                        Log.w(Mask.TAG, "ALARM! \u201c}}\u201d in mask");
                    }
                    break;
                default:
                    // Curly takes precedence, so a character inside both kinds of bracket becomes
                    // a fixed CharPart.
                    if (inCurly) {
                        parts.add(bracketPattern.new CharPart(c));
                    } else if (inSquare) {
                        // Codes: '0' digit, '9' optional digit, 'A' letter, 'a' optional letter,
                        // 'Z' any, 'z' optional any, '_' symbol, '-' optional symbol. Any other
                        // character becomes a fixed CharPart. "+7 ([000])" gives 4 literals, 3
                        // digits and a ')' literal, so 8 parts.
                        switch (c) {
                            case '-':
                                parts.add(bracketPattern.new OptionalSymbolPart());
                                break;
                            case '0':
                                parts.add(bracketPattern.new DigitPart());
                                break;
                            case '9':
                                parts.add(bracketPattern.new OptionalDigitPart());
                                break;
                            case 'A':
                                parts.add(bracketPattern.new LetterPart());
                                break;
                            case 'Z':
                                parts.add(bracketPattern.new AnyCharPart());
                                break;
                            case '_':
                                parts.add(bracketPattern.new SymbolPart());
                                break;
                            case 'a':
                                parts.add(bracketPattern.new OptionalLetterPart());
                                break;
                            case 'z':
                                parts.add(bracketPattern.new OptionalAnyCharPart());
                                break;
                            default:
                                parts.add(bracketPattern.new CharPart(c));
                                break;
                        }
                    } else {
                        parts.add(bracketPattern.new LiteralPart(c));
                    }
                    break;
            }
        }
        bracketPattern.mask = pattern;
        bracketPattern.parts = parts;
        return bracketPattern;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        // Remembered so that setMask can re-apply the same typeface after changing the mask.
        typeface = tf;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The watcher's unmaskedText and maskedText shadow the outer fields. The outer ones hold
        // the pre-change snapshot, and these hold the result after the edit is spliced in.
        addTextChangedListener(new TextWatcher() {
            // True while afterTextChanged replaces the text, so the nested callbacks from that
            // replace return at once instead of recursing.
            private boolean selfChange = false;
            private int cursor = 0;
            private String unmaskedText = "";
            private String maskedText = "";
            private boolean atEnd = true;
            // End of the replaced range in the old text (start + count), used as the cursor's
            // starting point for adjustCursor.
            private int beforeLength = 0;
            // End of the inserted range in the new text, used as the cursor's target for
            // adjustCursor.
            private int changeEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mask == null)
                    return;
                if (selfChange)
                    return;
                Log.d(TAG, String.format("%sbeforeTextChanged s:%s start:%d count:%d after:%d", selfChange ? "+ " : "", s.toString(), start, count, after));
                // Cleared so a stale result from an earlier edit is not used for cursor placement
                // if onTextChanged skips its rebuild.
                unmaskedText = null;

                MaskedEditText.this.unmaskedText = mask.format(s.toString(), true);
                MaskedEditText.this.maskedText = markLiterals(mask, s.toString());
                // Deleting one character at index 5 gives start 5 and count 1, so 6.
                beforeLength = start + count;
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before/*lenBefore*/, int count/*lenAfter*/) {
                if (mask == null)
                    return;
                if (selfChange)
                    return;
                Log.d(TAG, String.format("%sonTextChanged s:%s start:%d before:%d count:%d", selfChange ? "+ " : "", s.toString(), start, before, count));

                if (MaskedEditText.this.unmaskedText != null) {
                    // Skipped when there is no snapshot, which leaves the inner value null and
                    // disables cursor adjustment below.
                    unmaskedText = getUnMaskText(mask, s.toString(), MaskedEditText.this.unmaskedText, start, before, count);
                }
                if (MaskedEditText.this.maskedText != null) {
                    maskedText = getMaskText(mask, s.toString(), MaskedEditText.this.maskedText, start, before, count);
                }

                // Typing at the end of "12" gives start 2 and count 1, which equals the new length
                // 3, so the caret is sent to the end.
                atEnd = (changeEnd = start + count) == s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mask == null)
                    return;
                if (selfChange)
                    return;
                Log.d(TAG, String.format("%safterTextChanged s:%s", selfChange ? "+ " : "", s.toString()));

                selfChange = true;

                // apply mask
                Mask mask = getMask();
                if (mask != null) {
                    String newText;
                    // Without a spliced snapshot the whole text goes through applyMask. Otherwise
                    // the bullet-marked snapshot is rebuilt part by part.
                    if (maskedText == null) {
                        newText = mask.applyMask(s.toString());
                    } else {
                        newText = getMaskedText(mask, maskedText);
                    }
                    // This replace fires the watcher again, and those nested calls are ignored
                    // because selfChange is true.
                    s.replace(0, s.length(), newText);

                    if (atEnd) {
                        MaskedEditText.this.setSelection(s.length());
                    } else if (unmaskedText != null) {
                        cursor = getMask().adjustCursor(unmaskedText, beforeLength, changeEnd);
                        // Clamped because adjustCursor may return a position beyond the rebuilt
                        // text.
                        if (cursor > s.length()) cursor = s.length();
                        MaskedEditText.this.setSelection(cursor);
                    }
                }

                // Reset only after the cursor has moved, so the setSelection calls above do not
                // re-trigger masking.
                selfChange = false;
            }
        });
    }

    // copies the text and puts a bullet in place of every literal or fixed part of the mask
    private String markLiterals(Mask mask, String text) {
        // The text is read one character per mask part, so it is assumed to line up with the mask
        // positions. For "+7 ([000])" and "+7 (123", the result is "••••123•". The trailing ')'
        // still gets a bullet, but a placeholder beyond the text ends the loop.
        StringBuilder builder = new StringBuilder();
        int j = 0;
        for (int i = 0; i < mask.parts.size(); i++) {
            Mask.Part part = mask.parts.get(i);
            if (!(part instanceof Mask.LiteralPart) && !(part instanceof Mask.CharPart)) {
                if (j >= text.length()) {
                    break;
                }
                builder.append(text.charAt(j));
            } else {
                builder.append('\u2022');
            }
            j++;
        }
        return builder.toString();
    }

    private String getUnMaskText(Mask mask, String beforeText, String unmaskedText, int start, int before, int count) {
        // The inserted characters are taken from the new text. The splice then applies the same
        // indexes to the string returned by rawText, and finally every bullet is removed.
        String unmaskedSymbolsForInsert = beforeText.substring(start, start + count);
        String unMaskSymbols = mask.rawText(unmaskedText, true);
        String testText = unMaskSymbols.substring(0, start) + unmaskedSymbolsForInsert + unMaskSymbols.substring(start + before, unMaskSymbols.length());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < testText.length(); i++) {
            char c = testText.charAt(i);
            if (c != '\u2022') {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    private String getMaskText(Mask mask, String beforeText, String maskedText, int start, int before, int count) {//beforeText - text from new string, maskedText - before change
        String result = "";
        // The edit is spliced into the bullet snapshot at the same indexes, then trailing bullets
        // are trimmed. Deleting '3' from "••••123•" (start 6, before 1) gives "••••12•", which
        // becomes "••••12". A result made only of bullets becomes empty.
        String maskedSymbolsForInsert = beforeText.substring(start, start + count);
        String testText = maskedText.substring(0, start) + maskedSymbolsForInsert + maskedText.substring(before + start, maskedText.length());
        String withoutSystem = testText.replace("\u2022", "");
        if (!withoutSystem.isEmpty()) {
            for (int i = testText.length() - 1; i >= 0; i--) {
                char a = testText.charAt(i);
                if (a != '\u2022') {
                    result = testText.substring(0, i + 1);
                    break;
                }
            }
        }
        return result;
    }

    private String getMaskedText(Mask mask, String maskedText) {
        StringBuilder result = new StringBuilder();
        String withoutText = maskedText;
        StringBuilder sb = (StringBuilder) mask.buildTemplate();

        int i;
        int j;
        // Walks mask parts (i) and snapshot characters (j) together until either runs out. For "+7
        // ([000]) [00]" and "••••123•4" the result is "+7 (123) 4". The bullets consume the four
        // leading literals and ')'. The space literal is emitted without consuming '4', which then
        // fills the next digit.
        for (i = 0, j = 0; j < withoutText.length() && i < sb.length(); ) {
            Mask.Part part = mask.parts.get(i);

            if (part instanceof Mask.LiteralPart) {
                result.append(part.getValue());

                // A literal is always emitted, but a snapshot character is consumed only if it
                // matches the literal or is a bullet. Otherwise the same character is tried
                // against the next part.
                if (part.getValue() == withoutText.charAt(j) || withoutText.charAt(j) == '\u2022') {
                    j++;
                }
            } else if (part instanceof Mask.CharPart) {
                result.append(part.getValue());

                if (part.getValue() == withoutText.charAt(j) || withoutText.charAt(j) == '\u2022') {
                    j++;
                }
            } else {
                char ch = withoutText.charAt(j);
                // A bullet at a placeholder advances only the snapshot, not the part index, so the
                // placeholder waits for a real character.
                if (ch == '\u2022') {
                    //skip
                    j++;
                    continue;
                } else if (part.accepts(ch)) {
                    result.append(ch);
                    j++;
                } else {
                    // The first character a placeholder rejects ends the output, dropping
                    // everything after it.
                    break;
                }
            }
            i++;
        }
        return result.toString();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // With a mask, a collapsed caret is moved by adjustCursor from the previous to the new
        // position, and super is not called on this path. The setSelection call re-enters this
        // method.
        if (mask != null && selStart == selEnd) {
            if (previousSelection == selStart) return; //avoid double position adjustment after selection changed;
            if (getText() != null) {
                String text = mask.format(getText().toString(), true);
                if (text != null) {
                    int adjPos = mask.adjustCursor(text, previousSelection, selStart); //update cursor position on selection changed;
                    setSelection(adjPos > getText().length() ? getText().length() : adjPos);
                }
            }
        } else {
            // With no mask, or with a range selected, the selection collapses to a caret at its
            // end, clamped to the text length.
            super.onSelectionChanged(selStart, selEnd);
            if (selEnd > getText().length()) {
                selEnd = getText().length();
            }
            setSelection(selEnd);
        }

        // Reads the actual caret after any adjustment, so the next call compares against where the
        // caret really ended up.
        previousSelection = (mask != null && selStart == selEnd) ? getSelectionStart() : selStart;
        // The listener gets the requested start, and in the range branch the clamped end, not the
        // adjusted caret.
        if (selectionListener != null) selectionListener.onSelectionChange(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener is notified before super performs the action, so during onPaste the
        // clipboard text is not yet inserted.
        switch (id) {
            case android.R.id.paste:
                if (copyPasteListener != null) copyPasteListener.onPaste();
                break;
            case android.R.id.cut:
                if (copyPasteListener != null) copyPasteListener.onCut();
                break;
            case android.R.id.copy:
                if (copyPasteListener != null) copyPasteListener.onCopy();
                break;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Null or an invalid pattern leaves regexPattern null. A syntax error is logged, not thrown.
     */
    public void setRegexMask(String regexMask) {
        Pattern regex = null;
        if (regexMask != null) {
            try {
                regex = Pattern.compile(regexMask);
            } catch (PatternSyntaxException e) {
                Log.w(TAG, e);
            }
        }
        regexPattern = regex;
    }
}
