package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.wellavik.launcher.commons.legacycode.api.models.ItemMenu;
import net.wellavik.launcher.helpers.AnimatedExpandableListView;

/**
 * Adapter for the side menu. Top-level entries are groups and their submenu entries are children.
 * It reads from visibleItems, while items keeps the full list.
 */
public class MenuExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public List<ItemMenu> items;
    public List<ItemMenu> visibleItems;
    public Context context;

    public MenuExpandableAdapter(Context context, List<ItemMenu> menu) {
        this.context = context;
        this.items = menu;
        // Both fields point to the same list until filterByUrl replaces visibleItems with a copy.
        this.visibleItems = items;
    }

    @Override
    public ItemMenu getChild(int groupPosition, int childPosition) {
        return visibleItems.get(groupPosition)
                .getSubmenu()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the same layout and holder as group rows. The expand indicator is always
        // hidden here.
        ItemMenu child = getChild(groupPosition, childPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            holder = new GroupViewHolder(convertView);
            // The indent is applied only when the view is inflated. Recycled child views keep it
            // from their first binding.
            convertView.setPadding(75, 0, 0, 0);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (holder != null && context != null) {
            // A null icon name is looked up as "". Any name with no matching mipmap resource gives
            // 0, and the icon is then hidden.
            int resId =
                    context.getResources()
                            .getIdentifier(
                                    child.getIcon() != null ? child.getIcon() : "",
                                    "mipmap",
                                    context.getPackageName());
            holder.icon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
            holder.icon.setImageResource(resId);
            holder.title.setText(child.getAnchor());
            holder.badge.setText(child.getBadge());
            // A badge of "0" uses INVISIBLE rather than GONE, so the title keeps the same width
            // whether or not a count is shown.
            holder.badge.setVisibility(
                    child.getBadge().equals(String.valueOf(0)) ? View.INVISIBLE : View.VISIBLE);
            holder.indicator.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null submenu counts as zero children.
        return visibleItems.get(groupPosition).getSubmenu() != null
                ? visibleItems.get(groupPosition).getSubmenu().size()
                : 0;
    }

    @Override
    public ItemMenu getGroup(int groupPosition) {
        return visibleItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return visibleItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ItemMenu group = getGroup(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Binding happens only when icon, anchor and badge are all non-null. Otherwise the row is
        // returned without being rebound.
        if (holder != null && group != null && group.getIcon() != null
                && group.getAnchor() != null && group.getBadge() != null && context != null) {
            int resId =
                    context.getResources()
                            .getIdentifier(group.getIcon(), "mipmap", context.getPackageName());
            holder.icon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
            holder.icon.setImageResource(resId);
            holder.title.setText(group.getAnchor());
            holder.badge.setText(group.getBadge());
            // A group that has children shows the up/down arrow in place of its badge. The badge
            // text is still set, but it is invisible.
            if (group.getSubmenu() != null && group.getSubmenu().size() != 0) {
                holder.indicator.setImageResource(isExpanded ? R.mipmap.up : R.mipmap.down);
                holder.indicator.setVisibility(View.VISIBLE);
                holder.badge.setVisibility(View.INVISIBLE);
            } else {
                holder.indicator.setVisibility(View.GONE);
                holder.badge.setVisibility(
                        group.getBadge().equals(String.valueOf(0)) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the raw positions, so an id follows the position, not the item.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Hides the "pusher" entries while a website page is shown
    public void filterByUrl(URL url) {
        // The copy keeps the removals below from changing items. It holds the same ItemMenu
        // objects, so badge updates made through items still show up here.
        visibleItems = new ArrayList<>();
        visibleItems.addAll(items);

        if (url != null) {
            try {
                // A "/web" prefix also matches every "/website" path. This method does not call
                // notifyDataSetChanged, so the caller has to refresh the list.
                if (url.getPath().startsWith("/website")
                        || url.getPath().startsWith("/web")) {
                    for (ItemMenu menu : visibleItems) {
                        if (menu.getType() != null && menu.getType().equals("pusher")) {
                            visibleItems.remove(menu);
                        }
                    }
                }
            } catch (Exception e) {
                // DO NOTHING
            }
        }
    }

    public void updateMessageBadge(int unread) {
        // Entries are matched by icon name, not by type, so every entry whose icon is "messages"
        // gets the count. A zero count hides the badge when the row is bound.
        for (ItemMenu menu : items) {
            if (menu.getIcon().equals("messages")) {
                menu.setBadge(String.valueOf(unread));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holder shared by group and child rows. Any of the four ids that is missing from the layout
     * leaves its field null.
     */
    public static class GroupViewHolder {

        public ImageView icon;
        public ImageView indicator;
        public TextView title, badge;

        public GroupViewHolder(View view) {
            bindViews(view);
        }

        public final void bindViews(View view) {
            icon = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.textView);
            badge = view.findViewById(R.id.badgeCount);
            indicator = view.findViewById(R.id.groupIndicator);
        }
    }
}
