package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the view lookup that the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
 * generated for fragments; this build does not run that plugin. As with the plugin, Kotlin sees the
 * result as a platform type: null while the fragment has no view (or the layout lacks the id), and
 * usable without a null check where the caller knows the view exists.
 */
public final class SyntheticViews {

    /**
     * Only static lookups; never instantiated.
     */
    private SyntheticViews() {
    }

    /**
     * The cast to T is unchecked. A view of another class fails with ClassCastException where the
     * caller uses it, not here.
     */
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
