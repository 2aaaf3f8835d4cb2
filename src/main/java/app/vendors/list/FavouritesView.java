package app.vendors.list;

import net.wellavik.data.network.models.vendors.ProvidersFavourites;

public interface FavouritesView {
    void showMessage(String text);

    int getItemCount();

    /**
     * Positions run from 0 to getItemCount() - 1.
     */
    ProvidersFavourites.Favourite getFavourite(int position);

    void refreshFavourites();
}
