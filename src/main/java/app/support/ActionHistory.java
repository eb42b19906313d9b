package app.support;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.history.ActionRecord;
import app.preference.BasePreferenceManager;
import app.preference.UserPreferenceManager;

/**
 * The user's past actions that decide when to ask for a store review. Records are kept in memory
 * and stored as JSON in the user preferences; record() adds one and stores the list at once.
 */
public final class ActionHistory {

    public enum ActionType {
        OPEN_APP,
        OPEN_APP_AFTER_CLASH,
        SHOW_REVIEW_DIALOG,
        PURCHASE_PREMIUM,
        SEARCH_RESTAURANT,
        POST_COMMENT
    }

    public static final ActionHistory INSTANCE = new ActionHistory();

    private static final BasePreferenceManager.StringPreferenceKey KEY =
            new BasePreferenceManager.StringPreferenceKey("action_history");

    private final Gson gson = new Gson();
    private List<ActionRecord> records;

    private ActionHistory() {
    }

    /**
     * The records of one type, newest first, so element 0 is the latest.
     */
    public synchronized ActionRecord[] getActions(ActionType type) {
        List<ActionRecord> matched = new ArrayList<>();
        List<ActionRecord> all = load();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getType() == type) {
                matched.add(all.get(i));
            }
        }
        return matched.toArray(new ActionRecord[0]);
    }

    /** Writes the records held in memory to the user preferences. */
    public synchronized void save() {
        UserPreferenceManager.Companion.getRequireInstance().putString(KEY, gson.toJson(load()));
    }

    /** Adds a record of the action, dated now, and stores the list. */
    public static void record(ActionType type) {
        synchronized (INSTANCE) {
            INSTANCE.load().add(new ActionRecord(type, new Date()));
            INSTANCE.save();
        }
    }

    private List<ActionRecord> load() {
        if (records == null) {
            String json = UserPreferenceManager.Companion.getRequireInstance().getString(KEY);
            List<ActionRecord> stored = json.isEmpty() ? null
                    : gson.fromJson(json, new TypeToken<List<ActionRecord>>() {}.getType());
            records = stored != null ? new ArrayList<>(stored) : new ArrayList<>();
        }
        return records;
    }
}
