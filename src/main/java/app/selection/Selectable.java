/*
 * Contract for items that return a Payload when opened with a flag and report a Payload id.
 */
package app.selection;

import app.Payload;

public interface Selectable {
    Payload open(boolean flag);

    Payload getId();
}
