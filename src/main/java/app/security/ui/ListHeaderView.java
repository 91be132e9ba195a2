/*
 * Header for the junk list. It inflates list_header_view inside a RelativeLayout and keeps
 * references to its icon, total-size and progress-message views, which JunkCleanHandler updates
 * during scans.
 */
package app.security.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.magicsecurity.R;

public class ListHeaderView extends RelativeLayout {

    public ImageView iconView;
    public TextView totalSizeView;
    public TextView progressMsgView;
    public Context context;

    public ListHeaderView(Context context, ViewGroup parent) {
        super(context);
        this.context = context;
        // attachToRoot is false, so the parent only supplies layout parameters. addView then makes
        // the inflated tree a child of this view, which the findViewById calls below depend on.
        View headerView = LayoutInflater.from(this.context).inflate(R.layout.list_header_view, parent, false);
        this.addView(headerView);
        this.totalSizeView = findViewById(R.id.total_size);
        this.progressMsgView = findViewById(R.id.progress_msg);
        this.iconView = findViewById(R.id.someid);
    }
}
