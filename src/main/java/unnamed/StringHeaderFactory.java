/*
 * Supplies a Glide header value that is always the string given at construction. Equality and hash
 * code depend only on that string, so two factories holding the same value compare equal.
 */
package unnamed;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public final class StringHeaderFactory implements LazyHeaderFactory {

    public final String value;
    public StringHeaderFactory(String value) {
        this.value = value;
    }

    @Override
    public final String buildHeader() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            StringHeaderFactory that = (StringHeaderFactory) o;
            return value.equals(that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // For the value "abc", this gives StringHeaderFactory{value='abc'}.
        StringBuilder builder = new StringBuilder("StringHeaderFactory{value='");
        return builder.append(value).append("'}").toString();
    }
}
