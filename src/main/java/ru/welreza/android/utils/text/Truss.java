/*
 * Builds styled text: appended text goes into one SpannableStringBuilder. openSpan pushes the
 * current length with a span object onto a stack. closeSpan pops the newest entry and applies it
 * from that start to the current end, so spans nest last-in, first-out. build closes whatever is
 * still open.
 */
package ru.welreza.android.utils.text;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Truss {
    private static final class SpanInfo {
        final Object span;
        final int start;

        public SpanInfo(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<SpanInfo> spans = new ArrayDeque<>();

    public Truss append(CharSequence charSequence) {
        this.builder.append(charSequence);
        return this;
    }

    public Truss appendText(String text) {
        this.builder.append(text);
        return this;
    }

    public CharSequence build() {
        while (!this.spans.isEmpty()) {
            closeSpan();
        }
        // Returns the live builder, so later appends through this Truss also change the returned
        // text.
        return builder;
    }

    public Truss closeSpan() {
        // Throws NoSuchElementException if no span is open; e.g. openSpan(s) at length 3, then
        // append "ab", then close covers 3..5.
        SpanInfo span = this.spans.removeLast();
        this.builder.setSpan(span.span, span.start, this.builder.length(), 17);
        return this;
    }

    public Truss openSpan(Object span) {
        this.spans.addLast(new SpanInfo(this.builder.length(), span));
        return this;
    }
}
