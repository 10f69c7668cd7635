package unnamed;

/**
 * Deprecated, but implementers must still supply getLifecycle.
 */
@Deprecated
public interface DeprecatedLifecycleOwner extends k91 {
    l91 getLifecycle();
}
