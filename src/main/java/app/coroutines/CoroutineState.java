package app.coroutines;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * The entries list is built once from values() when the class loads.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
