package app.screens;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import app.adapter.SearchKeyAdapter;

import com.selviro.dizipal.models.SearchResult;

import ea.a_2;

/**
 * Fills the search result list when a search response arrives and hides the result layout
 * otherwise.
 */
public class SearchCallback implements d_2<SearchResult>
{
    public final HomeController owner;
    public final LinearLayout resultLayout;
    public final RecyclerView resultList;

    public SearchCallback(HomeController owner, LinearLayout resultLayout, RecyclerView resultList)
    {
        this.owner = owner;
        this.resultLayout = resultLayout;
        this.resultList = resultList;
    }

    @Override
    public void b(b_2<SearchResult> call, a0_2<SearchResult> response)
    {
        // The list is shown only when a() holds, the body is present, isSuccess() is true and the
        // search key list is non-empty; an empty list hides the layout like a failed call.
        if (response.a() && response.b != null && response.b.isSuccess() && response.b.getSearchKey() != null && !response.b.getSearchKey().isEmpty())
        {
            resultLayout.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on every response, so earlier results are
            // always replaced.
            resultList.setAdapter(new SearchKeyAdapter(owner.context, response.b.getSearchKey(), owner.thirdListener));
            resultList.setLayoutManager(new LinearLayoutManager(owner.context));
        }
        else
            HomeController.hideLayout(owner, resultLayout);
    }

    @Override
    public void a(b_2<SearchResult> call, Throwable t)
    {
        // A failed call hides the layout.
        a_2.a.b("SearchERR %s", t.getMessage());
        HomeController.hideLayout(owner, resultLayout);
    }
}
