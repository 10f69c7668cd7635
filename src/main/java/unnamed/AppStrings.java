/*
 * Turns string keys into display text for a chosen language code. A single static table, built
 * once when the class loads, maps each language code to its own key-to-text table, and every
 * instance shares it. An instance holds only its language code. Every public text accessor funnels
 * into resolve, which checks the instance's language table first, then the "en" table, and finally
 * returns the key unchanged. Two instances are equal, and hash alike, when their language codes
 * match, so an instance can be treated as a plain value keyed by its code.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * ══════════════════════════════════════════════════════════════
 * AppStrings — lightweight translation system
 * ══════════════════════════════════════════════════════════════
 *
 * How it works:
 * - UI strings live here, one block per language code
 * ("en", "ar", "ur", …).
 * - English is the fallback: if a key is missing for a language,
 * the English text is used. If English lacks the key as well,
 * the key itself is returned.
 */

@StabilityInferred(parameters = 1)
public final class AppStrings {

    /**
     * The language code used for the first lookup in resolve. It is set once by the String
     * constructor and never changes afterwards. No check is made against the table, so an unknown
     * code such as "ja" is accepted; it simply finds no block, and every lookup falls back to
     * English. The code must match a block key exactly under String equality, so "EN" or "pt-BR"
     * behaves like "ja". The code must also be non-null for hashCode to work, because that method
     * calls lang.hashCode() directly.
     */
    public final String lang;

    /**
     * Public entry point for any key that has no dedicated accessor. The result is identical to
     * calling resolve with the same key. Keys are plain strings with no compile-time check, so a
     * typo such as "dash_move" is not caught at build time. It finds nothing in either table and
     * comes back as the literal text "dash_move", which the user will see on screen.
     */
    public final String lookup(String key) {
        // All three fallback levels apply here, because the call passes straight through with no
        // handling of its own.
        return resolve(key);
    }

    /** The same as lookup, under the name the dashboard's callers use. */
    public final String get(String key) {
        return resolve(key);
    }

    /**
     * Fixed-key accessor for the resume prompt's position label. With lang "de" it returns "Du
     * hast aufgehört bei". With lang "ur" it returns the Urdu text, because the "ur" block
     * includes "left_off_at". The text carries no position value, so the caller has to append the
     * position itself.
     */
    public final String leftOffAtText() {
        // The key must match the table entry exactly. Renaming "left_off_at" in the table without
        // changing it here would make this accessor show English text, or the raw key if English
        // lacks it too.
        return resolve("left_off_at");
    }

    /**
     * Fixed-key accessor for the "resume" label. For example, lang "tr" yields "Devam et", and
     * lang "es" yields "Reanudar". An unlisted code such as "it" has no block and yields the
     * English "Resume".
     */
    public final String resumeText() {
        // Delegates to resolve, so the same three-step fallback applies to this fixed key.
        return resolve("resume");
    }

    /**
     * Fixed-key accessor for the resume dialog's question, key "resume_playback". With lang "fr"
     * it returns "Reprendre la lecture ?". The French value includes the space before the question
     * mark, so callers should not add their own punctuation.
     */
    public final String resumePlaybackPrompt() {
        // Every language block in the table defines "resume_playback", so an instance built with
        // any listed code gets localized text rather than English.
        return resolve("resume_playback");
    }

    /**
     * Fixed-key accessor for the "start over" choice on the resume prompt. With lang "ru" it
     * returns "Сначала"; with lang "bn" it returns the Bengali entry.
     */
    public final String startOverText() {
        // These four accessors take no arguments and read no per-call state, so the same instance
        // always returns the same text for them.
        return resolve("start_over");
    }

    // Current language first, then English, then the key itself.
    public final String resolve(String key) {
        // Reads the shared static table into a local once. Both the language-specific lookup and
        // the English lookup below then use the same table reference.
        Map<String, Map<String, String>> translations2 = translations;
        // Returns null when no block exists for lang. That happens for codes absent from the
        // table, such as "it", and for codes that differ in case or carry a region suffix, because
        // String keys are compared with equals.
        Map<String, String> localed = translations2.get(lang);
        // Without this null check, an unknown language code would throw a NullPointerException on
        // the next get. With it, that case skips straight to the English lookup.
        if (localed != null) {
            // The language block can exist yet still lack the key. For example, the "ur" block has
            // no "dash_movies" or any "pin_" entry, so localedVal is null for those keys.
            String localedVal = localed.get(key);
            // Only a non-null translation wins. A missing key falls through to English instead of
            // returning null to the UI.
            if (localedVal != null) {
                // Early return on a hit, so English is never consulted for keys the current
                // language defines. With lang "ar" and key "login_login", the Arabic text is
                // returned here.
                return localedVal;
            }
        }

        // This lookup runs even when lang is already "en" and that same block just missed. In that
        // case a key absent from English is looked up twice in the same map before the key itself
        // comes back.
        Map<String, String> english = translations2.get("en");
        // Declared without a value, so each branch below must assign it. This keeps the null and
        // non-null English cases explicit.
        String englishVal;
        // Guards against a table with no "en" block. Without this check, a missing English block
        // would throw a NullPointerException instead of degrading to returning the key.
        if (english != null) {
            // With lang "ur" and key "set_settings", the Urdu block misses, and this returns
            // "Settings" from English.
            englishVal = english.get(key);
        } else {
            // With no English block there is nothing left to try, so the value is null and the key
            // will be returned unchanged.
            englishVal = null;
        }
        // Only a non-null English value replaces the key. Otherwise the caller's key stays as the
        // result, which makes missing entries visible on screen as their raw key names.
        if (englishVal != null) {
            // Reuses the parameter as the result holder. After this assignment, key no longer
            // holds the lookup key but the English display text.
            key = englishVal;
        }

        // For a non-null key the result is never null: it is either a translation from the current
        // language, the English text, or the original key. Trace with lang "fr" and key
        // "no_such_key": the French block misses, English misses, and "no_such_key" is returned.
        return key;
    }

