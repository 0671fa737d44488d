/*
 * Acts as a dialog button listener and as an androidx Observer for several screens. Each
 * constructor picks the target and records a kind code from 0 to 3. The methods shown do not read
 * kind. onChanged casts the target to MoviePlayerFragment and onClick casts it to SplashActivity,
 * so each works only on an instance built with the matching constructor. A mismatched cast throws
 * ClassCastException.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.ui.activitys.SplashActivity;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import app.detail.FavoriteSeriesFragment;
import app.search.FavoriteMoviesFragment;
import app.ui.ResultCallback;

import moviePlayer.MoviePlayerFragment;

public final class TargetCallback implements OnDialogButtonClickListener, ResultCallback, Observer
{
    public final Object target;
    public final int kind;

    public TargetCallback(SplashActivity splashActivity)
    {
        kind = 0;
        target = splashActivity;
    }

    public TargetCallback(MoviePlayerFragment moviePlayerFragment)
    {
        kind = 1;
        target = moviePlayerFragment;
    }

    public TargetCallback(FavoriteMoviesFragment fragment)
    {
        kind = 2;
        target = fragment;
    }

    public TargetCallback(FavoriteSeriesFragment fragment)
    {
        kind = 3;
        target = fragment;
    }

    @Override
    public void onChanged(Object result)
    {
        MoviePlayerFragment fragment = (MoviePlayerFragment) target;
        PostCategory postCategory = (PostCategory) result;
        // Join the first term name of every category with ", "
        StringBuilder builder = new StringBuilder();
        // Example: categories whose first terms are Drama and Crime give "Drama, Crime", and an
        // empty list gives empty text. Each category needs at least one term taxonomy with at
        // least one term, or get(0) throws.
        for (int i = 0; i < postCategory.getPostCategory().size(); i++)
        {
            builder.append(postCategory.getPostCategory().get(i).getTermTaxonomies().get(0).getTerms().get(0).getName());
            builder.append(i == postCategory.getPostCategory().size() - 1 ? "" : ", ");
        }
        fragment.binding.categoryText.setText(builder.toString());
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v)
    {
        SplashActivity splashActivity = (SplashActivity) target;
        // Without a network nothing happens and the dialog stays open. The method returns true in
        // either case.
        if (splashActivity.isNetworkAvailable())
        {
            baseDialog.doDismiss();
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }
        return true;
    }
}
