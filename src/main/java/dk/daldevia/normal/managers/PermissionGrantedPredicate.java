/*
 * Rx filter that passes a permission state only when it equals the shared granted state;
 * PushPermissionManager applies it before the backend call.
 */
package dk.daldevia.normal.managers;

final class PermissionGrantedPredicate implements io.reactivex.rxjava3.functions.Predicate {

    public static final PermissionGrantedPredicate INSTANCE = new PermissionGrantedPredicate();

    @Override
    public boolean test(Object o) {
        return isGranted((PermissionManager.PermissionState) o);
    }

    public final boolean isGranted(PermissionManager.PermissionState it){
        return it.equals(PermissionManager.PermissionState.GrantedState.INSTANCE);
    }
}
