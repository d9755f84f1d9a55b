/*
 * The store passed to the constructor is kept in an argument delegate and read back in
 * onViewCreated. That method fills the text fields, turns each opening-hours day into an
 * OpeningHoursItem for a ListAdapter, and wires the clicks to NavigationSink destinations built
 * from the same store.
 */
package storedetail;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.delegates.ArgumentDelegate;
import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.store.StoreState;
import app.ui.base.ItemBase;
import app.ui.binding.StoreInfoBinding;
import app.ui.list.ListAdapter;


import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.StringResourceProvider;
import dk.daldevia.normal.model.OpeningHoursDay;
import dk.daldevia.normal.model.StoresResponse;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * One store: name, address, phone, e-mail and opening hours. The phone opens the dialler, the
 * e-mail a mail app and the street a map search (MainViewModel turns those destinations into
 * intents); close goes back.
 */
public final class StoreDetailContent extends BaseFragment<Object, StoreInfoBinding> {
    /**
     * The property reference the delegate receives on each read and write of store.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(StoreDetailContent.class, "store", "getStore()Ldk/daldevia/normal/model/StoresResponse;", 0))};
    private final ArgumentDelegate<StoresResponse> storeDelegate = new ArgumentDelegate<>();

    public StoreDetailContent() {
        super(StoreInfoBinding::inflate);
    }

    public StoreDetailContent(StoresResponse store) {
        this();
        storeDelegate.writeArgument(this, $$delegatedProperties[0], store);
    }

    private StoresResponse getStore() {
        return storeDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // The screen is tracked as FavoriteStoreDetailsScreen each time the view is created.
        AnalyticsExtensionsKt.trackScreen(AppScreen.FavoriteStoreDetailsScreen.INSTANCE);
        StoresResponse store = getStore();
        StoreInfoBinding binding = getBinding();
        binding.title.setText(store.getName());
        binding.street.setText(store.getAddress());
        // Zip code and city share one line, e.g. "1234 Town".
        binding.city.setText(store.getZipCode() + " " + store.getCity());
        binding.phone.setText(store.getPhoneNumber());
        binding.email.setText(store.getEmail());

        StringResourceProvider texts = new StringResourceProvider(activity);
        List<ItemBase<?>> days = new ArrayList<>();
        // Days keep the order of getOpeningHours, and each is formatted by
        // StoreState.openingHoursText with the activity's strings.
        for (OpeningHoursDay day : store.getOpeningHours()) {
            days.add(new OpeningHoursItem(StoreState.openingHoursText(day, texts)));
        }
        ListAdapter adapter = new ListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // The items go to the adapter only after it is attached to the list along with its layout
        // manager.
        adapter.update(days);

        binding.phone.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.NumberDestination(store.getPhoneNumber())));
        // The e-mail destination gets a one-address recipient array and two empty strings.
        binding.email.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.EmailDestination(new String[]{store.getEmail()}, "", "")));
        // The map search text joins the address with the zip code and city, e.g. "Main St 1, 1234
        // Town", and is sent along with the store's place id.
        binding.street.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.PlaceSearchDestination(
                store.getAddress() + ", " + store.getZipCode() + " " + store.getCity(), store.getGooglePlaceId())));
        binding.close.setOnClickListener(v -> closeScreen());
        super.onViewCreated(view, activity);
    }
}
