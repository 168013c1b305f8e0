package gson;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapt a static declared type to its runtime type if it's different.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    /**
     * Supplies the adapter for the runtime type in write(); never used in read().
     */
    public final Gson context;
    public final TypeAdapter<T> delegate;
    public final Type type;

    /**
     * declaredType is later compared by identity, so the same Type object must be passed through.
     */
    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.context = gson;
        this.delegate = delegate;
        this.type = declaredType;
    }

    @Override public T read(JsonReader in) throws IOException {
        // JSON carries no runtime type, so reading always uses the declared type's adapter.
        return delegate.read(in);
    }

    @Override public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing TypeAdapters.
        // First preference: a non-reflective type adapter for the runtime type.
        // Second preference: a non-reflective TypeAdapter for the declared type.
        // Third preference: reflective type adapter for value's class.
        TypeAdapter<T> chosen = delegate;
        // Differs from type only when value is non-null and type is a Class or TypeVariable;
        // otherwise the identity check keeps delegate.
        Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
        if (runtimeType != type) {
            // The cast is unchecked, but it holds because value is a T and runtimeType is its own
            // class.
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) context.getAdapter(TypeToken.get(runtimeType));
            // Any adapter that is not a ReflectiveTypeAdapterFactory.Adapter wins outright, even over a declared-type adapter.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The runtime type has a non-reflective adapter, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!isReflective(delegate)) {
                // The declared type has a non-reflective adapter, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }        }
        // A null value always reaches delegate, because its runtime type equals the declared type.
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific.
     */
    public static Type getRuntimeTypeIfMoreSpecific(Type declaredType, Object value) {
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
    public static boolean isReflective(TypeAdapter<?> adapter) {
        // Unwrap wrapping type adapters
        while (adapter instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter<?> next = ((SerializationDelegatingTypeAdapter<?>) adapter).getSerializationDelegate();
            // Stops when an adapter returns itself, which would otherwise loop forever.
            if (next == adapter) {
                break;
            }
            adapter = next;
        }
        // After unwrapping, only the innermost serialization adapter decides.
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
