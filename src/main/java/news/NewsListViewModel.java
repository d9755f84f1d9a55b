/*
 * Starts two requests as soon as it is built. The first loads the news list for the stored country
 * code, sorts it, wraps each entry in NewsPretty and pushes the list to a behaviour subject. The
 * second is the mark-all-read call, whose result is only logged. Screens read the list through
 * news(), and a load error goes to the errors stream instead. Taps and back become navigation
 * destinations.
 */
package news;

import app.navigation.destination.Destination;
import app.network.ApiClient;
import app.network.RestService;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.NewsPretty;
import dk.daldevia.normal.model.NewsResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import ui.BaseViewModel;
import util.RxHelper;

/**
 * The news of the user's country, newest first. Opening the list marks all news as read, which
 * clears the unread count on the home screen.
 */
public final class NewsListViewModel extends BaseViewModel {
    /**
     * Keeps the latest list, so a subscriber that arrives after the load still gets it; it holds
     * no value until the first load succeeds.
     */
    private final BehaviorSubject<List<NewsPretty>> news = BehaviorSubject.create();

    public NewsListViewModel() {
        RestService restService = ApiClient.INSTANCE.getRestService();
        String authToken = PrefsManager.INSTANCE.getAuthToken();
        getDisposables().add(RxHelper.prepareSource(restService.getNews(authToken, PrefsManager.INSTANCE.getCountryCode()))
                .map(NewsListViewModel::toPretty)
                .subscribe(news::onNext, this::onLoadError));
        getDisposables().add(RxHelper.prepareSource(restService.markAllNewsRead(authToken))
                .subscribe(it -> Timber.d("All news read: %s", it.getMessage()), error -> Timber.e(error, "Mark all news read error")));
    }

    private static List<NewsPretty> toPretty(List<NewsResponse> responses) {
        // Copied before sorting so the response list is left as it came; reverseOrder turns the
        // natural order of NewsResponse around, so A, B, C comes out as C, B, A.
        List<NewsResponse> sorted = new ArrayList<>(responses);
        Collections.sort(sorted, Collections.reverseOrder());
        List<NewsPretty> list = new ArrayList<>();
        for (NewsResponse response : sorted) {
            list.add(new NewsPretty(response));
        }
        return list;
    }

    private void onLoadError(Throwable error) {
        Timber.e(error, "News error");
        getErrors().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
    }

    public Observable<List<NewsPretty>> news() {
        return news.hide();
    }

    public void onNewsClicked(NewsPretty newsPretty) {
        getNavigation().onNext(new Destination.NewsDestination(newsPretty));
    }

    public void onBack() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}
