/*
 * Fragment that only inflates frag_task without attaching it to the container, leaving that to the
 * fragment manager; MoreFragment swaps it in.
 */
package app.security.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolia.magicsecurity.R;

public class TaskFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_task, container, false);
    }
}
