/*
 * Base for a task run in a main-thread coroutine scope. start runs execute and records the start
 * time only when no job is active, then attaches CompletionCallback to any job that execute set.
 * cancel cancels the scope and nulls it, so later starts do nothing.
 */
package ru.elsator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class PeriodicTask {

    public CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public Job job;
    public long periodMillis;
    public long lastStartMillis;

    public abstract void execute();

    public final void start() {
        if (scope != null && (job == null || !job.isActive())) {
            lastStartMillis = System.currentTimeMillis();
            execute();
            if (job != null) {
                job.invokeOnCompletion(new CompletionCallback(this));
            }
        }
    }

    public final void cancel() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        scope = null;
        job = null;
    }
}
