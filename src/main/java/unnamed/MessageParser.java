/*
 * Parses a message from coded input, resolving extensions through the given lookup.
 */
package unnamed;

public interface MessageParser<MessageType> {
    ParsedMessage parseFrom(CodedInput input, ExtensionLookup extensions) throws ProtoErrors;
}
