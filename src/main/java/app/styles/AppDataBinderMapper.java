package app.styles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to ViewDataBinding instances. Every layout needs matching entries: a
 * positive constant, a put in the static block, and a case in b with its expected tag. A layout
 * that must also bind from a View array needs a case in c as well. Constant literals here are
 * inlined into callers, while values assigned in a static block are read at run time.
 */
public class AppDataBinderMapper extends d.l.c_2 {

    /**
     * Local ids start at 1 and must stay positive and distinct. SparseIntArray.get returns 0 for a
     * missing key, and b and c read 0 as an unknown layout.
     */
    private static final int LAYOUT_BOTTOMSHEETHOMECARDS = 1;

    private static final int LAYOUT_COUNTDOWN = 2;

    private static final int LAYOUT_DIALOGEDITPROFILE = 3;

    private static final int LAYOUT_DIALOGSPECIALOFFER = 4;

    private static final int LAYOUT_DIALOGVENDORSEARCH = 5;

    private static final int LAYOUT_DIALOGVENDORTEAM = 6;

    private static final int LAYOUT_FRAGMENTFILTERSEXPANDED = 7;

    private static final int LAYOUT_FRAGMENTHOMESCREEN = 8;

    private static final int LAYOUT_ITEMVENDORBROWSER = 9;

    private static final int LAYOUT_ITEMVENDORFILTERCHILDCALENDAR = 10;

    private static final int LAYOUT_ITEMVENDORFILTERCHILDCHECKBOX = 11;

    private static final int LAYOUT_ITEMVENDORFILTERCHILDSEARCHBOX = 12;

    private static final int LAYOUT_ITEMVENDORFILTERCHILDURL = 13;

    private static final int LAYOUT_ITEMVENDORFILTERGROUPBROWSER = 14;

    private static final int LAYOUT_ITEMVENDORFILTERGROUPCITIES = 15;

    private static final int LAYOUT_ITEMVENDORFILTERGROUPDEFAULT = 16;

    private static final int LAYOUT_ITEMVENDORFILTERGROUPHEADER = 17;

    private static final int LAYOUT_ITEMVENDORSEARCH = 18;

    private static final int LAYOUT_ITEMVENDORSEARCHFOOTER = 19;

    private static final int LAYOUT_TOOLBARHOME = 20;

    private static final int LAYOUT_VIEWPENDINGMESSAGESHSC = 21;

    private static final int LAYOUT_VIEWPROFILEHOME = 22;

    private static final int LAYOUT_VIEWSPECIALOFFER = 23;

    private static final int LAYOUT_VIEWTOOLSSTATSLIST = 24;

    private static final int LAYOUT_VIEWUSERMENU = 25;

    private static final int LAYOUT_VIEWUSERMENUGROUP = 26;

    private static final int LAYOUT_VIEWUSERMENUITEM = 27;

    private static final int LAYOUT_VIEWVENDORBROWSER = 28;

