/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals), not served here: starts an
 * activity with each pair as an intent extra.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        // Parcelable-only values fail the cast here; Anko accepts them.
        for (Pair<String, ?> pair : params) {
            // Numbers and strings are Serializable; a Bundle reads them back with getInt, getString...
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        context.startActivity(intent);
    }
}
