/*
 * Loads the user's favourite stores, keeps the raw responses and the derived StoreState rows under
 * the same indices, and publishes the rows on storesSubject. openStore and onFavoriteToggled take
 * a row index into those lists, so they only work after a successful load. A heart toggle sends an
 * add or a remove according to the state's current isFavorite. If that request fails, the flag is
 * flipped back, the index goes out on revertedSubject and an error message is posted.
 */
package app.store.overview

import app.navigation.destination.Destination
import app.network.ApiClient
import app.store.StoreState
import dk.daldevia.normal.R
import dk.daldevia.normal.managers.PrefsManager
import dk.daldevia.normal.managers.StringResourceProvider
import dk.daldevia.normal.model.AddFavoriteStoreRequest
import dk.daldevia.normal.model.ErrorMessage
import dk.daldevia.normal.model.StoresResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.inject
import timber.log.Timber
import ui.BaseViewModel
import util.RxHelper

/**
 * The favourite stores: loads them, opens one, opens the store search, and sends a row's heart
 * to the server (the row has flipped its state already; a failed request flips it back).
 */
class OverviewViewModel : BaseViewModel() {
    private val texts: StringResourceProvider by inject()
    /**
     * stores and states share indices: stores[i] is the response that states[i] was built from.
     */
    private var stores: List<StoresResponse> = emptyList()
    private var states: List<StoreState> = emptyList()

    /**
     * Replays the last list to a subscriber that arrives after the load.
     */
    val storesSubject: BehaviorSubject<List<StoreState>> = BehaviorSubject.create()

    /** The index of a row whose state was flipped back. */
    val revertedSubject: PublishSubject<Int> = PublishSubject.create()

    fun loadStores() {
        // The auth token is read when the call is made.
        disposables.add(RxHelper.applySchedulers(ApiClient.INSTANCE.restService.getFavoriteStores(PrefsManager.authToken))
            .subscribe({ list ->
                stores = list
                // Each load rebuilds every state from the server, replacing any earlier flips.
                states = list.map { StoreState.from(it, texts) }
                storesSubject.onNext(states)
            }, { error ->
                Timber.e(error, "Favourite stores")
                // On failure the previous lists stay as they were.
                errors.onNext(ErrorMessage(R.string.network_error))
            }))
    }

    fun openStore(index: Int) {
        // An index outside the loaded list throws IndexOutOfBoundsException.
        navigation.onNext(Destination.StoreDetailDestination(stores[index]))
    }

    fun openSearch() {
        navigation.onNext(Destination.StoreSearchDestination())
    }

    fun onFavoriteToggled(index: Int) {
        val state = states[index]
        val rest = ApiClient.INSTANCE.restService
        // The row has already flipped isFavorite, so true means add. Example: a store that was not
        // a favourite is tapped, its flag is now true, and addFavoriteStore is sent.
        val request: Observable<*> = if (state.isFavorite) {
            rest.addFavoriteStore(PrefsManager.authToken, AddFavoriteStoreRequest(state.id))
        } else {
            rest.removeFavoriteStore(PrefsManager.authToken, state.id)
        }
        disposables.add(RxHelper.applySchedulers(request).subscribe({}, { error ->
            Timber.e(error, "Favourite store %s", state.id)
            // This is the same StoreState object the adapter row holds, so notifying that row
            // redraws the restored heart.
            state.isFavorite = !state.isFavorite
            revertedSubject.onNext(index)
            errors.onNext(ErrorMessage(R.string.store_favorite_error))
        }))
    }
}
