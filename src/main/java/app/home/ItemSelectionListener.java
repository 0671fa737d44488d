package app.home;

import app.meta.TermMetaConstants;

/**
 * Handed by the home fragment to its three adapters, which pass it to ItemClickListener; the
 * click then opens the player through constants.showFragment.
 */
public final class ItemSelectionListener {
    public final TermMetaConstants constants;

    public ItemSelectionListener(TermMetaConstants constants) {
        this.constants = constants;
    }
}
