package wrapper;

/**
 * A holder of one configuration value. FlagHolder keeps a boolean flag, and BillingConfigHolder
 * wraps a FlagHolder.
 */
public interface ConfigStore {
}
