/*
 * Handles taps on child rows of the junk list. A tap on an ordinary row flips the visibility of
 * the package rows that follow it, and JunkExpandableAdapter draws hidden rows with an empty
 * layout. Other taps show the entry's path in a toast.
 */
package app.security.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cache.model.CacheEntry;

import com.ixnolia.magicsecurity.junkclean2;

public class JunkChildClickListener implements ExpandableListView.OnChildClickListener {
    public final junkclean2 junkClean;

    public JunkChildClickListener(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        int nextPosition;
        CacheEntry child = (CacheEntry) junkclean2.getAdapter(junkClean).getChild(groupPosition, childPosition);
        // The entry here is known not to be a package, so the middle test reduces to this: every
        // group except 2 takes the toggle branch, and in group 5 only entries without a path do.
        if (groupPosition != 2 && !child.isPackage && (groupPosition != 5 || child.isPackage || child.path == null)) {
            // toggle the following package rows that belong to the clicked entry
            int count = junkclean2.getAdapter(junkClean).getChildrenCount(groupPosition);
            // Example: tapping row 3 when rows 4 and 5 are package rows and row 6 is not flips
            // rows 4 and 5, then stops at 6. The walk also stops at the end of the group.
            nextPosition = childPosition + 1;
            while (nextPosition < count && ((CacheEntry) junkclean2.getAdapter(junkClean).getChild(groupPosition, nextPosition)).isPackage) {
                CacheEntry packageRow = (CacheEntry) junkclean2.getAdapter(junkClean).getChild(groupPosition, nextPosition);
                packageRow.isVisible = !packageRow.isVisible;
                nextPosition++;
            }
            // The adapter must be told that the data changed so the flipped rows are redrawn with
            // their new layout.
            junkclean2.getAdapter(junkClean).notifyDataSetChanged();
            // Returning false tells ExpandableListView that the click was not consumed.
            return false;
        }
        if (child.path != null) {
            Toast.makeText(junkClean, child.path, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
