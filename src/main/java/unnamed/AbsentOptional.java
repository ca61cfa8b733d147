/*
 * Represents an empty Optional as one shared instance: every query reports absence, get throws,
 * and each or overload hands back the caller's fallback after checking it is non-null. Equality is
 * by identity, so deserialization is routed back to ABSENT to keep a single instance.
 */
package unnamed;

import androidx.camera.core.impl.utils.Optional;
import androidx.core.util.Preconditions;
import androidx.core.util.Supplier;

/**
 * Absent optional.
 */
public final class AbsentOptional extends Optional
{
    private static final long serialVersionUID = 0L;

    public static final AbsentOptional ABSENT = new AbsentOptional();

    /**
     * Without this, deserializing would create a second instance that equals() treats as different
     * from ABSENT, since equals compares identity only.
     */
    private Object readResolve() {return ABSENT;}

    @Override
    public final boolean equals(final Object o) {return o == this;}

    @Override
    public final Object get()
    {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final int hashCode() {return 2040732332;}

    @Override
    public final boolean isPresent() {return false;}

    /**
     * Returns the fallback Optional itself, so or(a).or(b) on an absent value yields a, provided a
     * is not null.
     */
    @Override
    public final Optional or(final Optional optional) {return Preconditions.checkNotNull(optional);}

    @Override
    public final Object or(final Object object)
    {
        return Preconditions.checkNotNull(object, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    public final Object or(final Supplier supplier)
    {
        // The supplier is invoked on every call, and a null result throws NullPointerException
        // with this message instead of being returned.
        return Preconditions.checkNotNull(supplier.get(), "use Optional.orNull() instead of a Supplier that returns null");
    }

    @Override
    public final Object orNull() {return null;}

    @Override
    public final String toString() {return "Optional.absent()";}
}
