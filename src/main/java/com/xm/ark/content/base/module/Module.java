package com.xm.ark.content.base.module;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the content module that implements a module interface. Content modules ship apart from the app and
 * register themselves under META-INF/services.
 */
public final class Module {

    private Module() {
    }

    /** The registered module for {@code type}, or null when none is installed. */
    public static <T> T get(Class<T> type) {
        Iterator<T> modules = ServiceLoader.load(type, type.getClassLoader()).iterator();
        return modules.hasNext() ? modules.next() : null;
    }
}
