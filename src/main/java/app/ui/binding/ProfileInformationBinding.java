/*
 * Wraps the inflated profile information layout, rooted in a FrameLayout, in an object with a
 * typed reference to each required child. inflate builds the tree from
 * R.layout.view_profile_information, optionally adds it to a parent, and passes the root to bind.
 * bind looks up every id in turn, throws a NullPointerException naming the first one not found,
 * and otherwise passes all references to the private constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.daldevia.normal.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The children form five groups (birthday, country, email, gender, name, phone share a label,
 * button, and input pattern; most also have a divider), all required by bind.
 */
public final class ProfileInformationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a layout with another root
   * type fails with ClassCastException once the lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayButton;

  @NonNull
  public final View birthdayDivider;

  @NonNull
  public final TextView birthdayInput;

  /**
   * Filled from the child with id R.id.textView16; the field name is the only place that calls it
   * caption.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView countryButton;

  @NonNull
  public final TextView countryInput;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailButton;

  @NonNull
  public final View emailDivider;

  /**
   * emailInput and nameInput are EditText and accept typed text, while birthdayInput,
   * countryInput, genderInput and phoneInput are plain TextView.
   */
  @NonNull
  public final EditText emailInput;

  /**
   * The country group has no divider field, unlike the birthday, email, gender, name and phone
   * groups.
   */
  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderButton;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final TextView genderInput;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameButton;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneButton;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView phoneInput;

  /**
   * caption comes last here although its field sits among the others; most parameters are
   * TextView, ImageView or View, so bind must pass them in exactly this order or views are
   * silently swapped without a compile error.
   */
  private ProfileInformationBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView birthday, @NonNull ImageView birthdayButton, @NonNull View birthdayDivider,
      @NonNull TextView birthdayInput, @NonNull TextView country, @NonNull ImageView countryButton,
      @NonNull TextView countryInput, @NonNull TextView deleteButton, @NonNull TextView email,
      @NonNull ImageView emailButton, @NonNull View emailDivider, @NonNull EditText emailInput,
      @NonNull TextView gender, @NonNull ImageView genderButton, @NonNull View genderDivider,
      @NonNull TextView genderInput, @NonNull TextView name, @NonNull ImageView nameButton,
      @NonNull View nameDivider, @NonNull EditText nameInput, @NonNull TextView phone,
      @NonNull ImageView phoneButton, @NonNull View phoneDivider, @NonNull TextView phoneInput,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayButton = birthdayButton;
    this.birthdayDivider = birthdayDivider;
    this.birthdayInput = birthdayInput;
    this.country = country;
    this.countryButton = countryButton;
    this.countryInput = countryInput;
    this.deleteButton = deleteButton;
    this.email = email;
    this.emailButton = emailButton;
    this.emailDivider = emailDivider;
    this.emailInput = emailInput;
    this.gender = gender;
    this.genderButton = genderButton;
    this.genderDivider = genderDivider;
    this.genderInput = genderInput;
    this.name = name;
    this.nameButton = nameButton;
    this.nameDivider = nameDivider;
    this.nameInput = nameInput;
    this.phone = phone;
    this.phoneButton = phoneButton;
    this.phoneDivider = phoneDivider;
    this.phoneInput = phoneInput;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced to add the root.
   */
  @NonNull
  public static ProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only provides layout params so the
    // root's layout attributes resolve.
    View root = inflater.inflate(R.layout.view_profile_information, parent, false);
    // Attaching manually after inflation still leaves inflate returning the new root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout containing every id below; otherwise this throws
   * and returns nothing.
   */
  @NonNull
  public static ProfileInformationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks here to the shared error path; the block exits normally only
    // through the return.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first in this
      // sequence is reported.
      id = R.id.profileInfoBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoBackButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profileInfoBirthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, R.id.profileInfoBirthday);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.profileInfoBirthdayButton;
      ImageView birthdayButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoBirthdayButton);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.profileInfoBirthdayDivider;
      View birthdayDivider = ViewBindings.findChildViewById(rootView, R.id.profileInfoBirthdayDivider);
      if (birthdayDivider == null) {
        break missingId;
      }

      id = R.id.profileInfoBirthdayInput;
      TextView birthdayInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoBirthdayInput);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.profileInfoCountry;
      TextView country = ViewBindings.findChildViewById(rootView, R.id.profileInfoCountry);
      if (country == null) {
        break missingId;
      }

      id = R.id.profileInfoCountryButton;
      ImageView countryButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoCountryButton);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.profileInfoCountryInput;
      TextView countryInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoCountryInput);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.profileInfoDeleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoDeleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.profileInfoEmail;
      TextView email = ViewBindings.findChildViewById(rootView, R.id.profileInfoEmail);
      if (email == null) {
        break missingId;
      }

      id = R.id.profileInfoEmailButton;
      ImageView emailButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoEmailButton);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.profileInfoEmailDivider;
      View emailDivider = ViewBindings.findChildViewById(rootView, R.id.profileInfoEmailDivider);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.profileInfoEmailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoEmailInput);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.profileInfoGender;
      TextView gender = ViewBindings.findChildViewById(rootView, R.id.profileInfoGender);
      if (gender == null) {
        break missingId;
      }

      id = R.id.profileInfoGenderButton;
      ImageView genderButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoGenderButton);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.profileInfoGenderDivider;
      View genderDivider = ViewBindings.findChildViewById(rootView, R.id.profileInfoGenderDivider);
      if (genderDivider == null) {
        break missingId;
      }

      id = R.id.profileInfoGenderInput;
      TextView genderInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoGenderInput);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.profileInfoName;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.profileInfoName);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileInfoNameButton;
      ImageView nameButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoNameButton);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.profileInfoNameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, R.id.profileInfoNameDivider);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.profileInfoNameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoNameInput);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profileInfoPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.profileInfoPhone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileInfoPhoneButton;
      ImageView phoneButton = ViewBindings.findChildViewById(rootView, R.id.profileInfoPhoneButton);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.profileInfoPhoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, R.id.profileInfoPhoneDivider);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.profileInfoPhoneInput;
      TextView phoneInput = ViewBindings.findChildViewById(rootView, R.id.profileInfoPhoneInput);
      if (phoneInput == null) {
        break missingId;
      }

      // The caption is bound through the id textView16, so renaming that id in the layout breaks
      // this lookup.
      id = R.id.textView16;
      TextView caption = ViewBindings.findChildViewById(rootView, R.id.textView16);
      if (caption == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with caption last, not the lookup
      // order.
      return new ProfileInformationBinding((FrameLayout) rootView, backButton, birthday,
          birthdayButton, birthdayDivider, birthdayInput, country, countryButton, countryInput,
          deleteButton, email, emailButton, emailDivider, emailInput, gender, genderButton,
          genderDivider, genderInput, name, nameButton, nameDivider, nameInput, phone, phoneButton,
          phoneDivider, phoneInput, caption);
    }
    // Runs only after a break; id holds the lookup that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches this message; callers see a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
