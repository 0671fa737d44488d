/*
 * Binds category items into rows that show a name and, for a few known names, a leading icon. Each
 * tap goes through ItemClickListener, which closes the home controller's dialog and opens the
 * category screen. Each holder is built by hand from the category_row layout, and every position
 * gets its own view type, so holders are not shared between positions.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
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

public class CategoryRowAdapter extends RecyclerView.Adapter<CategoryRowAdapter.CategoryRowHolder> {

    public final Context context;
    public final List<CategoryItem> items;
    public final DialogBinder listener;

    public CategoryRowAdapter(Context context, List<CategoryItem> items, DialogBinder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemViewType(int position) { return position; }

    @NonNull
    @Override
    public CategoryRowHolder onCreateViewHolder(@NonNull ViewGroup p, int v) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.category_row, p, false);

        // The layout must contain categoriesRowText; if it does not, the throw names the missing
        // resource rather than failing later on a null view.
        TextView categoriesRowText = ViewBindings.findChildViewById(root, R.id.categoriesRowText);
        if (categoriesRowText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.categoriesRowText)));
        }
        CategoryRowBinding binding = new CategoryRowBinding((LinearLayout) root, categoriesRowText, 1);
        return new CategoryRowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryRowHolder holder, int position) {
        CategoryItem item = items.get(position);
        if (item != null) {
            String categoryName = item.getName();
            // Rows named exactly "Uncategorized" get no text or icon but still get the click
            // listener below; a null name throws NullPointerException here.
            if (!categoryName.equals("Uncategorized")) {
                // Names outside these six cases keep their text but get no leading icon set.
                switch (categoryName) {
                    case "Yerli":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_camera, 0, 0, 0);
                        break;
                    case "Efsaneler":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_royal_crown, 0, 0, 0);
                        break;
                    case "Ölmeden önce izle":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_skull, 0, 0, 0);
                        break;
                    case "Şarj Bitirenler":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_battery_status, 0, 0, 0);
                        break;
                    case "Erotik":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fire, 0, 0, 0);
                        break;
                    case "IMDB +7":
                        holder.binding.rowText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_imdb, 0, 0, 0);
                        break;
                }
                // fromHtml renders markup and entities in the name, so "&amp;" shows as "&".
                holder.binding.rowText.setText(Html.fromHtml(categoryName));
            }

            holder.itemView.setOnClickListener(new ItemClickListener(listener, item));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; the isEmpty test gives the same 0 that size would.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    public class CategoryRowHolder extends RecyclerView.ViewHolder {
        public static final int ROW_TYPE = 0;
        public final CategoryRowBinding binding;

        public CategoryRowHolder(CategoryRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
