package com.zallafen.iptv.core.database.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Tipo genérico para deserializar listas de cadenas (p. ej. desde Gson).
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {}
