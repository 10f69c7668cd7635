/*
 * Holds two shared attribute-map keys, one typed to SecurityLevel and one to a nested
 * AttributeMap, each identified by a fixed string name.
 */
package unnamed;

public final class AttributeKeys {
    public static final AttributeMap.Key<SecurityLevel> TRANSPORT_ATTR_SECURITY_LEVEL = new AttributeMap.Key<>("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeMap.Key<AttributeMap> TRANSPORT_ATTR_RECEIVED_EAG_ATTRS = new AttributeMap.Key<>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}
