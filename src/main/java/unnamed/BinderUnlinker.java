/*
 * A task that, when run, removes the death recipient from the bound service's binder and then
 * marks the shared binding as having no service and not bound.
 */
package unnamed;

public final class BinderUnlinker extends Task {
    public final ConnectionOwner connection;

    public BinderUnlinker(ConnectionOwner connectionOwner) {
        super();
        this.connection = connectionOwner;
    }

    // Detaches the death recipient and clears the bound service.
    @Override
    public final void run() {
        ConnectionOwner connectionOwner = this.connection;
        Binding binding = connectionOwner.binding;
        binding.logger.debug("unlinkToDeath");
        // Unlinking needs the service reference, so it must run before the service field is
        // cleared below.
        binding.service.asBinder().unlinkToDeath(binding.deathRecipient, 0);
        Binding binding2 = connectionOwner.binding;
        binding2.service = null;
        binding2.bound = false;
    }
}
