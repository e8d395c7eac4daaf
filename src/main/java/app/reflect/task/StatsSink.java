/*
 * Receives one report per timed call; TimedReflectiveTask's test records type, id and duration.
 */
package app.reflect.task;

/**
 * Receives timings: event type, event id, duration in microseconds, optional detail and error.
 */
public interface StatsSink {
    void report(int type, int id, long micros, String a, Throwable b);
}
