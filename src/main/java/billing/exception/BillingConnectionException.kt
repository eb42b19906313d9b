package billing.exception

/**
 * The connection to Google Play's billing service could not be set up, or was lost.
 */
class BillingConnectionException : Exception("Could not connect to the Google Play billing service")
