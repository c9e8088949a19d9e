package me.goldze.mvvmhabit.bus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * A message bus between view models and views: a recipient registers an action or a typed
 * consumer under a token; a sender sends to that token. Recipients are held weakly and removed by
 * {@link #unregister(Object)}.
 */
public class Messenger {

    private static final Messenger defaultInstance = new Messenger();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    private static class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<Object> consumer;

        @SuppressWarnings("unchecked")
        Registration(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = (BindingConsumer<Object>) consumer;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    /** Runs the action on each {@link #sendNoMsg(Object)} to the token. */
    public void register(Object recipient, Object token, BindingAction action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, null, action, null));
        }
    }

    /** Hands each message of the given type sent to the token to the consumer. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, tClass, null, action));
        }
    }

    public void sendNoMsg(Object token) {
        for (Registration r : matching(token)) {
            if (r.action != null) {
                r.action.call();
            }
        }
    }

    public <T> void send(T message, Object token) {
        for (Registration r : matching(token)) {
            if (r.consumer != null && (message == null || r.type.isInstance(message))) {
                r.consumer.call(message);
            }
        }
    }

    /** Removes every registration of the recipient. */
    public void unregister(Object recipient) {
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Object o = it.next().recipient.get();
                if (o == null || o == recipient) {
                    it.remove();
                }
            }
        }
    }

    private List<Registration> matching(Object token) {
        List<Registration> result = new ArrayList<>();
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                if (r.recipient.get() == null) {
                    it.remove();
                } else if (r.token.equals(token)) {
                    result.add(r);
                }
            }
        }
        return result;
    }
}
