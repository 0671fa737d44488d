/*
 * Holds the context and a private SharedPreferences file, whose name comes from a string resource
 * and which is opened once at construction.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.dizipal.R;

public class LocalSettings {

    public final SharedPreferences preferences;
    public final Context context;

    public LocalSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getString(R.string.local_save_str), Context.MODE_PRIVATE);
    }
}
