/*
 * Persists the chosen gender by passing it to the shared PrefsManager; a null gender is rejected
 * before it is stored.
 */
package gender;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.Gender;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPrefs {
  public final void saveGender(Gender gender) {
    Intrinsics.checkNotNullParameter(gender, "gender");
    PrefsManager.INSTANCE.setGender(gender);
  }
}
