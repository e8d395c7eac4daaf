/*
 * Runs a reflective call as a Callable task and times it: invokeTimed resolves the target Method
 * through the registry by name and parameter descriptor, stores it in the method field, then calls
 * the subclass's invoke. Elapsed microseconds go to the registry's stats sink afterward, and call
 * always returns null.
 */
package app.reflect.task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class TimedReflectiveTask
        implements Callable<Object>
{
    public final MethodResolver registry;
    public final String methodName;
    public final String paramDescriptor;
    public final CallContext context;
    public final int eventId;
    public final int eventType;
    /**
     * Set by invokeTimed before invoke runs, so subclasses read the resolved method here.
     */
    public Method method;

    public TimedReflectiveTask(MethodResolver registry,
                               String methodName,
                               String paramDescriptor,
                               CallContext context,
                               int eventId,
                               int eventType)
    {
        this.registry = registry;
        this.methodName = methodName;
        this.paramDescriptor = paramDescriptor;
        this.context = context;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    @Override
    public Object call()
    {
        invokeTimed();
        return null;
    }

    public void invokeTimed()
    {
        try {
            // The reported time covers resolution as well as invocation.
            long nanosStart = System.nanoTime();
            method = registry.findMethod(methodName, paramDescriptor);
            if (method == null) {
                // An unresolved method ends the task with no invocation and no report.
                return;
            }
            invoke();

            // Integer.MIN_VALUE as event id means the timing is not reported
            StatsSink stats = registry.statsSink;
            if (stats != null && eventId != Integer.MIN_VALUE) {
                // Integer division truncates, so 2,500,000 ns gives 2500 and anything under 1000
                // ns gives 0.
                long micros = (System.nanoTime() - nanosStart) / 1000;
                stats.report(eventType, eventId, micros, null, null);
            }

        }
        catch (IllegalAccessException | InvocationTargetException ignore) {
        }
    }

    public abstract void invoke() throws IllegalAccessException, InvocationTargetException;
}
