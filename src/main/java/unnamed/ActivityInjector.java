/*
 * The activity component's members injector for MainActivity, as Hilt generates it;
 * InjectableActivity.inject() casts the activity component to it.
 */
package unnamed;

import com.zallafen.iptv.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity activity);
}
