package unnamed;

/** One row of the SOS linked-AED list. */
public final class AedListItem {
    public String aedNum;
    public boolean connected;
}
