/*
 * Provides four lookup tables indexed by MessageOptions ordinal, for switches that branch on case
 * numbers. Every table maps REQUEST_RSVP to 1 and SEND_ONLINE_INVITATION to 2.
 */
package app.guestlist.messaging;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions;

/**
 * Maps each message option ordinal to its case index for switches over {@link MessageOptions}.
 */
public final class MessageOptionSwitchMapWide {
    /**
     * Each table has one slot per MessageOptions constant, so indexing by ordinal never goes out
     * of range; unassigned slots stay 0.
     */
    public static final int[] colorMapping = new int[MessageOptions.values().length];
    public static final int[] stringMapping = new int[MessageOptions.values().length];
    public static final int[] extendedOnByDefaultMapping = new int[MessageOptions.values().length];
    public static final int[] optionMapping = new int[MessageOptions.values().length];

    static {
        colorMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        colorMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
        stringMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        stringMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
        extendedOnByDefaultMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        extendedOnByDefaultMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
        // optionMapping repeats the values of the other three tables: REQUEST_RSVP gives 1 and
        // SEND_ONLINE_INVITATION gives 2.
        optionMapping[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        optionMapping[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;
    }
}
