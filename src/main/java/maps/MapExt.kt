package maps

/** The value under [key] as text: a String as is, another value by toString(), null when absent. */
fun Map<String, *>.getString(key: String): String? = this[key]?.let { it as? String ?: it.toString() }
