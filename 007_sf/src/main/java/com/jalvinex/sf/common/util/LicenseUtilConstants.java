package com.jalvinex.sf.common.util;

/**
 * Constant values should immediately return proper values
 * 
 */
public class LicenseUtilConstants
{
    /** Algorithm for DSA key generation and parsing */
    public static final String ALGORITHM      = "DSA";

    /** Algorithm for signing digest using DSA and SHA1 */
    public static final String ALGORITHM_SIGN = "SHA/DSA";

    /** p is the prime modulus */
    public static final String PARAM_P        = "179694889004968756579895152684198883212619606959399633548813960712249555191655009812890686889827347603360416551622338970996198385185698893982897734632566593222965190314759672923641171393076006173904484469178276433276634831907901358872525317755692315738990519729440075550357668176460857903491296672070007427939";

    /**
     * g is the base to create modulo exponentiation values (exponent arrays modulo p) such that
     * y=g^x mod p.
     */
    public static final String PARAM_G        = "76144743720258668703519907032923721587330510303820167552384699149336395838032241600552290945469754070229421170001487155444122102144174005329583489063717502290159255715257718411038497228905185599083323612320556632885786770407622190544457925334208408783265364407129925719616976824938057302764256765647691013901";

    /** prime size of 160 bits */
    public static final String PARAM_Q        = "1306665940094189388007938212683850296280265611837";

    /**
     * Separator kept distinct from DELIM.
     */
    public static final String ENCRYPTED_DELIM = "I";

    /** Deliminator to separate the license text from the digital signature */
    public static final String DELIM          = ":";

    /** Value for LicenseType key in License Feature List and will match mapping in props file */
    public static final String LICENSE_TYPE_ALM = "ALM";
    /**
     * Key used in "LicenseType=Number Of Users" strings, such as "SCM=300".
     */
    public static final String LICENSE_TYPE_SCM = "SCM";

    /** Delimiter for string inputs as "LicenseType=Number Of Users". i.e. "ALM=200","SCM=300" */
    public static final String LICENSE_TYPE_DELIM = "=";

    /** Map Attributes **/
    public static final String MAP_REGISTERED_NUM_ALM_USERS = "RegisteredNumAlmUsers";
    /**
     * Map keys for values read from a license. Each key must match its counterpart exactly, since
     * lookups are by plain string.
     */
    public static final String MAP_REGISTERED_NUM_SCM_USERS = "RegisteredNumScmUsers";
    public static final String MAP_REGISTERED_MACHINE_IDENTIFIER = "RegisteredMachineIdentifier";
    public static final String MAP_REGISTERED_TO = "RegisteredTo";
    public static final String MAP_EXPIRATION_DATE = "ExpirationDate";
}
