/*
 * Gives every screen one shared helper that starts another of this app's activities, chosen by its
 * class.
 */
package com.ixterio.mu;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the app's screens: holds the navigation that they share.
 */
public class BaseActivity extends Activity {

    // Opens the given activity of this app on top of the current one.
    protected void navigateTo(Class<? extends Activity> target) {
        // The intent names the target class directly, so it opens that activity rather than one
        // chosen by action.
        startActivity(new Intent(this, target));
    }
}
