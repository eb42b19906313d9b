package app.history;

import java.util.Date;

import app.support.ActionHistory;

/**
 * One recorded user action and the time it happened. The time is kept in epoch milliseconds so the
 * record stores as plain JSON.
 */
public final class ActionRecord {
    private final ActionHistory.ActionType type;
    private final long time;

    public ActionRecord(ActionHistory.ActionType type, Date date) {
        this.type = type;
        this.time = date.getTime();
    }

    public ActionHistory.ActionType getType() {
        return type;
    }

    public Date getDate() {
        return new Date(time);
    }
}