    /**
     * Keys are layout resource ids and values are the local constants above. The initial capacity
     * of 28 equals the entry count, and the array grows if more are put.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    static {
        // Putting a layout id twice keeps only the last value.
        layoutIds.put(LayoutIds.bottomsheet_home_cards, LAYOUT_BOTTOMSHEETHOMECARDS);
        layoutIds.put(LayoutIds.countdown, LAYOUT_COUNTDOWN);
        layoutIds.put(LayoutIds.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
        layoutIds.put(LayoutIds.dialog_special_offer, LAYOUT_DIALOGSPECIALOFFER);
        layoutIds.put(LayoutIds.dialog_vendor_search, LAYOUT_DIALOGVENDORSEARCH);
        layoutIds.put(LayoutIds.dialog_vendor_team, LAYOUT_DIALOGVENDORTEAM);
        layoutIds.put(LayoutIds.fragment_filters_expanded, LAYOUT_FRAGMENTFILTERSEXPANDED);
        layoutIds.put(LayoutIds.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
        layoutIds.put(LayoutIds.item_vendor_browser, LAYOUT_ITEMVENDORBROWSER);
        layoutIds.put(LayoutIds.item_vendor_filter_child_calendar, LAYOUT_ITEMVENDORFILTERCHILDCALENDAR);
        layoutIds.put(LayoutIds.item_vendor_filter_child_check_box, LAYOUT_ITEMVENDORFILTERCHILDCHECKBOX);
        layoutIds.put(LayoutIds.item_vendor_filter_child_search_box, LAYOUT_ITEMVENDORFILTERCHILDSEARCHBOX);
        layoutIds.put(LayoutIds.item_vendor_filter_child_url, LAYOUT_ITEMVENDORFILTERCHILDURL);
        layoutIds.put(LayoutIds.item_vendor_filter_group_browser, LAYOUT_ITEMVENDORFILTERGROUPBROWSER);
        layoutIds.put(LayoutIds.item_vendor_filter_group_cities, LAYOUT_ITEMVENDORFILTERGROUPCITIES);
        layoutIds.put(LayoutIds.item_vendor_filter_group_default, LAYOUT_ITEMVENDORFILTERGROUPDEFAULT);
        layoutIds.put(LayoutIds.item_vendor_filter_group_header, LAYOUT_ITEMVENDORFILTERGROUPHEADER);
        layoutIds.put(LayoutIds.item_vendor_search, LAYOUT_ITEMVENDORSEARCH);
        layoutIds.put(LayoutIds.item_vendor_search_footer, LAYOUT_ITEMVENDORSEARCHFOOTER);
        layoutIds.put(LayoutIds.toolbar_home, LAYOUT_TOOLBARHOME);
        layoutIds.put(LayoutIds.view_pending_messages_hsc, LAYOUT_VIEWPENDINGMESSAGESHSC);
        layoutIds.put(LayoutIds.view_profile_home, LAYOUT_VIEWPROFILEHOME);
        layoutIds.put(LayoutIds.view_special_offer, LAYOUT_VIEWSPECIALOFFER);
        layoutIds.put(LayoutIds.view_tools_stats_list, LAYOUT_VIEWTOOLSSTATSLIST);
        layoutIds.put(LayoutIds.view_user_menu, LAYOUT_VIEWUSERMENU);
        layoutIds.put(LayoutIds.view_user_menu_group, LAYOUT_VIEWUSERMENUGROUP);
        layoutIds.put(LayoutIds.view_user_menu_item, LAYOUT_VIEWUSERMENUITEM);
        layoutIds.put(LayoutIds.view_vendor_browser, LAYOUT_VIEWVENDORBROWSER);
    }

    @Override
    public List<d.l.c_2> a() {
        // Capacity 1 matches the single entry added.
        ArrayList<d.l.c_2> result = new ArrayList<d.l.c_2>(1);
        result.add(new d.l.n.b.a());
        return result;
    }

    /**
     * Returns null for a layout id that is not in layoutIds. For a known layout, the view's tag
     * must be non-null and exactly equal to the expected string. Otherwise a RuntimeException or
     * IllegalArgumentException is thrown instead of building a binding.
     */
    @Override
    public ViewDataBinding b(d.l.e_2 component, View view, int layoutId) {
        // A value of 0 here means the id is not mapped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every constant put in layoutIds has a case here, so null is returned only for
            // unmapped ids. Binding class names do not follow the layout names, so find a layout's
            // binding by its case, not by its name.
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETHOMECARDS: {
                    // The match is exact string equality. A tag of another type, or one with a
                    // different suffix, is rejected.
                    if ("layout/bottomsheet_home_cards_0".equals(tag)) {
                        return new app.editprofile.ui.HomescreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_home_cards is invalid. Received: " + tag);
                }
                case  LAYOUT_COUNTDOWN: {
                    if ("layout/countdown_0".equals(tag)) {
                        // CountdownBinding takes a View array, so the single view is wrapped. c
                        // builds the same class from several views.
                        return new app.editprofile.ui.CountdownBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for countdown is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITPROFILE: {
                    if ("layout/dialog_edit_profile_0".equals(tag)) {
                        return new app.editprofile.ui.EditProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSPECIALOFFER: {
                    if ("layout/dialog_special_offer_0".equals(tag)) {
                        return new app.editprofile.ui.SpecialOfferCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_special_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVENDORSEARCH: {
                    if ("layout/dialog_vendor_search_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vendor_search is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVENDORTEAM: {
                    if ("layout/dialog_vendor_team_0".equals(tag)) {
                        return new app.editprofile.ui.EditVendorOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vendor_team is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERSEXPANDED: {
                    if ("layout/fragment_filters_expanded_0".equals(tag)) {
                        return new app.editprofile.ui.FiltersExpandedFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filters_expanded is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMESCREEN: {
                    if ("layout/fragment_home_screen_0".equals(tag)) {
                        return new app.editprofile.ui.HomeScreenFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORBROWSER: {
                    if ("layout/item_vendor_browser_0".equals(tag)) {
                        return new app.editprofile.ui.VendorBrowserItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERCHILDCALENDAR: {
                    if ("layout/item_vendor_filter_child_calendar_0".equals(tag)) {
                        return new app.editprofile.ui.VendorFilterChildCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_child_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERCHILDCHECKBOX: {
                    if ("layout/item_vendor_filter_child_check_box_0".equals(tag)) {
                        return new app.editprofile.ui.VendorFilterChildCheckBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_child_check_box is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERCHILDSEARCHBOX: {
                    if ("layout/item_vendor_filter_child_search_box_0".equals(tag)) {
                        return new app.editprofile.ui.VendorFilterChildSearchBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_child_search_box is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERCHILDURL: {
                    if ("layout/item_vendor_filter_child_url_0".equals(tag)) {
                        return new app.editprofile.ui.VendorFilterChildUrlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_child_url is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERGROUPBROWSER: {
                    if ("layout/item_vendor_filter_group_browser_0".equals(tag)) {
                        return new app.editprofile.ui.ItemTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_group_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERGROUPCITIES: {
                    if ("layout/item_vendor_filter_group_cities_0".equals(tag)) {
                        return new app.editprofile.ui.SearchInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_group_cities is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERGROUPDEFAULT: {
                    if ("layout/item_vendor_filter_group_default_0".equals(tag)) {
                        return new app.editprofile.ui.ArrowRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_group_default is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORFILTERGROUPHEADER: {
                    if ("layout/item_vendor_filter_group_header_0".equals(tag)) {
                        return new app.editprofile.ui.SpecialOffersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_filter_group_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORSEARCH: {
                    if ("layout/item_vendor_search_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchItemCellBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVENDORSEARCHFOOTER: {
                    if ("layout/item_vendor_search_footer_0".equals(tag)) {
                        return new app.editprofile.ui.VendorSearchFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vendor_search_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARHOME: {
                    if ("layout/toolbar_home_0".equals(tag)) {
                        return new app.editprofile.ui.ToolbarTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPENDINGMESSAGESHSC: {
                    if ("layout/view_pending_messages_hsc_0".equals(tag)) {
                        return new app.editprofile.ui.PendingMessagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pending_messages_hsc is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROFILEHOME: {
                    if ("layout/view_profile_home_0".equals(tag)) {
                        return new app.editprofile.ui.ProfileSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile_home is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSPECIALOFFER: {
                    if ("layout/view_special_offer_0".equals(tag)) {
                        return new app.editprofile.ui.SpecialOfferViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_special_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTOOLSSTATSLIST: {
                    if ("layout/view_tools_stats_list_0".equals(tag)) {
                        return new app.editprofile.ui.QuaneLixListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tools_stats_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWUSERMENU: {
                    if ("layout/view_user_menu_0".equals(tag)) {
                        return new app.editprofile.ui.UserMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWUSERMENUGROUP: {
                    if ("layout/view_user_menu_group_0".equals(tag)) {
                        return new app.editprofile.ui.UserMenuGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu_group is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWUSERMENUITEM: {
                    if ("layout/view_user_menu_item_0".equals(tag)) {
                        return new app.editprofile.ui.MenuItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_menu_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWVENDORBROWSER: {
                    if ("layout/view_vendor_browser_0".equals(tag)) {
                        return new app.editprofile.ui.VendorBrowserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_vendor_browser is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * View-array variant of b. It returns null for a null or empty array, and also for any layout
     * other than countdown, even a mapped one.
     */
    @Override
    public ViewDataBinding c(d.l.e_2 component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked for a tag. The remaining views are passed on unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COUNTDOWN: {
                    if ("layout/countdown_0".equals(tag)) {
                        return new app.editprofile.ui.CountdownBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for countdown is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
