/*
 * Callback that toggles visibility and receives a non-null result.
 */
package lib.page.core;

import androidx.annotation.NonNull;

public interface ResultCallback2 {

    void setVisible(boolean visible);

    void onResult(@NonNull ResultInfo result);

}
