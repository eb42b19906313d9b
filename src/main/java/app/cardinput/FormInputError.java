/*
 * Pairs a message id with a lazy flag, and decides on each call whether that message id is
 * reported.
 */
package app.cardinput;

public final class FormInputError {

    private final int messageId;
    /**
     * When true, resolveMessageId suppresses the message whenever the caller passes lazyEnabled as
     * true.
     */
    private final boolean lazy;

    public FormInputError(int messageId, boolean lazy) {
        this.messageId = messageId;
        this.lazy = lazy;
    }

    // A lazy error yields no message while lazy handling is enabled.
    public final Integer resolveMessageId(boolean lazyEnabled) {
        // For (lazy, lazyEnabled), the pair (true, true) gives null; the other three combinations
        // return the boxed messageId.
        return (lazyEnabled && this.lazy) ? null : Integer.valueOf(this.messageId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormInputError)) {
            return false;
        }
        FormInputError that = (FormInputError) other;
        return this.messageId == that.messageId && this.lazy == that.lazy;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.messageId) * 31 + Boolean.hashCode(this.lazy);
    }

    @Override
    public String toString() {
        return "FormInputError(messageId=" + this.messageId + ", lazy=" + this.lazy + ")";
    }
}
