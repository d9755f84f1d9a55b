/*
 * Queries go through a subject into a switchMap that calls the store search and maps each answer
 * into StoreState rows. The rows are kept in states and published through resultsSubject. A
 * favourite toggle calls add or remove on the server; on success it flips that store in states and
 * publishes the list again. Errors from either call go to the shared errors stream.
 */
package placesearch

import app.network.ApiClient
import app.store.StoreState
import dk.daldevia.normal.R
import dk.daldevia.normal.managers.PrefsManager
import dk.daldevia.normal.managers.StringResourceProvider
import dk.daldevia.normal.model.AddFavoriteStoreRequest
import dk.daldevia.normal.model.ErrorMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.inject
import timber.log.Timber
import ui.BaseViewModel
import util.RxHelper

/**
 * The store search: each query asks the server (an empty one lists nothing and asks nothing), and
 * a row's tap adds the store to the favourites or removes it.
 */
class PlaceSearchViewModel : BaseViewModel() {
    private val texts: StringResourceProvider by inject()
    private val queries: PublishSubject<String> = PublishSubject.create()
    /**
     * The last published list; the toggle rewrites it, so it has to match what resultsSubject last
     * emitted.
     */
    private var states: List<StoreState> = emptyList()

    val resultsSubject: BehaviorSubject<List<StoreState>> = BehaviorSubject.createDefault(emptyList())

    init {
        // switchMap drops the answer to a query that was typed over.
        disposables.add(queries.switchMap { query ->
            if (query.isBlank()) {
                // isBlank also matches spaces only, so a query of "  " clears the list without a
                // call.
                Observable.just(emptyList())
            } else {
                RxHelper.applySchedulers(ApiClient.INSTANCE.restService.searchStores(PrefsManager.authToken, query))
                    .map { list -> list.map { StoreState.from(it, texts) } }
                    .onErrorReturn { error ->
                        Timber.e(error, "Store search")
                        errors.onNext(ErrorMessage(R.string.network_error))
                        // Ending the inner stream with an empty list instead of an error keeps the
                        // query stream alive for the next search.
                        emptyList()
                    }
            }
        }.subscribe { found ->
            states = found
            resultsSubject.onNext(found)
        })
    }

    fun search(query: String) {
        queries.onNext(query)
    }

    fun onFavoriteToggled(state: StoreState) {
        val rest = ApiClient.INSTANCE.restService
        val request: Observable<*> = if (state.isFavorite) {
            rest.removeFavoriteStore(PrefsManager.authToken, state.id)
        } else {
            rest.addFavoriteStore(PrefsManager.authToken, AddFavoriteStoreRequest(state.id))
        }
        disposables.add(RxHelper.applySchedulers(request).subscribe({
            // Only the row with the same id changes; if a newer search replaced the list in the
            // meantime and lacks that store, nothing changes. On failure the heart stays as it
            // was.
            states = states.map { if (it.id == state.id) it.copy(isFavorite = !it.isFavorite) else it }
            resultsSubject.onNext(states)
        }, { error ->
            Timber.e(error, "Favourite store %s", state.id)
            errors.onNext(ErrorMessage(R.string.store_favorite_error))
        }))
    }
}
