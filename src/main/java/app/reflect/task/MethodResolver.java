/*
 * Looks up a method that target itself declares, matching its name and a descriptor built from its
 * parameter types, and opens it with setAccessible. The stats sink is only carried for the tasks
 * that use the resolver.
 */
package app.reflect.task;

import java.lang.reflect.Method;

/**
 * Finds a method of one class by name and parameter descriptor, e.g. "(Ljava/lang/String;I)".
 */
public class MethodResolver {
    public final Class<?> target;
    public final StatsSink statsSink;

    public MethodResolver(Class<?> target, StatsSink statsSink) {
        this.target = target;
        this.statsSink = statsSink;
    }

    // null when the class has no such method
    public Method findMethod(String name, String paramDescriptor) {
        // Inherited methods are not searched; overloads are told apart by the descriptor, and the
        // first match in reflection order wins.
        for (Method m : target.getDeclaredMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            // Each parameter adds its JVM descriptor, so (String, int) builds
            // "(Ljava/lang/String;I)" and no parameters give "()"; the return type is left out.
            StringBuilder d = new StringBuilder("(");
            for (Class<?> p : m.getParameterTypes()) {
                d.append(p.descriptorString());
            }
            if (d.append(')').toString().equals(paramDescriptor)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }
}
