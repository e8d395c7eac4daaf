package app.reflect.task;

/**
 * What a task's invoke() works on; TimedReflectiveTask only carries it.
 */
public class CallContext {
}
