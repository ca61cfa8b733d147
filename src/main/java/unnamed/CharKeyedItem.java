/*
 * A RankedItem that also carries one char symbol, fixed at construction.
 */
package unnamed;

public final class CharKeyedItem extends RankedItem {
    public final char symbol;

    public CharKeyedItem(char symbol, int rank) {
        super(rank);
        this.symbol = symbol;
    }
}
