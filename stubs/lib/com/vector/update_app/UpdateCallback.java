// Stand-in for update_app (com.vector.update_app.UpdateCallback): the app turns the update
// JSON into an UpdateAppBean in parseJson; noNewApp hears why no update is offered.
package com.vector.update_app;

import android.util.Log;

public abstract class UpdateCallback {

    /** Parses the text fetched from the update URL. */
    protected abstract UpdateAppBean parseJson(String json);

    /** No update to offer: the bean said so, or the check failed (message says which). */
    protected void noNewApp(String message) {
        Log.d("UpdateAppManager", "no new app: " + message);
    }
}
