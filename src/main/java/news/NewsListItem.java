/*
 * Binds one NewsPretty to the news row layout and passes taps to the view model it was built with.
 */
package news;

import android.view.View;

import app.ui.binding.NewsListItemBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.NewsPretty;

import extensions.ImageLoader;

/**
 * One news row: image, title, publish date and the appetizer; a tap opens the news.
 */
final class NewsListItem extends BindableItem<NewsListItemBinding> {
    private final NewsPretty newsPretty;
    private final NewsListViewModel viewModel;

    NewsListItem(NewsPretty newsPretty, NewsListViewModel viewModel) {
        this.newsPretty = newsPretty;
        this.viewModel = viewModel;
    }

    @Override
    public void bind(NewsListItemBinding binding, int position) {
        ImageLoader.loadImage(binding.newsListImage, newsPretty.getImage().getThumbnail(), false, null, null, 14, null);
        binding.newsListTitle.setText(newsPretty.getTitle());
        // The date text is built with the row's context.
        binding.newsListPublishDate.setText(newsPretty.getLocalActivationDate(binding.getRoot().getContext()));
        binding.newsListDescription.setText(newsPretty.getAppetizer());
        // Set again on each bind because a recycled row view may have shown another news item; the
        // tap goes to onNewsClicked, which navigates to this news item.
        binding.getRoot().setOnClickListener(v -> viewModel.onNewsClicked(newsPretty));
    }

    @Override
    protected NewsListItemBinding initializeViewBinding(View view) {
        return NewsListItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_news_list;
    }
}
