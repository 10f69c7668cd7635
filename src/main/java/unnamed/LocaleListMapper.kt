package unnamed

object LocaleListMapper {

    /**
     * Wraps the platform locales of a [ComposeLocaleList] into the platform
     * object built from them.
     */
    fun toLocaleList(localeList: ComposeLocaleList): Any {
        // Each tag must be an AndroidLocale, or the cast throws ClassCastException.
        val locales = localeList.locales
            .map { locale ->
                (locale.tag as AndroidLocale).locale
            }
            .toTypedArray()
        // The result is typed Any, so callers cast it to the platform type they expect.
        return AndroidLocaleList.wrap(PlatformLocales.toList(*locales))
    }

    /**
     * Sets the text locales of [textPaint] to the platform locales of
     * [localeList].
     */
    fun applyTextLocales(textPaint: ComposeTextPaint, localeList: ComposeLocaleList) {
        val locales = localeList.locales
            .map { (it.tag as AndroidLocale).locale }
            .toTypedArray()
        textPaint.setTextLocales(PlatformLocales.toList(*locales))
    }
}
