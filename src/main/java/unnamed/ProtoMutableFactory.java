/*
 * Produces a fresh mutable instance of the given message's type. The message must be a
 * GeneratedMessageLite.
 */
package unnamed;

public final class ProtoMutableFactory implements MessageFactory {
    @Override
    public final GeneratedMessageLite create(ProtoMessage message) {
        return ((GeneratedMessageLite) message).newMutableInstance();
    }
}
