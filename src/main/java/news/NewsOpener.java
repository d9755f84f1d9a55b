package news;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.NewsOpenRequest;

import kotlin.jvm.internal.Intrinsics;

import lc.k_2;

public final class NewsOpener {

   /**
    * Returns the REST call unhandled; the caller attaches success and error handlers.
    */
   public final k_2 markOpened(String newsId) {
      Intrinsics.checkNotNullParameter(newsId, "newsId");
      return ApiClient.INSTANCE.getRestService().openNews(PrefsManager.INSTANCE.getAuthToken2(), new NewsOpenRequest(newsId));
   }
}
