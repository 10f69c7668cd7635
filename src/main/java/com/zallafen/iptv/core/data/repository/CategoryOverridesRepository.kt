package com.zallafen.iptv.core.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallafen.iptv.core.model.Category
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The category overrides of each section, keyed by type, kept as JSON under "category_overrides"
 * in the app's preferences. The view models start loading them and report the categories they see.
 */
@Singleton
class CategoryOverridesRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val state = MutableStateFlow<Map<String, CategoryTypeOverride>>(emptyMap())
    private val known = MutableStateFlow<Map<String, List<Category>>>(emptyMap())
    @Volatile private var loaded = false

    val overrides: StateFlow<Map<String, CategoryTypeOverride>> = state

    /** The categories the screens last reported, by type. */
    val knownCategories: StateFlow<Map<String, List<Category>>> = known

    fun overridesFor(type: String): Flow<CategoryTypeOverride?> = state.map { it[type] }

    /** Loads the stored overrides once (later calls do nothing until invalidate). */
    fun ensureLoaded() {
        if (loaded) return
        loaded = true
        scope.launch { state.value = read() }
    }

    /** Drops what was loaded; the next ensureLoaded reads the store again. */
    fun invalidate() {
        loaded = false
        ensureLoaded()
    }

    fun registerCategories(type: String, categories: List<Category>) {
        known.value = known.value + (type to categories)
    }

    /** Stores [override] for its type. */
    suspend fun update(override: CategoryTypeOverride) {
        var next: Map<String, CategoryTypeOverride> = emptyMap()
        dataStore.edit { prefs ->
            val current = prefs[KEY]?.let { json ->
                runCatching<Map<String, CategoryTypeOverride>> { gson.fromJson(json, MAP_TYPE) }.getOrNull()
            } ?: emptyMap()
            next = current + (override.type to override)
            prefs[KEY] = gson.toJson(next)
        }
        state.value = next
    }

    private suspend fun read(): Map<String, CategoryTypeOverride> {
        val json = dataStore.data.first()[KEY] ?: return emptyMap()
        return runCatching<Map<String, CategoryTypeOverride>> { gson.fromJson(json, MAP_TYPE) }.getOrNull() ?: emptyMap()
    }

    private companion object {
        val KEY = stringPreferencesKey("category_overrides")
        val MAP_TYPE = object : TypeToken<Map<String, CategoryTypeOverride>>() {}.type
    }
}
