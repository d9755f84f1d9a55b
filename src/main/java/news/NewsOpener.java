/*
 * Builds the request that marks a news item as opened, calling the REST service's openNews with
 * the stored auth token and the item id.
 */
package news;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.NewsOpenRequest;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

public final class NewsOpener {

   public final Observable markOpened(String newsId) {
      Intrinsics.checkNotNullParameter(newsId, "newsId");
      return ApiClient.INSTANCE.getRestService().openNews(PrefsManager.INSTANCE.getAuthToken(), new NewsOpenRequest(newsId));
   }
}
