/*
 * One observer class serves two LiveData streams, chosen by observerIdx. Index 0 takes a
 * SeriesList and redraws the fragment's list. Any other index takes a PostCategory and fills the
 * fragment's type label.
 */
package app.series;

import androidx.lifecycle.Observer;

import com.selviro.dizipal.models.SeriesList;
import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.models.postcategory.PostCategoryItem;
import com.selviro.dizipal.models.postcategory.TermTaxonomiesItem;
import com.selviro.dizipal.models.postcategory.TermsItem;

import java.util.Objects;

public final class SeriesObserver implements Observer {

    /**
     * Must match the LiveData it is attached to, or the cast in onChanged throws
     * ClassCastException.
     */
    public final int observerIdx;

    public final SeriesPlayerFragment fragment;

    public SeriesObserver(SeriesPlayerFragment seriesPlayerFragment, int observerIdx) {
        this.observerIdx = observerIdx;
        this.fragment = seriesPlayerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (this.observerIdx == 0) {
            // Remember the list so a later season change can filter it again
            this.fragment.showSeriesList(this.fragment.seriesList = (SeriesList) obj);
            return;
        }
        SeriesPlayerFragment seriesPlayerFragment = this.fragment;
        PostCategory postCategory = (PostCategory) obj;
        int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
        Objects.requireNonNull(seriesPlayerFragment);
        StringBuilder builder = new StringBuilder();
        // Joins the first term name of each category with ", " and adds no separator after the
        // last one, so names A and B give "A, B" and a single category gives just its name.
        for (int i2 = 0; i2 < postCategory.getPostCategory().size(); i2++) {
            // Each category needs a taxonomy and a term, or get(0) throws
            // IndexOutOfBoundsException.
            builder.append(((TermsItem) ((TermTaxonomiesItem) ((PostCategoryItem) postCategory.getPostCategory().get(i2)).getTermTaxonomies().get(0)).getTerms().get(0)).getName());
            builder.append((i2 == postCategory.getPostCategory().size() - 1) ? "" : ", ");
        }
        seriesPlayerFragment.binding.seriesPlayerTypesText.setText(builder.toString());
    }
}
