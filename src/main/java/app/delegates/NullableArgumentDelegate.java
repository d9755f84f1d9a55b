package app.delegates;

import android.os.Bundle;
import android.os.Parcelable;

import ce.ReadWriteProperty;

import ge.KProperty;

import java.io.Serializable;

import s1.e_2;

import zd.Intrinsics;

/**
 * Reads a missing entry as null, with no fallback and no exception. Writing null does nothing.
 */
public final class NullableArgumentDelegate implements ReadWriteProperty {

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
        // Null doubles as "not yet read", so an absent key is looked up again on every read. Once
        // a value is found, it is kept even if the bundle changes later.
        if (cachedValue == null) {
            String name = property.getName();
            cachedValue = thisRef.x().get(name);
        }
        return cachedValue;
    }

    public void writeArgument(e_2 thisRef, KProperty property, Object value) {
        Intrinsics.f(thisRef, "thisRef");
        Intrinsics.f(property, "property");
        Bundle bundle = thisRef.x();
        Intrinsics.e(bundle, "thisRef.args");
        String name = property.getName();
        // A null value leaves the bundle untouched and does not remove an earlier entry for the
        // same name.
        if (value != null) {
            // The first matching type wins. A value that is both Parcelable and Serializable is
            // stored as Parcelable, and an e_2 value goes to thisRef.F0.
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
            // Any non-null type not listed above throws.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }
}
