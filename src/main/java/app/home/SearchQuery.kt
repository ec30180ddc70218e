package app.home

import androidx.lifecycle.SavedStateHandle

// The unfilled "{query}" placeholder means that no query was passed.
fun SavedStateHandle.getSearchQuery(): String =
    get<String>("query")
        ?.takeIf { query -> query != "{query}" }
        .orEmpty()
        .replace("_", " ")
        .trim()
