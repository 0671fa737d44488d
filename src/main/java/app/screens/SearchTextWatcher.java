/*
 * Runs a search request as the user types in the menu search field, keeping the last sent call in
 * pending so that a newer keystroke can cancel it. Results go to SearchCallback, which receives
 * the result layout and the list to fill.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.models.SearchResult;
import com.selviro.dizipal.restapi.ManagerAll;

import retrofit2.Call;
import timber.log.Timber;

public class SearchTextWatcher implements TextWatcher {
    public final HomeController controller;

    public final LinearLayout resultLayout;

    public final RecyclerView resultList;

    /**
     * Holds the most recent search call, or null before the first qualifying change. It stays set
     * after the call finishes and is cancelled again on the next change.
     */
    public Call<SearchResult> pending;

    public SearchTextWatcher(final HomeController controller, final LinearLayout resultLayout, final RecyclerView resultList) {
        this.controller = controller;
        this.resultLayout = resultLayout;
        this.resultList = resultList;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        Timber.d("RidoS %s", s.length());
        // Search starts at three characters. Every change first cancels the request still waiting
        // and calls hideLayout, and each qualifying change sends its own request; SearchCallback
        // handles the reply of the latest one.
        if (this.pending != null) {
            this.pending.cancel();
        }
        // Example: typing "ab" only hides the layout, and typing "abc" hides it and sends a query
        // for "abc". Deleting back to "ab" then cancels that call and hides the layout again.
        if (s.length() >= 3) {
            HomeController.hideLayout(this.controller, this.resultLayout);
            this.pending = ManagerAll.getInstance().getSearchResult(s.toString());
            this.pending.enqueue(new SearchCallback(this.controller, this.resultLayout, this.resultList));
        } else {
            HomeController.hideLayout(this.controller, this.resultLayout);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
