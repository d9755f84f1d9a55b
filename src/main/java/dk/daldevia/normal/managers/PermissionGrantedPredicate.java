package dk.daldevia.normal.managers;

/**
 * Lets only GrantedState through. Any other state ends the chain, so no backend call follows.
 */
final class PermissionGrantedPredicate implements oc.j_2 {

    public static final PermissionGrantedPredicate INSTANCE = new PermissionGrantedPredicate();

    @Override
    public boolean a(Object o) {
        return isGranted((PermissionManager.PermissionState) o);
    }

    public final boolean isGranted(PermissionManager.PermissionState it){
        return it.equals(PermissionManager.PermissionState.GrantedState.INSTANCE);
    }
}
