/*
 * Translates between layout resource ids, root-view tags and binding classes for the data binding
 * framework. getDataBinder turns a layout id into a local constant through layoutIds, checks the
 * root view's tag against that layout's expected string, and constructs the matching binding. The
 * View-array overload does the same, but for countdown alone. getLayoutId runs the other way, from
 * a tag back to a layout id through InnerLayoutIdLookup. convertBrIdToString turns a numeric
 * variable id into its name through InnerBrLookup. The two lookup tables live in nested holder
 * classes, so each is filled on its first use rather than when the mapper class loads, and all
 * tables are static and shared by every instance.
 */
package app.styles;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to ViewDataBinding instances. Every layout needs matching entries: a
 * positive constant, a put in the static block, and a case in getDataBinder with its expected tag
 * (the root view's android:tag "layout/<name>_0"). The countdown layout is also bound from a View
 * array (its widget inflates it into itself).
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_BOTTOMSHEETHOMECARDS = 1;

    private static final int LAYOUT_COUNTDOWN = 2;

    private static final int LAYOUT_DIALOGEDITPROFILE = 3;

    private static final int LAYOUT_DIALOGSPECIALOFFER = 4;

    private static final int LAYOUT_DIALOGVENDORSEARCH = 5;

    private static final int LAYOUT_DIALOGVENDORTEAM = 6;

    private static final int LAYOUT_FRAGMENTHOMESCREEN = 7;

    private static final int LAYOUT_ITEMVENDORSEARCH = 8;

    private static final int LAYOUT_ITEMVENDORSEARCHFOOTER = 9;

    private static final int LAYOUT_TOOLBARHOME = 10;

    private static final int LAYOUT_VIEWPENDINGMESSAGESHSC = 11;

    private static final int LAYOUT_VIEWPROFILEHOME = 12;

    private static final int LAYOUT_VIEWSPECIALOFFER = 13;

    private static final int LAYOUT_VIEWUSERMENU = 14;

    private static final int LAYOUT_VIEWUSERMENUGROUP = 15;

    private static final int LAYOUT_VIEWUSERMENUITEM = 16;

    /**
     * Maps each layout resource id to one of the local constants above; 16 is only the initial
     * capacity, and the array grows if more entries are put.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        layoutIds.put(R.layout.bottomsheet_home_cards, LAYOUT_BOTTOMSHEETHOMECARDS);
        layoutIds.put(R.layout.countdown, LAYOUT_COUNTDOWN);
        layoutIds.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
        layoutIds.put(R.layout.dialog_special_offer, LAYOUT_DIALOGSPECIALOFFER);
        layoutIds.put(R.layout.dialog_vendor_search, LAYOUT_DIALOGVENDORSEARCH);
        layoutIds.put(R.layout.dialog_vendor_team, LAYOUT_DIALOGVENDORTEAM);
        layoutIds.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
        layoutIds.put(R.layout.item_vendor_search, LAYOUT_ITEMVENDORSEARCH);
        layoutIds.put(R.layout.item_vendor_search_footer, LAYOUT_ITEMVENDORSEARCHFOOTER);
        layoutIds.put(R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
        layoutIds.put(R.layout.view_pending_messages_hsc, LAYOUT_VIEWPENDINGMESSAGESHSC);
        layoutIds.put(R.layout.view_profile_home, LAYOUT_VIEWPROFILEHOME);
        layoutIds.put(R.layout.view_special_offer, LAYOUT_VIEWSPECIALOFFER);
        layoutIds.put(R.layout.view_user_menu, LAYOUT_VIEWUSERMENU);
        layoutIds.put(R.layout.view_user_menu_group, LAYOUT_VIEWUSERMENUGROUP);
        layoutIds.put(R.layout.view_user_menu_item, LAYOUT_VIEWUSERMENUITEM);
    }

    /** The home bindings use the base adapters' binding adapters. */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Returning the baseAdapters mapper as a dependency lets the data binding framework
        // consult it as well as this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for a layout id that is not in layoutIds. For a known layout, the view's tag
     * must be exactly the expected string; otherwise this throws instead of building a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id never put in layoutIds comes back as 0 and falls through to return null without
        // the tag ever being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check applies only to known layouts: a null tag throws RuntimeException
            // before the switch, while a wrong non-null tag throws IllegalArgumentException inside
            // its case.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every constant put in layoutIds has a case here, so no default is needed; a constant
            // added without a case would fall through to return null.
            switch (localizedLayoutId) {
                case LAYOUT_BOTTOMSHEETHOMECARDS: {
                    // equals is called on the literal, so a tag object of any type can be compared
                    // and a non-String one simply fails the test. Example: a view tagged
                    // layout/toolbar_home_0 passed with the bottomsheet_home_cards id fails here
                    // and throws.
                    if ("layout/bottomsheet_home_cards_0".equals(tag)) {
                        return new app.editprofile.ui.HomescreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_home_cards is invalid. Received: " + tag);
                }
                case LAYOUT_COUNTDOWN: {
                    if ("layout/countdown_0".equals(tag)) {
                        // Even from a single view, countdown is built through the View-array
                        // constructor by wrapping the view in a one-element array, so both
                        // getDataBinder overloads reach the same binding constructor.
                        return new app.editprofile.ui.CountdownBinding2(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for countdown is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGEDITPROFILE: {
                    if ("layout/dialog_edit_profile_0".equals(tag)) {
                        return new app.editprofile.ui.EditProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSPECIALOFFER: {
                    if ("layout/dialog_special_offer_0".equals(tag)) {
                        return new app.editprofile.ui.SpecialOfferCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_special_offer is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGVENDORSEARCH: {
                    if ("layout/dialog_vendor_search_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vendor_search is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGVENDORTEAM: {
                    if ("layout/dialog_vendor_team_0".equals(tag)) {
                        return new app.editprofile.ui.EditVendorOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vendor_team is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMESCREEN: {
                    if ("layout/fragment_home_screen_0".equals(tag)) {
                        return new app.editprofile.ui.HomeScreenFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVENDORSEARCH: {
                    if ("layout/item_vendor_search_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchItemCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_search is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVENDORSEARCHFOOTER: {
                    if ("layout/item_vendor_search_footer_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_search_footer is invalid. Received: " + tag);
                }
                case LAYOUT_TOOLBARHOME: {
                    if ("layout/toolbar_home_0".equals(tag)) {
                        return new app.editprofile.ui.ToolbarTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWPENDINGMESSAGESHSC: {
                    if ("layout/view_pending_messages_hsc_0".equals(tag)) {
                        return new app.editprofile.ui.PendingMessagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pending_messages_hsc is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWPROFILEHOME: {
                    if ("layout/view_profile_home_0".equals(tag)) {
                        return new app.editprofile.ui.ProfileSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile_home is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWSPECIALOFFER: {
                    if ("layout/view_special_offer_0".equals(tag)) {
                        return new app.editprofile.ui.SpecialOfferViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_special_offer is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWUSERMENU: {
                    if ("layout/view_user_menu_0".equals(tag)) {
                        return new app.editprofile.ui.UserMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWUSERMENUGROUP: {
                    if ("layout/view_user_menu_group_0".equals(tag)) {
                        return new app.editprofile.ui.UserMenuGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu_group is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWUSERMENUITEM: {
                    if ("layout/view_user_menu_item_0".equals(tag)) {
                        return new app.editprofile.ui.MenuItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /** View-array variant: only the countdown layout binds from several root views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are passed to the
            // binding unchecked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Any other known layout skips this block and returns null, so countdown is the only
            // layout that can be bound from an array.
            if (localizedLayoutId == LAYOUT_COUNTDOWN) {
                if ("layout/countdown_0".equals(tag)) {
                    return new app.editprofile.ui.CountdownBinding2(component, views);
                }
                throw new IllegalArgumentException("The tag for countdown is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Reverse lookup paired with getDataBinder: a tag such as layout/countdown_0 yields
     * R.layout.countdown, and a null or unknown tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // First access to sKeys initializes InnerLayoutIdLookup and fills its table.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Returns the name stored at localId, or null for any id outside 0 to 16. Example: 8 gives
     * item and 16 gives viewModel.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class whose table is built only when convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>();
        static {
            // Each name's id is its index in this array, with _all at 0, so inserting or removing
            // a name shifts the id of every name after it.
            String[] names = {"_all", "editProfileViewModel", "eventListener", "filterGroup", "handler", "homeViewModel", "hscVM", "hscViewModel", "item", "menuGroup", "menuItem", "model", "offer", "sharedViewModel", "titleViewModel", "vendorViewModel", "viewModel"};
            for (int i = 0; i < names.length; i++) {
                sKeys.put(i, names[i]);
            }
        }
    }

    /**
     * Keys must match the tag strings tested in getDataBinder exactly, or a tag resolved here
     * would be rejected there.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();
        static {
            sKeys.put("layout/bottomsheet_home_cards_0", R.layout.bottomsheet_home_cards);
            sKeys.put("layout/countdown_0", R.layout.countdown);
            sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
            sKeys.put("layout/dialog_special_offer_0", R.layout.dialog_special_offer);
            sKeys.put("layout/dialog_vendor_search_0", R.layout.dialog_vendor_search);
            sKeys.put("layout/dialog_vendor_team_0", R.layout.dialog_vendor_team);
            sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
            sKeys.put("layout/item_vendor_search_0", R.layout.item_vendor_search);
            sKeys.put("layout/item_vendor_search_footer_0", R.layout.item_vendor_search_footer);
            sKeys.put("layout/toolbar_home_0", R.layout.toolbar_home);
            sKeys.put("layout/view_pending_messages_hsc_0", R.layout.view_pending_messages_hsc);
            sKeys.put("layout/view_profile_home_0", R.layout.view_profile_home);
            sKeys.put("layout/view_special_offer_0", R.layout.view_special_offer);
            sKeys.put("layout/view_user_menu_0", R.layout.view_user_menu);
            sKeys.put("layout/view_user_menu_group_0", R.layout.view_user_menu_group);
            sKeys.put("layout/view_user_menu_item_0", R.layout.view_user_menu_item);
        }
    }
}
