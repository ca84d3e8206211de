/*
 * Outlast bound to an activity: release destroys the kept object only when the activity is
 * finishing, whether or not state was saved.
 */
package me.soldavio.rxpm.delegate.outlast.predefined;

import android.app.Activity;
import android.os.Bundle;

import me.soldavio.rxpm.delegate.outlast.Outlast;
import me.soldavio.rxpm.delegate.outlast.Outlasting;

public class ActivityOutlast<T extends Outlasting> extends Outlast<T> {

    private Activity activity;

    public ActivityOutlast(Activity activity, Outlasting.Creator creator, Bundle savedState) {
        super(creator, savedState);
        this.activity = activity;
    }

    @Override
    protected boolean shouldRelease(boolean saved) {
        return activity.isFinishing();
    }
}
