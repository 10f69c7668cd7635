/*
 * Callback contract with one method that takes nothing and returns nothing.
 */
package unnamed;

public interface Completion {
    void complete();
}
