/*
 * Binds the phone-signup layout, whose root is a ScrollView, to typed fields for a back button, a
 * birthday field, phone entry views, bubble image and text, two NormalCheckbox views, two
 * WebViewText views and textView2. inflate loads R.layout.view_signup_phone and hands the root to
 * bind; bind can also be called on a root inflated elsewhere. Thirteen children are required, each
 * looked up once in a fixed order. They are then exposed as final fields, and getRoot returns the
 * ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.NormalCheckbox;
import dk.daldevia.normal.customviews.WebViewText;

public final class SignupPhoneBinding implements ViewBinding {
  /**
   * The root here is a ScrollView rather than a ConstraintLayout, so getRoot returns ScrollView
   * and the cast in bind requires that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backButton;

  /**
   * birthdayInput is declared as TextView, not EditText, so the lookup accepts any TextView
   * subclass under signupBirthdayInput.
   */
  @NonNull
  public final TextView birthdayInput;

  @NonNull
  public final ImageView phoneBubble;

  @NonNull
  public final TextView phoneBubbleText;

  @NonNull
  public final TextView phoneCountryCode;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneInputButton;

  @NonNull
  public final ImageView phoneMan;

  @NonNull
  public final NormalCheckbox signupVerifyAcceptCheckbox;

  @NonNull
  public final NormalCheckbox signupVerifyAgeCheckBox;

  @NonNull
  public final WebViewText signupVerifyAgeWebView;

  @NonNull
  public final WebViewText signupVerifyTermsWebView;

  @NonNull
  public final TextView textView2;

  /**
   * The fourteen parameters match the fields one to one, in the same order bind passes them.
   * Because six of them are TextView, swapping two arguments would still compile but bind the
   * wrong views.
   */
  private SignupPhoneBinding(@NonNull ScrollView rootView, @NonNull TextView backButton,
      @NonNull TextView birthdayInput, @NonNull ImageView phoneBubble,
      @NonNull TextView phoneBubbleText, @NonNull TextView phoneCountryCode,
      @NonNull EditText phoneInput, @NonNull TextView phoneInputButton, @NonNull ImageView phoneMan,
      @NonNull NormalCheckbox signupVerifyAcceptCheckbox,
      @NonNull NormalCheckbox signupVerifyAgeCheckBox,
      @NonNull WebViewText signupVerifyAgeWebView,
      @NonNull WebViewText signupVerifyTermsWebView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.birthdayInput = birthdayInput;
    this.phoneBubble = phoneBubble;
    this.phoneBubbleText = phoneBubbleText;
    this.phoneCountryCode = phoneCountryCode;
    this.phoneInput = phoneInput;
    this.phoneInputButton = phoneInputButton;
    this.phoneMan = phoneMan;
    this.signupVerifyAcceptCheckbox = signupVerifyAcceptCheckbox;
    this.signupVerifyAgeCheckBox = signupVerifyAgeCheckBox;
    this.signupVerifyAgeWebView = signupVerifyAgeWebView;
    this.signupVerifyTermsWebView = signupVerifyTermsWebView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets parent supply layout parameters without
    // attaching, and addView attaches the root only when asked. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_signup_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // R.id.backButton is also used by SignupVerifyBinding. That causes no clash, because
      // findChildViewById only searches under the root passed in, so each layout's own back button
      // is found.
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.signupBirthdayInput;
      TextView birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.signupPhoneBubble;
      ImageView phoneBubble = ViewBindings.findChildViewById(rootView, id);
      if (phoneBubble == null) {
        break missingId;
      }

      id = R.id.signupPhoneBubbleText;
      TextView phoneBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBubbleText == null) {
        break missingId;
      }

      id = R.id.signupPhoneCountryCode;
      TextView phoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryCode == null) {
        break missingId;
      }

      id = R.id.signupPhoneInput;
      // phoneInput must be an EditText. A plain TextView under this id throws ClassCastException
      // at this assignment instead of yielding null.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.signupPhoneInputButton;
      TextView phoneInputButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputButton == null) {
        break missingId;
      }

      id = R.id.signupPhoneMan;
      ImageView phoneMan = ViewBindings.findChildViewById(rootView, id);
      if (phoneMan == null) {
        break missingId;
      }

      id = R.id.signupVerifyAcceptCheckbox;
      NormalCheckbox signupVerifyAcceptCheckbox =
          ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyAcceptCheckbox == null) {
        break missingId;
      }

      // The resource id is signupVerifyAgeCheckbox while the field is signupVerifyAgeCheckBox, so
      // renaming one does not rename the other.
      id = R.id.signupVerifyAgeCheckbox;
      NormalCheckbox signupVerifyAgeCheckBox =
          ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyAgeCheckBox == null) {
        break missingId;
      }

      id = R.id.signupVerifyAgeWebView;
      WebViewText signupVerifyAgeWebView =
          ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyAgeWebView == null) {
        break missingId;
      }

      id = R.id.signupVerifyTermsWebView;
      WebViewText signupVerifyTermsWebView =
          ViewBindings.findChildViewById(rootView, id);
      if (signupVerifyTermsWebView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The ScrollView cast comes after all thirteen lookups, so a wrong root type is only
      // reported once every child has been found.
      return new SignupPhoneBinding((ScrollView) rootView, backButton, birthdayInput, phoneBubble,
          phoneBubbleText, phoneCountryCode, phoneInput, phoneInputButton, phoneMan,
          signupVerifyAcceptCheckbox, signupVerifyAgeCheckBox, signupVerifyAgeWebView,
          signupVerifyTermsWebView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
