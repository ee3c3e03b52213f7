/*
 * List adapter for placement rows, which come in two layouts: banner and full-screen. items
 * supplies the PlacementObservables. getItemAt lazily creates one TemplateViewHolder per
 * PlacementMetadata and caches it in viewModels, so repeated binds reuse the same presenter.
 * bindView fills in the icon, type label and instance name. When actionsVisible is set, it also
 * hands the row's action views to that presenter and detaches them from any presenter that held
 * the recycled row before.
 */
package ads.mediation;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlacementListAdapter extends ListAdapterBase {
    public List<PlacementObservable> items = Collections.emptyList();

    /**
     * Cache of presenters keyed by placement metadata; an entry lives as long as the map, across
     * scrolls and rebinds.
     */
    public Map<PlacementMetadata, TemplateViewHolder<? extends PlacementObservable>> viewModels = Collections.emptyMap();

    /**
     * Read on every bind, so flipping it only affects rows bound afterwards.
     */
    public boolean actionsVisible = false;

    public PlacementListAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        PlacementObservable item = items.get(position);
        // Banners get type 2 and every other ad type gets 1, matching the two cases in createView.
        return item.placementData.type == Constants.AdType.BANNER ? 2 : 1;
    }

    @Override
    public final View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        switch (viewType) {
            case 1:
                return inflater.inflate(R.layout.fb_row_full_screen_placement, parent, false);
            case 2:
                return inflater.inflate(R.layout.fb_row_banner_placement, parent, false);
            default:
                // Any other view type yields no view.
                return null;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final Object getItemAt(int i) {
        PlacementObservable item = items.get(i);
        PlacementMetadata placementData = item.placementData;

        // Keyed by metadata rather than position, so a reordered list still finds the presenter
        // made for that placement.
        TemplateViewHolder viewHolder = viewModels.get(placementData);
        if (viewHolder == null) {
            if (placementData.type == Constants.AdType.BANNER) {
                // Banner items are cast to BannerAdHolder, so a banner entry must actually be one.
                viewHolder = new AdPresenter((BannerAdHolder) item);
            } else {
                viewHolder = new BannerViewPresenter((PlacementObservable) item);
            }
            viewModels.put(placementData, viewHolder);
        }
        return viewHolder;
    }

    @Override
    public final void bindView(@NonNull View convertView, @NonNull Object data) {
        TemplateViewHolder holder = (TemplateViewHolder) data;
        PlacementMetadata placement = holder.viewModel.placementData;

        ImageView iconView = convertView.findViewById(R.id.placement_icon);
        TextView placementType = convertView.findViewById(R.id.placement_type);
        // Only BANNER, INTERSTITIAL and REWARDED are handled; for any other type, the icon and
        // type text keep whatever the recycled view last showed.
        switch (placement.type) {
            case BANNER:
                iconView.setImageResource(R.drawable.fb_ic_banner);
                // Example: an MREC placement is formatted into the banner type string as "MREC",
                // and any other banner as "SMART".
                String typeName = placement.placement.isMrec() ? "MREC" : "SMART";
                Resources resources = convertView.getResources();
                String typeFormatted = resources.getString(R.string.fb_ts_network_placement_type_banner, typeName);
                placementType.setText(typeFormatted);
                break;
            case INTERSTITIAL:
                iconView.setImageResource(R.drawable.fb_ic_interstitial);
                placementType.setText(R.string.fb_ts_network_placement_type_interstitial);
                break;
            case REWARDED:
                iconView.setImageResource(R.drawable.fb_ic_rewarded);
                placementType.setText(R.string.fb_ts_network_placement_type_rewarded);
                break;
        }

        TextView placementLabel = convertView.findViewById(R.id.placement_name);
        placementLabel.setText(placement.instanceId);

        if (actionsVisible) {
            View actionsView = convertView.findViewById(R.id.placement_actions);
            actionsView.setVisibility(View.VISIBLE);

            int actionsViewId = R.id.fb_ts_traditional_placement_holder_key;
            // The tag under this key records which presenter last drove this recycled row.
            TemplateViewHolder tag = (TemplateViewHolder) convertView.getTag(actionsViewId);

            // A different earlier presenter is notified through onCreated and has all five view
            // references cleared, so it stops writing into views that now belong to another
            // placement.
            if (tag != null && tag != holder) {
                tag.onCreated();
                tag.positiveButton = null;
                tag.negativeButton = null;
                tag.titleView = null;
                tag.messageView = null;
                tag.iconView = null;
            }

            // The whole row acts as positiveButton, while the request, show, request_label and
            // instance_status views fill the other four slots.
            holder.positiveButton = convertView;
            holder.negativeButton = convertView.findViewById(R.id.request);
            holder.titleView = convertView.findViewById(R.id.show);
            holder.messageView = convertView.findViewById(R.id.request_label);
            holder.iconView = convertView.findViewById(R.id.instance_status);
            holder.negativeButton.setContentDescription(holder.viewModel.placementData.instanceId + " request button");
            holder.titleView.setContentDescription(holder.viewModel.placementData.instanceId + " show button");

            // Stored so the next rebind of this row can find and release this presenter.
            convertView.setTag(actionsViewId, holder);

            // The request button is forced enabled with the default background after bind.
            // onViewModelChanged then runs last with the current model, once every view reference
            // is in place.
            holder.bind();
            holder.negativeButton.setEnabled(true);
            holder.negativeButton.setBackgroundResource(R.drawable.fb_ts_button_background_default);
            holder.onViewModelChanged(holder.viewModel);
        } else {
            View actionsView = convertView.findViewById(R.id.placement_actions);
            // Hiding the actions leaves any presenter tag on the row in place.
            actionsView.setVisibility(View.GONE);
        }

    }
}
