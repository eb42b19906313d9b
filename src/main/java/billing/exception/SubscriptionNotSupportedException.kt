package billing.exception

/**
 * Google Play on this device does not support subscriptions.
 */
class SubscriptionNotSupportedException : Exception("Subscriptions are not supported on this device")
