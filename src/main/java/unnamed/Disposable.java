/*
 * Defines a handle that can be disposed and a factory that makes one from a qc3 and a cu0.
 */
package unnamed;

public interface Disposable {

    interface Factory {
        rv1.ulov INSTANCE = new rv1.ulov();

        Disposable create(qc3 target, cu0 result);
    }

    void dispose();
}
