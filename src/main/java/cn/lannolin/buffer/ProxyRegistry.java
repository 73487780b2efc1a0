/*
 * Keeps a static map from string keys to class names, filled once when the class loads, and
 * answers three questions about it: which class name a key maps to, whether an activity's exact
 * runtime class appears among the mapped names, and, separately from the map, how to build an
 * IActivityLifecycle from a class name by reflection.
 */
package cn.lannolin.buffer;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.quavafen.template.StringCipher;

import java.io.Serializable;
import java.util.HashMap;

public class ProxyRegistry implements Serializable {

    /**
     * Shared by every caller through the static methods. It is written only in the static
     * initializer below, and its values are what isOA matches against.
     */
    private static HashMap<String, String> classNameMap = new HashMap<>();

    static {

        // Both key and value go through StringCipher.encode. A later put with an equal key
        // replaces the earlier value rather than adding an entry.
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
        classNameMap.put(StringCipher.encode(""), StringCipher.encode(""));
    }

    /**
     * Returns null when the key has no entry.
     */
    public static String getClassName(String key){
        return classNameMap.get(key);
    }

    /**
     * Failures are printed and turned into a null result, so callers must check for null.
     */
    public static IActivityLifecycle getProxy(String key){
        try {
            // The key must be a fully qualified binary class name, such as "a.b.Outer$Inner" for a
            // nested class. Class.forName also runs that class's static initializers.
            Class cls = Class.forName(key);
            // Needs an accessible no-argument constructor. A class that does not implement
            // IActivityLifecycle fails this cast with an uncaught ClassCastException.
            return (IActivityLifecycle) cls.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares the exact runtime class name, so a subclass of a listed activity does not match.
     * containsValue scans every value on each call.
     */
    public static boolean isOA(Activity activity){
        return classNameMap.containsValue(activity.getClass().getName());
    }

}
