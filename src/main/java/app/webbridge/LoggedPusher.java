/*
 * Pusher bridge whose isAllowed is always false, so pusher init never applies, and whose message
 * command does nothing. It adds a forwarder for login status.
 */
package app.webbridge;

import androidx.annotation.Nullable;

public class LoggedPusher extends BasePusher {
    public void notifyLoggedIn(String isLogged) {
        logCall("isLogged: " + isLogged);
        if (getPusher() != null) getPusher().getSearchState().handleLoginStatus(isLogged, false);
    }

    @Override
    public Boolean isAllowed() {
        return false;
    }

    /**
     * Empty override, so the base class's setActiveTab call is skipped as well.
     */
    @Override
    public void appMessagePusher(@Nullable String message, int nextDelay, int itemId) {
    }


}
