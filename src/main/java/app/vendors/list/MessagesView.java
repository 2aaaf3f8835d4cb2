package app.vendors.list;

import net.wellavik.data.network.models.vendors.ProvidersMessages;

public interface MessagesView {
    void showMessage(String text);

    int getItemCount();

    /**
     * Positions run from 0 to getItemCount() - 1.
     */
    ProvidersMessages.Message getMessage(int position);

    void refreshMessages();

    void showNoMessages();
}
