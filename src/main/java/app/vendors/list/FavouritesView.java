package app.vendors.list;

import net.wellavik.data.network.models.vendors.ProvidersFavourites;

public interface FavouritesView {
    /**
     * The header, the favourites and the "view all" button: 0 before the first load.
     */
    int getCount();

    /**
     * Positions run from 0 to getCount() - 1; others give null.
     */
    ProvidersFavourites.Favourite getFavourite(int position);

    void openUrl(String url);

    void refresh();
}
