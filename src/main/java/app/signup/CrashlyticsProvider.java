/*
 * Lazily resolves the FirebaseCrashlytics instance from Koin's root scope for the view model's
 * lazy property. The owner, qualifier and parameter supplier are captured at construction and
 * passed unchanged on every invoke call.
 */
package app.signup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class CrashlyticsProvider extends Lambda implements Function0 {
    final KoinComponent owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public CrashlyticsProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        // super(0) declares an arity of zero, which matches Function0 taking no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class), qualifier, parameters);
    }
}
