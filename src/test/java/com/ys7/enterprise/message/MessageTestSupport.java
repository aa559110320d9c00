package com.ys7.enterprise.message;

import com.ys7.enterprise.message.ui.presenter.MessageBs1Presenter;
import com.ys7.enterprise.message.ui.presenter.MessagePresenter;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Test support for the message and push tests: Robolectric keeps static state from test to test, where the app
 * would start a new process. The presenters keep their rows in static lists.
 */
public final class MessageTestSupport {
    private MessageTestSupport() {
    }

    /** Empty message lists, as in a new process (the host gives each test a new event bus). */
    public static void newProcess() {
        try {
            clear(MessagePresenter.class, "messages");
            clear(MessageBs1Presenter.class, "dateItems");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> cls, String name) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
    }
}
