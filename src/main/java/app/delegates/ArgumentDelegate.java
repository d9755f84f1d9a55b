package app.delegates;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.io.Serializable;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes a value in thisRef.getArgs(), keyed by the property name. Once a non-null value is
 * cached, reads return it and never consult the bundle again, and writes leave the cache as it is.
 */
public final class ArgumentDelegate<T> implements ReadWriteProperty<Controller, T> {

    private Object cachedValue;

    @Override
    public T getValue(Controller thisRef, KProperty<?> property) {
        return readArgument(thisRef, property);
    }

    @Override
    public void setValue(Controller thisRef, KProperty<?> property, T value) {
        writeArgument(thisRef, property, value);
    }

    public T readArgument(Controller thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (cachedValue == null) {
            String name = property.getName();
            cachedValue = thisRef.getArgs().get(name);
        }
        // When the bundle has no entry, the value falls back to thisRef.getTargetController(). If that is null as
        // well, reading throws.
        if (cachedValue == null) {
            cachedValue = thisRef.getTargetController();
        }
        if (cachedValue == null) {
            throw new IllegalStateException("Property " + property.getName() + " could not be read");
        }
        return (T) cachedValue;
    }

    /**
     * Picks the bundle put method by runtime type, and the first match wins. A value that is both
     * Parcelable and Serializable is stored as Parcelable. A Controller value goes to thisRef.setTargetController and is
     * not placed in the bundle.
     */
    public void writeArgument(Controller thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle bundle = thisRef.getArgs();
        Intrinsics.checkNotNullExpressionValue(bundle, "thisRef.args");
        String name = property.getName();
        if (value instanceof Controller) {
            thisRef.setTargetController((Controller) value);
            return;
        }
        if (value instanceof Parcelable) {
            bundle.putParcelable(name, (Parcelable) value);
            return;
        }
        if (value instanceof Serializable) {
            bundle.putSerializable(name, (Serializable) value);
            return;
        }
        if (value instanceof String) {
            bundle.putString(name, (String) value);
            return;
        }
        if (value instanceof Integer) {
            bundle.putInt(name, (Integer) value);
            return;
        }
        if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
            return;
        }
        if (value instanceof Float) {
            bundle.putFloat(name, (Float) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
            return;
        }
        if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
            return;
        }
        if (value instanceof Byte) {
            bundle.putByte(name, (Byte) value);
            return;
        }
        if (value instanceof byte[]) {
            bundle.putByteArray(name, (byte[]) value);
            return;
        }
        if (value instanceof Character) {
            bundle.putChar(name, (Character) value);
            return;
        }
        // Any other type, including null, throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
