package app.mainpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.g0_2;

import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import flags.MetaFlagConstants;

import views.ViewsMetaConstants;

public final class FragmentChangeListener implements g0_2 {

  public final MainActivity activity;
  public FragmentChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(c0_2 fm, Fragment fr) {
    // Every fragment change scrolls the page back to the top, except for fragments implementing
    // ViewsMetaConstants or MetaFlagConstants, which keep the scroll position.
    boolean b = !(fr instanceof ViewsMetaConstants || fr instanceof MetaFlagConstants);
    if (b) {
      activity.binding.scrollView.scrollTo(0, 0);
    }
  }

}
