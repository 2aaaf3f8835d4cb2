/*
 * Contract for a messages list: its count, each message by position, reloading, resetting and
 * opening URLs.
 */
package app.vendors.list;

import net.wellavik.data.network.models.vendors.ProvidersMessages;

public interface MessagesView {
    void openUrl(String url);

    int getCount();

    /**
     * Positions run from 0 to getCount() - 1.
     */
    ProvidersMessages.Message getMessage(int position);

    void reset();

    void loadMessages();
}
