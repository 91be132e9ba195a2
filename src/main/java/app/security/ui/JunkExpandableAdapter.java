/*
 * Supplies junkclean2's list of CacheGroup objects to an ExpandableListView: each group is a
 * header row, and its children are the scanned entries. Every lookup reads getGroups again, so
 * entries added by the scan callbacks appear after notifyDataSetChanged, which
 * JunkChildClickListener calls. Child rows pick their layout from the entry's isVisible and
 * isPackage flags, and group headers reuse views through a GroupViewHolder.
 */
package app.security.ui;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cache.model.CacheEntry;
import cache.model.CacheGroup;

import com.ixnolia.magicsecurity.R;
import com.ixnolia.magicsecurity.junkclean2;

public class JunkExpandableAdapter extends BaseExpandableListAdapter {
    public final junkclean2 junkClean;

    public JunkExpandableAdapter(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either index is out of range. JunkChildClickListener keeps its index below
        // getChildrenCount before calling this.
        return junkclean2.getGroups(junkClean).get(groupPosition).children.get(childPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0, which matches hasStableIds returning false.
        return 0L;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        CacheEntry child = junkclean2.getGroups(junkClean).get(groupPosition).children.get(childPosition);
        // Rows with isVisible cleared render as item_null, which hides them. Package rows use the
        // level-2 layout.
        if (child.isVisible) {
            if (child.isPackage) {
                view = LayoutInflater.from(junkClean).inflate(R.layout.level2_item_list, null);
            } else {
                view = LayoutInflater.from(junkClean).inflate(R.layout.level1_item_list, null);
            }
            // Both level layouts must contain junk_type and junk_size, because the same lookups
            // serve either one.
            TextView typeView = view.findViewById(R.id.junk_type);
            TextView sizeView = view.findViewById(R.id.junk_size);
            typeView.setText(child.label);
            // formatFileSize reads size as a byte count and shows it in a short readable unit such
            // as kilobytes or megabytes.
            sizeView.setText(Formatter.formatFileSize(junkClean, child.size));
        } else {
            view = LayoutInflater.from(junkClean).inflate(R.layout.item_null, null);
        }
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null reports zero rows instead of throwing.
        if (junkclean2.getGroups(junkClean).get(groupPosition).children != null) {
            return junkclean2.getGroups(junkClean).get(groupPosition).children.size();
        }
        return 0;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return junkclean2.getGroups(junkClean).get(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return junkclean2.getGroups(junkClean).size();
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return 0L;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        junkclean2.GroupViewHolder groupViewHolder;
        // The holder is created once per inflated header and stored as the view's tag, so recycled
        // headers skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(junkClean).inflate(R.layout.group_list, null);
            groupViewHolder = new junkclean2.GroupViewHolder();
            groupViewHolder.titleView = convertView.findViewById(R.id.package_name);
            groupViewHolder.sizeView = convertView.findViewById(R.id.package_size);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (junkclean2.GroupViewHolder) convertView.getTag();
        }
        // The group is read only after the holder is settled, so new and recycled header views run
        // the same binding code.
        CacheGroup group = junkclean2.getGroups(junkClean).get(groupPosition);
        groupViewHolder.titleView.setText(group.name);
        // Only group 0 shows its size. A recycled view for any other group has its size text
        // cleared.
        if (groupPosition == 0) {
            groupViewHolder.sizeView.setText(Formatter.formatFileSize(junkClean, group.size));
        } else {
            groupViewHolder.sizeView.setText("");
        }
        return convertView;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, which lets ExpandableListView deliver taps to
        // JunkChildClickListener.
        return true;
    }
}
