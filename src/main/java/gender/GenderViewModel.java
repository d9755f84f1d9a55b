/*
 * Holds the gender choice for the onboarding screen. selectFemale and selectMale store the choice
 * and emit it on genderSubject for the view. proceed saves a chosen gender and then navigates to
 * the onboarding steps, while skip navigates without saving.
 */
package gender;

import dk.daldevia.normal.model.Gender;

import app.navigation.destination.Destination;

import io.reactivex.rxjava3.subjects.PublishSubject;

import ui.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GenderViewModel extends BaseViewModel {
  private final GenderPrefs prefs;

  /**
   * A PublishSubject replays nothing, so an observer that subscribes after a selection does not
   * receive it.
   */
  private final PublishSubject<Gender> genderSubject;

  private Gender selectedGender;

  public GenderViewModel() {
    prefs = new GenderPrefs();
    PublishSubject<Gender> subject = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
    genderSubject = subject;
    // Gender.NULL stands for "nothing chosen yet", which proceed checks before saving.
    selectedGender = Gender.NULL;
  }

  public final PublishSubject<Gender> getGenderSubject() {
    return genderSubject;
  }

  public final void selectFemale() {
    selectedGender = Gender.FEMALE;
    genderSubject.onNext(Gender.FEMALE);
  }

  public final void selectMale() {
    selectedGender = Gender.MALE;
    genderSubject.onNext(Gender.MALE);
  }

  public final void proceed() {
    Gender gender = selectedGender;
    // With no selection, proceed neither saves nor navigates.
    if (gender != Gender.NULL) {
      prefs.saveGender(gender);
      getNavigation().onNext(new Destination.OnboardingStepsDestination());
    }
  }

  public final void skip() {
    getNavigation().onNext(new Destination.OnboardingStepsDestination());
  }
}
