/*
 * Declares a container that mixes list-style adds, a single current value with compare-and-set, a
 * listener and array export.
 */
package unnamed;

public interface Collection2 {
	void push(Object newObject);

	void add(Object object);

	void setListener(ListenerType l);

	void clear();

	boolean compareAndSet(Object expected, Object desired);

	Object[] toArray(Object[] array);

	Object get();

	Object getValue();

	int size();
}
