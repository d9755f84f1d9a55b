package gender;

import dk.daldevia.normal.model.Gender;

import app.navigation.destination.Destination;

import fd.b_2;

import ui.BaseViewModel;

import zd.k_2;

public final class GenderViewModel extends BaseViewModel {
  private final GenderPrefs prefs;

  private final b_2<Gender> genderSubject;

  private Gender selectedGender;

  public GenderViewModel() {
    prefs = new GenderPrefs();
    b_2<Gender> subject = b_2.z0();
    k_2.e(subject, "create(...)");
    genderSubject = subject;
    // NULL stands for no choice yet. proceed does nothing until a button sets a gender.
    selectedGender = Gender.NULL;
  }

  public final b_2<Gender> getGenderSubject() {
    return genderSubject;
  }

  public final void selectFemale() {
    // The field is set before the emit, so proceed sees the same gender the view shows.
    selectedGender = Gender.FEMALE;
    genderSubject.g(Gender.FEMALE);
  }

  public final void selectMale() {
    selectedGender = Gender.MALE;
    genderSubject.g(Gender.MALE);
  }

  public final void proceed() {
    Gender gender = selectedGender;
    if (gender != Gender.NULL) {
      // The gender is saved before navigating. skip reaches the same screen without saving.
      prefs.saveGender(gender);
      getNavigation().g(new Destination.TermsDestination());
    }
  }

  public final void skip() {
    getNavigation().g(new Destination.TermsDestination());
  }
}
