/*
 * Gives ObjectBox the two pieces it needs to handle AedConfig entities: a cursor factory that
 * builds an AedConfigCursor for a transaction, and an id getter that returns the entity's id
 * field.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.AedConfigCursor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox helpers of AedConfig: kind 15 is the cursor factory, kind 16 the id getter.
 */
public final class EntityHelper implements CursorFactory<AedConfig>, IdGetter<AedConfig> {
    public final int kind;

    public EntityHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Cursor<AedConfig> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return new AedConfigCursor(tx, cursorHandle, boxStore);
    }

    @Override
    public long getId(AedConfig config) {
        return config.id;
    }
}
