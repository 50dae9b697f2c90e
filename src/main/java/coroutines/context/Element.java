/*
 * An element whose apply takes a Producer that computes a value on demand.
 */
package coroutines.context;

public interface Element {
    Object apply(Element.Producer producer);

    public interface Producer {
        Object compute();
    }
}
