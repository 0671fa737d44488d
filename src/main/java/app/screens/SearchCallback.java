package app.screens;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.SearchKeyAdapter;

import com.selviro.dizipal.models.SearchResult;

import timber.log.Timber;

/**
 * Fills the search result list when a search response arrives and hides the result layout
 * otherwise.
 */
public class SearchCallback implements Callback<SearchResult>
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
    public void onResponse(Call<SearchResult> call, Response<SearchResult> response)
    {
        // The list is shown only when isSuccessful() holds, the body is present, isSuccess() is true and the
        // search key list is non-empty; an empty list hides the layout like a failed call.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getSearchKey() != null && !response.body().getSearchKey().isEmpty())
        {
            resultLayout.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on every response, so earlier results are
            // always replaced.
            resultList.setAdapter(new SearchKeyAdapter(owner.context, response.body().getSearchKey(), owner.thirdListener));
            resultList.setLayoutManager(new LinearLayoutManager(owner.context));
        }
        else
            HomeController.hideLayout(owner, resultLayout);
    }

    @Override
    public void onFailure(Call<SearchResult> call, Throwable t)
    {
        // A failed call hides the layout. A call cancelled for a newer query leaves it to that
        // query's reply.
        Timber.d("SearchERR %s", t.getMessage());
        if (call.isCanceled())
            return;
        HomeController.hideLayout(owner, resultLayout);
    }
}
