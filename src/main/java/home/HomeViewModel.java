package home;

import app.navigation.destination.Destination;
import app.trophy.TrophySelectedViewData;
import dk.daldevia.normal.managers.FrontpageManager;
import dk.daldevia.normal.model.TrophyResponse;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import util.RxHelper;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import ui.BaseViewModel;

/**
 * The home screen's view model: the frontpage from FrontpageManager's cache, the trophies from
 * HomeRepository, and the trophy panel asks it to close (dismiss) or to lead on to where
 * the trophy is earned (a RoutingDestination by the trophy's rule type).
 */
public final class HomeViewModel extends BaseViewModel {
    private final PublishSubject<Unit> dismissals = PublishSubject.create();
    private final FrontpageManager frontpageManager = KoinJavaComponent.get(FrontpageManager.class);
    private final HomeRepository repository = new HomeRepository();

    /** The latest frontpage and each one after it. */
    @SuppressWarnings("unchecked")
    public Observable<HomeCloudsViewData> clouds() {
        return frontpageManager.getCacheSubject();
    }

    /** Loads the frontpage again into the cache (the badges change as the user goes about). */
    public void refresh() {
        frontpageManager.loadCachedFrontpage(() -> Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public Observable<List<TrophyResponse>> trophies() {
        return RxHelper.applySchedulers(repository.getTrophies());
    }

    /** Emits when the open trophy panel is to close. */
    public Observable<Unit> getDismissals() {
        return dismissals;
    }

    public void dismiss() {
        dismissals.onNext(Unit.INSTANCE);
    }

    public void onTrophyNavigation(TrophySelectedViewData trophySelectedViewData) {
        dismiss();
        getNavigation().onNext(new Destination.RoutingDestination(trophySelectedViewData.getRoutingTarget()));
    }
}
