/*
 * Checks that when a constructor throws, DispatchTask.createInstance raises a RuntimeException
 * whose cause keeps the original message instead of returning null.
 */
package app.plugin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DispatchTaskTest {
    public static class Failing {
        public Failing() {
            throw new IllegalStateException("no");
        }
    }

    @Test
    public void aFailingNoArgsConstructorIsReportedNotNull() throws Exception {
        DispatchTask factory = new DispatchTask(21, Failing.class.getConstructor());
        assertEquals("no", assertThrows(RuntimeException.class, factory::createInstance).getCause().getMessage());
    }
}
