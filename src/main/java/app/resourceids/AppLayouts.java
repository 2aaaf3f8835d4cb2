/*
 * Exposes the planner screens' layout resource ids from the app's R class as static ints under the
 * same names, for code that inflates those layouts.
 */
package app.resourceids;

import br.com.casamentos.launcher.R;

/**
 * Layout ids of the planner screens, one constant per layout.
 */
public final class AppLayouts {

    /**
     * Values are copied from R.layout when the class initialises and are only meaningful in the
     * build they came from.
     */
    public static final int bottom_sheet_category_selector = R.layout.bottom_sheet_category_selector;
    public static final int bottom_sheet_category_selector_item = R.layout.bottom_sheet_category_selector_item;
    public static final int bottom_sheet_task_type_selector = R.layout.bottom_sheet_task_type_selector;
    public static final int fragment_add_related_expense = R.layout.fragment_add_related_expense;
    public static final int fragment_manage_task = R.layout.fragment_manage_task;
    public static final int item_add_related_expense_group_section = R.layout.item_add_related_expense_group_section;
    public static final int item_checklist_child_banner_accommodation = R.layout.item_checklist_child_banner_accommodation;
    public static final int item_checklist_child_banner_generic = R.layout.item_checklist_child_banner_generic;
    public static final int item_checklist_child_banner_website = R.layout.item_checklist_child_banner_website;
    public static final int item_checklist_child_related_expense = R.layout.item_checklist_child_related_expense;
    public static final int item_checklist_child_task = R.layout.item_checklist_child_task;
    public static final int item_checklist_group_section = R.layout.item_checklist_group_section;
    public static final int item_checklist_group_section_toast = R.layout.item_checklist_group_section_toast;
    public static final int item_empty = R.layout.item_empty;
    public static final int view_banner_input = R.layout.view_banner_input;
    public static final int view_checklist_section_divider_related_expense = R.layout.view_checklist_section_divider_related_expense;
    public static final int view_holder_article = R.layout.view_holder_article;
    public static final int view_price = R.layout.view_price;
    public static final int view_saved_vendor = R.layout.view_saved_vendor;
    public static final int view_vendor_info = R.layout.view_vendor_info;
    public static final int view_banner_button = R.layout.view_banner_button;
}
