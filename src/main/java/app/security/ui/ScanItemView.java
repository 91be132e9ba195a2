/*
 * Horizontal, centered row holding an inflated item_scanview layout at 50 by 50 pixels, followed
 * by a white centered label. setIconAndText fills the label and the iv_icon image inside the
 * container and returns this so calls can chain.
 */
package app.security.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnolia.magicsecurity.R;

public class ScanItemView extends LinearLayout {
    public final RelativeLayout container;
    public final TextView label;
    public final ImageView icon;

    public ScanItemView(Context context) {
        super(context, null, 0);

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // Inflated with no parent, so its layout params come from the addView call below.
        this.container = (RelativeLayout) inflate(context, R.layout.item_scanview, null);

        // These are raw values, so 50 means pixels, not density-independent units.
        LinearLayout.LayoutParams rl_layout_params = new LinearLayout.LayoutParams(50, 50);
        this.addView(this.container, rl_layout_params);

        this.label = new TextView(context);
        this.label.setGravity(Gravity.CENTER);
        this.label.setTextColor(Color.WHITE);
        // The 50 pixel top padding pushes the text down within the label.
        this.label.setPadding(0, 50, 0, 0);
        // In scaled pixels (sp), so 12 follows the user's font size.
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.addView(this.label);

        // This lookup only works after the container is added above.
        this.icon = (ImageView) this.findViewById(R.id.iv_icon);
    }

    public ScanItemView setIconAndText(int iconResId, String text) {
        this.label.setText(text);
        this.icon.setImageResource(iconResId);
        return this;
    }
}
