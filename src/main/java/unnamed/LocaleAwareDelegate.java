/*
 * A base for a per-activity delegate that takes lifecycle, content-view, menu and title calls.
 * Static fields hold process-wide settings that every delegate shares: night mode, locale
 * overrides and whether locales are stored automatically. Live delegates are tracked through weak
 * references in activeDelegates, and every access to that list happens under activeDelegatesLock.
 * The non-abstract hooks return neutral defaults, which subclasses can override.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class LocaleAwareDelegate {
    /**
     * -100 means no night mode has been chosen; getLocalNightMode returns the same value by
     * default.
     */
    public static final int DEFAULT_NIGHT_MODE = -100;
    public static final LocalesStorage.LocalesHelper DEFAULT_LOCALES_HELPER = new LocalesStorage.LocalesHelper(new LocalesStorage.LocalesSource());
    public static final Object nightModeLock = new Object();
    public static AppLocaleList localesOverride = null;
    public static AppLocaleList appLocalesOverride = null;
    public static Boolean autoStoreLocales = null;
    public static boolean localesFlag = false;
    /**
     * Weak references let a finished activity's delegate be garbage collected even if nobody
     * removes it from this list.
     */
    public static final DelegateList<WeakReference<LocaleAwareDelegate>> activeDelegates = new DelegateList<>();
    public static final Object activeDelegatesLock = new Object();

    // Drops the given delegate together with any cleared references
    public static void removeDelegate(LocaleAwareDelegate delegate) {
        synchronized (activeDelegatesLock) {
            IndexBasedIterator iterator = activeDelegates.new DelegateIterator();
            while (iterator.hasNext()) {
                LocaleAwareDelegate current = (LocaleAwareDelegate) ((WeakReference) iterator.next()).get();
                // The comparison is by identity, not equals, so only this exact instance is
                // dropped.
                if (current == delegate || current == null) {
                    // Removal goes through the iterator, so the list is not changed behind the
                    // running loop.
                    iterator.remove();
                }
            }
        }
    }

    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // The manifest flag is read once and then cached for the rest of the process.
        if (autoStoreLocales == null) {
            try {
                int flagsNone = NoBindService.FLAGS_NONE;
                // 128 = GET_META_DATA; 640 additionally includes disabled components (512)
                int flags = Build.VERSION.SDK_INT >= 24 ? NoBindService.Api24Impl.getFlags() | 128 : 640;
                // The flag is the autoStoreLocales metadata entry declared on NoBindService's
                // service element.
                Bundle bundle = context.getPackageManager().getServiceInfo(new ComponentName(context, (Class<?>) NoBindService.class), flags).metaData;
                if (bundle != null) {
                    autoStoreLocales = Boolean.valueOf(bundle.getBoolean("autoStoreLocales"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the service component is not declared, automatic locale storage is treated as
                // disabled.
                autoStoreLocales = false;
            }
        }
        return autoStoreLocales.booleanValue();
    }

    public Context getContextForLocales() {
        // Returning null means there is no separate context for locale handling.
        return null;
    }

    public int getLocalNightMode() {
        return -100;
    }

    public void setLocalNightMode(int mode) {
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public Context attachBaseContext(Context context) {
        // The default returns the given context unchanged, so subclasses can wrap or replace it.
        return context;
    }

    public abstract <T extends View> T findViewById(int id);

    public abstract MenuInflater getMenuInflater();

    public abstract void invalidateOptionsMenu();

    public abstract void onBackPressed();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onPostResume();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(int layoutId);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setSupportActionBarView(View view);

    public abstract void setTitle(CharSequence charSequence);

    public static final class LocaleManagerHelper {
        /**
         * The caller must pass a LocaleManager, which exists only from API 33; any other object
         * fails with ClassCastException.
         */
        public static LocaleList getApplicationLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setApplicationLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    public static final class LocaleListHelper {
        /**
         * Parses a comma-separated list of BCP 47 tags, such as "en-US,fr", into a LocaleList in
         * that order.
         */
        public static LocaleList forLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
