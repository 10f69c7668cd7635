/*
 * Callback that receives each new float value as it changes.
 */
package unnamed;

public interface FloatListener {
    void onValueChange(float value);
}
