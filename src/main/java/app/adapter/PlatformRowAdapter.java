/*
 * Binds category items into platform rows, showing each name and a leading icon for four known
 * names. It builds each holder by hand from the category_platform_row layout, reusing
 * CategoryRowBinding. Taps use the three-argument ItemClickListener constructor, which opens the
 * same category screen as category rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.CategoryRowBinding;
import app.screens.DialogBinder;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.CategoryItem;

import java.util.List;

/**
 * With no getItemViewType override, all rows share one view type, so holders are recycled between
 * positions and rebound in onBindViewHolder.
 */
public class PlatformRowAdapter extends RecyclerView.Adapter<PlatformRowAdapter.PlatformRowHolder> {

    public final Context context;
    public final List<CategoryItem> items;
    public final DialogBinder listener;

    public PlatformRowAdapter(Context context, List<CategoryItem> items, DialogBinder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlatformRowHolder onCreateViewHolder(@NonNull ViewGroup p, int v) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.category_platform_row, p, false);

        // The layout must contain categoryPlatformRowText; otherwise creation throws with the
        // resource name instead of failing later on a null view.
        TextView categoryPlatformRowText = ViewBindings.findChildViewById(root, R.id.categoryPlatformRowText);
        if (categoryPlatformRowText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.categoryPlatformRowText)));
        }
        CategoryRowBinding binding = new CategoryRowBinding((LinearLayout) root, categoryPlatformRowText, 0);
        return new PlatformRowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformRowHolder holder, int position) {
        CategoryItem item = items.get(position);
        if (item != null) {
            // Unlike category rows, every name is shown as plain text, with no "Uncategorized"
            // skip and no HTML parsing.
            holder.binding.rowText.setText(item.getName());

            String name = item.getName();
            // A null name throws NullPointerException at this switch; names other than the four
            // cases get no icon set here.
            switch (name) {
                case "Netflix":
                    holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.netflix_icon, 0, 0, 0);
                    break;
                case "Exxen":
                    holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.exxen_icon, 0, 0 ,0);
                    break;
                case "BluTV":
                    holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blutv_icon, 0, 0, 0);
                    break;
                case "Gain":
                    holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gain_icon, 0, 0, 0);
                    break;
            }

            // The null third argument selects the kind 2 constructor and is not stored.
            holder.itemView.setOnClickListener(new ItemClickListener(listener, item, null));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    public class PlatformRowHolder extends RecyclerView.ViewHolder {
        public static final int ROW_TYPE = 0;
        public final CategoryRowBinding binding;

        public PlatformRowHolder(CategoryRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
