/*
 * Checks every compiled view binding class under target/classes/app/ui/binding against its layout,
 * reflectively. A binding with a static inflate(LayoutInflater, ViewGroup, boolean) is inflated
 * through it; one with only the two-argument merge form inflates into a fresh parent; one with
 * neither is bound with bind(View) to a layout that BIND_ONLY names for it. Each exception thrown
 * inside a binding is collected with its class name, and the final comparison with an empty list
 * reports all of them at once.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import dk.daldevia.normal.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding in the build finds all its views in its layout: inflated, merged or bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
  /** The layout each bind-only binding is bound to (no code names most of them). */
  private static final String BIND_ONLY =
      "AddCard=view_add_card AddCardScan=view_add_card_scan AnimatedHeader=view_animated_header"
          + " AnimatedStoresHeader=view_animated_stores_header CardsSignup=view_cards_signup"
          + " CreditCard=view_item_credit_card GameItem=view_item_game"
          + " GameOverviewHeader=view_item_game_overview_header"
          + " LanguageSelectionItem=view_item_language_selection NewsListItem=view_item_news_list"
          + " OverviewStoreItem=view_item_overview_store ReceiptBarcode=view_item_receipt_barcode"
          + " ReceiptHeader=view_item_receipt_header ReceiptItem=view_item_receipts"
          + " ReceiptLineItem=view_item_receipt_item ReceiptVatItem=view_item_receipt_vat"
          + " VoucherDetailOverlay=view_voucher_detail_overlay SearchStoreItem=view_item_search_store"
          + " SocialLinks=view_item_social_links StoresOverviewEmpty=view_stores_overview_empty"
          + " TextOnly=view_item_text TrophySelectedItem=item_trophy_selected_achievement"
          + " VoucherEmptyState=view_voucher_empty_state WelviNorFooter=view_item_tap_game_footer"
          + " WelviNorOverviewTopscorer=view_item_tap_game_overview"
          + " WelviNorOverviewTopscorers=view_item_tap_game_header WinReceipt=view_item_win_receipt"
          + " WinReceiptPeriod=view_item_win_receipt_period";

  @Test
  public void everyBindingFindsItsViewsInItsLayout() throws Exception {
    // A Material theme, so layouts that use Material attributes can inflate.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    Map<String, String> bindOnly = new HashMap<>();
    // Pairs are split on spaces, then on "="; "Binding" is added to the key, so
    // "AddCard=view_add_card" maps AddCardBinding to view_add_card.
    for (String pair : BIND_ONLY.split(" ")) {
      String[] kv = pair.split("=");
      bindOnly.put(kv[0] + "Binding", kv[1]);
    }

    // A path relative to the working directory; list returns null if the directory is missing,
    // which the next line turns into a failure.
    String[] files = new File("target/classes/app/ui/binding").list();
    assertNotNull(files);
    List<String> failures = new ArrayList<>();
    for (String file : files) {
      // Skips other class files, such as inner classes, whose names end differently.
      if (!file.endsWith("Binding.class")) {
        continue;
      }
      String name = file.substring(0, file.length() - ".class".length());
      Class<?> type = Class.forName("app.ui.binding." + name);
      try {
        ViewBinding binding = null;
        for (Method method : type.getMethods()) {
          Class<?>[] params = method.getParameterTypes();
          // Only public methods named inflate… whose first parameter is a LayoutInflater are
          // tried.
          if (!method.getName().startsWith("inflate") || params[0] != LayoutInflater.class) {
            continue;
          }
          ViewGroup parent = new FrameLayout(context);
          // The three-parameter form ends the search; a merge form found earlier is replaced by
          // it.
          if (params.length == 3) {
            binding = (ViewBinding) method.invoke(null, inflater, parent, false);
            break;
          }
          if (params.length == 2) {
            // merge layout: the binding binds the parent it inflated into
            binding = (ViewBinding) method.invoke(null, inflater, parent);
          }
        }
        // No inflate method at all: the binding can only bind an inflated view.
        if (binding == null) {
          String layout = bindOnly.get(name);
          if (layout == null) {
            failures.add(name + ": no inflate and no layout to bind");
            continue;
          }
          // The layout id is read from the R.layout field with the mapped name.
          View view = inflater.inflate(R.layout.class.getField(layout).getInt(null), null, false);
          binding = (ViewBinding) type.getMethod("bind", View.class).invoke(null, view);
        }
        assertNotNull(binding.getRoot());
      } catch (java.lang.reflect.InvocationTargetException e) {
        failures.add(name + ": " + e.getCause());
      }
    }
    assertEquals(new ArrayList<String>(), failures);
  }
}
