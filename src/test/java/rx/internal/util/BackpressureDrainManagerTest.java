/*
 * Drives BackpressureDrainManager with a deque that records what it is handed. The tests expect
 * request(n) to let out at most n items, the terminal call only once terminated is set and the
 * queue has run dry, and nothing after an item that accept answers true for.
 */
package rx.internal.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BackpressureDrainManagerTest {

    private static final class Queue extends ArrayDeque<Object> implements BackpressureDrainManager.DrainQueue {
        final List<Object> emitted = new ArrayList<>();

        @Override
        public boolean accept(Object data) {
            emitted.add(data);
            // Only "end" makes accept return true, which the second test expects to stop the
            // drain.
            return "end".equals(data);
        }

        @Override
        public void signalError(Throwable error) {
            emitted.add("done");
        }
    }

    @Test
    public void emitsOnlyWhatIsRequestedAndTerminatesOnceTheQueueIsEmpty() {
        BackpressureDrainManager manager = new BackpressureDrainManager();
        Queue queue = new Queue();
        manager.queue = queue;
        queue.add(1);
        queue.add(2);
        queue.add(3);

        manager.request(2);
        assertEquals(List.of(1, 2), queue.emitted);
        // get() is expected to read the outstanding request, which is 0 once both items went out.
        assertEquals(0, manager.get());

        manager.terminated = true;
        manager.request(1);
        assertEquals(List.of(1, 2, 3, "done"), queue.emitted);
    }

    @Test
    public void emitsNothingAfterAnAcceptedTerminalItem() {
        BackpressureDrainManager manager = new BackpressureDrainManager();
        Queue queue = new Queue();
        manager.queue = queue;
        queue.add(1);
        queue.add("end");
        queue.add(2);

        manager.request(5);
        manager.drain();
        assertEquals(List.of(1, "end"), queue.emitted);
    }
}