    /**
     * The outer eh1.lls call receives one e60.klgyny entry per language code: en, ar, ur, fr, de,
     * es, bn, hi, pt, ru and tr. Each entry carries a nested eh1.lls of key and text entries. The
     * "ur" block covers only 16 keys, from "retry" to "loading_failed", so all login_, pin_, dash_
     * and set_ keys resolve to English under "ur". A new key should be added to the "en" block
     * first, or unlisted languages will show the raw key. A new language needs only a new block;
     * resolve finds it with no other change.
     */
    public static final Map<String, Map<String, String>> translations = eh1.lls(
            e60.klgyny(
                    "en", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Active Code"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Active Code Activation"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "ACTIVATE"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Generating..."
                    ),
                    e60.klgyny(
                            "login_activation_code",
                            "ACTIVATION CODE"
                    ),
                    e60.klgyny(
                            "login_login",
                            "LOGIN"
                    ),
                    e60.klgyny(
                            "login_username",
                            "Username"
                    ),
                    e60.klgyny(
                            "login_password",
                            "Password"
                    ),
                    e60.klgyny(
                            "retry",
                            "Retry"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Cancel"
                    ),
                    e60.klgyny(
                            "exit",
                            "Exit"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "Exit App?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Are you sure you want to exit?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "No Internet"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Please check your connection and try again"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Parental Control"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Enter PIN to continue."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "Wrong PIN. Try again."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Enter current PIN"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Enter the PIN you use now."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Enter new PIN"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Choose 4 digits you will remember."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Confirm new PIN"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Enter the new PIN once more."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "Current PIN is wrong. Try again."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PINs did not match. Enter the new PIN again."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN changed"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Use your new PIN from now on."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Clear"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Delete"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Done"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Current"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "New"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Confirm"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Resume Playback?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "You left off at"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Start Over"
                    ),
                    e60.klgyny(
                            "resume",
                            "Resume"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Playback error"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Loading failed"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Live"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Movies"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Series"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Settings"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "My List"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Refresh"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Latest Movies"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Latest Series"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "My List Series"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favourites"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Favorite Movies"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Favorite Series"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "No movies available."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "No series available."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Downloading..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "UPDATE"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "CANCEL"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Account Info"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Active Code"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "All caught up"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "App is up to date"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "Application Info"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Applying…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Build"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Cancel"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Close"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Confirm Code"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Current Language"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Current Version"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Customize application typeface"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Default"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Done"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Downloading update..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Downloading…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV Player"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Later"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "New Code"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "New Version Available"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Old Code"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Restrict adult content"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "Save PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Select your preferred player"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Successful"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Syncing all content..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "This may take a few seconds"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Update App"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Update Now"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Version"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Manage Categories"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Settings"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Logout"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Retry Failed"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Waiting..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Failed"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Resume Last Channel"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Account"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Account Information"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Check for Update"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Check For Updates"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Check Updates"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Parental Control"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Clear My Data"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Yes, Clear My Data"
                    ),
                    e60.klgyny(
                            "set_more",
                            "More"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "More Options"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "More Settings"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Network Info"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Network"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "User Account"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "App Fonts"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "WhatsApp Support"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "Choose LIVE Player"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "Choose VOD Player"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Change Main Wallpaper"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Live Aspect Ratio"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Dashboard View"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Content Strategy"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Start On Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "App Version"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Expiry Date"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Load All Content"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Load All"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Load by Category"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Built-in Player"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "External Player"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Cinematic"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Cinematic sidebar layout"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Grid tile layout"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Expire Date:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC Address:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Version:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Connected"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Disconnected"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Checking for updates..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Loading..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Contacting servers…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Download cancelled."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Expired"
                    )
            )
            ),
            e60.klgyny(
                    "ar", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "رمز التفعيل"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "التفعيل برمز"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "تفعيل"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "جارٍ الإنشاء..."
                    ),
                    e60.klgyny(
                            "retry",
                            "إعادة المحاولة"
                    ),
                    e60.klgyny(
                            "cancel",
                            "إلغاء"
                    ),
                    e60.klgyny(
                            "exit",
                            "خروج"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "الخروج من التطبيق؟"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "هل أنت متأكد أنك تريد الخروج؟"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "لا يوجد اتصال بالإنترنت"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "يرجى التحقق من الاتصال والمحاولة مرة أخرى"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "الرقابة الأبوية"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "أدخل رمز PIN للمتابعة."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "رمز PIN غير صحيح. حاول مرة أخرى."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "أدخل رمز PIN الحالي"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "أدخل رمز PIN الذي تستخدمه الآن."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "أدخل رمز PIN الجديد"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "اختر 4 أرقام يسهل تذكرها."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "تأكيد رمز PIN الجديد"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "أدخل رمز PIN الجديد مرة أخرى."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "رمز PIN الحالي غير صحيح. حاول مرة أخرى."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "رمزا PIN غير متطابقين. أدخل رمز PIN الجديد مرة أخرى."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "تم تغيير رمز PIN"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "استخدم رمز PIN الجديد من الآن فصاعدًا."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "مسح"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "حذف"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "تم"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "الحالي"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "الجديد"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "تأكيد"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "استئناف التشغيل؟"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "توقفت عند"
                    ),
                    e60.klgyny(
                            "start_over",
                            "البدء من جديد"
                    ),
                    e60.klgyny(
                            "resume",
                            "استئناف"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "خطأ في التشغيل"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "فشل التحميل"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "مباشر"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "أفلام"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "مسلسلات"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "الإعدادات"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "قائمتي"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "تحديث"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "أحدث الأفلام"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "أحدث المسلسلات"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "قائمة مسلسلاتي"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "المفضلة"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "الأفلام المفضلة"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "المسلسلات المفضلة"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "لا توجد أفلام متاحة."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "لا توجد مسلسلات متاحة."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "جارٍ التنزيل..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "تحديث"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "إلغاء"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "معلومات الحساب"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "رمز التفعيل"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "كل شيء محدّث"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "التطبيق محدّث"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "معلومات التطبيق"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "جارٍ التطبيق…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "الإصدار الداخلي"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "إلغاء"
                    ),
                    e60.klgyny(
                            "set_close",
                            "إغلاق"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "تأكيد الرمز"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "اللغة الحالية"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "الإصدار الحالي"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "تخصيص خط التطبيق"
                    ),
                    e60.klgyny(
                            "set_default",
                            "افتراضي"
                    ),
                    e60.klgyny(
                            "set_done",
                            "تم"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "جارٍ تنزيل التحديث..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "جارٍ التنزيل…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "مشغل IPTV"
                    ),
                    e60.klgyny(
                            "set_later",
                            "لاحقًا"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "معرّف MAC"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "الرمز الجديد"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "يتوفر إصدار جديد"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "الرمز القديم"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "تقييد محتوى البالغين"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "حفظ رمز PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "اختر المشغل المفضل لديك"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "تم بنجاح"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "جارٍ مزامنة كل المحتوى..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "قد يستغرق ذلك بضع ثوانٍ"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "تحديث التطبيق"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "التحديث الآن"
                    ),
                    e60.klgyny(
                            "set_version",
                            "الإصدار"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "إدارة الفئات"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "الإعدادات"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA تسجيل الخروج"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 إعادة محاولة الفاشلة"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A في الانتظار..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ فشل"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "استئناف آخر قناة"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "الحساب"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "معلومات الحساب"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "التحقق من التحديث"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "التحقق من التحديثات"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "التحقق من التحديثات"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "الرقابة الأبوية"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "مسح بياناتي"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "نعم، امسح بياناتي"
                    ),
                    e60.klgyny(
                            "set_more",
                            "المزيد"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "خيارات إضافية"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "إعدادات إضافية"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "معلومات الشبكة"
                    ),
                    e60.klgyny(
                            "set_network",
                            "الشبكة"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "حساب المستخدم"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "خطوط التطبيق"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "الدعم عبر WhatsApp"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "اختيار مشغل البث المباشر"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "اختيار مشغل VOD"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "تغيير الخلفية الرئيسية"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "نسبة العرض للبث المباشر"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "عرض الواجهة الرئيسية"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "طريقة تحميل المحتوى"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "البدء على Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "إصدار التطبيق"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "تاريخ الانتهاء"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "تحميل كل المحتوى"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "تحميل الكل"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "التحميل حسب الفئة"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "المشغل المدمج"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "مشغل خارجي"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "سينمائي"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "تخطيط سينمائي مع شريط جانبي"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "تخطيط شبكي بالمربعات"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "تاريخ الانتهاء:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "عنوان MAC:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "الإصدار:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "متصل"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "غير متصل"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "جارٍ التحقق من التحديثات..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "جارٍ التحميل..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "جارٍ الاتصال بالخوادم…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "تم إلغاء التنزيل."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "منتهي الصلاحية"
                    ),
                    e60.klgyny(
                            "login_activation_code",
                            "رمز التفعيل"
                    ),
                    e60.klgyny(
                            "login_login",
                            "تسجيل الدخول"
                    ),
                    e60.klgyny(
                            "login_username",
                            "اسم المستخدم"
                    ),
                    e60.klgyny(
                            "login_password",
                            "كلمة المرور"
                    )
            )
            ),
            e60.klgyny(
                    "ur", eh1.lls(
                    e60.klgyny(
                            "retry",
                            "دوبارہ کوشش کریں"
                    ),
                    e60.klgyny(
                            "cancel",
                            "منسوخ"
                    ),
                    e60.klgyny(
                            "exit",
                            "باہر نکلیں"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "ایپ بند کریں؟"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "کیا آپ واقعی باہر نکلنا چاہتے ہیں؟"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "انٹرنیٹ نہیں ہے"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "اپنا کنکشن چیک کریں اور دوبارہ کوشش کریں"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "والدین کنٹرول"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "جاری رکھنے کے لیے PIN درج کریں۔"
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "غلط PIN۔ دوبارہ کوشش کریں۔"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "پلے بیک جاری رکھیں؟"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "آپ یہاں رکے تھے"
                    ),
                    e60.klgyny(
                            "start_over",
                            "شروع سے"
                    ),
                    e60.klgyny(
                            "resume",
                            "جاری رکھیں"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "پلے بیک میں خرابی"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "لوڈنگ ناکام"
                    )
            )
            ),
            e60.klgyny(
                    "fr", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Code d'activation"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Activation par code"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "ACTIVER"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Génération..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Réessayer"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Annuler"
                    ),
                    e60.klgyny(
                            "exit",
                            "Quitter"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "Quitter l'application ?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Voulez-vous vraiment quitter ?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "Pas d'Internet"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Vérifiez votre connexion et réessayez"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Contrôle parental"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Saisissez le code PIN pour continuer."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "Code PIN incorrect. Réessayez."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Saisir le PIN actuel"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Saisissez le PIN que vous utilisez."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Saisir le nouveau PIN"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Choisissez 4 chiffres faciles à retenir."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Confirmer le nouveau PIN"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Saisissez à nouveau le nouveau PIN."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "Le PIN actuel est incorrect. Réessayez."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "Les PIN ne correspondent pas. Saisissez à nouveau le nouveau PIN."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN modifié"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Utilisez désormais votre nouveau PIN."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Effacer"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Supprimer"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Terminé"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Actuel"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Nouveau"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Confirmer"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Reprendre la lecture ?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Vous vous êtes arrêté à"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Recommencer"
                    ),
                    e60.klgyny(
                            "resume",
                            "Reprendre"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Erreur de lecture"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Échec du chargement"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Direct"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Films"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Séries"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Paramètres"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Ma liste"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Actualiser"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Derniers films"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Dernières séries"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Ma liste de séries"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favoris"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Films favoris"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Séries favorites"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "Aucun film disponible."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "Aucune série disponible."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Téléchargement..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "METTRE À JOUR"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "ANNULER"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Infos du compte"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Code d'activation"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Tout est à jour"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "L'application est à jour"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "Infos de l'application"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Application…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Build"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Annuler"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Fermer"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Confirmer le code"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Langue actuelle"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Version actuelle"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Personnaliser la police de l'application"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Par défaut"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Terminé"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Téléchargement de la mise à jour..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Téléchargement…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "Lecteur IPTV"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Plus tard"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "ID MAC"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Nouveau code"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Nouvelle version disponible"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Ancien code"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Restreindre le contenu adulte"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "Enregistrer le PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Choisissez votre lecteur préféré"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Réussi"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Synchronisation de tout le contenu..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Cela peut prendre quelques secondes"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Mettre à jour l'app"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Mettre à jour"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Version"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Gérer les catégories"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Paramètres"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Déconnexion"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Réessayer les échecs"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A En attente..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Échec"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Reprendre la dernière chaîne"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Compte"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Informations du compte"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Rechercher une mise à jour"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Rechercher des mises à jour"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Vérifier les mises à jour"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Contrôle parental"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Effacer mes données"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Oui, effacer mes données"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Plus"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Plus d'options"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Plus de paramètres"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Infos réseau"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Réseau"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Compte utilisateur"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "Polices de l'app"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "Support WhatsApp"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "Choisir le lecteur DIRECT"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "Choisir le lecteur VOD"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Changer le fond d'écran"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Format d'image du direct"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Vue du tableau de bord"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Stratégie de contenu"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Démarrer sur Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "Version de l'app"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Date d'expiration"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Charger tout le contenu"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Tout charger"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Charger par catégorie"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Lecteur intégré"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Lecteur externe"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Cinématique"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Disposition cinématique avec barre latérale"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Disposition en grille"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Expire le :"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "Adresse MAC :"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Version :"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Connecté"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Déconnecté"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Recherche de mises à jour..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Chargement..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Connexion aux serveurs…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Téléchargement annulé."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Expiré"
                    )
            )
            ),
            e60.klgyny(
                    "de", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Aktivierungscode"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Aktivierung per Code"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "AKTIVIEREN"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Wird generiert..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Erneut versuchen"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Abbrechen"
                    ),
                    e60.klgyny(
                            "exit",
                            "Beenden"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "App beenden?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Möchtest du die App wirklich beenden?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "Kein Internet"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Bitte prüfe deine Verbindung und versuche es erneut"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Kindersicherung"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "PIN eingeben, um fortzufahren."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "Falsche PIN. Erneut versuchen."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Aktuelle PIN eingeben"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Gib deine aktuelle PIN ein."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Neue PIN eingeben"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Wähle 4 Ziffern, die du dir merken kannst."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Neue PIN bestätigen"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Gib die neue PIN noch einmal ein."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "Aktuelle PIN ist falsch. Erneut versuchen."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PINs stimmen nicht überein. Neue PIN erneut eingeben."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN geändert"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Verwende ab jetzt deine neue PIN."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Leeren"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Löschen"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Fertig"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Aktuell"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Neu"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Bestätigen"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Wiedergabe fortsetzen?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Du hast aufgehört bei"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Von vorne"
                    ),
                    e60.klgyny(
                            "resume",
                            "Fortsetzen"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Wiedergabefehler"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Laden fehlgeschlagen"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Live"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Filme"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Serien"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Einstellungen"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Meine Liste"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Aktualisieren"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Neueste Filme"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Neueste Serien"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Meine Serienliste"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favoriten"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Lieblingsfilme"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Lieblingsserien"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "Keine Filme verfügbar."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "Keine Serien verfügbar."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Wird heruntergeladen..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "AKTUALISIEREN"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "ABBRECHEN"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Kontoinfo"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Aktivierungscode"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Alles auf dem neuesten Stand"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "App ist auf dem neuesten Stand"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "App-Informationen"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Wird angewendet…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Build"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Abbrechen"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Schließen"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Code bestätigen"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Aktuelle Sprache"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Aktuelle Version"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Schriftart der App anpassen"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Standard"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Fertig"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Update wird heruntergeladen..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Wird heruntergeladen…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV-Player"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Später"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC-ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Neuer Code"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Neue Version verfügbar"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Alter Code"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Inhalte für Erwachsene sperren"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "PIN speichern"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Wähle deinen bevorzugten Player"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Erfolgreich"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Alle Inhalte werden synchronisiert..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Das kann einige Sekunden dauern"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "App aktualisieren"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Jetzt aktualisieren"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Version"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Kategorien verwalten"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Einstellungen"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Abmelden"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Fehlgeschlagene wiederholen"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Warten..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Fehlgeschlagen"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Letzten Sender fortsetzen"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Konto"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Kontoinformationen"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Nach Update suchen"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Nach Updates suchen"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Updates prüfen"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Kindersicherung"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Meine Daten löschen"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Ja, meine Daten löschen"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Mehr"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Weitere Optionen"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Weitere Einstellungen"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Netzwerkinfo"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Netzwerk"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Benutzerkonto"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "App-Schriftarten"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "WhatsApp-Support"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "LIVE-Player wählen"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "VOD-Player wählen"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Hintergrundbild ändern"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Live-Seitenverhältnis"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Dashboard-Ansicht"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Inhaltsstrategie"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Mit Live TV starten"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "App-Version"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Ablaufdatum"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Alle Inhalte laden"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Alle laden"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Nach Kategorie laden"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Integrierter Player"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Externer Player"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Kino"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Kino-Layout mit Seitenleiste"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Kachel-Layout im Raster"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Ablaufdatum:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC-Adresse:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Version:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Verbunden"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Getrennt"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Suche nach Updates..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Wird geladen..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Server werden kontaktiert…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Download abgebrochen."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Abgelaufen"
                    )
            )
            ),
            e60.klgyny(
                    "es", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Código de activación"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Activación con código"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "ACTIVAR"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Generando..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Reintentar"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Cancelar"
                    ),
                    e60.klgyny(
                            "exit",
                            "Salir"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "¿Salir de la app?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "¿Seguro que quieres salir?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "Sin Internet"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Revisa tu conexión e inténtalo de nuevo"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Control parental"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Introduce el PIN para continuar."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "PIN incorrecto. Inténtalo de nuevo."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Introduce el PIN actual"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Introduce el PIN que usas ahora."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Introduce el nuevo PIN"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Elige 4 dígitos que recuerdes."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Confirma el nuevo PIN"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Introduce el nuevo PIN otra vez."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "El PIN actual es incorrecto. Inténtalo de nuevo."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "Los PIN no coinciden. Introduce el nuevo PIN otra vez."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN cambiado"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Usa tu nuevo PIN a partir de ahora."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Borrar todo"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Eliminar"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Listo"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Actual"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Nuevo"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Confirmar"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "¿Reanudar reproducción?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Te quedaste en"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Empezar de nuevo"
                    ),
                    e60.klgyny(
                            "resume",
                            "Reanudar"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Error de reproducción"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Error al cargar"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "En vivo"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Películas"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Series"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Ajustes"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Mi lista"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Actualizar"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Últimas películas"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Últimas series"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Mi lista de series"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favoritos"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Películas favoritas"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Series favoritas"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "No hay películas disponibles."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "No hay series disponibles."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Descargando..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "ACTUALIZAR"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "CANCELAR"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Info de la cuenta"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Código de activación"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Todo al día"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "La app está actualizada"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "Info de la aplicación"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Aplicando…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Compilación"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Cancelar"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Cerrar"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Confirmar código"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Idioma actual"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Versión actual"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Personaliza la fuente de la aplicación"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Predeterminado"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Listo"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Descargando actualización..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Descargando…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "Reproductor IPTV"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Más tarde"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "ID MAC"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Código nuevo"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Nueva versión disponible"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Código anterior"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Restringir contenido para adultos"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "Guardar PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Elige tu reproductor preferido"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Completado"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Sincronizando todo el contenido..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Esto puede tardar unos segundos"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Actualizar app"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Actualizar ahora"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Versión"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Gestionar categorías"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Ajustes"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Cerrar sesión"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Reintentar fallidos"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Esperando..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Fallido"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Reanudar último canal"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Cuenta"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Información de la cuenta"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Buscar actualización"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Buscar actualizaciones"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Buscar actualizaciones"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Control parental"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Borrar mis datos"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Sí, borrar mis datos"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Más"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Más opciones"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Más ajustes"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Info de red"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Red"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Cuenta de usuario"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "Fuentes de la app"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "Soporte por WhatsApp"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "Elegir reproductor EN VIVO"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "Elegir reproductor VOD"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Cambiar fondo principal"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Relación de aspecto en vivo"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Vista del panel"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Estrategia de contenido"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Iniciar en Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "Versión de la app"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Fecha de vencimiento"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Cargar todo el contenido"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Cargar todo"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Cargar por categoría"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Reproductor integrado"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Reproductor externo"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Cinemático"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Diseño cinemático con barra lateral"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Diseño en cuadrícula"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Vence:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "Dirección MAC:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Versión:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Conectado"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Desconectado"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Buscando actualizaciones..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Cargando..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Contactando con los servidores…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Descarga cancelada."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Vencido"
                    )
            )
            ),
            e60.klgyny(
                    "bn", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "অ্যাক্টিভ কোড"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "অ্যাক্টিভ কোড সক্রিয়করণ"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "সক্রিয় করুন"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "তৈরি হচ্ছে..."
                    ),
                    e60.klgyny(
                            "retry",
                            "আবার চেষ্টা করুন"
                    ),
                    e60.klgyny(
                            "cancel",
                            "বাতিল"
                    ),
                    e60.klgyny(
                            "exit",
                            "প্রস্থান"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "অ্যাপ থেকে বের হবেন?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "আপনি কি সত্যিই বের হতে চান?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "ইন্টারনেট নেই"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "অনুগ্রহ করে সংযোগ পরীক্ষা করে আবার চেষ্টা করুন"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "প্যারেন্টাল কন্ট্রোল"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "চালিয়ে যেতে PIN দিন।"
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "ভুল PIN। আবার চেষ্টা করুন।"
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "বর্তমান PIN দিন"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "এখন যে PIN ব্যবহার করেন সেটি দিন।"
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "নতুন PIN দিন"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "মনে রাখতে পারবেন এমন ৪টি সংখ্যা বেছে নিন।"
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "নতুন PIN নিশ্চিত করুন"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "নতুন PIN আরেকবার দিন।"
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "বর্তমান PIN ভুল। আবার চেষ্টা করুন।"
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PIN মেলেনি। নতুন PIN আবার দিন।"
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN পরিবর্তন হয়েছে"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "এখন থেকে নতুন PIN ব্যবহার করুন।"
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "মুছে ফেলুন"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "ডিলিট"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "সম্পন্ন"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "বর্তমান"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "নতুন"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "নিশ্চিত"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "প্লেব্যাক আবার শুরু করবেন?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "আপনি থেমেছিলেন"
                    ),
                    e60.klgyny(
                            "start_over",
                            "শুরু থেকে"
                    ),
                    e60.klgyny(
                            "resume",
                            "আবার শুরু"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "প্লেব্যাক ত্রুটি"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "লোড করা যায়নি"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "লাইভ"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "মুভি"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "সিরিজ"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "সেটিংস"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "আমার তালিকা"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "রিফ্রেশ"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "সাম্প্রতিক মুভি"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "সাম্প্রতিক সিরিজ"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "আমার সিরিজ তালিকা"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "প্রিয়"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "প্রিয় মুভি"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "প্রিয় সিরিজ"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "কোনো মুভি নেই।"
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "কোনো সিরিজ নেই।"
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "ডাউনলোড হচ্ছে..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "আপডেট"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "বাতিল"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "অ্যাকাউন্ট তথ্য"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "অ্যাক্টিভ কোড"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "সব আপডেট আছে"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "অ্যাপ আপ টু ডেট আছে"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "অ্যাপ্লিকেশন তথ্য"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "প্রয়োগ করা হচ্ছে…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "বিল্ড"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "বাতিল"
                    ),
                    e60.klgyny(
                            "set_close",
                            "বন্ধ করুন"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "কোড নিশ্চিত করুন"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "বর্তমান ভাষা"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "বর্তমান সংস্করণ"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "অ্যাপের ফন্ট পরিবর্তন করুন"
                    ),
                    e60.klgyny(
                            "set_default",
                            "ডিফল্ট"
                    ),
                    e60.klgyny(
                            "set_done",
                            "সম্পন্ন"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "আপডেট ডাউনলোড হচ্ছে..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "ডাউনলোড হচ্ছে…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV প্লেয়ার"
                    ),
                    e60.klgyny(
                            "set_later",
                            "পরে"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "নতুন কোড"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "নতুন সংস্করণ পাওয়া যাচ্ছে"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "পুরনো কোড"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "প্রাপ্তবয়স্ক কনটেন্ট সীমিত করুন"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "PIN সেভ করুন"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "আপনার পছন্দের প্লেয়ার বেছে নিন"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "সফল"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "সব কনটেন্ট সিঙ্ক হচ্ছে..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "এতে কয়েক সেকেন্ড লাগতে পারে"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "অ্যাপ আপডেট করুন"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "এখনই আপডেট করুন"
                    ),
                    e60.klgyny(
                            "set_version",
                            "সংস্করণ"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "ক্যাটাগরি পরিচালনা"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "সেটিংস"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA লগ আউট"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 ব্যর্থগুলো আবার চেষ্টা"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A অপেক্ষা করা হচ্ছে..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ ব্যর্থ"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "শেষ চ্যানেল আবার চালান"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "অ্যাকাউন্ট"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "অ্যাকাউন্টের তথ্য"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "আপডেট দেখুন"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "আপডেট পরীক্ষা করুন"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "আপডেট দেখুন"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "প্যারেন্টাল কন্ট্রোল"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "আমার ডেটা মুছুন"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "হ্যাঁ, আমার ডেটা মুছুন"
                    ),
                    e60.klgyny(
                            "set_more",
                            "আরও"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "আরও বিকল্প"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "আরও সেটিংস"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "নেটওয়ার্ক তথ্য"
                    ),
                    e60.klgyny(
                            "set_network",
                            "নেটওয়ার্ক"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "ইউজার অ্যাকাউন্ট"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "অ্যাপ ফন্ট"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "WhatsApp সাপোর্ট"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "লাইভ প্লেয়ার বেছে নিন"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "VOD প্লেয়ার বেছে নিন"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "মূল ওয়ালপেপার পরিবর্তন"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "লাইভ অ্যাসপেক্ট রেশিও"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "ড্যাশবোর্ড ভিউ"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "কন্টেন্ট লোডিং পদ্ধতি"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Live TV দিয়ে শুরু করুন"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "অ্যাপ সংস্করণ"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "মেয়াদ শেষের তারিখ"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "সব কন্টেন্ট লোড করুন"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "সব লোড করুন"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "ক্যাটাগরি অনুযায়ী লোড"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "বিল্ট-ইন প্লেয়ার"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "বাহ্যিক প্লেয়ার"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "সিনেমাটিক"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "সাইডবারসহ সিনেমাটিক লেআউট"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "গ্রিড টাইল লেআউট"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "মেয়াদ শেষ:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC ঠিকানা:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "সংস্করণ:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "সংযুক্ত"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "সংযোগ বিচ্ছিন্ন"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "আপডেট পরীক্ষা করা হচ্ছে..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "লোড হচ্ছে..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "সার্ভারের সাথে যোগাযোগ হচ্ছে…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "ডাউনলোড বাতিল হয়েছে।"
                    ),
                    e60.klgyny(
                            "set_expired",
                            "মেয়াদোত্তীর্ণ"
                    )
            )
            ),
            e60.klgyny(
                    "hi", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "एक्टिव कोड"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "एक्टिव कोड सक्रियण"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "सक्रिय करें"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "बनाया जा रहा है..."
                    ),
                    e60.klgyny(
                            "retry",
                            "फिर से कोशिश करें"
                    ),
                    e60.klgyny(
                            "cancel",
                            "रद्द करें"
                    ),
                    e60.klgyny(
                            "exit",
                            "बाहर निकलें"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "ऐप से बाहर निकलें?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "क्या आप वाकई बाहर निकलना चाहते हैं?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "इंटरनेट नहीं है"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "कृपया अपना कनेक्शन जाँचें और फिर से कोशिश करें"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "पैरेंटल कंट्रोल"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "जारी रखने के लिए PIN डालें।"
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "गलत PIN। फिर से कोशिश करें।"
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "मौजूदा PIN डालें"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "वह PIN डालें जो आप अभी इस्तेमाल करते हैं।"
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "नया PIN डालें"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "4 अंक चुनें जो आपको याद रहें।"
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "नए PIN की पुष्टि करें"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "नया PIN एक बार और डालें।"
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "मौजूदा PIN गलत है। फिर से कोशिश करें।"
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PIN मेल नहीं खाए। नया PIN फिर से डालें।"
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN बदल गया"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "अब से अपना नया PIN इस्तेमाल करें।"
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "साफ़ करें"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "मिटाएँ"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "हो गया"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "मौजूदा"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "नया"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "पुष्टि"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "प्लेबैक जारी रखें?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "आपने यहाँ छोड़ा था"
                    ),
                    e60.klgyny(
                            "start_over",
                            "शुरू से देखें"
                    ),
                    e60.klgyny(
                            "resume",
                            "जारी रखें"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "प्लेबैक त्रुटि"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "लोड नहीं हो सका"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "लाइव"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "फ़िल्में"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "सीरीज़"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "सेटिंग्स"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "मेरी सूची"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "रीफ़्रेश"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "नई फ़िल्में"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "नई सीरीज़"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "मेरी सीरीज़ सूची"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "पसंदीदा"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "पसंदीदा फ़िल्में"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "पसंदीदा सीरीज़"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "कोई फ़िल्म उपलब्ध नहीं है।"
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "कोई सीरीज़ उपलब्ध नहीं है।"
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "डाउनलोड हो रहा है..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "अपडेट करें"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "रद्द करें"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "खाता जानकारी"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "एक्टिव कोड"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "सब कुछ अपडेट है"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "ऐप अप टू डेट है"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "ऐप्लिकेशन जानकारी"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "लागू किया जा रहा है…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "बिल्ड"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "रद्द करें"
                    ),
                    e60.klgyny(
                            "set_close",
                            "बंद करें"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "कोड की पुष्टि करें"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "मौजूदा भाषा"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "मौजूदा वर्शन"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "ऐप का फ़ॉन्ट बदलें"
                    ),
                    e60.klgyny(
                            "set_default",
                            "डिफ़ॉल्ट"
                    ),
                    e60.klgyny(
                            "set_done",
                            "हो गया"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "अपडेट डाउनलोड हो रहा है..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "डाउनलोड हो रहा है…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV प्लेयर"
                    ),
                    e60.klgyny(
                            "set_later",
                            "बाद में"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "नया कोड"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "नया वर्शन उपलब्ध है"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "पुराना कोड"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "वयस्क सामग्री पर रोक"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "PIN सेव करें"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "अपना पसंदीदा प्लेयर चुनें"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "सफल"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "सारी सामग्री सिंक हो रही है..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "इसमें कुछ सेकंड लग सकते हैं"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "ऐप अपडेट करें"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "अभी अपडेट करें"
                    ),
                    e60.klgyny(
                            "set_version",
                            "वर्शन"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "कैटेगरी प्रबंधित करें"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "सेटिंग्स"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA लॉग आउट"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 विफल को फिर से आज़माएँ"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A इंतज़ार..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ विफल"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "आखिरी चैनल जारी रखें"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "खाता"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "खाते की जानकारी"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "अपडेट जाँचें"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "अपडेट की जाँच करें"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "अपडेट जाँचें"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "पैरेंटल कंट्रोल"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "मेरा डेटा मिटाएँ"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "हाँ, मेरा डेटा मिटाएँ"
                    ),
                    e60.klgyny(
                            "set_more",
                            "और"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "और विकल्प"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "और सेटिंग्स"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "नेटवर्क जानकारी"
                    ),
                    e60.klgyny(
                            "set_network",
                            "नेटवर्क"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "यूज़र खाता"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "ऐप फ़ॉन्ट"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "WhatsApp सहायता"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "लाइव प्लेयर चुनें"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "VOD प्लेयर चुनें"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "मुख्य वॉलपेपर बदलें"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "लाइव आस्पेक्ट रेशियो"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "डैशबोर्ड व्यू"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "कंटेंट लोडिंग तरीका"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Live TV पर शुरू करें"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "ऐप वर्शन"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "समाप्ति तिथि"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "सारी सामग्री लोड करें"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "सब लोड करें"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "कैटेगरी के अनुसार लोड करें"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "बिल्ट-इन प्लेयर"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "बाहरी प्लेयर"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "सिनेमैटिक"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "साइडबार वाला सिनेमैटिक लेआउट"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "ग्रिड टाइल लेआउट"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "समाप्ति तिथि:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC पता:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "वर्शन:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "कनेक्टेड"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "डिस्कनेक्टेड"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "अपडेट जाँचे जा रहे हैं..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "लोड हो रहा है..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "सर्वर से संपर्क हो रहा है…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "डाउनलोड रद्द किया गया।"
                    ),
                    e60.klgyny(
                            "set_expired",
                            "समाप्त"
                    )
            )
            ),
            e60.klgyny(
                    "pt", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Código de ativação"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Ativação por código"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "ATIVAR"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Gerando..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Tentar novamente"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Cancelar"
                    ),
                    e60.klgyny(
                            "exit",
                            "Sair"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "Sair do app?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Tem certeza de que deseja sair?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "Sem internet"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Verifique sua conexão e tente novamente"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Controle dos pais"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Digite o PIN para continuar."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "PIN incorreto. Tente novamente."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Digite o PIN atual"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Digite o PIN que você usa agora."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Digite o novo PIN"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Escolha 4 dígitos fáceis de lembrar."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Confirme o novo PIN"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Digite o novo PIN mais uma vez."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "O PIN atual está incorreto. Tente novamente."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "Os PINs não coincidem. Digite o novo PIN novamente."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN alterado"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Use seu novo PIN a partir de agora."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Limpar"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Apagar"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Concluído"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Atual"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Novo"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Confirmar"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Continuar reprodução?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Você parou em"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Começar do início"
                    ),
                    e60.klgyny(
                            "resume",
                            "Continuar"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Erro de reprodução"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Falha ao carregar"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Ao vivo"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Filmes"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Séries"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Configurações"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Minha lista"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Atualizar"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Filmes recentes"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Séries recentes"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Minha lista de séries"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favoritos"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Filmes favoritos"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Séries favoritas"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "Nenhum filme disponível."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "Nenhuma série disponível."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Baixando..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "ATUALIZAR"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "CANCELAR"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Info da conta"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Código de ativação"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Tudo em dia"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "O app está atualizado"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "Info do aplicativo"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Aplicando…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Build"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Cancelar"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Fechar"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Confirmar código"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Idioma atual"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Versão atual"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Personalize a fonte do aplicativo"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Padrão"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Concluído"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Baixando atualização..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Baixando…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "Player IPTV"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Depois"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "ID MAC"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Novo código"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Nova versão disponível"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Código antigo"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Restringir conteúdo adulto"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "Salvar PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Selecione seu player preferido"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Sucesso"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Sincronizando todo o conteúdo..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Isso pode levar alguns segundos"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Atualizar app"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Atualizar agora"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Versão"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Gerenciar categorias"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Configurações"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Sair"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Repetir falhas"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Aguardando..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Falhou"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Retomar último canal"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Conta"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Informações da conta"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Verificar atualização"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Verificar atualizações"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Verificar atualizações"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Controle dos pais"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Limpar meus dados"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Sim, limpar meus dados"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Mais"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Mais opções"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Mais configurações"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Info da rede"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Rede"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Conta de usuário"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "Fontes do app"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "Suporte pelo WhatsApp"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "Escolher player AO VIVO"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "Escolher player VOD"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Alterar papel de parede"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Proporção da tela ao vivo"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Visualização do painel"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Estratégia de conteúdo"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Iniciar no Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "Versão do app"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Data de vencimento"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Carregar todo o conteúdo"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Carregar tudo"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Carregar por categoria"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Player integrado"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Player externo"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Cinemático"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Layout cinemático com barra lateral"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Layout em grade"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Vencimento:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "Endereço MAC:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Versão:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Conectado"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Desconectado"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Verificando atualizações..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Carregando..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Contatando servidores…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Download cancelado."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Expirado"
                    )
            )
            ),
            e60.klgyny(
                    "ru", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Код активации"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Активация по коду"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "АКТИВИРОВАТЬ"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Генерация..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Повторить"
                    ),
                    e60.klgyny(
                            "cancel",
                            "Отмена"
                    ),
                    e60.klgyny(
                            "exit",
                            "Выход"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "Выйти из приложения?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Вы уверены, что хотите выйти?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "Нет интернета"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Проверьте подключение и попробуйте снова"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Родительский контроль"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Введите PIN, чтобы продолжить."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "Неверный PIN. Попробуйте снова."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Введите текущий PIN"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Введите PIN, который используете сейчас."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Введите новый PIN"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Выберите 4 цифры, которые легко запомнить."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Подтвердите новый PIN"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Введите новый PIN ещё раз."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "Текущий PIN неверный. Попробуйте снова."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PIN-коды не совпадают. Введите новый PIN ещё раз."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN изменён"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Теперь используйте новый PIN."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Очистить"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Удалить"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Готово"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Текущий"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Новый"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Подтвердить"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Продолжить просмотр?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Вы остановились на"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Сначала"
                    ),
                    e60.klgyny(
                            "resume",
                            "Продолжить"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Ошибка воспроизведения"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Не удалось загрузить"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Эфир"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Фильмы"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Сериалы"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Настройки"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Мой список"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Обновить"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Новые фильмы"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Новые сериалы"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Мои сериалы"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Избранное"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Избранные фильмы"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Избранные сериалы"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "Нет доступных фильмов."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "Нет доступных сериалов."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "Загрузка..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "ОБНОВИТЬ"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "ОТМЕНА"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Об аккаунте"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Код активации"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Всё актуально"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "Приложение обновлено"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "О приложении"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Применение…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Сборка"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "Отмена"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Закрыть"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Подтвердите код"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Текущий язык"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Текущая версия"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Настройка шрифта приложения"
                    ),
                    e60.klgyny(
                            "set_default",
                            "По умолчанию"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Готово"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Загрузка обновления..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "Загрузка…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV-плеер"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Позже"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Новый код"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Доступна новая версия"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Старый код"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Ограничить контент для взрослых"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "Сохранить PIN"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Выберите предпочитаемый плеер"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Успешно"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Синхронизация всего контента..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Это может занять несколько секунд"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Обновить приложение"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Обновить сейчас"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Версия"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Управление категориями"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Настройки"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Выйти"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Повторить неудачные"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Ожидание..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "\u274C Ошибка"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Продолжить последний канал"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Аккаунт"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Информация об аккаунте"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Проверить обновление"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Проверить обновления"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Проверить обновления"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Родительский контроль"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Удалить мои данные"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Да, удалить мои данные"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Ещё"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Другие параметры"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Другие настройки"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Сведения о сети"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Сеть"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Аккаунт пользователя"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "Шрифты приложения"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "Поддержка в WhatsApp"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "Выбрать плеер ЭФИРА"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "Выбрать плеер VOD"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Сменить главные обои"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Соотношение сторон эфира"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Вид главного экрана"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "Стратегия загрузки"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Запуск с Live TV"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "Версия приложения"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Дата окончания"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Загрузить весь контент"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Загрузить всё"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Загрузка по категориям"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Встроенный плеер"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Внешний плеер"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Кинотеатр"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Кинематографичный макет с боковой панелью"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Макет с плитками"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Действует до:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC-адрес:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Версия:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Подключено"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Отключено"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Проверка обновлений..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Загрузка..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Связь с серверами…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "Загрузка отменена."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Истёк"
                    )
            )
            ),
            e60.klgyny(
                    "tr", eh1.lls(
                    e60.klgyny(
                            "login_active_code",
                            "Aktivasyon Kodu"
                    ),
                    e60.klgyny(
                            "login_activation",
                            "Kod ile Aktivasyon"
                    ),
                    e60.klgyny(
                            "login_activate",
                            "ETKİNLEŞTİR"
                    ),
                    e60.klgyny(
                            "login_generating",
                            "Oluşturuluyor..."
                    ),
                    e60.klgyny(
                            "retry",
                            "Tekrar dene"
                    ),
                    e60.klgyny(
                            "cancel",
                            "İptal"
                    ),
                    e60.klgyny(
                            "exit",
                            "Çıkış"
                    ),
                    e60.klgyny(
                            "exit_app",
                            "Uygulamadan çıkılsın mı?"
                    ),
                    e60.klgyny(
                            "exit_app_message",
                            "Çıkmak istediğinizden emin misiniz?"
                    ),
                    e60.klgyny(
                            "no_internet",
                            "İnternet yok"
                    ),
                    e60.klgyny(
                            "no_internet_message",
                            "Lütfen bağlantınızı kontrol edip tekrar deneyin"
                    ),
                    e60.klgyny(
                            "parental_control",
                            "Ebeveyn Denetimi"
                    ),
                    e60.klgyny(
                            "enter_pin",
                            "Devam etmek için PIN girin."
                    ),
                    e60.klgyny(
                            "wrong_pin",
                            "Yanlış PIN. Tekrar deneyin."
                    ),
                    e60.klgyny(
                            "pin_current_title",
                            "Mevcut PIN'i girin"
                    ),
                    e60.klgyny(
                            "pin_current_hint",
                            "Şu anda kullandığınız PIN'i girin."
                    ),
                    e60.klgyny(
                            "pin_new_title",
                            "Yeni PIN girin"
                    ),
                    e60.klgyny(
                            "pin_new_hint",
                            "Hatırlayacağınız 4 rakam seçin."
                    ),
                    e60.klgyny(
                            "pin_confirm_title",
                            "Yeni PIN'i onaylayın"
                    ),
                    e60.klgyny(
                            "pin_confirm_hint",
                            "Yeni PIN'i bir kez daha girin."
                    ),
                    e60.klgyny(
                            "pin_current_wrong",
                            "Mevcut PIN yanlış. Tekrar deneyin."
                    ),
                    e60.klgyny(
                            "pin_mismatch",
                            "PIN'ler eşleşmedi. Yeni PIN'i tekrar girin."
                    ),
                    e60.klgyny(
                            "pin_changed",
                            "PIN değiştirildi"
                    ),
                    e60.klgyny(
                            "pin_changed_hint",
                            "Bundan sonra yeni PIN'inizi kullanın."
                    ),
                    e60.klgyny(
                            "pin_clear",
                            "Temizle"
                    ),
                    e60.klgyny(
                            "pin_delete",
                            "Sil"
                    ),
                    e60.klgyny(
                            "pin_done",
                            "Tamam"
                    ),
                    e60.klgyny(
                            "pin_step_current",
                            "Mevcut"
                    ),
                    e60.klgyny(
                            "pin_step_new",
                            "Yeni"
                    ),
                    e60.klgyny(
                            "pin_step_confirm",
                            "Onayla"
                    ),
                    e60.klgyny(
                            "resume_playback",
                            "Oynatmaya devam edilsin mi?"
                    ),
                    e60.klgyny(
                            "left_off_at",
                            "Kaldığınız yer"
                    ),
                    e60.klgyny(
                            "start_over",
                            "Baştan başla"
                    ),
                    e60.klgyny(
                            "resume",
                            "Devam et"
                    ),
                    e60.klgyny(
                            "playback_error",
                            "Oynatma hatası"
                    ),
                    e60.klgyny(
                            "loading_failed",
                            "Yükleme başarısız"
                    ),
                    e60.klgyny(
                            "dash_live",
                            "Canlı"
                    ),
                    e60.klgyny(
                            "dash_movies",
                            "Filmler"
                    ),
                    e60.klgyny(
                            "dash_series",
                            "Diziler"
                    ),
                    e60.klgyny(
                            "dash_settings",
                            "Ayarlar"
                    ),
                    e60.klgyny(
                            "dash_my_list",
                            "Listem"
                    ),
                    e60.klgyny(
                            "dash_refresh",
                            "Yenile"
                    ),
                    e60.klgyny(
                            "dash_latest_movies",
                            "Son Filmler"
                    ),
                    e60.klgyny(
                            "dash_latest_series",
                            "Son Diziler"
                    ),
                    e60.klgyny(
                            "dash_my_list_series",
                            "Dizi Listem"
                    ),
                    e60.klgyny(
                            "dash_favourites",
                            "Favoriler"
                    ),
                    e60.klgyny(
                            "dash_favorite_movies",
                            "Favori Filmler"
                    ),
                    e60.klgyny(
                            "dash_favorite_series",
                            "Favori Diziler"
                    ),
                    e60.klgyny(
                            "dash_no_movies",
                            "Film bulunamadı."
                    ),
                    e60.klgyny(
                            "dash_no_series",
                            "Dizi bulunamadı."
                    ),
                    e60.klgyny(
                            "dash_downloading",
                            "İndiriliyor..."
                    ),
                    e60.klgyny(
                            "dash_update",
                            "GÜNCELLE"
                    ),
                    e60.klgyny(
                            "dash_cancel",
                            "İPTAL"
                    ),
                    e60.klgyny(
                            "set_account_info",
                            "Hesap Bilgisi"
                    ),
                    e60.klgyny(
                            "set_active_code",
                            "Aktivasyon Kodu"
                    ),
                    e60.klgyny(
                            "set_all_caught_up",
                            "Her şey güncel"
                    ),
                    e60.klgyny(
                            "set_app_up_to_date",
                            "Uygulama güncel"
                    ),
                    e60.klgyny(
                            "set_application_info",
                            "Uygulama Bilgisi"
                    ),
                    e60.klgyny(
                            "set_applying",
                            "Uygulanıyor…"
                    ),
                    e60.klgyny(
                            "set_build",
                            "Derleme"
                    ),
                    e60.klgyny(
                            "set_cancel",
                            "İptal"
                    ),
                    e60.klgyny(
                            "set_close",
                            "Kapat"
                    ),
                    e60.klgyny(
                            "set_confirm_code",
                            "Kodu Onayla"
                    ),
                    e60.klgyny(
                            "set_current_language",
                            "Geçerli Dil"
                    ),
                    e60.klgyny(
                            "set_current_version",
                            "Mevcut Sürüm"
                    ),
                    e60.klgyny(
                            "set_fonts_desc",
                            "Uygulama yazı tipini özelleştirin"
                    ),
                    e60.klgyny(
                            "set_default",
                            "Varsayılan"
                    ),
                    e60.klgyny(
                            "set_done",
                            "Tamam"
                    ),
                    e60.klgyny(
                            "set_downloading_update",
                            "Güncelleme indiriliyor..."
                    ),
                    e60.klgyny(
                            "set_downloading",
                            "İndiriliyor…"
                    ),
                    e60.klgyny(
                            "set_iptv_player",
                            "IPTV Oynatıcı"
                    ),
                    e60.klgyny(
                            "set_later",
                            "Sonra"
                    ),
                    e60.klgyny(
                            "set_mac_id",
                            "MAC ID"
                    ),
                    e60.klgyny(
                            "set_new_code",
                            "Yeni Kod"
                    ),
                    e60.klgyny(
                            "set_new_version",
                            "Yeni Sürüm Mevcut"
                    ),
                    e60.klgyny(
                            "set_old_code",
                            "Eski Kod"
                    ),
                    e60.klgyny(
                            "set_restrict_adult",
                            "Yetişkin içeriği kısıtla"
                    ),
                    e60.klgyny(
                            "set_save_pin",
                            "PIN'i Kaydet"
                    ),
                    e60.klgyny(
                            "set_select_player",
                            "Tercih ettiğiniz oynatıcıyı seçin"
                    ),
                    e60.klgyny(
                            "set_successful",
                            "Başarılı"
                    ),
                    e60.klgyny(
                            "set_syncing_all",
                            "Tüm içerik senkronize ediliyor..."
                    ),
                    e60.klgyny(
                            "set_may_take_seconds",
                            "Bu birkaç saniye sürebilir"
                    ),
                    e60.klgyny(
                            "set_update_app",
                            "Uygulamayı Güncelle"
                    ),
                    e60.klgyny(
                            "set_update_now",
                            "Şimdi Güncelle"
                    ),
                    e60.klgyny(
                            "set_version",
                            "Sürüm"
                    ),
                    e60.klgyny(
                            "set_manage_categories",
                            "Kategorileri Yönet"
                    ),
                    e60.klgyny(
                            "set_settings",
                            "Ayarlar"
                    ),
                    e60.klgyny(
                            "set_logout",
                            "\uD83D\uDEAA Çıkış Yap"
                    ),
                    e60.klgyny(
                            "set_retry_failed",
                            "\uD83D\uDD04 Başarısızları Tekrar Dene"
                    ),
                    e60.klgyny(
                            "set_waiting",
                            "\u2B1A Bekleniyor..."
                    ),
                    e60.klgyny(
                            "set_failed",
                            "❌ Başarısız"
                    ),
                    e60.klgyny(
                            "set_resume_last",
                            "Son Kanala Devam Et"
                    ),
                    e60.klgyny(
                            "set_tab_account",
                            "Hesap"
                    ),
                    e60.klgyny(
                            "set_account_information",
                            "Hesap Bilgileri"
                    ),
                    e60.klgyny(
                            "set_check_update",
                            "Güncellemeyi Kontrol Et"
                    ),
                    e60.klgyny(
                            "set_check_updates_full",
                            "Güncellemeleri Kontrol Et"
                    ),
                    e60.klgyny(
                            "set_check_updates2",
                            "Güncellemeleri Denetle"
                    ),
                    e60.klgyny(
                            "set_parental_control",
                            "Ebeveyn Denetimi"
                    ),
                    e60.klgyny(
                            "set_clear_my_data",
                            "Verilerimi Temizle"
                    ),
                    e60.klgyny(
                            "set_yes_clear_data",
                            "Evet, Verilerimi Temizle"
                    ),
                    e60.klgyny(
                            "set_more",
                            "Daha Fazla"
                    ),
                    e60.klgyny(
                            "set_more_options",
                            "Diğer Seçenekler"
                    ),
                    e60.klgyny(
                            "set_more_settings",
                            "Diğer Ayarlar"
                    ),
                    e60.klgyny(
                            "set_network_info",
                            "Ağ Bilgisi"
                    ),
                    e60.klgyny(
                            "set_network",
                            "Ağ"
                    ),
                    e60.klgyny(
                            "set_user_account",
                            "Kullanıcı Hesabı"
                    ),
                    e60.klgyny(
                            "set_app_fonts",
                            "Uygulama Yazı Tipleri"
                    ),
                    e60.klgyny(
                            "set_whatsapp_support",
                            "WhatsApp Destek"
                    ),
                    e60.klgyny(
                            "set_choose_live",
                            "CANLI Oynatıcıyı Seç"
                    ),
                    e60.klgyny(
                            "set_choose_vod",
                            "VOD Oynatıcıyı Seç"
                    ),
                    e60.klgyny(
                            "set_wallpaper",
                            "Ana Duvar Kâğıdını Değiştir"
                    ),
                    e60.klgyny(
                            "set_aspect_ratio",
                            "Canlı En Boy Oranı"
                    ),
                    e60.klgyny(
                            "set_dashboard_view",
                            "Ana Ekran Görünümü"
                    ),
                    e60.klgyny(
                            "set_content_strategy",
                            "İçerik Stratejisi"
                    ),
                    e60.klgyny(
                            "set_start_live",
                            "Live TV ile Başlat"
                    ),
                    e60.klgyny(
                            "set_app_version",
                            "Uygulama Sürümü"
                    ),
                    e60.klgyny(
                            "set_expiry_date",
                            "Bitiş Tarihi"
                    ),
                    e60.klgyny(
                            "set_load_all_content",
                            "Tüm İçeriği Yükle"
                    ),
                    e60.klgyny(
                            "set_load_all",
                            "Tümünü Yükle"
                    ),
                    e60.klgyny(
                            "set_load_category",
                            "Kategoriye Göre Yükle"
                    ),
                    e60.klgyny(
                            "set_builtin_player",
                            "Dahili Oynatıcı"
                    ),
                    e60.klgyny(
                            "set_external_player",
                            "Harici Oynatıcı"
                    ),
                    e60.klgyny(
                            "set_cinematic",
                            "Sinematik"
                    ),
                    e60.klgyny(
                            "set_cinematic_desc",
                            "Kenar çubuklu sinematik düzen"
                    ),
                    e60.klgyny(
                            "set_grid_desc",
                            "Izgara döşeme düzeni"
                    ),
                    e60.klgyny(
                            "set_expire_date",
                            "Bitiş Tarihi:"
                    ),
                    e60.klgyny(
                            "set_mac_address",
                            "MAC Adresi:"
                    ),
                    e60.klgyny(
                            "set_version_colon",
                            "Sürüm:"
                    ),
                    e60.klgyny(
                            "set_connected",
                            "Bağlandı"
                    ),
                    e60.klgyny(
                            "set_disconnected",
                            "Bağlantı kesildi"
                    ),
                    e60.klgyny(
                            "set_checking_updates",
                            "Güncellemeler kontrol ediliyor..."
                    ),
                    e60.klgyny(
                            "set_loading",
                            "Yükleniyor..."
                    ),
                    e60.klgyny(
                            "set_contacting",
                            "Sunuculara bağlanılıyor…"
                    ),
                    e60.klgyny(
                            "set_download_cancelled",
                            "İndirme iptal edildi."
                    ),
                    e60.klgyny(
                            "set_expired",
                            "Süresi doldu"
                    )
            )
            )
    );

    /**
     * The no-argument constructor chains through the int constructor to the String constructor, so
     * an instance made this way has lang "en". Every lookup then uses the English block first.
     */
    public AppStrings() {
        // Delegates with 0, which hands off to the int constructor below.
        this(0);
    }

    /**
     * Whatever int is passed, construction ends in the String constructor with "en". The resulting
     * instance is equal to new AppStrings("en").
     */
    public AppStrings(int flags) {
        // Fixes the language at "en". Resolution then hits the English block first and falls back
        // only to the raw key.
        this("en");
    }

    /**
     * The only constructor that assigns lang, and every other constructor ends here. The code is
     * stored exactly as given, with no trimming, lowercasing or check against the table. A caller
     * passing "FR" therefore gets English text, because block keys are lowercase.
     */
    public AppStrings(String lang) {
        // Runs the Object constructor before lang is assigned. There are no other per-instance
        // fields to set up.
        super();
        // The only assignment to lang. Since the field is final, an instance cannot switch
        // language later; to change language, create a new instance.
        this.lang = lang;
    }

    /**
     * Text form exposes only the language code, because that is the sole per-instance state.
     */
    @Override
    public String toString() {
        // For example, an instance built with "de" prints as AppStrings(lang=de). A null code
        // prints as AppStrings(lang=null), because string concatenation renders null that way.
        return "AppStrings(lang=" + lang + ")";
    }

    /**
     * Hashes by language code alone, matching equals, which also compares only lang. Two instances
     * built with "es" produce the same hash.
     */
    @Override
    public int hashCode() {
        // Calls hashCode on lang directly, so this throws a NullPointerException if the instance
        // was built with a null code. Using such an instance as a hash key would fail here.
        return lang.hashCode();
    }

    /**
     * Equality is by language code only, since the string table is static and identical for all
     * instances. The result for two lang values depends on Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: the same instance is equal to itself without calling Intrinsics.areEqual.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here. Because the class is
        // final, only AppStrings instances get past this check.
        if (!(other instanceof AppStrings)) return false;
        // The cast cannot fail, because the instanceof test above already passed.
        AppStrings o = (AppStrings) other;
        // Delegates the comparison of the two language codes to Intrinsics.areEqual. A false result
        // means the instances differ.
        if (!Intrinsics.areEqual(lang, o.lang)) return false;
        // Reached only when the two codes compared equal under Intrinsics.areEqual, so lang is the
        // only field that decides equality.
        return true;
    }
}
