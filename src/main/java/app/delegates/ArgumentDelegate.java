package app.delegates;

import android.os.Bundle;
import android.os.Parcelable;

import ce.ReadWriteProperty;

import ge.KProperty;

import java.io.Serializable;

import s1.e_2;

import zd.Intrinsics;

/**
 * Reads and writes a value in thisRef.x(), keyed by the property name. Once a non-null value is
 * cached, reads return it and never consult the bundle again, and writes leave the cache as it is.
 */
public final class ArgumentDelegate implements ReadWriteProperty {

    private Object cachedValue;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return readArgument((e_2) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        writeArgument((e_2) thisRef, property, value);
    }

    public Object readArgument(e_2 thisRef, KProperty property) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        if (cachedValue == null) {
            String name = property.getName();
            cachedValue = thisRef.x().get(name);
        }
        Object debug = cachedValue;
        // When the bundle has no entry, the value falls back to thisRef.I(). If that is null as
        // well, reading throws.
        if (debug == null) {
            cachedValue = thisRef.I();
        }
        if (cachedValue == null) {
            throw new IllegalStateException("Property " + property.getName() + " could not be read");
        }
        return cachedValue;
    }

    /**
     * Picks the bundle put method by runtime type, and the first match wins. A value that is both
     * Parcelable and Serializable is stored as Parcelable. An e_2 value goes to thisRef.F0 and is
     * not placed in the bundle.
     */
    public void writeArgument(e_2 thisRef, KProperty property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        Bundle bundle = thisRef.x();
        Intrinsics.e(bundle, "thisRef.args");
        String name = property.getName();
        if (value instanceof e_2) {
            thisRef.F0((e_2) value);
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
