/*
 * Tab configuration strategy that labels each tab with titles[position]; titles needs at least as
 * many entries as the mediator creates tabs, or indexing throws.
 */
package app.mainpage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabLabels implements TabLayoutMediator.TabConfigurationStrategy {
    public final int position;
    public final String[] titles;

    public TabLabels(String[] strings, int i) {
        this.position = i;
        this.titles = strings;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }
}
