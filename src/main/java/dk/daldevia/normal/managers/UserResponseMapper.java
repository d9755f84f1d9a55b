/*
 * Mapping step of the user load chain: the Rx map call hands each UserResponse here, and it comes
 * back wrapped in a new UserPretty built from that response.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.UserPretty;
import dk.daldevia.normal.model.UserResponse;

import io.reactivex.rxjava3.functions.Function;

final class UserResponseMapper implements Function {
    public static final UserResponseMapper INSTANCE = new UserResponseMapper();

    @Override
    public Object apply(Object obj) {
        return toUserPretty((UserResponse) obj);
    }

    public final UserPretty toUserPretty(UserResponse response) {
        return new UserPretty(response);
    }
}
