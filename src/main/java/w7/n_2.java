package w7;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import t7.x_2;

/**
 * Adapt a static declared type to its runtime type if it's different.
 */
public final class n_2<T> extends x_2<T> {
    /**
     * Supplies the adapter for the runtime type in write(); never used in read().
     */
    public final t7.e_2 a;
    public final x_2<T> b;
    public final Type c;

    public n_2(t7.e_2 gson, x_2<T> delegate, Type declaredType) {
        this.a = gson;
        this.b = delegate;
        this.c = declaredType;
    }

    @Override public T read(b8.a_2 in) {
        return b.read(in);
    }

    @Override public void write(b8.c out, T value) {
        // Order of preference for choosing TypeAdapters.
        // First preference: a non-reflective type adapter for the runtime type.
        // Second preference: a non-reflective TypeAdapter for the declared type.
        // Third preference: reflective type adapter for value's class.
        x_2<T> chosen = b;
        // Differs from c only when value is non-null and c is a Class or TypeVariable; otherwise
        // the identity check keeps b.
        Type runtimeType = a(c, value);
        if (runtimeType != c) {
            x_2<T> runtimeTypeAdapter = (x_2<T>) a.l(a8.a_2.get(runtimeType));
            // Any adapter that is not a k_2.b wins outright, even over a declared-type adapter.
            if (!(runtimeTypeAdapter instanceof k_2.b)) {
                // The runtime type has a non-reflective adapter, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!b(b)) {
                // The declared type has a non-reflective adapter, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = b;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }        }
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific.
     */
    public static Type a(Type declaredType, Object value) {
        Type runtimeType = declaredType;
        // Is the runtime type more specific?
        // If so, use its type adapter. This handles the case where a
        // field is declared to be an Object and points to a String or Integer,
        // and the case where a field is declared as a type variable.
        if (value != null && (declaredType instanceof Class<?> || declaredType instanceof TypeVariable<?>)) {
            // Other declared types, such as parameterized ones, are kept, because getClass() would
            // drop their type arguments.
            runtimeType = value.getClass();
        }
        return runtimeType;
    }

    // Try to determine if TypeAdapter `adapter` is a reflective type adapter
    public static boolean b(x_2<?> adapter) {
        // Unwrap wrapping type adapters
        while (adapter instanceof l_2) {
            x_2<?> next = ((l_2) adapter).a();
            // Stops when an adapter returns itself, which would otherwise loop forever.
            if (next == adapter) {
                break;
            }
            adapter = next;
        }
        return adapter instanceof k_2.b;
    }
}
