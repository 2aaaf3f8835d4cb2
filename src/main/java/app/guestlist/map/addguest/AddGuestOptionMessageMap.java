/*
 * Holds two ordinal-indexed tables, one for AddGuestOption and one for MessageOptions, both filled
 * once when the class initializes.
 */
package app.guestlist.map.addguest;

import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption;
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions;

public final class AddGuestOptionMessageMap {
    public static final int[] $EnumSwitchMapping$0 = new int[AddGuestOption.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[MessageOptions.values().length];

    static {
        $EnumSwitchMapping$0[AddGuestOption.MANUALLY.ordinal()] = 1;
        $EnumSwitchMapping$0[AddGuestOption.IMPORT_CONTACT.ordinal()] = 2;
        $EnumSwitchMapping$0[AddGuestOption.SEND_LINK.ordinal()] = 3;

        // The second table is sized by MessageOptions rather than AddGuestOption, so it must be
        // indexed only with MessageOptions ordinals; unlisted ones read 0.
        $EnumSwitchMapping$1[MessageOptions.REQUEST_RSVP.ordinal()] = 1;
        $EnumSwitchMapping$1[MessageOptions.SEND_ONLINE_INVITATION.ordinal()] = 2;

    }
}
