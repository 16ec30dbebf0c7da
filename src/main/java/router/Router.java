package router;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Interface router: screens register themselves while they live (fragments in onCreateView,
 * activities in onCreate) and unregister when destroyed. getService(X) returns an X whose calls go
 * to every registered object that implements X; with none registered a call does nothing.
 */
public class Router {

    public static final Router instance = new Router();

    private final List<Object> services = new ArrayList<>();

    private Router() {
    }

    public synchronized void register(Object service) {
        // Duplicates are ignored by equals, so a second register adds nothing and one unregister
        // removes the object.
        if (!services.contains(service)) {
            services.add(service);
        }
    }

    public synchronized void unregister(Object service) {
        services.remove(service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(final Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are answered by the handler itself and never reach
                // a registered object.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                List<Object> targets;
                synchronized (Router.this) {
                    // The list is copied under the lock, so a target may register or unregister
                    // during the call without disturbing the loop.
                    targets = new ArrayList<>(services);
                }
                Object result = null;
                for (Object target : targets) {
                    if (type.isInstance(target)) {
                        try {
                            // Every registered object of the type is called in order. The value
                            // returned is the last one's, or null when none matches.
                            result = method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // The caller sees the target's own exception, and the targets after it
                            // are not called.
                            throw e.getCause();
                        }
                    }
                }
                return result;
            }
        });
    }
}
