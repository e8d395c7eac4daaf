/*
 * Runs TimedReflectiveTask against this class's own target method, resolved by MethodResolver. A
 * recording sink shows when the call happens and when a timing is reported.
 */
package app.reflect.task;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TimedReflectiveTaskTest {
    /**
     * Counts real calls of target; it is static because target is reached by reflection with no
     * instance.
     */
    static int calls;

    static void target(int ms) throws InterruptedException {
        calls++;
        Thread.sleep(ms);
    }

    static List<String> run(String name, String desc, int id) {
        List<String> reports = new ArrayList<>();
        // Each report becomes "type/id/flag", and the flag is true when the time lies between 5 ms
        // (the sleep) and 5 s.
        MethodResolver r = new MethodResolver(TimedReflectiveTaskTest.class,
                (type, eid, micros, a, b) -> reports.add(type + "/" + eid + "/" + (micros >= 5000 && micros < 5000000)));
        new TimedReflectiveTask(r, name, desc, new CallContext(), id, 7) {
            @Override
            public void invoke() throws IllegalAccessException, InvocationTargetException {
                // method is the inherited field the task resolved; target then sleeps 5 ms.
                method.invoke(null, 5);
            }
        }.call();
        return reports;
    }

    @Test
    public void invokesAndReportsTimeUnlessMinValue() {
        calls = 0;
        // The reported type is the constructor's last argument, 7, and the id is 42.
        assertEquals(List.of("7/42/true"), run("target", "(I)", 42));
        assertEquals(1, calls);
        // Integer.MIN_VALUE still makes the call but sends no report.
        assertEquals(List.of(), run("target", "(I)", Integer.MIN_VALUE));
        assertEquals(2, calls);
        // "(J)" asks for a long parameter and "absent" names no method, so neither is called nor
        // reported.
        assertEquals(List.of(), run("target", "(J)", 42));
        assertEquals(List.of(), run("absent", "(I)", 42));
        assertEquals(2, calls);
    }
}
