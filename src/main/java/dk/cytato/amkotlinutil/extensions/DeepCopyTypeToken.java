/*
 * An empty Gson TypeToken subclass whose captured type is Object.
 */
package dk.cytato.amkotlinutil.extensions;

import com.google.gson.reflect.TypeToken;

public final class DeepCopyTypeToken extends TypeToken<Object> {
}
