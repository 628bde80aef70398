// Stand-in for React Native (com.facebook.react.bridge): the context native modules run in. It
// tracks the current activity, runs work on the UI thread and holds the native modules by name.
// With no JavaScript engine, a caller plays JavaScript through callFromJS, and calls on JavaScript
// modules (such as emitted events) are logged and kept in getJSModuleCalls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<Object[]> jsModuleCalls = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void runOnUiQueueThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else uiHandler.post(runnable);
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    /**
     * What JavaScript's NativeModules.moduleName.methodName(args) does: the module's @ReactMethod
     * methods are indexed by name, a name given twice is refused as React Native refuses it, and
     * the method is called with the arguments (a Promise for a promise-returning method).
     */
    public void callFromJS(String moduleName, String methodName, Object... args) throws Throwable {
        NativeModule module = nativeModules.get(moduleName);
        if (module == null) throw new IllegalArgumentException("Native module " + moduleName + " is not registered");
        Map<String, Method> methods = new HashMap<>();
        for (Method method : module.getClass().getMethods()) {
            if (method.getAnnotation(ReactMethod.class) == null) continue;
            if (methods.put(method.getName(), method) != null) {
                throw new IllegalArgumentException("Java Module " + moduleName + " method name already registered: " + method.getName());
            }
        }
        Method method = methods.get(methodName);
        if (method == null) throw new IllegalArgumentException(moduleName + "." + methodName + " is not a method");
        if (method.getParameterCount() != args.length) {
            throw new IllegalArgumentException(moduleName + "." + methodName + " got " + args.length
                    + " arguments, expected " + method.getParameterCount());
        }
        try {
            method.invoke(module, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The calls made on JavaScript modules so far, each as {module, method, arguments...}. */
    public List<Object[]> getJSModuleCalls() {
        return jsModuleCalls;
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> moduleInterface) {
        return (T) Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[]{moduleInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    Log.d("ReactContext", "no JS engine: " + moduleInterface.getSimpleName() + "."
                            + method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                    List<Object> call = new ArrayList<>(Arrays.asList(moduleInterface.getSimpleName(), method.getName()));
                    if (args != null) call.addAll(Arrays.asList(args));
                    jsModuleCalls.add(call.toArray());
                    return null;
                });
    }
}
