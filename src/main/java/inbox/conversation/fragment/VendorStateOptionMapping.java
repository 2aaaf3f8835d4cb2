/*
 * Builds three lookup tables that turn a vendor state option into a small case number for
 * branching, each indexed by the option's ordinal.
 */
package inbox.conversation.fragment;

import net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model.ConversationResponse;

/**
 * Switch tables that map each vendor state option to its case index.
 */
public final class VendorStateOptionMapping {
    /**
     * The array is sized by the enum's constant count, so every ordinal has a slot, and any
     * constant not assigned below keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ConversationResponse.VendorStateOption.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Booked maps to 1 and not a good fit maps to 2.
        $EnumSwitchMapping$0[ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR.ordinal()] = 1;
        $EnumSwitchMapping$0[ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT.ordinal()] = 2;
        // These tables are filled the same way as the first, so all three give the same number for
        // any option.
        $EnumSwitchMapping$1 = new int[ConversationResponse.VendorStateOption.values().length];
        $EnumSwitchMapping$1[ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR.ordinal()] = 1;
        $EnumSwitchMapping$1[ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[ConversationResponse.VendorStateOption.values().length];
        $EnumSwitchMapping$2[ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR.ordinal()] = 1;
        $EnumSwitchMapping$2[ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT.ordinal()] = 2;
    }
}
