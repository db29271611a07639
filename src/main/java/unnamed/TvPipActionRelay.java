package unnamed;

import com.android.wm.shell.common.pip.PipMediaController;
import com.android.wm.shell.pip.tv.TvPipActionsProvider;

/**
 * Media action listener for {@link PipMediaController} that holds a
 * {@link TvPipActionsProvider}.
 */
public final class TvPipActionRelay implements PipMediaController.ActionListener {
    /**
     * Set once at construction and never reassigned.
     */
    public final TvPipActionsProvider provider;

    public TvPipActionRelay(TvPipActionsProvider mediaActionsProvider) {
        provider = mediaActionsProvider;
    }
}
