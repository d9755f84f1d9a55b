package creditcard;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.AddCardScanBinding;
import dk.daldevia.normal.R;

/**
 * The last row of the card list: the add-card prompt (the same view as home's card prompt), which
 * opens adding a card.
 */
final class AddCardItem extends BindableItem<AddCardScanBinding> {
    @Override
    public int getLayout() {
        return R.layout.view_add_card_scan;
    }

    @Override
    protected AddCardScanBinding initializeViewBinding(View view) {
        return AddCardScanBinding.bind(view);
    }

    @Override
    public void bind(AddCardScanBinding binding, int position) {
        binding.label.setText(R.string.cards_add_card);
        binding.contentLayout.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.ScanDestination()));
    }
}
