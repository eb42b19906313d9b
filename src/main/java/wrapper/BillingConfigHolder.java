/*
 * Stores the given Boolean in a FlagHolder held in a private final field.
 */
package wrapper;

import app.state.FlagHolder;

public class BillingConfigHolder implements ConfigStore {
    private final FlagHolder flag;

    public BillingConfigHolder(Boolean value) {
        flag = new FlagHolder(value);
    }
}
