/*
 * Iterates a Gson LinkedTreeMap. In mode 1 each step returns the next node's f, and every other
 * mode uses the superclass's next.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class LinkedTreeValueIterator extends LinkedTreeIterator {
    public LinkedTreeValueIterator(LinkedTreeMap linkedTreeMap, int mode) {
        super(linkedTreeMap);
        this.mode = mode;
    }

    @Override
    public Object next() {
        switch (mode) {
            case 1:
                return nextNode().f;
        }
        return super.next();
    }

    public final int mode;
}
