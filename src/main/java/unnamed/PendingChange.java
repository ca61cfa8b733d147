/*
 * Enum of three pending-change states: NONE, ADDING and REMOVING.
 */
package unnamed;

public enum PendingChange {
  NONE,
  ADDING,
  REMOVING
}
