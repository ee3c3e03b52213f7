/*
 * Single-row list adapter that shows a labelled switch taken from selectedItem, a label paired
 * with a checked state. Only an adapter built as enabled lets the user flip the switch. The change
 * listener then runs the given action.
 */
package ads.mediation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fyber.fairbid.sdk.R;

import kotlin.Pair;

public final class TestModeRowAdapter extends ListAdapterBase {
    public final boolean enabled;
    public final CheckedChangeRunnable checkListener;

    /**
     * Read on each bind; a null value renders an empty, unchecked, disabled row.
     */
    public Pair<String, Boolean> selectedItem;

    public TestModeRowAdapter(@NonNull LayoutInflater layoutInflater, androidx.activity.l_2 changeListener, boolean enabled) {
        super(layoutInflater);
        this.enabled = enabled;
        // A disabled adapter keeps no listener, so nothing runs even if the switch changes.
        checkListener = enabled ? new CheckedChangeRunnable(changeListener) : null;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItemAt(int position) {
        // The position is ignored because the adapter always reports exactly one row.
        return selectedItem;
    }

    @Override
    public final View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.fb_row_test_mode, parent, false);
    }

    @Override
    public final void bindView(View view, Object o) {
        Pair<String, Boolean> item = (Pair<String, Boolean>) o;
        TextView label = view.findViewById(R.id.text_further_info);
        Switch toggle = view.findViewById(R.id.option_switch);

        // The listener is cleared first so the setChecked calls below, which would otherwise
        // report a change, do not trigger the action during binding.
        toggle.setOnCheckedChangeListener(null);

        if (item != null) {
            toggle.setChecked(item.getSecond());
            toggle.setEnabled(enabled);
            label.setText(item.getFirst());
        } else {
            toggle.setChecked(false);
            toggle.setEnabled(false);
            label.setText("");
        }

        // Reattached only after the state is set; for a disabled adapter this sets null.
        toggle.setOnCheckedChangeListener(checkListener);
    }
}
