/*
 * A stateless singleton encoder that writes a connection info's network type and then its mobile
 * subtype, under the field keys "networkType" and "mobileSubtype". The value must be a
 * ConnectionInfoData and the context an EncodingContext, or the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {
    public static final NetworkInfoEncoder INSTANCE;
    public static final FieldKey MOBILE_SUBTYPE_DESCRIPTOR;
    public static final FieldKey NETWORK_TYPE_DESCRIPTOR;

    static {
        INSTANCE = new NetworkInfoEncoder();
        NETWORK_TYPE_DESCRIPTOR = FieldKey.of("networkType");
        MOBILE_SUBTYPE_DESCRIPTOR = FieldKey.of("mobileSubtype");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ConnectionInfo connectionInfo = (ConnectionInfo) value;
        EncodingContext encodingContext = (EncodingContext) context;
        NetworkTypeValue networkType = ((ConnectionInfoData) connectionInfo).networkType;
        encodingContext.add(NETWORK_TYPE_DESCRIPTOR, networkType);
        MobileSubtypeValue mobileSubtype = ((ConnectionInfoData) connectionInfo).mobileSubtype;
        encodingContext.add(MOBILE_SUBTYPE_DESCRIPTOR, mobileSubtype);
    }
}
