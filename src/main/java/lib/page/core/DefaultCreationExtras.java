package lib.page.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Default body of {@link HasDefaultViewModelProviderFactory#getDefaultViewModelCreationExtras()}.
 */
public final class DefaultCreationExtras {
    /**
     * Always the shared empty instance, so no creation arguments are supplied by default.
     */
    @NonNull
    public static CreationExtras getDefaultViewModelCreationExtras(HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
