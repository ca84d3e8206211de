/*
 * Emits items from a DrainQueue only as far as downstream has requested, and keeps the outstanding
 * request count as this AtomicLong's own value, with Long.MAX_VALUE meaning unbounded. request
 * raises the count and may call drain. drain lets one thread emit at a time through the emitting
 * flag, which is guarded by this object's lock. Once terminated is set and the queue is empty,
 * drain calls signalError with error.
 */
package rx.internal.util;

import java.util.concurrent.atomic.AtomicLong;

import rx.Producer;

/**
 * Drains a queue while honoring the outstanding request count.
 */
@SuppressWarnings("all")
public final class BackpressureDrainManager extends AtomicLong implements Producer {

    /**
     * The serial version UUID.
     */
    private static final long serialVersionUID = 2826241102729529449L;

    /**
     * The boundary interface of the queue.
     */
    protected DrainQueue queue;

    /**
     * The termination flag.
     */
    protected volatile boolean terminated;

    /**
     * Optional failure.
     */
    protected Throwable error;

    /**
     * Indicates the drain loop is actively emitting
     * values and terminal events.
     */
    protected boolean emitting;

    public final void drain() {

        boolean t;
        long r;

        boolean skipFinal = false;
        synchronized (this) {
            if (emitting) {
                return;
            }
            emitting = true;
            t = terminated;
        }
        r = get();
        try {
            DrainQueue q = this.queue;

            for (;;) {
                long e = 0;

                while (r > 0 || t) {

                    if (t) {
                        // The terminal signal waits until every queued item has been delivered.
                        if (q.peek() == null) {
                            skipFinal = true;
                            q.signalError(error);
                            return;
                        }
                        // If the stream is terminated but items are left and there is no demand,
                        // leave the loop and recheck under the lock.
                        if (r == 0) {
                            break;
                        }
                    }

                    Object data = q.poll();

                    if (data == null) {
                        break;
                    }

                    // A true result stops this drain. emitting stays set, so nothing is emitted afterwards.
                    if (q.accept(data)) {
                        skipFinal = true;
                        return;
                    }

                    r--;
                    // e counts emissions as a negative number so that addAndGet(e) subtracts them:
                    // with 3 requested and 2 sent, 1 is left, plus any new requests.
                    e--;
                }

                synchronized (this) {

                    t = terminated;
                    boolean empty = q.peek() == null;

                    if (get() != Long.MAX_VALUE) {
                        r = addAndGet(e);

                        if (r != 0L && !empty || t && empty) {
                            continue;
                        }
                    } else if (!empty || t) {
                        r = Long.MAX_VALUE;
                        continue;
                    }
                    // Clearing emitting inside the same lock as the checks means that a drain
                    // blocked on the lock meanwhile finds emitting false and picks up the new
                    // demand or data.
                    skipFinal = true;
                    emitting = false;
                    return;
                }
            }
        } finally {
            // Reached if an exception escapes the loop, so later drains are not locked out; after
            // signalError, emitting stays set.
            if (!skipFinal) {
                synchronized (this) {
                    emitting = false;
                }
            }
        }
    }

    @Override
    public final void request(long n) {
        if (n == 0) {
            return;
        }
        boolean doDrain;

        for (;;) {
            long r = get();

            if (r == Long.MAX_VALUE) {
                doDrain = false;
                break;
            }

            // an unbounded request always triggers a drain
            doDrain = r == 0 || n == Long.MAX_VALUE;

            // This is a saturating add: r = MAX_VALUE - 5 with n = 10 caps at MAX_VALUE instead of
            // overflowing, while r = 3 with n = 2 gives 5.
            long u = n == Long.MAX_VALUE ? Long.MAX_VALUE : (r <= Long.MAX_VALUE - n ? r + n : Long.MAX_VALUE);

            // Fails if drain or another request changed the count, and then retries with the fresh
            // value.
            if (compareAndSet(r, u)) {
                break;
            }
        }
        if (doDrain) {
            drain();
        }
    }

    public interface DrainQueue {
        boolean accept(Object data);
        void signalError(Throwable error);
        Object peek();
        Object poll();
    }
}
