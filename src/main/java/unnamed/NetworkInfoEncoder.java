package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {
    public static final NetworkInfoEncoder INSTANCE;
    public static final FieldKey MOBILE_SUBTYPE_DESCRIPTOR;
    public static final FieldKey NETWORK_TYPE_DESCRIPTOR;

    static {
        NetworkInfoEncoder networkInfoEncoder = new NetworkInfoEncoder();
        INSTANCE = networkInfoEncoder;
        NETWORK_TYPE_DESCRIPTOR = FieldKey.of("networkType");
        MOBILE_SUBTYPE_DESCRIPTOR = FieldKey.of("mobileSubtype");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        NetworkTypeValue networkType = ((ConnectionInfoData) connectionInfo).networkType;
        encodingContext.add(NETWORK_TYPE_DESCRIPTOR, networkType);
        MobileSubtypeValue mobileSubtype = ((ConnectionInfoData) connectionInfo).mobileSubtype;
        encodingContext.add(MOBILE_SUBTYPE_DESCRIPTOR, mobileSubtype);
    }
}
