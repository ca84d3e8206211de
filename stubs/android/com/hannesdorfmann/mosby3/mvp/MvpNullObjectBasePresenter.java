package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Stand-in for Mosby's mvp-nullobject-presenter (com.hannesdorfmann.mosby3:mvp-nullobject-presenter,
 * not served by the registry), written from its callers (base/presenter/BaseNullViewPresenter):
 * getView() gives the attached view, or, while none is attached, a view whose calls do nothing.
 */
public class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> view;
    private V nullView;

    /**
     * A null view is stored here without a check, so getView then hands out the do-nothing view,
     * unlike Mosby, whose attachView throws NullPointerException on null.
     */
    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    public V getView() {
        V attached = view == null ? null : view.get();
        if (attached != null) {
            return attached;
        }
        if (nullView == null) {
            nullView = createNullView();
        }
        return nullView;
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        view = null;
    }

    @SuppressWarnings("unchecked")
    private V createNullView() {
        Class<?> viewClass = findViewInterface(getClass());
        return (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass},
                (proxy, method, args) -> defaultValue(method.getReturnType()));
    }

    /** The view interface bound to this class's type parameter V, along its superclasses. */
    private static Class<?> findViewInterface(Class<?> type) {
        Type bound = null;
        for (Class<?> c = type; c != null && c != MvpNullObjectBasePresenter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class && ((Class<?>) arg).isInterface()) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                if (bound == null && arg instanceof TypeVariable) {
                    bound = ((TypeVariable<?>) arg).getBounds()[0];
                }
            }
        }
        if (bound instanceof ParameterizedType) {
            bound = ((ParameterizedType) bound).getRawType();
        }
        return bound instanceof Class && ((Class<?>) bound).isInterface() ? (Class<?>) bound : MvpView.class;
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        return type == int.class ? 0 : type == short.class ? (Object) (short) 0 : (Object) (byte) 0;
    }
}
