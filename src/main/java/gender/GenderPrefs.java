package gender;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.Gender;

import zd.k_2;

public final class GenderPrefs {
  public final void saveGender(Gender gender) {
    // The gender is checked before it is written to the shared PrefsManager.
    k_2.f(gender, "gender");
    PrefsManager.INSTANCE.setGender(gender);
  }
}
