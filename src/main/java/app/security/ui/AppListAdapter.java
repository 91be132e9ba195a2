/*
 * Backs a list view with installed packages, each row showing one PackageInfo's app label with its
 * icon to the left of the text. Count and items come straight from the apps list field, and
 * getView reads that list each time it builds a row.
 */
package app.security.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnolia.magicsecurity.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

    public Activity activity;
    public List<PackageInfo> apps;
    public PackageManager packageManager;

    /**
     * Caches the row's TextView in the view tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView appName;
    }

    public AppListAdapter(Activity activity, List<PackageInfo> apps, PackageManager packageManager) {
        this.activity = activity;
        this.apps = apps;
        this.packageManager = packageManager;
    }

    @Override
    public int getCount() {
        return this.apps.size();
    }

    @Override
    public Object getItem(int index) {
        return this.apps.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Returns 0 for every position, so rows are told apart by position only.
        return 0L;
    }

    @Override
    public View getView(final int index, View currView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null currView means there is no recycled row, so apkitem is inflated and a new holder
        // is stored; otherwise the holder in the tag is reused.
        if (currView==null) {
            currView = inflater.inflate(R.layout.apkitem, null);
            holder = new ViewHolder();
            holder.appName = (TextView)currView.findViewById(R.id.appname);
            currView.setTag(holder);
        } else {
            holder = (ViewHolder)currView.getTag();
        }
        final PackageInfo packageInfo = this.apps.get(index);
        Drawable applicationIcon = this.packageManager.getApplicationIcon(packageInfo.applicationInfo);
        String name = this.packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        // setCompoundDrawables needs explicit bounds, so the icon is drawn as a 70 by 70 pixel
        // square with 15 pixels before the label.
        applicationIcon.setBounds(0, 0, 70, 70);
        holder.appName.setCompoundDrawables(applicationIcon, null,null, null);
        holder.appName.setCompoundDrawablePadding(15);
        holder.appName.setText(name);
        holder.appName.setTextSize(16);
        return currView;
    }
}
