package unnamed;

/**
 * Acts as a SourceHolder that keeps an ObserverRegistry, three of its Registrations, a
 * ComposeConfig and a Mediator in final fields set once by the constructor; it has no logic of its
 * own.
 */
public final class ComposeSourceBundle implements SourceHolder {
    public final ComposeConfig config;
    public final Mediator mediator;
    public final ObserverRegistry.Registration first;
    public final ObserverRegistry.Registration second;
    public final ObserverRegistry source;
    public final ObserverRegistry.Registration third;

    /**
     * Arguments are not passed in field order: the registry is the third argument and the third
     * registration comes last, so callers must match this order.
     */
    public ComposeSourceBundle(ObserverRegistry.Registration registration, ObserverRegistry.Registration registration2, ObserverRegistry observerRegistry, ComposeConfig composeConfig, Mediator mediator, ObserverRegistry.Registration registration3) {
        this.first = registration;
        this.second = registration2;
        this.source = observerRegistry;
        this.config = composeConfig;
        this.mediator = mediator;
        this.third = registration3;
    }
}
