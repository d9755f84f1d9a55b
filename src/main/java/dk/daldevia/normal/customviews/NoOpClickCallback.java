/*
 * Click callback that does nothing; loadHtmlWithDefaults uses it when bit 16 defaults onClick.
 */
package dk.daldevia.normal.customviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpClickCallback implements Function0 {
  public final static NoOpClickCallback INSTANCE = new NoOpClickCallback();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
