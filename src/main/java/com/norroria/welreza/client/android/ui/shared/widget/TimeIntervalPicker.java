/*
 * Picks a start and end time of day. Each of the two text views carries a ValueHolder tag with its
 * time, and tapping one opens a 24-hour TimePickerDialog preset from that tag. A chosen time is
 * stored as minutes since midnight and written into the view's text in place of its first H:MM
 * pattern. It is then reported to the listener together with the other side's total. setStart and
 * setEnd update the text but do not notify the listener.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.norroria.welreza.client.android.R;

public final class TimeIntervalPicker extends PercentRelativeLayout implements View.OnLayoutChangeListener {
    TextView fromView;
    TextView toView;
    private OnTimeChangeListener timeChangeListener;

    public TimeIntervalPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeIntervalPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private static class ValueHolder {
        int hour;
        int minute;
        /**
         * Kept in step with hour and minute only through setTotalMinutes.
         */
        int totalMinutes; // Время как количество минут с 00:00

        /**
         * Example: hour 9, minute 5 gives "9:05", turning text "from 10:00" into "from 9:05"; text
         * with no such pattern is returned unchanged.
         */
        String formatTime(TextView view) {
            final String formattedTime = String.format("%d:%02d", hour, minute);
            return view.getText().toString().replaceFirst("[0-9]{1,2}:[0-9]{1,2}", formattedTime);
        }

        /**
         * Example: 545 splits into hour 9 and minute 5. No range check is made, so 1500 gives hour
         * 25.
         */
        void setTotalMinutes(int totalMinutes) {
            minute = totalMinutes % 60;
            hour = totalMinutes / 60;
            this.totalMinutes = totalMinutes;
        }
    }

    public interface OnTimeChangeListener {
        void onTimeChanged(int start, int end);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_time_interval_picker, this);

        fromView = (TextView) findViewById(R.id.from);
        fromView.setOnClickListener(this::onFromClick);
        toView = (TextView) findViewById(R.id.to);
        toView.setOnClickListener(this::onToClick);

        // Fresh holders start at 0:00 until setStart, setEnd or the dialog changes them; the text
        // keeps its layout value until then.
        fromView.setTag(new ValueHolder());
        toView.setTag(new ValueHolder());
    }

    private ValueHolder getEnd() {
        return (ValueHolder) toView.getTag();
    }

    private ValueHolder getStart() {
        return (ValueHolder) fromView.getTag();
    }

    private void onFromClick(View view) {
        showStartPicker(fromView);
    }

    private void onToClick(View view) {
        showEndPicker(toView);
    }

    void showStartPicker(TextView view) {
        showTimePicker(view);
    }

    void showEndPicker(TextView view) {
        showTimePicker(view);
    }

    private void applyWidth(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // On the first layout, with old width 0, the current width is posted to be fixed as this
        // view's width. The requestLayout in applyWidth then brings a layout with a non-zero old
        // width, which removes the listener, so the width is fixed once.
        final int currentWidth = right - left;
        final int oldWidth = oldRight - oldLeft;

        if (oldWidth != 0) {
            v.removeOnLayoutChangeListener(this);
            return;
        }

        post(() -> applyWidth(currentWidth));
    }

    private void onTimeSet(TextView view, TimePicker timePicker, int hourOfDay, int minute) {
        // Example: 14:30 gives 870 minutes.
        final int totalMinutes = hourOfDay * 60 + minute;
        setTimeValue(view, totalMinutes);
        notifyTimeChanged();
    }

    private void notifyTimeChanged() {
        if (timeChangeListener != null) {
            // Both totals are sent, whichever side changed.
            final int totalStartMinutes = getStart().totalMinutes;
            final int totalEndMinutes = getEnd().totalMinutes;
            timeChangeListener.onTimeChanged(totalStartMinutes, totalEndMinutes);
        }
    }

    private void showTimePicker(TextView textView) {
        final ValueHolder tag = (ValueHolder) textView.getTag();
        // The final true selects the 24-hour format.
        final TimePickerDialog timePicker = new TimePickerDialog(
                getContext(),
                (view, hour, minute) -> onTimeSet(textView, view, hour, minute),
                tag.hour,
                tag.minute,
                true);
        timePicker.show();
    }

    private void setTimeValue(TextView view, int totalMinutes) {
        ValueHolder tag = (ValueHolder) view.getTag();
        tag.setTotalMinutes(totalMinutes);
        view.setText(tag.formatTime(view));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fromView.setEnabled(enabled);
        toView.setEnabled(enabled);
    }

    /**
     * Ставит время окончания в виде количества минут от 00:00
     **/
    public void setEnd(int totalMinutes) {
        setTimeValue(toView, totalMinutes);
    }

    /**
     * Устанавливает время начала в виде количества минут от 00:00
     **/
    public void setStart(int totalMinutes) {
        setTimeValue(fromView, totalMinutes);
    }

    public void setTimeChangeListener(@Nullable OnTimeChangeListener listener) {
        this.timeChangeListener = listener;
    }
}
