package app.mainpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import app.metaflags.MaxSeriesFragment;

import app.views.MaxMoviesFragment;

public final class FragmentChangeListener implements FragmentOnAttachListener {

  public final MainActivity activity;
  public FragmentChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAttachFragment(FragmentManager fm, Fragment fr) {
    // Every fragment change scrolls the page back to the top, except for fragments implementing
    // MaxMoviesFragment or MaxSeriesFragment, which keep the scroll position.
    boolean b = !(fr instanceof MaxMoviesFragment || fr instanceof MaxSeriesFragment);
    if (b) {
      activity.binding.scrollView.scrollTo(0, 0);
    }
  }

}
