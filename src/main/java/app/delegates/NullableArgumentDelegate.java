/*
 * Backs a nullable Kotlin property of a Conductor Controller with that controller's argument
 * bundle, using the property name as the key. A read fetches from the bundle and keeps any
 * non-null result in cachedValue. While the field is null, every read repeats the bundle lookup. A
 * write picks the bundle put method by the value's runtime type and sends Controller values to
 * setTargetController.
 */
package app.delegates;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.io.Serializable;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.internal.Intrinsics;

public final class NullableArgumentDelegate<T> implements ReadWriteProperty<Controller, T> {

    /**
     * writeArgument never updates this field. After a non-null read, later writes are not seen by
     * reads of this delegate.
     */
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
            // Bundle.get returns null for an absent key, so a missing argument reads as null
            // instead of throwing.
            cachedValue = thisRef.getArgs().get(name);
        }
        return (T) cachedValue;
    }

    public void writeArgument(Controller thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle bundle = thisRef.getArgs();
        Intrinsics.checkNotNullExpressionValue(bundle, "thisRef.args");
        String name = property.getName();
        // Writing null does nothing, so an existing bundle entry is kept and the property cannot
        // be cleared through this setter.
        if (value != null) {
            // The first matching type wins. A value that is both Parcelable and Serializable is
            // stored as Parcelable, and a Controller value goes to thisRef.setTargetController.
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
            // A value that implements none of the types above, such as a plain object, ends up
            // here and throws.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }
}
