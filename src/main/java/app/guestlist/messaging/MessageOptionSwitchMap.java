/*
 * Provides three lookup tables indexed by MessageOptions ordinal, each mapping REQUEST_RSVP to 1
 * and SEND_ONLINE_INVITATION to 2, for switches that branch on those case numbers.
 */
package app.guestlist.messaging;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions;

/**
 * Maps each message option ordinal to its case index for switches over {@link MessageOptions}.
 */
public final class MessageOptionSwitchMap {
    /**
     * Sized to the number of MessageOptions constants so every ordinal is a valid index; any
     * constant not assigned below keeps 0.
     */
    public static final int[] colorsMapping = new int[MessageOptions.values().length];
    public static final int[] stringMapping = new int[MessageOptions.values().length];
    public static final int[] extendedOnByDefaultMapping = new int[MessageOptions.values().length];

    static {
        // REQUEST_RSVP's ordinal slot gets 1, so a switch over colorsMapping[option.ordinal()]
        // takes its case 1 for that option.
        colorsMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        colorsMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
        stringMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        stringMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
        extendedOnByDefaultMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        extendedOnByDefaultMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
    }
}
