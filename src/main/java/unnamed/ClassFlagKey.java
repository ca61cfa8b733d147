/*
 * Immutable pair of a Class and a boolean used as a value key: two keys are equal only when both
 * the class and the flag match, and the hash mixes both parts.
 */
package unnamed;

/**
 * Class flag key.
 */
public final class ClassFlagKey
{
    public final Class type;

    public final boolean enabled;

    public ClassFlagKey(final Class type, final boolean enabled)
    {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o instanceof ClassFlagKey)
        {
            final ClassFlagKey key = (ClassFlagKey) o;
            // Calls equals on the other key's type, so a key built with a null type throws
            // NullPointerException here.
            if (key.type.equals(type) && key.enabled == enabled)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The class hash is xored and multiplied by 1000003 before the flag hash is mixed in, so
        // two keys that differ only in enabled usually hash differently.
        return (((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(enabled).hashCode());        
    }
}
