/*
 * Presenter for a news detail screen. Construction stores the item, creates a NewsOpener, and at
 * once sends a request marking the item's id as opened. The results go to the logging callbacks.
 */
package news;

import ui.BasePresenter;

import dk.daldevia.normal.model.NewsPretty;

import kotlin.jvm.internal.Intrinsics;

import util.RxHelper;

public final class NewsDetailViewModel extends BasePresenter {
   private final NewsPretty newsPretty;
   private final NewsOpener repository;

   public NewsDetailViewModel(NewsPretty newsPretty) {
      Intrinsics.checkNotNullParameter(newsPretty, "newsPretty");
      this.newsPretty = newsPretty;
      this.repository = new NewsOpener();
      markAsOpened();
   }

   private final void markAsOpened() {
      // The id is sent as text, so 42 becomes "42". RxHelper prepares the source before
      // subscribing, and failures go to OpenErrorCallback rather than escaping.
      RxHelper.prepareSource(this.repository.markOpened(String.valueOf(this.newsPretty.getId()))).subscribe(OpenSuccessCallback.INSTANCE, OpenErrorCallback.INSTANCE);
   }
}
